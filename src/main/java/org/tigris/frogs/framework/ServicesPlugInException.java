package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.ExceptionTrace;

/**
 * This class is intented to format an exception who occurs in a plug-in.<br>
 * The message is looked up by its error code in the given language and
 * filled with the substitution values, if any.
 */
public class ServicesPlugInException extends OWSException {

	/**
	 * Fixed serialization version; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = 11614527126663578L;

	/**
	 * Locator of error message specific for this exception
	 */
	private final static String locator = "PlugIn";

	/**
	 * Constructor
	 */
	public ServicesPlugInException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 */
	public ServicesPlugInException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 * 
	 * @param ex
	 */
	public ServicesPlugInException(Throwable ex) {
		super(ex);
	}

	/**
	 * Constructor
	 * 
	 * @param codeError
	 *            code error refering to messages (properties files)
	 * @param language
	 *            language to be used to get the error message
	 */
	public ServicesPlugInException(String codeError, String language) {
		// Null values make retrieveMessage look up the plain error text, without substitution.
		super((String[]) null, null, null, codeError, locator, language);
		retrieveMessage();
	}

	/**
	 * Constructor
	 * 
	 * @param codeError
	 *            code error refering to messages (properties files)
	 * @param language
	 *            language to be used to get the error message in the right
	 *            language
	 * @param values
	 *            a list of values used in order to replace the substitution
	 *            parameters in the error message.
	 */
	public ServicesPlugInException(String codeError, String language, String[] values) {
		super(values, null, null, codeError, locator, language);
		retrieveMessage();
	}

	/**
	 * Constructor
	 * 
	 * @param codeError
	 *            code error refering to messages (properties files)
	 * @param language
	 *            language to be used to get the error message
	 * @param ex
	 *            exception whose message is the substitution parameter in
	 *            the error message.
	 */
	public ServicesPlugInException(String codeError, String language, Throwable ex) {
		// The cause's message becomes the single substitution value in the localized text.
		super(new String[] { ExceptionTrace.getMessage(ex) }, null, null, codeError, locator, language);
		retrieveMessage();
	}

	/**
	 * Constructor
	 * 
	 * @param codeError
	 *            code error refering to messages (properties files)
	 * @param language
	 *            language to be used to get the error message
	 * @param value
	 *            one substitution parameter in the error message.
	 */
	public ServicesPlugInException(String codeError, String language, String value) {

		// A single value is wrapped so it takes the substitution path in retrieveMessage.
		super(new String[] { value }, null, null, codeError, locator, language);
		retrieveMessage();
	}

	/**
	 * Replaces the message by the localized one, substituting the values when
	 * there are some.
	 */
	private void retrieveMessage() {
		// Keeps the current message in messageOriginal before it is replaced by the localized
		// text, so it stays available.
		messageOriginal = message;
		// A non-null values array, even an empty one, goes through the substituting lookup.
		if (getValues() != null)
			setMessage(Localization.getErrorTextSubs(super.getCodeError(), getValues(), getLanguage()));
		else
			setMessage(Localization.getErrorText(super.getCodeError(), getLanguage()));

	}

}
