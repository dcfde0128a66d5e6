package org.tigris.frogs.ows;

/**
 * A value with the code space (dictionary) it is taken from; the code space may be null.
 */
public interface CodeType {

	/**
	 * @return the code space, or null when none is given
	 */
	public String getCodeSpaceAttribute();

	/**
	 * @param codeSpace the code space to set
	 */
	public void setCodeSpaceAttribute(String codeSpace);

	/**
	 * @return the code value
	 */
	public String getValue();

	/**
	 * @param value the code value to set
	 */
	public void setValue(String value);
}
