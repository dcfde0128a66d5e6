package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * The unit starts as "meter", not null, so getUom returns it until setUom changes it; the
 * reference starts null.
 */
public class OutputLiteralValue implements OutputLiteralValueType
{
	/**
	 * Unit of measure of the associated quantity value.
	 */
	private String uom="meter";
	
	/**
	 * Unique unit of measure of the associated quantity value.
	 * This one, if set speak about the uom value is not a valid UOM identifier
	 * defined in an internal list but a valid URI. Like the inputLiteral this value is optional.    
	 */	
	private String uomReference=null; 

	public String getUom() {
		return uom;
	}

	public String getUomReference() {
		return uomReference;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public void setUomReference(String uomReference) {
		this.uomReference = uomReference;
	}
	
}
