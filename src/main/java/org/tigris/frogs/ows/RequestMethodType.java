package org.tigris.frogs.ows;

/**
 * A request method given by its reference attributes and an array of constraints.
 */
public interface RequestMethodType {

	/**
	 * @return
	 * @uml.property  name="referenceAttr"
	 * @uml.associationEnd  
	 */
	public ReferenceAttributeType getReferenceAttr();

	/**
	 * @param referenceAttr
	 * @uml.property  name="referenceAttr"
	 */
	public void setReferenceAttr(ReferenceAttributeType referenceAttr);

	/**
	 * @return
	 * @uml.property  name="constraint"
	 * @uml.associationEnd  
	 */
	public DomainType[] getConstraint();

	/**
	 * @param constraint
	 * @uml.property  name="constraint"
	 */
	public void setConstraint(DomainType[] constraint);

}
