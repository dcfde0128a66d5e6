/*
 * Describes one service operation as a name plus four arrays: DCP entries, parameter domains,
 * constraint domains and metadata. Each has a getter and setter pair that an implementation can
 * back with a plain field.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.MetadataType;

public interface OperationType {

	/**
	 * Callers compare this name when looking up an operation, so implementations should return a
	 * stable value.
	 */
	public abstract String getNameAttribute();

	public abstract void setNameAttribute(String nameAttribute);

	public abstract DCPType[] getDCP();

	public abstract void setDCP(DCPType[] dcp);

	public abstract DomainType[] getParameter();

	public abstract void setParameter(DomainType[] parameter);

	public abstract DomainType[] getConstraint();

	public abstract void setConstraint(DomainType[] constraint);

	public abstract MetadataType[] getMetadata();

	public abstract void setMetadata(MetadataType[] metadata);
}
