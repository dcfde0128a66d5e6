package org.tigris.frogs.plugin.wpsint.soap;

import com.sun.xml.messaging.saaj.soap.impl.BodyElementImpl;
import com.sun.xml.messaging.saaj.soap.impl.ElementImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.KvpInvalidKeyNameException;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;

/**
 * Easy to use machanism to handle SOAP Request for the WPS specifications.
 * 
 */
public class SOAPRequest {
	
	/**
	 * The SOAP Message.
	 */
	private SOAPMessage soapMessage = null;
	
	/**
	 * The document body
	 */
	private SOAPBody soapBody = null;	
	
	/**
	 * The WPS Operation found in the SOAP Request. 
	 */
	private String wpsOperationFound = "";
	
	/**
	 * The method found in the SOAP Request.
	 */	
	private String wpsMethodFound = "";

	/**
	 * The identifier found in the SOAP Request.
	 */	
	private String wpsIdentifierFound = "";
	
	/**
	 * SOAP Enveloppe.
	 */
	private String soapEnveloppe = "http://schemas.xmlsoap.org/soap/envelope/";
	
	/**
	 * The SOAP Element usage, is it SOAP 1.2 of 1.1
	 * True if it's SOAP 1.2, else it's SOAP 1.1
	 */
	private boolean isSoap12 = false;	

	/**
	 * indicate if the SOAP Response is a part (True) of the "WPSProcessDocument.xsd" 
	 * with the usage of the parameter Body and/or DocumentReturn or a complete one (False)
	 */
	private boolean isPartialXmlSoapResponse = false;	
	
	/**
	 * Catch the last exception whenever something goes wrong during the SOAPRequest utility functionalities.
	 */
	private Exception lastException = null;	
	
	/**
	 * Contains the KVP values specified in a SOAP request.
	 */
	private KvpExecuteRequestType kvpValues = new KvpExecuteRequest();	
	
	/**
	 * Basic Class Constructor
	 */
	public SOAPRequest() {
	}
	
	/**
	 * Indicates if the SOAP Response will be a partial XML document or not. 
	 * See the description of the field "isPartialXmlSoapResponse" for more information.
	 * @param isPartialXml
	 */
	public SOAPRequest(boolean isPartialXml) {
		// Only the response format is chosen here; the message, body and names are set later
		// through the setters.
		this.isPartialXmlSoapResponse = isPartialXml;
	}
	
	/**
	 * Generate the SOAP Message as an output stream
	 * @param out
	 * @throws SOAPException
	 * @throws IOException
	 */
	public void writeTo(OutputStream out) throws SOAPException, IOException {
		// Throws rather than silently writing nothing when no message was set.
		if (soapMessage == null)
			throw new SOAPException("There is no SOAP message");
		soapMessage.writeTo(out);
	}

	/**
	 * Get the current KVP values.
	 * @return
	 */
	public KvpExecuteRequestType getKvpValues() {
		return this.kvpValues;
	}
	
	/**
	 * Get the Body part of the SOAP Request	
	 * @return
	 */
	public SOAPBody getSoapBody() {
		return soapBody;
	}
	
	/**
	 * Get the SOAP Message Request.
	 * @return
	 */
	public SOAPMessage getSoapMessage() {
		return soapMessage;
	}
	
	/**
	 * Return the WPS Identifier Value
	 * @return
	 */
	public String getIdentifierFound() {
		return wpsIdentifierFound;
	}
	
	/**
	 * Return the WPS Method Value
	 * @return
	 */
	public String getMethodFound() {
		return wpsMethodFound;
	}	
	
	/**
	 * Return the WPS Operation Value
	 * @return
	 */
	public String getOperationFound() {
		return wpsOperationFound;
	}
	
	/**
	 * Return true if the SOAP version is a 1.2
	 * @return
	 */
	public boolean isSoap12() {
		return isSoap12;
	}
	
	/**
	 * Return true if the SOAP Response will be an XML file or not.
	 * See the description of the field "isPartialXmlSoapResponse" for more information.
	 * @return
	 */
	public boolean isPartialSoapResponse() {
		return isPartialXmlSoapResponse;
	}
	
