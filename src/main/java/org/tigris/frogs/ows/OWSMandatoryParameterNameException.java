package org.tigris.frogs.ows;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Exception for a mandatory parameter name. It can carry the parameter name in value, and
 * getMessage passes that name to the localized text.
 */
public class OWSMandatoryParameterNameException extends OWSException {

	/**
	 * @uml.property  name="serialVersionUID"
	 */
	static final long serialVersionUID = 666039666L;

	/**
	 * Constructor
	 */
	public OWSMandatoryParameterNameException() {
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception
	 */
	public OWSMandatoryParameterNameException(Throwable throwable) {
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
	public OWSMandatoryParameterNameException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language) {
		super(throwable, docErrors, codeError, locator, language);
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception 
	 * @param codeError - code error 
	 * @param locator - processus name
	 * @param language - current language
	 * @param value - parameter name 
	 */
	public OWSMandatoryParameterNameException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language, String value) {
		super(throwable, docErrors, codeError, locator, language);
		// The name is stored after the super call. With the other constructors, value stays null
		// unless setValue is called.
		setValue(value);
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getCodeError()
	 */
	public String getCodeError() {
		// The code is fixed. Each call overwrites codeError with this constant before delegating,
		// so a codeError passed to a constructor does not survive the first call.
		codeError = "MandatoryParameterName";
		return super.getCodeError();
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getMessage()
	 */
	public String getMessage() {
		// The message is rebuilt on every call from the key
		// "FROGS.OWS.Exception.MandatoryParameterName" with value substituted in, so a later
		// setValue or language change shows on the next call.
		message = Localization.getResource().replaceSubs(getLanguage(),
				"FROGS.OWS.Exception." + getCodeError(),
				value);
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
