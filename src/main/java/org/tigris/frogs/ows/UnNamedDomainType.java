package org.tigris.frogs.ows;

/**
 * Has a name attribute, an array of string values and an array of metadata entries, each set
 * independently.
 */
public interface UnNamedDomainType {

	/**
	 * @return
	 * @uml.property  name="nameAttribute"
	 */
	public String getNameAttribute();

	/**
	 * @param nameAttribute
	 * @uml.property  name="nameAttribute"
	 */
	public void setNameAttribute(String nameAttribute);

	/**
	 * @return
	 * @uml.property  name="value"
	 */
	public String[] getValue();

	/**
	 * @param value
	 * @uml.property  name="value"
	 */
	public void setValue(String[] value);

	/**
	 * @return
	 * @uml.property  name="metadata"
	 * @uml.associationEnd  
	 */
	public MetadataType[] getMetadata();

	/**
	 * @param metadata
	 * @uml.property  name="metadata"
	 */
	public void setMetadata(MetadataType[] metadata);

}
