/*
 * Adds an array of supported complex data types to the complex data attributes that an input
 * inherits.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 *
 * inherit from SupportedComplexDataAttributes
 *
 */
public interface InputComplexDataType
extends SupportedComplexDataAttributesType {
	public abstract SupportedComplexDataType[] getSupportedComplexData();

	public abstract void setSupportedComplexData(SupportedComplexDataType[] supportedComplexData);
}
