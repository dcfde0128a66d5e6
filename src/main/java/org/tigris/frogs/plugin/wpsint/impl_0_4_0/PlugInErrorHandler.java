/*
 * Builds and throws the plug-in's error exceptions, so every public method ends by throwing and
 * never returns normally. There are two families. The WPS localization errors pass through the
 * throwWPSError overloads down to the array form, which creates a WPSLocalizationPlugInException
 * holding the language, a literal error code and optional substitution values. The OWS errors
 * create a specific OWS exception, set the language and sometimes the locator "Identifier", and
 * may attach a DocumentErrors. That DocumentErrors is built by addText or replaceText from a
 * localized error code looked up through Localization.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.OWSInvalidParameterValueExtraException;
import org.tigris.frogs.ows.OWSInvalidRequestException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

public class PlugInErrorHandler {

    /**
     * This and the next three helpers carry only a code key such as "MustHaveServerName" and no
     * values, so they reach the array overload with null.
     */
    public static void throwMustHaveServerName(String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustHaveServerName");
    }

    public static void throwMustHaveProcessDescription(String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustHaveProcessDescription");
    }

    public static void throwMustHaveExecuteRequest(String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustHaveExecuteRequest");
    }

    public static void throwMustHaveOneStructure(String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustHaveOneStructure");
    }

    /**
     * The field name becomes the only substitution value; for example,
     * throwMustBeComplexRef("width", "en") throws code MustBeComplexRef with values {"width"}.
     */
    public static void throwMustBeComplexRef(String fieldName, String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustBeComplexRef", fieldName);
    }

    public static void throwMustBeComplex(String fieldName, String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustBeComplex", fieldName);
    }

    public static void throwMustBeLiteral(String fieldName, String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustBeLiteral", fieldName);
    }

    public static void throwMustBeBoundingBox(String fieldName, String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MustBeBoundingBox", fieldName);
    }

    public static void throwMissingFieldName(String fieldName, String language) throws WPSLocalizationPlugInException {
        throwWPSError(language, "MissingFieldName", fieldName);
    }

    private static void throwWPSError(String language, String codeError) throws WPSLocalizationPlugInException {
        // The cast is required: a bare null would match both the String and the String[]
        // overloads, and that call would not compile.
        throwWPSError(language, codeError, (String[]) null);
    }

    private static void throwWPSError(String language, String codeError, String value) throws WPSLocalizationPlugInException {
        // Wraps the single value in a one-element array, so every path ends in the same
        // array-based builder.
        throwWPSError(language, codeError, new String[] { value });
    }

    private static void throwWPSError(String language, String codeError, String[] values) throws WPSLocalizationPlugInException {
        WPSLocalizationPlugInException wpsException = new WPSLocalizationPlugInException();
        wpsException.setLanguage(language);
        wpsException.setCodeError(codeError);
        // Values are set only when non-null, so exceptions with only a code keep whatever values
        // the exception starts with.
        if (values != null)
            wpsException.setValues(values);
        throw wpsException;
    }

    public static void throwWrongRequestImplementation(String language) throws OWSInvalidRequestException {
        OWSInvalidRequestException owsErr = new OWSInvalidRequestException();
        owsErr.setLanguage(language);
        // The key is first mapped through getLocalizeErrorCode, then addText resolves that code to
        // text in the caller's language.
        owsErr.setDocumentErrors(addText(Localization.getLocalizeErrorCode("Operation"), language));
        throw owsErr;
    }

    public static void throwTooMuchProcess(String language) throws OWSInvalidParameterValueExtraException {
        OWSInvalidParameterValueExtraException owsErr = new OWSInvalidParameterValueExtraException();
        // The locator names the Identifier parameter as the source of the fault.
        owsErr.setLocator("Identifier");
        owsErr.setLanguage(language);
        owsErr.setDocumentErrors(addText(Localization.getLocalizeErrorCode("OneProcessName"), language));
        throw owsErr;
    }

    public static void throwMissingParameterValue(String language) throws OWSMissingParameterValueException {
        OWSMissingParameterValueException owsErr = new OWSMissingParameterValueException();
        // Unlike the other OWS helpers here, no DocumentErrors is attached; only the locator and
        // the language are set.
        owsErr.setLocator("Identifier");
        owsErr.setLanguage(language);
        throw owsErr;
    }

    public static void throwProcessDoesNotExist(String processName, String language) throws OWSInvalidParameterValueExtraException {
        OWSInvalidParameterValueExtraException owsErr = new OWSInvalidParameterValueExtraException();
        owsErr.setLocator("Identifier");
        owsErr.setLanguage(language);
        // The unknown process name is substituted into the localized message; for example,
        // "buffer" ends up inside the ProcessDoesNotExist text.
        owsErr.setDocumentErrors(replaceText(Localization.getLocalizeErrorCode("ProcessDoesNotExist"), processName, language));
        throw owsErr;
    }

    public static void throwMissingPlugIn(String language) throws OWSOperationNotSupportedException {
        OWSOperationNotSupportedException owsErr = new OWSOperationNotSupportedException();
        owsErr.setLanguage(language);
        owsErr.setDocumentErrors(addText(Localization.getLocalizeErrorCode("MissingPlugIn"), language));
        throw owsErr;
    }

    public static void throwMissingProcessWithinPlugIn(String language) throws OWSOperationNotSupportedException {
        OWSOperationNotSupportedException owsErr = new OWSOperationNotSupportedException();
        owsErr.setLanguage(language);
        owsErr.setDocumentErrors(addText(Localization.getLocalizeErrorCode("NoProcessBelongToPlugIn"), language));
        throw owsErr;
    }

    public static void throwOperationNotSupported(String language) throws OWSOperationNotSupportedException {
        OWSOperationNotSupportedException owsErr = new OWSOperationNotSupportedException();
        // Only the language is set, with no locator and no document errors.
        owsErr.setLanguage(language);
        throw owsErr;
    }

    /**
	 * Add a text in {@link DocumentErrors} format.
	 */
    private static DocumentErrors addText(String codeError, String language) {
        // Produces a one-entry document: the text resolved for language and code is added as an
        // unexpected entry, then addDone is called before the document is returned.
        DocumentErrors docErrs = new DocumentErrors();
        docErrs.addUnexpected(Localization.getResource().getText(language, codeError));
        docErrs.addDone();
        return docErrs;
    }

    /**
	 * Add a text with one substituted value in {@link DocumentErrors} format.
	 */
    private static DocumentErrors replaceText(String codeError, String value, String language) {
        DocumentErrors docErrs = new DocumentErrors();
        // replaceSubs inserts the single value into the localized text for the code before it is
        // recorded as the unexpected entry.
        docErrs.addUnexpected(Localization.getResource().replaceSubs(language, codeError, value));
        docErrs.addDone();
        return docErrs;
    }

    /**
	 * Add a text with several substituted values in {@link DocumentErrors} format.
	 */
    private static DocumentErrors replaceTexts(String codeError, String[] values, String language) {
        DocumentErrors docErrs = new DocumentErrors();
        // Same as replaceText, but several values are substituted into the localized text at once.
        docErrs.addUnexpected(Localization.getResource().replaceSubs(language, codeError, values));
        docErrs.addDone();
        return docErrs;
    }
}
