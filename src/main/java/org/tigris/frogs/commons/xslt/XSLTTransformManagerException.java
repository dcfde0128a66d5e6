package org.tigris.frogs.commons.xslt;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSException;

/**
 * Exception raised by {@link XSLTTransformManager}. Its code (e.g. "XSLTNOTGIVEN") names the
 * localized text "FROGS.XSLT." + code, in which an optional value fills %0%.
 */
public class XSLTTransformManagerException extends OWSException {

    static final long serialVersionUID = 666953567L;

    /**
     * @param code the error code
     * @param language the language of the message
     */
    public XSLTTransformManagerException(String code, String language) {
        super(Localization.getResource().getText(language, Localization.RESOURCE_XSLT_KEY + code));
        setCodeError(code);
        setLanguage(language);
    }

    /**
     * @param code the error code
     * @param language the language of the message
     * @param value the value put into the message, e.g. the stylesheet name
     */
    public XSLTTransformManagerException(String code, String language, String value) {
        super(Localization.getResource().replaceSubs(language, Localization.RESOURCE_XSLT_KEY + code, value));
        setCodeError(code);
        setLanguage(language);
    }
}
