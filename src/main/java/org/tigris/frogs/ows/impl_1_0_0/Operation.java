package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.MetadataType;

/**
 * An operation of the service with its platforms, parameters, constraints and metadata. The
 * arrays are kept by reference; every field is null until set.
 */
public class Operation implements OperationType {
	private String name = null;
	private DCPType[] dcp = null;
	private DomainType[] parameter = null;
	private DomainType[] constraint = null;
	private MetadataType[] metadata = null;
	public String getNameAttribute() {
		return name;
	}
	public void setNameAttribute(String name) {
		this.name = name;
	}
	public DCPType[] getDCP() {
		return dcp;
	}
	public void setDCP(DCPType[] dcp) {
		this.dcp = dcp;
	}
	public DomainType[] getParameter() {
		return parameter;
	}
	public void setParameter(DomainType[] parameter) {
		this.parameter = parameter;
	}
	public DomainType[] getConstraint() {
		return constraint;
	}
	public void setConstraint(DomainType[] constraint) {
		this.constraint = constraint;
	}
	public MetadataType[] getMetadata() {
		return metadata;
	}
	public void setMetadata(MetadataType[] metadata) {
		this.metadata = metadata;
	}
}
