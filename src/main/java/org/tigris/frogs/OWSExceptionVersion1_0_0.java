/*
 * OWSException variant that reports OWS version 1.0.0. All eight constructors pass their arguments
 * straight to the matching OWSException constructor. getOwsVersion and setOwsVersion are
 * overridden so they use this class's own owsVersion field rather than the inherited one.
 */
package org.tigris.frogs;

import org.tigris.frogs.ows.reportexception.DocumentErrors;

public class OWSExceptionVersion1_0_0 extends OWSException {

	static final long serialVersionUID = 666010666L;

	/**
	 * Separate from the hidden OWSException.owsVersion. Changing it through setOwsVersion does not
	 * affect the base field that the inherited toString prints.
	 */
	protected String owsVersion = "1.0.0";

	public OWSExceptionVersion1_0_0() {
		super();
	}

	public OWSExceptionVersion1_0_0(String str) {
		super(str);
    }

	public OWSExceptionVersion1_0_0(String str, Throwable ex) {
		super(str, ex);
	}

	public OWSExceptionVersion1_0_0(Throwable ex) {
		super(ex);
	}

	public OWSExceptionVersion1_0_0(Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(ex, docErr, code, locator, language);
	}

	public OWSExceptionVersion1_0_0(String str, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str, ex, docErr, code, locator, language);
	}

	public OWSExceptionVersion1_0_0(String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(values, ex, docErr, code, locator, language);
	}

	public OWSExceptionVersion1_0_0(String str, String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str, values, ex, docErr, code, locator, language);
	}

	/**
	 * Get the OWS version
	 * @return OWS version
	 */
	public String getOwsVersion() {
		return owsVersion;
	}

	/**
	 * Set the OWS version
	 * @param owsVersion OWS version
	 */
	public void setOwsVersion(String owsVersion) {
		this.owsVersion = owsVersion;
	}
}
