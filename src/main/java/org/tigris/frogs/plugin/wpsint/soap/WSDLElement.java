/*
 * Holds one element entry of a WSDL schema: its name, minOccurs/maxOccurs bounds, an optional
 * nillable flag and an XML Schema type. The defaults are name in0, 0 to 1 occurrences, nillable
 * unset and type xsd:string. isTypeString classifies a type name by its suffix.
 */
package org.tigris.frogs.plugin.wpsint.soap;

public class WSDLElement {

	// Namespace "http://www.w3.org/2001/XMLSchema"
	protected static String PREFIX_TYPE_STRING = "xsd:string";

	private String name = "in0";
	private int maxOccurs = 1;
	private int minOccurs = 0;
	/**
	 * null means the nillable attribute is not set, as opposed to false.
	 */
	private Boolean nillable = null;
	private String type = WSDLElement.PREFIX_TYPE_STRING;
	
	public WSDLElement()
	{}

	public WSDLElement(String name, int minOccurs, int maxOccurs, boolean nillable, String type)
	{
		this.setMaxOccurs(maxOccurs);
		this.setMinOccurs(minOccurs);
		this.setName(name);
		this.setNillable(new Boolean(nillable));		
		this.setType(type);
	}
	
	/**
	 * nillable keeps its null default here.
	 */
	public WSDLElement(String name, int minOccurs, int maxOccurs, String type)
	{
		this.setMaxOccurs(maxOccurs);
		this.setMinOccurs(minOccurs);
		this.setName(name);		
		this.setType(type);
	}

	/**
	 * Both nillable and type are set to null, so an element built this way has no type.
	 */
	public WSDLElement(String name, int minOccurs, int maxOccurs)
	{
		this.setMaxOccurs(maxOccurs);
		this.setMinOccurs(minOccurs);
		this.setName(name);
		this.setNillable(null);
		this.setType(null);		
	}

	public int getMaxOccurs() {
		return maxOccurs;
	}
	public void setMaxOccurs(int maxOccurs) {
		this.maxOccurs = maxOccurs;
	}
	public int getMinOccurs() {
		return minOccurs;
	}
	public void setMinOccurs(int minOccurs) {
		this.minOccurs = minOccurs;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Boolean getNillable() {
		return nillable;
	}
	public void setNillable(Boolean nillable) {
		this.nillable = nillable;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	

	/**
	 * This is a suffix test: xsd:string and xs:string both give true, and null gives false.
	 */
	public static boolean isTypeString(String type)
	{
		if (type != null)
		{
			return(type.endsWith("string"));
		}
		else {
			return(false);
		}
	}
}
