/*
 * OWSException variant that reports OWS version 1.1.0, with seven forwarding constructors. It has
 * no (Throwable, DocumentErrors, code, locator, language) form, so callers supply a message or
 * values with those details. The version accessors are overridden to use this class's own field.
 */
package org.tigris.frogs;

import org.tigris.frogs.ows.reportexception.DocumentErrors;

public class OWSExceptionVersion1_1_0 extends OWSException {

	static final long serialVersionUID = 666011666L;

	/**
	 * Hides OWSException.owsVersion. Only the overridden accessors here see it; the inherited
	 * toString reports the base field.
	 */
	protected String owsVersion = "1.1.0";

	public OWSExceptionVersion1_1_0() {
		super();
	}

	public OWSExceptionVersion1_1_0(String str) {
		super(str);
    }

	public OWSExceptionVersion1_1_0(String str, Throwable ex) {
		super(str, ex);
	}

	public OWSExceptionVersion1_1_0(Throwable ex) {
		super(ex);
	}

	public OWSExceptionVersion1_1_0(String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(values, ex, docErr, code, locator, language);
	}

	public OWSExceptionVersion1_1_0(String str, String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str, values, ex, docErr, code, locator, language);
	}

	public OWSExceptionVersion1_1_0(String str, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str, ex, docErr, code, locator, language);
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
