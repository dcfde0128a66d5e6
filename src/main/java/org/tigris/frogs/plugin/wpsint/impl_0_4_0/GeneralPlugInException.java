/*
 * An OWS exception whose code-based constructors pass the error code, the fixed locator
 * "WPSPlugIn" and a language to the parent, then replace the message with localized text for that
 * code. Substitution values come from an array, a single string, or the message of a wrapped
 * throwable. The message-only, throwable-only and no-argument constructors skip localization.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSExceptionVersion1_0_0;
import org.tigris.frogs.commons.ExceptionTrace;

/**
 * Exception conservant le code d'erreur, et qui traduit le message selon l'erreur
 *
 */
public class GeneralPlugInException extends OWSExceptionVersion1_0_0 {
	static final long serialVersionUID = 116434234953858L;

	private static final String locator = "WPSPlugIn";


	public GeneralPlugInException() {
		super();
	}


	public GeneralPlugInException(String message) {
		super(message);
	}


	public GeneralPlugInException(Throwable ex) {
		super(ex);
	}

	public GeneralPlugInException(String codeError, String language) {
		super((String[])null, null, null, codeError, locator, language);
		this.retrieveMessage();
	}

	/**
	 * A literal null third argument matches three constructors here and does not compile without a
	 * cast.
	 */
	public GeneralPlugInException(String codeError, String language, String[] values) {
		super(values, null, null, codeError, locator, language);
		this.retrieveMessage();
	}

	public GeneralPlugInException(String codeError, String language, Throwable ex) {
		super(new String[]{ExceptionTrace.getMessage(ex)}, null, null, codeError, locator, language);
		this.retrieveMessage();
	}

	public GeneralPlugInException(String codeError, String language, String value) {
		super(new String[]{value}, null, null, codeError, locator, language);
		this.retrieveMessage();
	}



	/**
	 * Must run after the parent constructor has stored the code, language and values. It keeps the
	 * prior message in messageOriginal, then uses replaceSubs when values exist and getText
	 * otherwise.
	 */
	private void retrieveMessage() {
		messageOriginal = this.message;

		if (getValues() != null) {
			message = Localization.getResource().replaceSubs(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()), super.getValues());
		}
		else {
			message = Localization.getResource().getText(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()));
		}
	}
}
