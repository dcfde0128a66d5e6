/*
 * Pairs an input identifier with bounding-box data, built at construction from corners, dimension
 * and CRS, and exposes both through SimulateDataValueType.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.math.BigInteger;

public class SimulateDataValueBoundingBox implements SimulateDataValueType {

	private String identifier = "";
	private ExecuteBoundingBoxData bb = null;

	public SimulateDataValueBoundingBox(String identifier, Double[] lowerCorner, Double[] upperCorner, BigInteger dimension, String crs) {
		this.identifier = identifier;
		bb = new ExecuteBoundingBoxData(lowerCorner, upperCorner, dimension, crs);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Returns the ExecuteBoundingBoxData created in the constructor, typed as Object.
	 */
	public Object getData() {
		return bb;
	}

}
