package org.tigris.frogs.ows;

/**
 * Holds the operation list together with service-wide parameters and constraints, which use the
 * same DomainType as OperationType, and one extended capabilities object.
 */
public interface OperationsMetadataType {

 	/**
	 * @return
	 * @uml.property  name="operation"
	 * @uml.associationEnd  
	 */
	public OperationType[] getOperation();

	/**
	 * @param operation
	 * @uml.property  name="operation"
	 */
	public void setOperation(OperationType[] operation);

	/**
	 * @return
	 * @uml.property  name="parameter"
	 * @uml.associationEnd  
	 */
	public DomainType[] getParameter();

	/**
	 * @param parameter
	 * @uml.property  name="parameter"
	 */
	public void setParameter(DomainType[] parameter);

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

	/**
	 * @return
	 * @uml.property  name="extendedCapabilities"
	 */
	public ExtendedCapabilitiesType getExtendedCapabilities();

	/**
	 * @param extendedCapabilities
	 * @uml.property  name="extendedCapabilities"
	 */
	public void setExtendedCapabilities(ExtendedCapabilitiesType extendedCapabilities);

}
