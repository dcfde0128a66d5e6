package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * <p>
 * This type defines an output interpretation of the contained or referenced complex value. When the interpretation element is not
 * present, the contained data shall be interpreted according to rules defined by the application, independent of any interpretation
 * rules defined by this International Standard.
 * </p>
 */
public interface OutputComplexDataType extends SupportedComplexDataAttributesType
{
	/**
	 * list of complex input data value shall be encoded within the list. This is used to defined a complex data
	 * list which will be supported by the input argument.
	 * @return all supported complex data informations or null if nothing is supported.
	 */
	public SupportedComplexDataType[] getSupportedComplexData();
	
	/**
	 * list of complex input data value shall be supported by the input argument. This is used to defined a complex data
	 * list which will be supported by the input argument.
	 * @param supportedComplexData contains all information about each complex data.
	 */
	public void setSupportedComplexData(SupportedComplexDataType[] supportedComplexData);
}
