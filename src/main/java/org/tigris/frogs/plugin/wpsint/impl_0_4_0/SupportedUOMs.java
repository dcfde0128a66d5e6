/*
 * Mutable holder for a default unit-of-measure name and a list of supported units as
 * DomainMetadataType entries. Both start as null, and the setters store the given references.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;

public class SupportedUOMs implements SupportedUOMsType {

	private String defaultType = null;
	private DomainMetadataType[] uoms = null;
	
	public String getDefault() {
		return defaultType;
	}
	
	public void setDefault(String defaultType) {
		this.defaultType = defaultType;
	}
	
	public DomainMetadataType[] getUOMs() {
		return uoms;
	}
	
	public void setUOMs(DomainMetadataType[] uoms) {
		this.uoms = uoms;
	}

}
