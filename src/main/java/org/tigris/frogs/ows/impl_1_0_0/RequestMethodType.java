/*
 * Contract for a request method entry: its reference attribute and its constraint domains, each
 * with a getter and setter.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

public interface RequestMethodType {

	public abstract ReferenceAttributeType getReferenceAttr();

	public abstract void setReferenceAttr(ReferenceAttributeType referenceAttr);

	public abstract DomainType[] getConstraint();

	public abstract void setConstraint(DomainType[] constraint);
}
