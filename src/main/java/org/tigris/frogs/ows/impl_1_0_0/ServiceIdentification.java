/*
 * Holds the service identification section of the capabilities: title, abstract, keyword groups,
 * service type code and versions, fees and access constraints, behind the
 * ServiceIdentificationType contract. Each field has a plain getter and setter that store and
 * return values as given, without checks or copies, so any subset may be filled in any order.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.KeywordsType;
import org.tigris.frogs.ows.ServiceIdentificationType;

/**
 * Service identification section of the capabilities; every field is null until set.
 */
public class ServiceIdentification implements ServiceIdentificationType {
	private String title = null;
	/**
	 * Named owsAbstract because abstract is a reserved word in Java and cannot be a field name.
	 */
	private String owsAbstract = null;
	private KeywordsType[] keywords = null;
	private CodeType serviceTypeCode = null;
	/**
	 * The array is returned exactly as stored, so edits made through the getter's result change
	 * this object as well.
	 */
	private String[] serviceTypeVersion = null;
	private String fees = null;
	private String[] accessConstraints = null;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOwsAbstract() {
		return owsAbstract;
	}
	public void setOwsAbstract(String owsAbstract) {
		this.owsAbstract = owsAbstract;
	}
	public KeywordsType[] getKeywords() {
		return keywords;
	}
	public void setKeywords(KeywordsType[] keywords) {
		this.keywords = keywords;
	}
	public CodeType getServiceTypeCode() {
		return serviceTypeCode;
	}
	public void setServiceTypeCode(CodeType serviceTypeCode) {
		this.serviceTypeCode = serviceTypeCode;
	}
	public String[] getServiceTypeVersion() {
		return serviceTypeVersion;
	}
	public void setServiceTypeVersion(String[] serviceTypeVersion) {
		this.serviceTypeVersion = serviceTypeVersion;
	}
	public String getFees() {
		return fees;
	}
	public void setFees(String fees) {
		this.fees = fees;
	}
	public String[] getAccessConstraints() {
		return accessConstraints;
	}
	public void setAccessConstraints(String[] accessConstraints) {
		this.accessConstraints = accessConstraints;
	}
}
