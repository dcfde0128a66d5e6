package org.tigris.frogs;

/**
 * Request-level data handed to every plugin call. Every setter declares OWSException so an
 * implementation may refuse a value; StandardSessionDataRequested accepts all values and ignores
 * an invalid language. The URL values differ. The server name is a path such as /wms, or / when
 * there is no parent directory. The URL pattern names the served service, such as /ams/serv/wms.
 * The static URL is the base, such as /ams/serv/, and may differ between httpget and httppost.
 * Plugin information is looked up from these paths, built from an ID and a NAME joined by a
 * hyphen, and the rest of the URL carries the OWS parameters. An empty static URL means that HTTP
 * type was not enabled at startup. An empty SOAP server name, such as /ams/servsoap/ when set,
 * means SOAP was not enabled. The publishable and negociable flags describe the operation,
 * separate from isSoapRequested, which describes this request.
 */
public interface StandardSessionDataRequestedType {

	/**
	 * Get the language the user requested the service to send response
	 * in.
	 *@return The language
	 */
	public String getLanguage();
	
	/**
	 * Set the language the user requested the service to
	 * send response in.
	 * @param language The language
	 */
	public void setLanguage(String language) throws OWSException;
	
    /**
     * Return A identifier for the request such as map or getcap for example.
     * @return The request identifier
     */
	public String getRequestName();
	
	/**
     * A identifier for the request such as map or getcap for example.
	 * Set the request reference information.
     * @param requestName The request identifier
     */
	public void setRequestName(String requestName) throws OWSException;
	
    /**
     * Return A URL path of the server (like /wms). This would be like if you setup
     * a web server to be in a directory or state, to be divided into smaller pieces.
     * If there is no parent directory set simple use '/'.
     * @return A URL path
     */
	public String getServerName();

	/**
     * Set A URL path of the server (like /wms). This would be like if you setup
     * a web server to be in a directory or state, to be divided into smaller pieces.
     * If there is no parent directory set simple use '/'.
     * @param serverName A URL path
     */
	public void setServerName(String serverName) throws OWSException;

	/**
     * Return The name of the operation.
     * @return The name of the operation
     */
	public String getOperationName();

	/**
     * Set The name of the operation.
     * @param value The name of the operation.
     */
	public void setOperationName(String value) throws OWSException;

	/**
     * Return The description of the operation.
     * @return The description of the operation
     */
	public String getOperationDescription();

	/**
     * Set The description of the operation.
     * @param value The description of the operation.
     */
	public void setOperationDescription(String value) throws OWSException;

	/**
     * Return Is the operation visible to end-users.
     * @return Publishable or not.
     */
	public boolean isOperationPublishable();
	
	/**
     * Set if the operation visible to end-users.
     * @param value Publishable or not.
     */
	public void setOperationPublishable(boolean value) throws OWSException;

	/**
     * Return Is the operation negociable.
     * @return Negociable or not.
     */
	public boolean isOperationNegociable();
	
	/**
     * Set if the operation negociable the negociable operation set.
     * @param value Negociable or not.
     */
	public void setOperationNegociable(boolean value) throws OWSException;

	/**
     * Return A URL path of the the served services (like /ams/serv/wms). This 
     * directory depends if "httpget" or "httppost" is requested, 
     * which can be different. Note this is use primary to find the plugins
     * information. These are created off of the ID/NAME, which will 
     * be seperated by a hyphon. Moreover the reminder of the URL from this point
     * is the parameter the user wants to sent as described by OWS's.
     * @return A URL path.
     */
	public String getUrlPattern();

	/**
     * A URL path of the the served services (like /ams/serv/wms). This 
     * directory depends if "httpget" or "httppost" is requested; 
     * which can be different. Note this is use primary to find the plugins
     * information. These are created off of the ID/NAME, which will 
     * be seperated by a hyphon. Moreover the reminder of the URL from this point
     * is the parameter the user wants to sent as described by OWS's.
     * @param url A URL path
     */
	public void setUrlPattern(String url) throws OWSException;

	/**
     * Return A URL path of the server (like /ams/serv/). This directory depends 
     * if "httpget" or "httppost" is requested, which can be different. Note this
     * is use primary to find the plugins information. These are created off of the
     * ID/NAME, which will be seperated by a hyphon. Moreover the reminder of the URL
     * from this point is the parameter the user wants to sent as described by OWS's.
     * @return A URL path. If the string is empty, this indicates this
     * HTTP type was not enabled when the server started.    
     */
	public String getStaticUrl();

	/**
     * Set A URL path of the server (like /ams/serv/). This directory depends if
     * "httpget" or "httppost" is requested; which can be different. Note this is
     * use primary to find the plugins information. These are created off of the
     * ID/NAME, which will be seperated by a hyphon. Moreover the reminder of the
     * URL from this point is the parameter the user wants to sent as described
     * by OWS's.
     * @param urlStaticPattern A URL path
     */
	public void setStaticUrlPattern(String urlStaticPattern) throws OWSException;
	
    /**
     * Return A URL path of the server (like /ams/servsoap/). If the string is
     * empty, this indicates SOAP was not enabled when the server started.
     * @return A URL path
     */
	public String getSOAPServerName();

	/**
     * Set A URL path of the server (like /ams/servsoap/). If the string is
     * empty, this indicates SOAP was not enabled when the server started.
     * @param serverName A URL path
     */
	public void setSOAPServerName(String serverName) throws OWSException;

	/**
     * Return is SOAP requested
     * @return true SOAP requested otherwise false
     */
	public boolean isSoapRequested();

	/**
     * Set SOAP requested
     * @param value true SOAP requested otherwise false
     */
	public void setSoapRequested(boolean value) throws OWSException;

}
