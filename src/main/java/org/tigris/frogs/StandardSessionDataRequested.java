/*
 * Holder for per-request session data that implements StandardSessionDataRequestedType, the type
 * PlugInType methods receive. It keeps server and SOAP server paths, request and operation names,
 * URL patterns, operation flags and the response language. The full constructor calls every setter
 * in turn. The setters declare OWSException but none shown throws it, and only setLanguage filters
 * its input.
 */
package org.tigris.frogs;

import org.tigris.frogs.commons.Language;

public class StandardSessionDataRequested implements StandardSessionDataRequestedType {
	 
	public static final String NOT_DEFINED_YET = "#NotDefined#";
	
	/**
	 * Starts at Language.getDefaultCode(). An invalid code given to setLanguage, including through
	 * the constructor, leaves the previous value in place.
	 */
	private String language = Language.getDefaultCode();
	/**
	 * String fields default to empty rather than null, but the setters store whatever they are
	 * given, so passing null replaces the empty default with null.
	 */
	private String urlPattern = "";
	private String serverName = "";
	/**
	 * Empty by default, which the interface describes as SOAP not enabled when the server started.
	 */
	private String soapServerName = "";
	private String requestName = "";
	private String operationDescription = "";
	private String operationName = "";
	/**
	 * Returned by getStaticUrl. The interface reads an empty value, the default, as this HTTP type
	 * not being enabled.
	 */
	private String staticUrlPattern = "";
	private boolean isOperationPublishable = false;
	private boolean isOperationNegociable = false;
	private boolean isSoap = false;

	public StandardSessionDataRequested() {
	}
	
	/**
	 * Parameter order differs from field order: urlStaticPattern feeds setStaticUrlPattern, and
	 * the negociable flag comes before the publishable one, so swapped boolean arguments compile
	 * without error.
	 */
	public StandardSessionDataRequested(String serverName,
			String soapServerName,
			String requestName,
			String urlPattern, 
			String urlStaticPattern,
			String operationName,
			String operationDescription,
			boolean isNegociable, 
			boolean isPublishable,   
			boolean isSoap,   
			String language) throws OWSException {
		setServerName(serverName);
		setSOAPServerName(soapServerName);
		setRequestName(requestName);
		setUrlPattern(urlPattern);
		setStaticUrlPattern(urlStaticPattern);
		setOperationName(operationName);
		setOperationDescription(operationDescription);
		setOperationNegociable(isNegociable);
		setOperationPublishable(isPublishable);
		setSoapRequested(isSoap);
		setLanguage(language);
	}

	public String getLanguage() {
		return language;
	}
	public String getRequestName() {
		return requestName;
	}
	public String getServerName() {
		return serverName;
	}
	public String getUrlPattern() {
		return urlPattern;
	}
	public void setLanguage(String language) throws OWSException {
		if (Language.isValid(language)) {
			this.language = language;
		}
	}
	public void setRequestName(String requestName) throws OWSException {
		this.requestName = requestName;
	}
	public void setServerName(String serverName) throws OWSException {
		this.serverName = serverName;
	}
	public void setUrlPattern(String urlPattern) throws OWSException {
		this.urlPattern = urlPattern;
	}
	public String getSOAPServerName() {
		return soapServerName;
	}
	public void setSOAPServerName(String serverName) throws OWSException {
		this.soapServerName = serverName;
	}
	public String getOperationDescription() {
		return operationDescription;
	}
	public String getOperationName() {
		return operationName;
	}
	public String getStaticUrl() {
		return staticUrlPattern;
	}
	public boolean isOperationPublishable() {
		return isOperationPublishable;
	}
	public void setOperationDescription(String operationDescription) throws OWSException {
		this.operationDescription = operationDescription;
	}
	public void setOperationName(String operationName) throws OWSException {
		this.operationName = operationName;
	}
	public void setOperationPublishable(boolean value) throws OWSException {
		isOperationPublishable = value;
	}
	public void setStaticUrlPattern(String urlStaticPattern) throws OWSException {
		this.staticUrlPattern = urlStaticPattern;
	}
	public boolean isOperationNegociable() {
		return isOperationNegociable;
	}
	public void setOperationNegociable(boolean value) throws OWSException {
		isOperationNegociable = value;
	}
	public boolean isSoapRequested() {
		return isSoap;
	}
	public void setSoapRequested(boolean value) throws OWSException {
		isSoap = value;
	}	
}
