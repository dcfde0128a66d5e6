/*
 * Accessors for the supported CRS list and the default CRS.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public interface SupportedCRSsType {

	public String getDefault();
	public void setDefault(String defaultType);
	public String[] getCRS();
	public void setCRS(String[] crs);
	
}
