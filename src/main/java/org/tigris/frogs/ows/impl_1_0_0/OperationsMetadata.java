/*
 * Plain holder for the operations metadata block: the operation list, shared parameter and
 * constraint domains, and an extended-capabilities object. Every getter returns the field its
 * setter last stored, and nothing links or checks the fields against each other.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ExtendedCapabilitiesType;

public class OperationsMetadata implements OperationsMetadataType {
	/**
	 * All four fields start null, so a reader must check for null before iterating. Setters keep
	 * the caller's array itself, not a copy, so later changes to that array show through the
	 * getters.
	 */
	private OperationType[] operations=null;
	private DomainType[] parameters=null;
	private DomainType[] constraints=null;
	private ExtendedCapabilitiesType extendedCapabilities=null;
	public  DomainType[] getConstraint() {
		return constraints;
	}
	public  void setConstraint(DomainType[] constraint) {
		this.constraints=constraint;
	}
	public  ExtendedCapabilitiesType getExtendedCapabilities() {
		return extendedCapabilities;
	}
	public  void setExtendedCapabilities(ExtendedCapabilitiesType extendedCapabilitiesType) {
		this.extendedCapabilities=extendedCapabilitiesType;
	}
	public  OperationType[] getOperation() {
		return operations;
	}
	public  void setOperation(OperationType[] operation) {
		this.operations=operation;
	}
	public  DomainType[] getParameter() {
		return parameters;
	}
	public  void setParameter(DomainType[] parameter) {
		this.parameters=parameter;
	}
   
}
