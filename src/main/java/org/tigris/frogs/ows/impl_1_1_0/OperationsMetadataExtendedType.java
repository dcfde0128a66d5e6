/*
 * Contract for the operations metadata section: operation, parameter and constraint arrays plus
 * one extended capabilities object, each with a getter and setter.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ExtendedCapabilitiesType;

public interface OperationsMetadataExtendedType {
    public OperationExtendedType[] getOperation();

    public void setOperation(OperationExtendedType[] value);

    public DomainExtendedType[] getParameter();

    public void setParameter(DomainExtendedType[] value);

    public DomainExtendedType[] getConstraint();

    public void setConstraint(DomainExtendedType[] value);

    public ExtendedCapabilitiesType getExtendedCapabilities();

    public void setExtendedCapabilities(ExtendedCapabilitiesType value);

}
