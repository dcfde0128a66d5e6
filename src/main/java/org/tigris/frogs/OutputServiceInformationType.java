package org.tigris.frogs;

/**
 * Summary of one handled request, as used by the service validator URL: the service and request
 * names, update sequence, accepted versions, sections, formats and the URL pattern of the server.
 * The four flags record how far handling went: request read and processed, response returned,
 * exception report returned, or only a check that the URL reached the server that should be
 * spawned. A false exception report flag may also mean the outcome is not known.
 */
public interface OutputServiceInformationType {
	
	/**
	 * @return Return the information of the service requested
	 * (i.e CSW for CSW getcaps, WCS for WCS describecoverage)
	 */
	public String getService();

	/**
	 * @param service Set the information of the service requested
	 * (i.e CSW for CSW getcaps, WCS for WCS describecoverage)
	 */
	public void setService(String service);

	/**
	 * @return Return the information of the request made
	 */
	public String getRequest();

	/**
	 * @param request Set the information of the request made
	 */
	public void setRequest(String request);

	/**
	 * @return Return the associated update sequence value
	 */
	public String getUpdateSequence();

	/**
	 * @param updateSequence Set the associated update sequence value
	 */
	public void setUpdateSequence(String updateSequence);

	/**
	 * @return Return the service version number
	 */
	public String[] getVersions();

	/**
	 * @param versions Set the service version number
	 */
	public void setVersions(String[] versions);

	/**
	 * @return Return the sections
	 */
	public String[] getSections();

	/**
	 * @param sections Set the sections
	 */
	public void setSections(String[] sections);

	/**
	 * @return Return the formats
	 */
	public String[] getFormats();

	/**
	 * @param formats Set the formats
	 */
	public void setFormats(String[] formats);

	/**
	 * @return Return the URL pattern of the sever with the service
	 */
	public String getUrlPattern();

	/**
	 * @param urlPattern Set the URL pattern of the sever with the service
	 */
	public void setUrlPattern(String urlPattern);

	/**
	 * @return isRequest True request was read and processed. False otherwise.
	 */
	public boolean getIsRequest();

	/**
	 * @param isRequest True request was read and processed. False otherwise.
	 */
	public void setIsRequest(boolean isRequest);

	/**
	 * @return isResponse True response was created and returned. False otherwise
	 */
	public boolean getIsResponse();

	/**
	 * @param isResponse True response was created and returned. False otherwise
	 */
	public void setIsResponse(boolean isResponse);

	/**
	 * @return isExceptionReport True exception report was created and returned; 
	 * False otherwise, or not know
	 */
	public boolean getIsExceptionReport();

	/**
	 * @param isExceptionReport True exception report was created and returned; 
	 * False otherwise, or not know
	 */
	public void setIsExceptionReport(boolean isExceptionReport);

	/**
	 * @return isServiceValidatorOnly True only the service was requested to 
	 * see if URL was the correct server should be spawned, false otherwise.
	 */
	public boolean getIsServiceValidatorOnly();

	/**
	 * @param isServiceValidatorOnly True only the service was requested to see 
	 * if URL was the correct server should be spawned, false otherwise.
	 */
	public void setIsServiceValidatorOnly(boolean isServiceValidatorOnly);

}
