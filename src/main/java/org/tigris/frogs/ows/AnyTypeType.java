package org.tigris.frogs.ows;

/**
 * Content of any type, with an optional attribute naming the type.
 */
public interface AnyTypeType {

	/**
	 * @return the content
	 */
	public Object[] getAnyValue();

	/**
	 * @param anyValue the content to set
	 */
	public void setAnyValue(Object[] anyValue);

	/**
	 * @return the type of the content
	 */
	public String getTypeAttribute();

	/**
	 * @param typeAttribute the type of the content
	 */
	public void setTypeAttribute(String typeAttribute);
}
