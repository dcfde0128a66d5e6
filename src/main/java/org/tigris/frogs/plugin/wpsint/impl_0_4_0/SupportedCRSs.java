/*
 * Mutable holder for a list of supported CRS names and a default one. Both start as null until
 * they are set, and the getters return the stored references.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class SupportedCRSs implements SupportedCRSsType {

	private String[] crs = null;
	private String defaultType = null;
	
	public String[] getCRS() {
		return crs;
	}
	
	public String getDefault() {
		return defaultType;
	}
	
	public void setCRS(String[] crs) {
		this.crs = crs;
	}
	
	public void setDefault(String defaultType) {
		this.defaultType = defaultType;
	}

}
