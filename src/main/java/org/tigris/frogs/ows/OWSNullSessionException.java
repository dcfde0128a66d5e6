package org.tigris.frogs.ows;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Exception with the fixed code "NullStandardSessionData" and a localized message that takes no
 * parameters.
 */
public class OWSNullSessionException extends OWSException {

	/**
	 * @uml.property  name="serialVersionUID"
	 */
	static final long serialVersionUID = 666034666L;

	/**
	 * Constructor
	 */
	public OWSNullSessionException() {
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception
	 */
	public OWSNullSessionException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception 
	 * @param docErrors - DocumentError
	 * @param codeError - code error 
	 * @param locator - processus name
	 * @param language - current language
	 */
	public OWSNullSessionException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language) {
		super(throwable, docErrors, codeError, locator, language);
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getCodeError()
	 */
	public String getCodeError() {
		// Overwrites codeError on every call. The resource key is built from this string, not from
		// the class name.
		codeError = "NullStandardSessionData";
		return super.getCodeError();
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getMessage()
	 */
	public String getMessage() {
		// Looked up on each call under "FROGS.OWS.Exception.NullStandardSessionData" in the
		// current language.
		message = Localization.getResource().getText(getLanguage(),
				"FROGS.OWS.Exception." + getCodeError());
		return super.getMessage();
	}

}
