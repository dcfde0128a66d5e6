/*
 * Has only the implicit no-argument constructor. Its message is also localized from its error
 * code, and values are read through getValues.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class WPSLocalizationPlugInException extends WPSLocalizationException {

	static final long serialVersionUID = 666100666L;

	@Override
	public String getMessage() {
		if (super.getValues() != null) {
			message = Localization.getResource().replaceSubs(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()), super.getValues());
		} else {
			message = Localization.getResource().getText(getLanguage(), Localization.getLocalizeErrorCode(super.getCodeError()));
		}
		// The parent override runs next and rebuilds the message field from the same code and
		// language before the final result is returned.
		return super.getMessage();
	}

}
