/*
 * Accessors for the default unit of measure and the supported unit entries.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;

public interface SupportedUOMsType {

	public String getDefault();
	public void setDefault(String defaultType);
	public DomainMetadataType[] getUOMs();
	public void setUOMs(DomainMetadataType[] uoms);
	
}
