package org.tigris.frogs.plugin.wpsint;

import org.tigris.frogs.Localization;
import org.tigris.frogs.OWSExceptionVersion1_0_0;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.resource.LocalizationBundle;

/**
 * Builders for OWS exceptions. Despite the "throw" names, every method here returns the exception
 * and the caller must throw it.
 */
public final class Functions
{
	/**
	 * Throw an OWSException with the desired parameters
	 * 
	 * @param codeError, the code of the exception
	 * @param msgEnglish, the message in english
	 * @param msgFrench, the message in french
	 * @param language, the language to raise the error
	 * @return the OWSException it self
	 */
	public static OWSExceptionVersion1_0_0 throwErrorRawText(String codeError, String msgEnglish, String msgFrench, String language)
	{
		// Language choice: null or empty gives English, "FR" in any case (e.g. "fr") gives French,
		// and any other code falls back to English.
		OWSExceptionVersion1_0_0 ex = null;
		if (Utils.isEmptyString(language))
			ex = new OWSExceptionVersion1_0_0(msgEnglish);
		else if (language.equalsIgnoreCase("FR"))
			ex = new OWSExceptionVersion1_0_0(msgFrench);			
		else
			ex = new OWSExceptionVersion1_0_0(msgEnglish);
		// The error code is set after construction whichever message was picked.
		ex.setCodeError(codeError);
		return ex;
	}
	
	/**
	 * Always uses the shared bundle from Localization; there is no bundle parameter to check for
	 * null.
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language)
	{
		LocalizationBundle localization = Localization.getResource();

		OWSExceptionVersion1_0_0 ex = new OWSExceptionVersion1_0_0(localization.getText(language, resourceCode));
		ex.setCodeError(codeError);
		return ex;
	}
	
	/**
	 * Throw an OWSException with the desired parameters
	 * 
	 * @param codeError, the code of the exception
	 * @param resourceCode, the id of the message to return
	 * @param language, the language to raise the error
	 * @param substitutionValue, the value to substitute in the message
	 * @return the OWSException itself
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language, String substitutionValue)
	{
		// Delegates with the shared bundle, so the text comes from the same source as the
		// bundle-taking overload given null.
		return throwError(codeError, resourceCode, language, substitutionValue, Localization.getResource());
	}

	/**
	 * Throw an OWSException with the desired parameters
	 * 
	 * @param codeError, the code of the exception
	 * @param resourceCode, the id of the message to return
	 * @param language, the language to raise the error
	 * @param substitutionValues, the values to substitute in the message
	 * @return the OWSException itself
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language, String[] substitutionValues)
	{
		// Delegates with the shared bundle; each value fills the tag with its index, {0}, {1}, and
		// so on.
		return throwError(codeError, resourceCode, language, substitutionValues, Localization.getResource());
	}
	
	/**
	 * Throw an OWSException with the desired parameters
	 * 
	 * @param codeError, the code of the exception
	 * @param resourceCode, the id of the message to return
	 * @param language, the language to raise the error
	 * @param localization, The localization bundle
	 * @return the OWSException itself
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language, LocalizationBundle localization)
	{
		// A null bundle falls back to the shared one, so callers may pass null instead of looking
		// it up.
		if (localization==null)
			localization = Localization.getResource();
		OWSExceptionVersion1_0_0 ex = new OWSExceptionVersion1_0_0(localization.getText(language, resourceCode));
		ex.setCodeError(codeError);
		return ex;
	}
	
	/**
	 * Throw an OWSException with the desired parameters. The substitution value parameter is used to
	 * replace the tag {0} present in the message.  
	 * 
	 * @param codeError, the code of the exception
	 * @param resourceCode, the id of the message to return
	 * @param language, the language to raise the error
	 * @param substitutionValue, the value to substitute in the message
	 * @param localization, The localization bundle
	 * @return the OWSException itself
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language, String substitutionValue, LocalizationBundle localization)
	{
		// A null bundle falls back to the shared one.
		if (localization==null)
			localization = Localization.getResource();
		
		// Only the {0} tag is filled from substitutionValue.
		OWSExceptionVersion1_0_0 ex = new OWSExceptionVersion1_0_0(localization.replaceSubs(language, resourceCode, substitutionValue));
		ex.setCodeError(codeError);
		return ex;
	}

	/**
	 * Throw an OWSException with the desired parameters. The substitution values parameters are  
	 * used to replace the tags {0}, {1}, {2}, ..., {i}
	 * 
	 * @param codeError, the code of the exception
	 * @param resourceCode, the id of the message to return
	 * @param language, the language to raise the error
	 * @param substitutionValues, the values to substitute in the message
	 * @param localization, The localization bundle
	 * @return the OWSException itself
	 */
	public static OWSExceptionVersion1_0_0 throwError(String codeError, String resourceCode, String language, String[] substitutionValues, LocalizationBundle localization)
	{
		// A null bundle falls back to the shared one.
		if (localization==null)
			localization = Localization.getResource();
		// Values fill tags by position: the first array entry replaces {0}, the second replaces
		// {1}.
		OWSExceptionVersion1_0_0 ex = new OWSExceptionVersion1_0_0(localization.replaceSubs(language, resourceCode, substitutionValues));
		ex.setCodeError(codeError);
		return ex;
	}
	
}
