package org.tigris.frogs.ows;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Exception with the fixed code "Timeout" and a localized message that takes no parameters.
 */
public class OWSTimeoutException extends OWSException {

	/**
	 * @uml.property  name="serialVersionUID"
	 */
	static final long serialVersionUID = 666045666L;

	/**
	 * Constructor
	 */
	public OWSTimeoutException() {
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception
	 */
	public OWSTimeoutException(Throwable throwable) {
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
	public OWSTimeoutException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language) {
		super(throwable, docErrors, codeError, locator, language);
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getCodeError()
	 */
	public String getCodeError() {
		// Overwrites codeError on every call, so a code passed to a constructor is replaced.
		codeError = "Timeout";
		return super.getCodeError();
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getMessage()
	 */
	public String getMessage() {
		// Looked up on each call under "FROGS.OWS.Exception.Timeout" in the current language.
		message = Localization.getResource().getText(getLanguage(),
				"FROGS.OWS.Exception." + getCodeError());
		return super.getMessage();
	}

}
