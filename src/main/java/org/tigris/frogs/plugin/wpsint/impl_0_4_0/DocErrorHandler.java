/*
 * Static helpers that build and throw the exceptions reported for WPS requests. Parameter problems
 * raise OWS exceptions whose locator is DataInputs and whose value is the parameter name or a
 * placeholder; the other problems go through the private throwWPSError overloads, which build a
 * WPSLocalizationException from a language, an error code, a locator and optional substitution
 * values. Every public method ends by throwing, so a call never returns normally.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.OWSInvalidParameterNameException;
import org.tigris.frogs.ows.OWSMandatoryParameterNameException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.plugin.wpsint.Constants;

public class DocErrorHandler
{
	/**
	 * Placeholder put in the exception value when no parameter name is available.
	 */
	public static final String _OBJECTISNULL = "!NoIdentifier!";

	/**
	 * Each public WPS helper in this group maps to a fixed error code and the DataInputs locator,
	 * passing the field name as its one value.
	 */
	public static void throwServerSideMissingStructure(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "ServerSideMissingStructure", fieldName);
	}

	/**
	 * The only DataInputs helper raised without a value, so the exception's values stay unset.
	 */
	public static void throwServerSideMandatoryInput(String language) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "ServerSideMandatoryInput");
	}
	
	public static void throwClientSideMandatoryInput(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "ClientSideMandatoryInput", fieldName);
	}

	public static void throwClientSideMissingStructure(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "ClientSideMissingStructure", fieldName);
	}
	
	public static void throwMissingComplexData(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "MissingComplexData", fieldName);
	}
	
	public static void throwMissingBoundingBoxData(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "MissingBoundingBoxData", fieldName);
	}
	
	public static void throwMissingLiteralData(String language, String fieldName) throws WPSLocalizationException
	{
		throwWPSErrorFromDataInputs(language, "MissingLiteralData", fieldName);
	}
	
	public static void throwMissingValue(String language, CodeType identifier) throws OWSMissingParameterValueException
	{
		// The String cast selects the String overload, since a bare null would match both
		// overloads and not compile; a null identifier ends up reported as the placeholder.
		if (identifier == null)
			throwMissingValue(language, (String)null);
		else
			throwMissingValue(language, identifier.getValue());
		
	}
	
	/**
	 * Locator is always DataInputs; e.g. a null name produces value !NoIdentifier!, while "width"
	 * is reported as is.
	 */
	public static void throwMissingValue(String language, String identifierName) throws OWSMissingParameterValueException
	{
		OWSMissingParameterValueException owsErr = new OWSMissingParameterValueException();
		owsErr.setLanguage(language);
		owsErr.setLocator(Constants.REQUEST_DATA_INPUTS);
		
		if (identifierName==null)
			owsErr.setValue(_OBJECTISNULL);
		else
			owsErr.setValue(identifierName);
		
		throw owsErr;
	}
	
	public static void throwInvalidParameterName(String language, CodeType identifier) throws OWSInvalidParameterNameException
	{
		// Requires a non-null identifier, since its value is read without a check.
		throwInvalidParameterName(language, identifier.getValue());
	}
	
	public static void throwInvalidParameterName(String language, String identifierName) throws OWSInvalidParameterNameException
	{
		OWSInvalidParameterNameException owsErr = new OWSInvalidParameterNameException();
		owsErr.setLanguage(language);
		owsErr.setLocator(Constants.REQUEST_DATA_INPUTS);
		
		if (identifierName==null)
			owsErr.setValue(_OBJECTISNULL);
		else
			owsErr.setValue(identifierName);
		
		throw owsErr;
	}
	
	/**
	 * Same shape as the other OWS helpers: language, DataInputs locator, then the name or
	 * placeholder as value.
	 */
	public static void throwMandatoryParameterName(String language, String identifierName) throws OWSMandatoryParameterNameException
	{
		OWSMandatoryParameterNameException owsErr = new OWSMandatoryParameterNameException();
		owsErr.setLanguage(language);
		owsErr.setLocator(Constants.REQUEST_DATA_INPUTS);
		
		if (identifierName==null)
			owsErr.setValue(_OBJECTISNULL);
		else
			owsErr.setValue(identifierName);
		
		throw owsErr;
	}

	
	
	/**
	 * These three store and status helpers pass the STORE constant as locator and attach no
	 * values.
	 */
	public static void throwInvalidStore(String language) throws WPSLocalizationException
	{
		throwWPSError(language, "InvalidStoreRequest", Constants.REQUEST_STORE);
	}
	
	public static void throwInvalidStatus(String language) throws WPSLocalizationException
	{
		throwWPSError(language, "InvalidStatusRequest", Constants.REQUEST_STORE);
	}

	public static void throwStatusRequiresStorage(String language) throws WPSLocalizationException
	{
		throwWPSError(language, "StatusRequiresStorage", Constants.REQUEST_STORE);
	}
	
	
	/**
	 * Private shortcuts fixing the locator to a request section; the variants without a field name
	 * add no values, the others add the field name as the only value.
	 */
	private static void throwWPSErrorFromDataInputs(String language, String codeError) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_DATA_INPUTS);
	}

	private static void throwWPSErrorFromDataInputs(String language, String codeError, String fieldName) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_DATA_INPUTS, fieldName);
	}
	
	private static void throwWPSErrorFromOutputDefinitions(String language, String codeError) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_OUTPUT_DEFINITIONS);
	}
	
	private static void throwWPSErrorFromOutputDefinitions(String language, String codeError, String fieldName) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_OUTPUT_DEFINITIONS, fieldName);
	}
	
	private static void throwWPSErrorFromProcessOutputs(String language, String codeError) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_PROCESS_OUTPUTS);
	}

	private static void throwWPSErrorFromProcessOutputs(String language, String codeError, String fieldName) throws WPSLocalizationException
	{
		throwWPSError(language, codeError, Constants.REQUEST_PROCESS_OUTPUTS, fieldName);
	}

	
	private static void throwWPSError(String language, String codeError, String locator) throws WPSLocalizationException
	{
		// The String[] cast picks the array overload, leaving values null so none are set.
		throwWPSError(language, codeError, locator, (String[])null);
	}
	
	private static void throwWPSError(String language, String codeError, String locator, String value) throws WPSLocalizationException
	{
		// Wraps the value in a one-element array, so even a null field name yields a non-null
		// array and setValues is still called.
		throwWPSError(language, codeError, locator, new String [] {value});
	}
	
	/**
	 * Language and code are always set, locator and values only when non-null; e.g. ("FR",
	 * "MissingLiteralData", "DataInputs", {"x"}) sets all four before the exception is thrown.
	 */
	private static void throwWPSError(String language, String codeError, String locator, String[] values) throws WPSLocalizationException
	{
		WPSLocalizationException wpsException = new WPSLocalizationException();
		wpsException.setLanguage(language);
		wpsException.setCodeError(codeError);
		if (locator != null)
			wpsException.setLocator(locator);
		if (values!=null)
			wpsException.setValues(values);
		
		throw wpsException;
		
	}
}
