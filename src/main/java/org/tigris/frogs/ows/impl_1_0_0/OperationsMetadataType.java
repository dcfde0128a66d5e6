/*
 * Contract for the operations metadata block. It has getter and setter pairs for the operations,
 * the shared parameter and constraint domains, and one extended-capabilities object, so builders
 * and writers can fill or read it without knowing the implementing class.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ExtendedCapabilitiesType;

public interface OperationsMetadataType {
	public abstract OperationType[] getOperation();

	public abstract void setOperation(OperationType[] operation);

	public abstract DomainType[] getParameter();

	public abstract void setParameter(DomainType[] parameter);

	public abstract DomainType[] getConstraint();

	public abstract void setConstraint(DomainType[] constraint);
	
	public abstract ExtendedCapabilitiesType getExtendedCapabilities();
	
	public abstract void setExtendedCapabilities(ExtendedCapabilitiesType extendedCapabilitiesType);
}
