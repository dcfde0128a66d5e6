/*
 * Mutable holder binding one reference attribute to an optional array of constraint domains;
 * HTTPGet and HTTPPost store objects of its interface type.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

/**
 * <p>Java class for RequestMethod complex type.
 */
public class RequestMethod implements RequestMethodExtendedType {
    private ReferenceAttributeType referenceAttr = null;
    /**
     * Null until setConstraint; the stored array is the caller's own, not a copy.
     */
    private DomainExtendedType[] constraint = null;

    public DomainExtendedType[] getConstraint() {
        return constraint;
    }

    public ReferenceAttributeType getReferenceAttr() {
        return referenceAttr;
    }

    public void setConstraint(DomainExtendedType[] value) {
        this.constraint = value;
    }

    public void setReferenceAttr(ReferenceAttributeType value) {
        this.referenceAttr = value;
    }

}
