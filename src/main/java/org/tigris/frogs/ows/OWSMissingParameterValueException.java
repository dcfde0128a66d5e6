package org.tigris.frogs.ows;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Exception for a parameter given without a value. Its message is the localized text for its fixed
 * code only.
 */
public class OWSMissingParameterValueException extends OWSException {

	/**
	 * @uml.property  name="serialVersionUID"
	 */
	static final long serialVersionUID = 666041666L;

	/**
	 * Constructor
	 */
	public OWSMissingParameterValueException() {
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception
	 */
	public OWSMissingParameterValueException(Throwable throwable) {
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
	public OWSMissingParameterValueException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language) {
		super(throwable, docErrors, codeError, locator, language);
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getCodeError()
	 */
	public String getCodeError() {
		// Each call overwrites codeError with this constant before delegating, so the code passed
		// to a constructor does not survive.
		codeError = "MissingParameterValue";
		return super.getCodeError();
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getMessage()
	 */
	public String getMessage() {
		// value is not part of this message. The text comes only from the key
		// "FROGS.OWS.Exception.MissingParameterValue" in the current language.
		message = Localization.getResource().getText(getLanguage(),
				"FROGS.OWS.Exception." + getCodeError());
		return super.getMessage();
	}

	/**
	 * @uml.property  name="value"
	 */
	protected String value = null;

  /** Getter of the property <tt>value</tt>
     *  @return  Returns the value.
     * @uml.property  name="value"
     */
    public String getValue() {
        return value;
    }

  /** Setter of the property <tt>value</tt>
     *  @param value  The value to set.
     * @uml.property  name="value"
     */
    public void setValue(String value) {
        this.value = value;
    }


}
