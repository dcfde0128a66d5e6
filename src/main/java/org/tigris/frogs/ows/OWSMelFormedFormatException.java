package org.tigris.frogs.ows;

import java.util.regex.Matcher;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Exception for a malformed request. The code it reports is "MalformedXmlRequest", and its message
 * is built here without the localization resource.
 */
public class OWSMelFormedFormatException extends OWSException {

	/**
	 * @uml.property  name="serialVersionUID"
	 */
	static final long serialVersionUID = 666040666L;

	/**
	 * Constructor
	 */
	public OWSMelFormedFormatException() {
	}

	/**
	 * Constructor
	 * 
	 * @param throwable - throwable encapsuled in my exception
	 */
	public OWSMelFormedFormatException(Throwable throwable) {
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
	public OWSMelFormedFormatException(Throwable throwable, DocumentErrors docErrors,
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
	public OWSMelFormedFormatException(Throwable throwable, DocumentErrors docErrors,
			String codeError, String locator, String language, String value) {
		super(throwable, docErrors, codeError, locator, language);
		setValue(value);
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getCodeError()
	 */
	public String getCodeError() {
		// Each call overwrites codeError with this fixed code before delegating, replacing any
		// code given to a constructor.
		codeError = "MalformedXmlRequest";
		return super.getCodeError();
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.OWSException#getMessage()
	 */
	public String getMessage() {
		// getLanguage() must not return null here, or the call throws. Any language other than
		// "FR", in any letter case, gets the bare template.
		if (getLanguage().equalsIgnoreCase("FR")) {
			message = new String("Fr:%0%");
		} else {
			message = new String("%0%");
		}
		// A null value removes the placeholder, which leaves "Fr:" or an empty message.
		if (value == null) {
			message = new String(message.replaceAll("%0%", ""));
		} else {
			// quoteReplacement keeps "$" and "\" in value literal; without it replaceAll would
			// treat them as group references or escapes. Example: language "fr" and value "a$1"
			// give "Fr:a$1".
			message = new String(message.replaceAll("%0%", Matcher.quoteReplacement(value)));
		}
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
