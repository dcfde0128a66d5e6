package org.tigris.frogs.ows;

/**
 * Wraps a single string value.
 */
public interface ValueType {

	/**
	 * @return  Returns the value.
	 * @uml.property  name="value"
	 */
	public String getValue();

	/**
	 * @param value The value to set.
	 * @uml.property  name="value"
	 */
	public void setValue(String value);

}
