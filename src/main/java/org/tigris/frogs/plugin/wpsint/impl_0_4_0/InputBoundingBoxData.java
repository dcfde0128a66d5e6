/*
 * Holds a bounding box input's array of supported coordinate reference systems and its default
 * one. The setters store values as given, without checking that the default appears in the array.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * inherit from SupportedCRSs
 *
 */
public class InputBoundingBoxData
implements InputBoundingBoxDataType {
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
