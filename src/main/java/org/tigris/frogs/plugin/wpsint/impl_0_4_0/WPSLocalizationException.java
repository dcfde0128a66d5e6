/*
 * Exception whose message text is looked up from localized resources by its error code and
 * language, filled with substitution values when they are present.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSExceptionVersion1_0_0;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

public class WPSLocalizationException extends OWSExceptionVersion1_0_0 {

	static final long serialVersionUID = 666101666L;
	
	public WPSLocalizationException() {
		super();
	}
	
	public WPSLocalizationException(String msg) {
		super(msg);
	}
	
	public WPSLocalizationException(Throwable throwable) {
		super(throwable);
	}
	public WPSLocalizationException(String msg, Throwable throwable) {
		super(msg, throwable);
	}
	public WPSLocalizationException(String msg, Throwable throwable, DocumentErrors docErrors, String codeError, String locator, String language){
		super(msg, throwable, docErrors, codeError, locator, language);
	}
	
	@Override
	public String getMessage() {
		// The inherited message field is rebuilt on every call. The localized key for the error
		// code goes to replaceSubs with the values, or to getText when there are none. Whatever
		// the parent's getMessage returns is computed after that field has been set.
		if (values != null) {
			message = Localization.getResource().replaceSubs(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()), values);
		} else {
			message = Localization.getResource().getText(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()));
		}		
		return super.getMessage();
	}

}
