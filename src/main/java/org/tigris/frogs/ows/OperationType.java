package org.tigris.frogs.ows;

/**
 * One operation: a name attribute plus arrays of DCP entries, parameters, constraints and
 * metadata. Parameters and constraints share DomainType, so an entry alone does not show which
 * list it belongs to.
 */
public interface OperationType {

	/**
	 * @uml.property  name="name"
	 */
	public String getNameAttribute();

	/**
	 * @param nameAttribute
	 * @uml.property  name="name"
	 */
	public void setNameAttribute(String nameAttribute);

	/**
	 * @return
	 * @uml.property  name="dCP"
	 * @uml.associationEnd  
	 */
	public DCPType[] getDCP();

	/**
	 * @param dcp
	 * @uml.property  name="dCP"
	 */
	public void setDCP(DCPType[] dcp);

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
