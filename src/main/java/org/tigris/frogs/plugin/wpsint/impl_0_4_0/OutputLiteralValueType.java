package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * Unit and reference are stored separately and nothing ties them together. In OutputLiteralValue,
 * getUom returns "meter" until it is set, while getUomReference stays null until given.
 */
public interface OutputLiteralValueType
{
	/**
	 * Unit of measure of the associated quantity value.
	 * @return a string which identifies a unit of measure.
	 */
	public String getUom();
	
	/**
	 * Unique unit of measure of the associated quantity value.
	 * This one, if set speak about the uom value is not a valid UOM identifier
	 * defined in an internal list but a valid URI. Like the inputLiteral this value is optional.
	 * @return a string which contains a URI which identify a unit of measured. This attribute is optional.    
	 */	
	public String getUomReference();
	
    /**
     * Set the unit of measure which will be associated to this quantity value.
     * @param uom is the unit of measured which will be used by the output.
     */
	public void setUom(String uom);
	
    /**
     * Set an unique unit of measure which will be associated to this quantity value.
     * @param uomReference is the unit of measured which will be used by the output. 
     * URI reference is used to defined a unique unit of measured reference name and value.
     */
	public void setUomReference(String uomReference);
}
