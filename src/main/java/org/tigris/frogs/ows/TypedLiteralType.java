package org.tigris.frogs.ows;

/**
 * A string value with a type attribute kept beside it as a separate string.
 */
public interface TypedLiteralType {

	/**
	 * @return
	 * @uml.property  name="typeAttribute"
	 */
	public String getTypeAttribute();

	/**
	 * @param typeAttribute
	 * @uml.property  name="typeAttribute"
	 */
	public void setTypeAttribute(String typeAttribute);

	/**
	 * @return
	 * @uml.property  name="value"
	 */
    public String getValue();

    /**
     * @param value
     * @uml.property  name="value"
     */
	public void setValue(String value);

}
