/*
 * Describes one request method endpoint as a reference attribute plus an optional array of
 * constraint domains. Each has a plain getter and setter.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

public class RequestMethod implements RequestMethodType {
	 private ReferenceAttributeType referenceAttr=null;
	 /**
	  * Null means no constraints were given. Code that reads it must treat null as an empty list.
	  */
	 private DomainType[] constraint=null;;
	public  DomainType[] getConstraint() {
		return constraint;
	}
	public  ReferenceAttributeType getReferenceAttr() {
		return referenceAttr;
	}
	public  void setConstraint(DomainType[] constraint) {
		this.constraint=constraint;	}
	public  void setReferenceAttr(ReferenceAttributeType referenceAttr) {
		this.referenceAttr=referenceAttr;
	}
}
