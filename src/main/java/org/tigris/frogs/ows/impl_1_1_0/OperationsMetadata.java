/*
 * Mutable container for a service's operations metadata: the operation entries, shared parameter
 * and constraint domains, and one extended capabilities object. Every field starts null, and each
 * setter replaces a whole array while keeping the caller's reference rather than a copy. Getters
 * hand back those same arrays, so an unset section reads as null, not as a zero-length array.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ExtendedCapabilitiesType;

public class OperationsMetadata implements OperationsMetadataExtendedType {
    /**
     * Entries may be fixed-name subclasses such as OperationGetCapabilities, whose names ignore
     * setNameAttribute.
     */
    private OperationExtendedType[] operations = null;
    private DomainExtendedType[] parameters = null;
    private DomainExtendedType[] constraints = null;
    private ExtendedCapabilitiesType extendedCapabilities = null;


    public DomainExtendedType[] getConstraint() {
        return constraints;
    }

    public void setConstraint(DomainExtendedType[] value) {
        this.constraints = value;
    }

    public ExtendedCapabilitiesType getExtendedCapabilities() {
        return extendedCapabilities;
    }

    public void setExtendedCapabilities(ExtendedCapabilitiesType value) {
        this.extendedCapabilities = value;
    }

    public OperationExtendedType[] getOperation() {
        return operations;
    }

    public void setOperation(OperationExtendedType[] value) {
        this.operations = value;
    }

    public DomainExtendedType[] getParameter() {
        return parameters;
    }

    public void setParameter(DomainExtendedType[] value) {
        this.parameters = value;
    }

}
