package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * Plain holder whose two values start null. The default CRS is not checked against the list, and
 * setCRS keeps the caller's array, so later changes to it show through getCRS.
 */
public class OutputBoundingBoxData implements OutputBoundingBoxDataType
{
	/**
	 * Bounding box data can be expected in this list of supported coordinate
	 * reference system.
	 */
	private String[] crs=null;
	
	/**
	 * Default bounding box data is expected in this CRS.
	 */
	private String defaultType=null;
	
	/**
	 * This returns a list of supported Coordinate Reference System for
	 * a feature type.
	 * @return return all supported CRS or null if nothing is supported.
	 */
	public String[] getCRS()
	{
		return this.crs;
	}
	
	/**
	 * This returns the default Coordinate Reference System for
	 * data which i be feed.
	 * @return the default value or null.
	 */		
	public String getDefault()
	{
		return this.defaultType;
	}
	
	/**
	 * Defines the supported/managed CRS for a feature type.
	 * @param crs is list of supported CRS for data of a feature type.
	 */
	public void setCRS(String[] crs)
	{
		this.crs=crs;
	}
	
	/**
	 * Defines the default Coordinate Reference System for
	 * data which i be feed.
	 * @param defaultType is the default type or null if not set.
	 */		
	public void setDefault(String defaultType)
	{
		this.defaultType=defaultType;
	}
}
