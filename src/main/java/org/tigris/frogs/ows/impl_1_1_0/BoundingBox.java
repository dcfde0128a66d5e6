/*
 * Holds a bounding box as a CRS string, an optional dimension count and two corner coordinate
 * arrays. Each is set and read independently. Nothing here checks that both corners have the same
 * length or that the length matches the dimension count.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import java.math.BigInteger;

import org.tigris.frogs.ows.BoundingBoxType;

public class BoundingBox implements BoundingBoxType {

	/**
	 * Corners use boxed Double, so individual coordinates may be null as well as the whole array.
	 * For a box from (0,0) to (10,5) the lower corner is {0.0, 0.0} and the upper corner is {10.0,
	 * 5.0}.
	 */
	private String crs = null;
	private BigInteger dimensions = null;
	private Double lowerCorner[] = null;
	private Double upperCorner[] = null;
	
	public String getCrsAttribute() {
		return crs;
	}
	
	public void setCrsAttribute(String crs) {
		this.crs = crs;
	}
	
	public BigInteger getDimensionsAttribute() {
		return dimensions;
	}
	
	public void setDimensionsAttribute(BigInteger dimensions) {
		this.dimensions = dimensions;
	}
	
	public Double[] getLowerCorner() {
		return lowerCorner;
	}
	
	public void setLowerCorner(Double lowerCorner[]) {
		this.lowerCorner = lowerCorner;
	}
	
	public Double[] getUpperCorner() {
		return upperCorner;
	}
	
	public void setUpperCorner(Double upperCorner[]) {
		this.upperCorner = upperCorner;
	}
}
