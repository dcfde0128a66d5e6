package org.tigris.frogs.ows;

/**
 * Values a parameter may take: single values and intervals, with the type and meaning of the values.
 */
public interface AllowedValueType {

	/**
	 * @return the meaning of the values
	 */
	public String getSemanticAttribute();

	/**
	 * @param semanticAttribute the meaning of the values
	 */
	public void setSemanticAttribute(String semanticAttribute);

	/**
	 * @return the type of the values
	 */
	public String getTypeAttribute();

	/**
	 * @param typeAttribute the type of the values
	 */
	public void setTypeAttribute(String typeAttribute);

	/**
	 * @return the allowed intervals
	 */
	public InternalValueType[] getInternalValue();

	/**
	 * @param internalValue the allowed intervals
	 */
	public void setInternalValue(InternalValueType[] internalValue);

	/**
	 * @return the allowed single values
	 */
	public SingleValueType[] getSingleValue();

	/**
	 * @param singleValue the allowed single values
	 */
	public void setSingleValue(SingleValueType[] singleValue);
}
