package org.tigris.frogs;

import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Main interface for PlugIn.
 * Each PlugIn act as an interface between a generic inputs and a specific object
 * responsible for activity.
 * <p>
 * Note: Each object must be a worker (thread safe). 
 *  
 */
public interface PlugInType {

	/** 
	 * Set the type of the encoding character set. This can be used for converting 
	 * text, such as exception messages.
	 */
	public void setEncoding(String encoding)  throws OWSException, Throwable;

	/** 
	 * Set the mime type of the output request to be sent.
	 */
	public void setMimeType(String mimeType)  throws OWSException, Throwable;

	/** 
	 * Set the object which contains all the parameters.
	 */
	public void setInitParam(InitParameters initParam)  throws OWSException, Throwable;

	/** 
	 * Set the ServiceSession object. 
	 */
	public void setSession(ServiceSession session)  throws OWSException, Throwable;
	
	/**
	 * Validate that PlugIn is valid, not the request.
	 * @param sessionData General information for each PlugIn.
	 * @throws OWSException
	 * @throws Throwable
	 */ 
	public void testPlugInAlone(StandardSessionDataRequestedType sessionData)  throws OWSException, Throwable;

	/**
	 * Validate the request send to PlugIn, not PlugIn alone. This can
	 * be used by a worker or when some caching is done, before testing that
	 * PlugIn work alone, but still validate that this request is still valid.
	 * @param sessionData General information for each PlugIn.
	 * @param context The context which describes the settings for the
	 * servlet container for this instance, a container per request example. 
	 * @throws OWSException
	 * @throws Throwable
	 */ 
	public void testPlugIn(StandardSessionDataRequestedType sessionData, Object context)  throws OWSException, Throwable;

	/**
	 * Return the name of the PlugIn the user will re-use to talk to this
	 * webmap server
	 */
	public String getPlugInName();

	/**
	 * Return the version of the the plugIn
	 */
	public String getVersion();

	/**
	 * Return the mime type of the new output the response should be.
	 * For example the server can return an XML, text or image.
	 */
	public String getMimeType();

	/**
	 * Return the type of the encoding character set. This can be used for converting 
	 * text, such as exception messages.
	 */
	public String getEncoding();

	/**
	 * Return true if the PlugIn has the provided name, which was had passed in. 
	 */
	public boolean isPlugInNameValid(String plugInName);

	/**
	 * Return true if the PlugIn has the version, which was had passed in. 
	 */
	public boolean isVersionValid(String version);

	/**
	 * Return a build Getcapabilities object for relate to this OWS server
	 * @param sessionData General information for each PlugIn.
	 * @param request The kvp request
	 * @param context The context which describes the settings for the
	 * servlet container for this instance, a container per request example 
	 * @return OutputResponseType The object is responsible for converting
	 * from an object to a KVP or XML string.
	 */
	public OutputResponseType invokeGetCapabilitiesRequest(StandardSessionDataRequestedType sessionData, KvpExecuteRequestType request, Object context) throws OWSException, Throwable;

	/**
	 * Return a build Getcapabilities object for relate to this OWS server
	 * @param sessionData General information for each PlugIn.
	 * @param request The xml request
	 * @param context The context which describes the settings for the
	 * servlet container for this instance, a container per request example 
	 * @return OutputResponseType The object is responsible for converting
	 * from an object to a KVP or XML string. 
	 */
	public OutputResponseType invokeGetCapabilitiesRequest(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request, Object context) throws OWSException, Throwable;

	/**
	 * Handle a request that is not otherwise known.
	 * Which output will differ from each plugin.
	 * 
	 * @param sessionData General information for each PlugIn.
	 * @param request The xml request
	 * @param context The context which describes the settings for the
	 * servlet container for this instance, a container per request example 
	 * @return OutputResponseType The object is responsible for converting
	 * from an object to a KVP or XML string. 
	 */
	public OutputResponseType invokeUnknownRequest(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request, Object context) throws OWSException, Throwable;

	/**
	 * Handle a request that is not otherwise known.
	 * Which output will differ from each plugin.
	 * 
	 * @param sessionData General information for each PlugIn.
	 * @param request The kvp request
	 * @param context The context which describes the settings for the
	 * servlet container for this instance, a container per request example 
	 * @return OutputResponseType The object is responsible for converting
	 * from an object to a KVP or XML string. 
	 */
	public OutputResponseType invokeUnknownRequest(StandardSessionDataRequestedType sessionData, KvpExecuteRequestType request, Object context) throws OWSException, Throwable;
	
	/**
	 * Determine if the XML request is valid.
	 * @param sessionData General information for each PlugIn.
	 * @param request The xml request
	 * @return Return a basic information of the request for info URL that was 
	 * created for service validator URL.
	 * @throws OWSException
	 * @throws Throwable
	 */
	public OutputServiceInformationType isXMLValid(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request) throws OWSException, Throwable;
	
	/**
	 * Build an exception report for some exception. 
	 * @param docErrors The container to stored all error written to a XML document.
	 * @param ex The exception to processed with the error(s)
	 * @param contentId the XML tag to write the exception
	 * @param codeError Write the error code associated to the exception
	 * @param locator The value where the error occurred
	 * @param language The language to write the XML document.
	 * @return OutputResponseType The object is responsible for converting
	 * from an object to a KVP or XML string. 
	 */
	public OutputResponseType generateExceptionReport(
			DocumentErrors docErrors,
			Throwable ex,
			String contentId,
			String codeError,
			String locator,
			String language ) throws Throwable;
}