	/**
	 * Get the WPSProcessDocument as a simple String.
	 * @return
	 */
	public String getWPSDocument() {
		// Returns the first wpsRequestDocument found under any named body element, or null. Any
		// exception is logged and also gives null. This includes an element with no child nodes,
		// where item(0) is null.
		try {
			BodyElementImpl bodyImpl;			
			if (this.soapBody == null)
				return null;
			Iterator methodInvoked = soapBody.getChildElements();
			while (methodInvoked.hasNext()) {		
				Object element = methodInvoked.next();
				if (element instanceof BodyElementImpl) {
					bodyImpl = (BodyElementImpl)element;
					if (!Utils.isEmptyString(bodyImpl.getNodeName())) {
						Iterator param = bodyImpl.getChildElements();
						while(param.hasNext()) {
							Object argument = param.next();
							if (argument instanceof ElementImpl) {
								ElementImpl item = (ElementImpl)argument;
								// endsWith also matches a prefixed name such as
								// "wps:wpsRequestDocument".
								if (item.getNodeName().endsWith("wpsRequestDocument")) {
									// A first child that carries text, such as escaped XML, is
									// returned as is. Otherwise the node and its whole subtree are
									// serialized from a deep clone.
									if (!Utils.isEmptyString(item.getChildNodes().item(0).getNodeValue())) {
										return item.getChildNodes().item(0).getNodeValue();
									} else {
										return Xml.convertToString(item.getChildNodes().item(0).cloneNode(true));
									}
								}
							}
						}
					}
				}
			}		
			// No matching element gives the same null as a missing body.
			return null;
		} catch (Exception ex) {
			System.err.println("The methiod 'getWPSDocument' cannot get the WPS Xml Document Value. It will not stop the process, it will simply result null.");
			ex.printStackTrace();
			return null;
		}
	}	
		
	/**
	 * Select the type of SOAP Response that will be generate. If it is False then
	 * the SOAP Response will be a complete XML Document (with the tag "WPSProcessDocument.xsd"), 
	 * otherwise if True then the SOAP Response will be a part or an extract of the "WPSProcessDocument.xsd".
	 * @param isPartialXml
	 */
	protected void setPartialSoapResponse(boolean isPartialXml) {
		isPartialXmlSoapResponse = isPartialXml;
	}
	
	/**
	 * Indicate the new value for the SOAP Enveloppe.
	 * @param newNS
	 */
	protected void setSoapEnveloppe(String newNS) {
		this.soapEnveloppe = newNS;
	}
	
	/**
	 * Set the SOAP Version to 1.2, by default it's set to SOAP Version 1.1
	 */
	protected void setSoap12() {
		// This is one-way: once set, this object stays SOAP 1.2, and SOAPResponse then builds a
		// 1.2 message.
		isSoap12 = true;
	}
	
	/**
	 * Specify the kind of SOAP Message for the SOAP Request.
	 * @param soapMessage the soapMessage to set
	 */
	public void setSOAPMessage(SOAPMessage soapMessage) {
		this.soapMessage = soapMessage;
	}

	/**
	 * Set the body document part
	 * @param soapBody
	 */
	public void setSOAPBody(SOAPBody soapBody) {
		this.soapBody = soapBody;
	}

	/**
	 * Set the operation value
	 * @param operationName
	 */
	public void setOperationName(String operationName) {
		this.wpsOperationFound = operationName;
	}

	/**
	 * Set the method value
	 * @param methodName
	 */
	public void setMethodName(String methodName) {
		// Names default to the empty string. SOAPResponse calls equalsIgnoreCase on the method
		// name, so passing null here makes response building throw.
		this.wpsMethodFound = methodName;
	}	
	
	/**
	 * Indicate the identifier name value of the requested method.
	 * @param identifierName
	 */
	public void setIdentifierName(String identifierName) {
		this.wpsIdentifierFound  = identifierName;
	}
	
	/**
	 * Allow to add a new kvp parameter based on the kvpKeys and kvpValues objects descriptions
	 * @param paramName
	 * @param paramValue
	 * @throws KvpInvalidKeyNameException 
	 */
	public void addArguments(String paramName, Object paramValue) throws KvpInvalidKeyNameException {
		// Throws KvpInvalidKeyNameException for names the KVP request type rejects.
		this.kvpValues.add(paramName, paramValue);
	}	

	/**
	 * Indicate if there is an exception, return True if there is an exception
	 * otherwise it returns False if there is no exception.
	 * @return
	 */
	public boolean isException() {
		// True only after a non-null exception was set; passing null to the setter clears it.
		return (lastException != null);
	}
	
	/**
	 * Return the last exception catch
	 * @return
	 */
	public Exception getLastException() {
		return lastException;
	}

	/**
	 * Set the last exception catch
	 * @param lastException
	 */
	public void setLastException(Exception lastException) {
		this.lastException = lastException;
	}
}
