package org.tigris.frogs.ows;

/**
 * An interval of values: minimum, maximum and resolution, with its closure.
 */
public interface InternalValueType {

	/**
	 * @return true when the interval is atomic
	 */
	public boolean getAtomicAttribute();

	/**
	 * @param atomic true when the interval is atomic
	 */
	public void setAtomicAttribute(boolean atomic);

	/**
	 * @return the closure of the interval
	 */
	public String getClosureAttribute();

	/**
	 * @param closure the closure of the interval
	 */
	public void setClosureAttribute(String closure);

	/**
	 * @return the upper bound
	 */
	public TypedLiteralType getMax();

	/**
	 * @param max the upper bound
	 */
	public void setMax(TypedLiteralType max);

	/**
	 * @return the lower bound
	 */
	public TypedLiteralType getMin();

	/**
	 * @param min the lower bound
	 */
	public void setMin(TypedLiteralType min);

	/**
	 * @return the resolution
	 */
	public TypedLiteralType getRes();

	/**
	 * @param res the resolution
	 */
	public void setRes(TypedLiteralType res);

	/**
	 * @return the meaning of the values
	 */
	public String getSemanticAttribute();

	/**
	 * @param semantic the meaning of the values
	 */
	public void setSemanticAttribute(String semantic);

	/**
	 * @return the type of the values
	 */
	public String getTypeAttribute();

	/**
	 * @param type the type of the values
	 */
	public void setTypeAttribute(String type);
}
