package org.tigris.frogs.ows;

import java.math.BigInteger;

/**
 * A bounding box given by its lower and upper corners in a coordinate reference system.
 */
public interface BoundingBoxType {

	/**
	 * @return the coordinate reference system
	 */
	public String getCrsAttribute();

	/**
	 * @param crs the coordinate reference system to set
	 */
	public void setCrsAttribute(String crs);

	/**
	 * @return the number of dimensions
	 */
	public BigInteger getDimensionsAttribute();

	/**
	 * @param dimensions the number of dimensions to set
	 */
	public void setDimensionsAttribute(BigInteger dimensions);

	/**
	 * @return the coordinates of the lower corner
	 */
	public Double[] getLowerCorner();

	/**
	 * @param lowerCorner the coordinates of the lower corner
	 */
	public void setLowerCorner(Double[] lowerCorner);

	/**
	 * @return the coordinates of the upper corner
	 */
	public Double[] getUpperCorner();

	/**
	 * @param upperCorner the coordinates of the upper corner
	 */
	public void setUpperCorner(Double[] upperCorner);
}
