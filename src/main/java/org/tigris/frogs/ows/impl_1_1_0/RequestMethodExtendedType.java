/*
 * Contract for one request method: a reference attribute plus the constraint domains that apply to
 * it.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

public interface RequestMethodExtendedType {
    public ReferenceAttributeType getReferenceAttr();

    public void setReferenceAttr(ReferenceAttributeType value);

    public DomainExtendedType[] getConstraint();

    public void setConstraint(DomainExtendedType[] value);

}
