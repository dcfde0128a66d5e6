/*
 * Parses incoming SOAP 1.1 or 1.2 requests into SOAPRequest objects and writes SOAP fault
 * responses in either version. An incoming stream goes through createMessage(InputStream), which
 * picks the SAAJ factory for the envelope's version. retrieveSoapRequest then reads the first
 * recognised body element: parseMethodName and parseIdentifierName split its name, its child
 * elements become arguments, and its namespace gives the operation. Faults are built with SAAJ; if
 * that throws, a hand-written XML string is written instead. The static CHECK_SOAP_REQUEST flag is
 * shared by all these methods and decides whether an incomplete request raises an exception or is
 * accepted with empty parts.
 */
package org.tigris.frogs.plugin.wpsint.soap;

import com.sun.xml.messaging.saaj.soap.impl.BodyElementImpl;
import com.sun.xml.messaging.saaj.soap.impl.ElementImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.soap.Detail;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Utils;

public class SOAPUtils {
	
	private static boolean CHECK_SOAP_REQUEST = true;
	
	// Create SOAP 1.1 message using the "soap" prefix
	protected static SOAPMessage createMessage() throws SOAPException {
		// Use SAAJ
		MessageFactory msgFactory = MessageFactory.newInstance();
		SOAPMessage soapMessage = msgFactory.createMessage();
		@SuppressWarnings("unused")
		String soapPrefix = soapMessage.getSOAPPart().getEnvelope()
				.getPrefix();
		// The envelope is renamed from SAAJ's default prefix to "soap", and the SOAP-ENV
		// declaration is removed below, so the written message uses soap:Envelope, soap:Header and
		// soap:Body, with xsi and xsd declared on the envelope.
		soapMessage.getSOAPPart().getEnvelope().setPrefix("soap");
		soapMessage 
				.getSOAPPart()
				.getEnvelope()
				.addNamespaceDeclaration("xsi",
						"http://www.w3.org/2001/XMLSchema-instance");
		soapMessage 
				.getSOAPPart().getEnvelope()
				.addNamespaceDeclaration("xsd",
						"http://www.w3.org/2001/XMLSchema");
		soapMessage.getSOAPPart().getEnvelope().removeNamespaceDeclaration("SOAP-ENV");
		soapMessage.getSOAPBody().setPrefix("soap");
		soapMessage.getSOAPHeader().setPrefix("soap");
		return soapMessage;
	}

	// Create SOAP 1.2 message using the "soap12" prefix
	protected static SOAPMessage createMessage12() throws SOAPException {
		// Use SAAJ
		MessageFactory msgFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
		SOAPMessage soapMessage = msgFactory.createMessage();
		@SuppressWarnings("unused")
		String soapPrefix12 = soapMessage.getSOAPPart().getEnvelope()
				.getPrefix();
		// This mirrors the SOAP 1.1 builder with the "soap12" prefix. The factory was created for
		// the 1.2 protocol, so the envelope namespace is the 2003/05 one.
		soapMessage.getSOAPPart().getEnvelope().setPrefix("soap12");
		soapMessage 
				.getSOAPPart()
				.getEnvelope()
				.addNamespaceDeclaration("xsi",
						"http://www.w3.org/2001/XMLSchema-instance");
		soapMessage 
				.getSOAPPart().getEnvelope()
				.addNamespaceDeclaration("xsd",
						"http://www.w3.org/2001/XMLSchema");
		soapMessage.getSOAPPart().getEnvelope().removeNamespaceDeclaration("SOAP-ENV");
		soapMessage.getSOAPBody().setPrefix("soap12");
		soapMessage.getSOAPHeader().setPrefix("soap12");
		return soapMessage;
	}
	

	// Create SOAP 1.1 / SOAP 1.2 message from input stream
	protected static SOAPMessage createMessage(InputStream input) throws SOAPException, IOException {
		// Use SAAJ, whose factory reads one SOAP version: the envelope namespace chooses it
		byte[] content = input.readAllBytes();
		// The stream is read fully into memory because it is parsed twice: once here to peek at
		// the root element, and again by SAAJ. SOAP 1.1 is the default when the root is in any
		// other namespace or the peek fails.
		String protocol = SOAPConstants.SOAP_1_1_PROTOCOL;
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD processing and external entities are switched off for the peek, so it reads only
			// the root tag's namespace from the bytes themselves.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader envelope = inputFactory.createXMLStreamReader(new ByteArrayInputStream(content));
			envelope.nextTag();
			// nextTag() stops at the first start element, the Envelope. Only the exact SOAP 1.2
			// envelope URI switches the factory to 1.2.
			if (SOAPConstants.URI_NS_SOAP_1_2_ENVELOPE.equals(envelope.getNamespaceURI())) {
				protocol = SOAPConstants.SOAP_1_2_PROTOCOL;
			}
		} catch (XMLStreamException ex) {
			// Not XML: SAAJ reports it when the message is read
		}
		MessageFactory msgFactory = MessageFactory.newInstance(protocol);
		// Passing null MIME headers makes SAAJ parse the bytes as a plain SOAP envelope. Malformed
		// input fails here, or later when the body is read.
		return msgFactory.createMessage(null, new ByteArrayInputStream(content));
	}

	// Returns the SOAP Fault stored in the input stream
	public static SOAPFault retrieveSoapFault(InputStream soapFaultInput) throws SOAPException, IOException {
		// SOAP 1.1 / 1.2
		SOAPMessage soapMessage = createMessage(soapFaultInput);
		SOAPFault soapFault = null;
		try {
			// getFault() returns the body's Fault element if there is one. The message was built
			// from the stream's own version, so both 1.1 and 1.2 faults are found.
			soapFault = soapMessage.getSOAPBody().getFault();
		}
		catch (javax.xml.soap.SOAPException ex) {
			soapFault = soapMessage.getSOAPBody().getFault();
		}
		return(soapFault);
	}

	// Build a SOAP request methods from the input stream
    // with SOAPRequest.getLastException() != null if pb !!!
	public static SOAPRequest retrieveSoapRequest(InputStream soapRequestInput) {
		SOAPRequest wpsSoapRequest = new SOAPRequest();
		try {
			// Check Input
			if (soapRequestInput == null)
			{
				throw(new SOAPException("There is no request"));
			}

			// Init
			String wpsOperationFound = "";
			String wpsMethodFound = "";
			String wpsIdentifierFound = "";
			
			// Parse the message
			SOAPMessage soapMessage = createMessage(soapRequestInput);

			// get the body from the message
			SOAPBody soapBody = null;
			try {
				soapBody = soapMessage.getSOAPBody();
			}
			catch (javax.xml.soap.SOAPException ex) {
				soapBody = soapMessage.getSOAPBody();
			}
			
			// Find if soap 1.2 request
			if (soapBody.getClass().getName().indexOf("ver1_2") != -1) {
				wpsSoapRequest.setSoap12();
				wpsSoapRequest.setSoapEnveloppe(soapBody.getNamespaceURI());
			}

			// Save the message
			wpsSoapRequest.setSOAPMessage(soapMessage);
			wpsSoapRequest.setSOAPBody(soapBody);
			
			// Get elements
			Iterator request = soapBody.getChildElements();
			while (request.hasNext()) {
				Object element = request.next();
				// <ns:ExecuteProcess_OGR500_Overlay>
				//    <ns:input1>?</ns:input1>
				//    <ns:input2>?</ns:input2>
				// </ns:ExecuteProcess_OGR500_Overlay>
				if (element instanceof BodyElementImpl) {
					BodyElementImpl bodyElement = (BodyElementImpl) element;
					wpsMethodFound = parseMethodName(bodyElement.getNodeName());
					wpsIdentifierFound = parseIdentifierName(bodyElement.getNodeName());
					if (!Utils.isEmptyString(wpsMethodFound)) {
						Iterator param = bodyElement.getChildElements();
						while (param.hasNext()) {
							Object argument = param.next();
							if (argument instanceof ElementImpl) {
								ElementImpl item = (ElementImpl) argument;
								// Remove the namespace part of the node name
								String argumentName = item.getNodeName().toUpperCase();
								int posSemiColumn = argumentName.indexOf(":");
								if (posSemiColumn != -1) {
									argumentName = argumentName.substring(posSemiColumn + 1);
								}
								wpsSoapRequest.addArguments(argumentName, item.getValue());
							}
						}
						if (CHECK_SOAP_REQUEST == true)
						{
							if (Utils.isEmptyString(bodyElement.getNamespaceURI()))
							{
								throw(new SOAPException("The request does not have a valid URI namespace http://wpsint.tigris.org/soap/"));
							}
							if (!bodyElement.getNamespaceURI().startsWith("http://wpsint.tigris.org/soap/")){
								throw(new SOAPException("The request does not match the valid URI namespace http://wpsint.tigris.org/soap/"));
							}
						}
						if (bodyElement.getNamespaceURI() != null) {
							wpsOperationFound = bodyElement.getNamespaceURI().substring(bodyElement.getNamespaceURI().lastIndexOf("/") + 1);
						}
						// Only the first body element with a recognised method is used; any later
						// body elements are ignored.
						break;
					}
				}
			}
			// These checks run after the loop, so they also catch a body with no usable element at
			// all. With checking off, empty names are stored as they are.
			if (CHECK_SOAP_REQUEST == true)
			{
				if (Utils.isEmptyString(wpsOperationFound))
				{
					throw(new SOAPException("The request does not contain an operation name"));
				}
				if (Utils.isEmptyString(wpsMethodFound))
				{
					throw(new SOAPException("The request does not contain a valid WPS method name"));
				}
			}
			wpsSoapRequest.setMethodName(wpsMethodFound);
			wpsSoapRequest.setOperationName(wpsOperationFound);
			wpsSoapRequest.setIdentifierName(wpsIdentifierFound);
		} catch (Exception ex) {
			wpsSoapRequest.setLastException(ex);
		}
		return (wpsSoapRequest);
	}
	
	/**
	 * Maps a qualified element name to one of four WPS method names. Matching is case-insensitive
	 * and ignores any prefix up to the first colon. Examples: ns3:ExecuteProcess_EvaluateTexture
	 * gives ExecuteProcess; DescribeProcess_All gives DescribeProcess; getcapabilitiesX gives
	 * GetCapabilities, since a prefix match is enough. An unmatched name gives "", or throws when
	 * checking is on.
	 */
	public static String parseMethodName(String value) throws SOAPException{
		
		// ExecuteProcess_YYY|GetCapabilities|DescribeProcess |EvaluateWPS
		String soapOriginalMethodName = value;
		String soapMethodName = soapOriginalMethodName.toUpperCase();
		String wpsMethodFound = "";
		
		// Remove the namespace part of the node name
		int posSemiColumn = soapMethodName.indexOf(":");
		if (posSemiColumn != -1) {
			soapMethodName = soapMethodName.substring(posSemiColumn + 1);
		}
		
		// Search the method name
		if (soapMethodName.startsWith("GetCapabilities".toUpperCase()))
		{
			wpsMethodFound = "GetCapabilities";
		}
		else if (soapMethodName.equals("DescribeProcess_All".toUpperCase()))
		{
			wpsMethodFound = "DescribeProcess";
		}
		else if (soapMethodName.startsWith("DescribeProcess".toUpperCase() + "_"))
		{
			wpsMethodFound = "DescribeProcess";
		}
		else if (soapMethodName.startsWith("EvaluateWPS".toUpperCase()))
		{
			wpsMethodFound = "EvaluateWPS";
		}
		else if (soapMethodName.startsWith("ExecuteProcess".toUpperCase() + "_"))
		{
			wpsMethodFound = "ExecuteProcess";
		}
		if (CHECK_SOAP_REQUEST == true)
		{
			if (Utils.isEmptyString(wpsMethodFound))
			{
				throw(new SOAPException("The request does not contain a valid WPS method name"));
			}
		}
		return(wpsMethodFound);
	}

	/**
	 * Only DescribeProcess and ExecuteProcess carry an identifier; the other methods give "".
	 */
	public static String parseIdentifierName(String value) throws SOAPException{
		
		// ExecuteProcess_YYY|GetCapabilities|DescribeProcess |EvaluateWPS
		String soapOriginalMethodName = value;
		String wpsMethodFound = parseMethodName(value);
		String wpsIdentifierFound = "";
		
		// Search for identifier only for DescribeProcess and ExecuteProcess
		if ((wpsMethodFound.equals("DescribeProcess")) || (wpsMethodFound.equals("ExecuteProcess")))
		{
			// Keep the part after the first underscore
			wpsIdentifierFound = extractIdentiferName(soapOriginalMethodName);
			if (Utils.isEmptyString(wpsIdentifierFound)) {
				// A DescribeProcess name that ends right after its underscore, such as
				// DescribeProcess_, gives "All". That result is returned only when checking is
				// off; otherwise the exception below is thrown.
				if (wpsMethodFound.equals("DescribeProcess")) {
					wpsIdentifierFound  = "All";
				}
				if (CHECK_SOAP_REQUEST == true)
				{
					throw(new SOAPException("The request does not contain a valid WPS identifier name"));
				}
			}
		}
		return(wpsIdentifierFound);
	}
	
	public static String extractIdentiferName(String value)
	{
		// The split happens at the first underscore anywhere in the string, so a_b_c gives b_c. A
		// value with no underscore is returned whole.
		if (value.indexOf("_") != -1) {
			return(value.substring(value.indexOf("_")+1));
		}
		else {
			return(value);
		}
	}
	
	// SOAP Response in message block
	public static void writeSoapException(OutputStream out, Throwable e, boolean isSoap12) throws Exception 
	{
		String faultString = "";
		String faultDetail = "";
		if (e != null)
		{
			if (!Utils.isEmptyString(e.getMessage())) {
				faultString = e.getMessage();
			}
			// Is there an exception inside ?
			if (e.getCause() != null)
			{
				Throwable errorLinked = e.getCause();
				if (!Utils.isEmptyString(errorLinked.getMessage())) {
					faultDetail = errorLinked.getMessage();
				}
			}
			else {
				faultDetail = e.toString();
			}
		}
		SOAPUtils.writeSoapException(out, faultString, faultDetail, isSoap12);
	}

	// SOAP Response in message block
	public static void writeSoapException(OutputStream out, String faultString, boolean isSoap12) throws Exception 
	{
		SOAPUtils.writeSoapException(out, faultString, null, isSoap12);
	}

	// SOAP Response in message block
	public static void writeSoapException(OutputStream out, String faultString, String faultDetail, boolean isSoap12) throws Exception 
	{
		try
		{
			if (out == null)
			{
				throw(new Exception("There is no output stream"));
			}
			SOAPMessage soapMessage = null;
			QName faultCode = null;
			String standardFaultCode = "Server";
			
			if (isSoap12 == true) 
			{
				soapMessage = SOAPUtils.createMessage12();
				standardFaultCode = "Receiver";
			}
			else 
			{
				soapMessage = SOAPUtils.createMessage();
			}
			SOAPFault soapFault = soapMessage.getSOAPBody().addFault();
			faultCode = new QName(soapMessage.getSOAPBody().getNamespaceURI(), standardFaultCode);
			soapFault.setFaultCode(faultCode);
			if (!Utils.isEmptyString(faultDetail))
			{
				Detail detail = soapFault.addDetail();
				detail.setTextContent(faultDetail);	
			}
			soapFault.setFaultString(faultString);
			soapMessage.writeTo(out);
		}
		// In case there is a exception...all is broken, final resort
		catch(Exception againException)
		{
			Io.writeToStream(out, SOAPUtils.createXmlSoapFault(againException, isSoap12).getBytes());
		}
	}

	// SOAP Response in message block
	private static String createXmlSoapFault(Throwable e, boolean isSoap12) {
		String faultString = "";
		String faultDetail = "";
		if (e != null)
		{
			if (!Utils.isEmptyString(e.getMessage())) {
				faultString = e.getMessage();
			}
			// Is there an exception inside ?
			if (e.getCause() != null)
			{
				Throwable errorLinked = e.getCause();
				if (!Utils.isEmptyString(errorLinked.getMessage())) {
					faultDetail = errorLinked.getMessage();
				}
			}
		}
		return(SOAPUtils.createXmlSoapFault(faultString, faultDetail, isSoap12));
	}

	// SOAP Response in message block
	public static String createXmlSoapFault(String faultString, String faultDetail, boolean isSoap12) {
		if (isSoap12 == true)
		{
			return(SOAPUtils.createXmlSoapFault12(faultString, faultDetail));			
		}
		else {
			return(SOAPUtils.createXmlSoapFault11(faultString, faultDetail));
		}
	}

	// SOAP Response in message block
	private static String createXmlSoapFault11(String faultString, String faultDetail) {
		// The fault code is always soap:Server. The faultstring and detail elements are always
		// written, empty when there is no text, and their text is escaped.
		return(new StringBuilder()
				.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">")
				.append("  <soap:Body>")
				.append("    <soap:Fault>")
				.append("      <faultcode>").append("soap:Server").append("</faultcode>")
				.append("      <faultstring>").append(Utils.isEmptyString(faultString) ? "" : escapeXml(faultString)).append("</faultstring>")
				.append("      <detail>").append(Utils.isEmptyString(faultDetail) ? "" : escapeXml(faultDetail)).append("</detail>")
				.append("    </").append("soap").append(":Fault>")
				.append("  </").append("soap").append(":Body>")
				.append("</").append("soap").append(":Envelope>")
				.toString());		
	}
	
	// SOAP Response in message block
	private static String createXmlSoapFault12(String faultString, String faultDetail) {
		// The code is always soap12:Receiver, and the reason text is tagged en-US. The env prefix
		// is bound to the same 1.2 namespace as soap12, so the two prefixes name the same
		// elements.
		return(new StringBuilder()
				.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:env=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">")
                .append("  <soap12:Body>")
                .append("    <soap12:Fault xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">")
                .append("      <env:Code>")
                .append("         <soap12:Value>").append("soap12:Receiver").append("</soap12:Value>")
                .append("      </env:Code>")
                .append("      <env:Reason>")
                .append("         <soap12:Text xml:lang=\"en-US\">").append(Utils.isEmptyString(faultString) ? "" : escapeXml(faultString)).append("</").append("soap12").append(":Text>")
                .append("      </env:Reason>")
                .append("      <env:Detail>").append(Utils.isEmptyString(faultDetail) ? "" : escapeXml(faultDetail)).append("</env:Detail>")
                .append("    </").append("soap12").append(":Fault>")
                .append("  </").append("soap12").append(":Body>")
                .append("</").append("soap12").append(":Envelope>")
                .toString());				
	}

	// Escape text placed inside XML elements
	private static String escapeXml(String text) {
		// The ampersand is replaced first; otherwise the &lt; and &gt; just produced would become
		// &amp;lt; and &amp;gt;. For example, a<b&c gives a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	
    /**
     * A demo round trip. It parses a 1.1 and a 1.2 request with checking switched off, prints
     * their version flags, and sends responses through SOAPResponse. It then parses those
     * responses back as requests, sends them again in partial mode, and parses a hand-built fault
     * of each version.
     */
    public static void main(String[] args) {
    	String soapRequest = "<?xml version='1.0' encoding='UTF-8'?>" +
    			"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"> " +
    			"<soapenv:Header /> " + 
    			" <soapenv:Body>" +
    			"   <ns3:ExecuteProcess_EvaluateTexture xmlns:ns3=\"http://wpsint.tigris.org/soap/TextureCalculator\">" +
    			"   <ns3:TCLAY>10</ns3:TCLAY>" +
    			"   <ns3:TSAND>10</ns3:TSAND>" +
    			"   <ns3:TSILT>80</ns3:TSILT>" +
    			"  </ns3:ExecuteProcess_EvaluateTexture>" +
    			" </soapenv:Body>" +
    			"</soapenv:Envelope>";
    	String soapRequest12 = "<?xml version='1.0' encoding='UTF-8'?>" +
    			"<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\"> " +
    			"<soapenv:Header /> " + 
    			" <soapenv:Body>" +
    			"   <ns3:ExecuteProcess_EvaluateTexture xmlns:ns3=\"http://wpsint.tigris.org/soap/TextureCalculator\">" +
    			"   <ns3:TCLAY>10</ns3:TCLAY>" +
    			"   <ns3:TSAND>10</ns3:TSAND>" +
    			"   <ns3:TSILT>80</ns3:TSILT>" +
    			"  </ns3:ExecuteProcess_EvaluateTexture>" +
    			" </soapenv:Body>" +
    			"</soapenv:Envelope>";

    	try {

    			// Create the request
    			CHECK_SOAP_REQUEST = false;
    			SOAPRequest request = SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(soapRequest.getBytes()));
    			SOAPRequest request12 = SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(soapRequest12.getBytes()));
    			System.out.println(request.isSoap12());
    			System.out.println(request12.isSoap12());
    			// Write SOAP response to output stream
    			ByteArrayOutputStream soapData11 = new ByteArrayOutputStream();
    			ByteArrayOutputStream soapData11out = new ByteArrayOutputStream();
    			soapData11.write("This is <test> soap 11".getBytes());
    			org.tigris.frogs.plugin.wpsint.soap.SOAPResponse.sendResponse(request, soapData11out, soapData11);
    			System.out.println(soapData11out.toString() + "\n");

    			ByteArrayOutputStream soapData12 = new ByteArrayOutputStream();
    			ByteArrayOutputStream soapData12out = new ByteArrayOutputStream();
    			soapData12.write("This is <test> soap 12".getBytes());
    			org.tigris.frogs.plugin.wpsint.soap.SOAPResponse.sendResponse(request12, soapData12out, soapData12);
    			System.out.println(soapData12out.toString() + "\n");

    			System.out.println("Read them back, just to look");
    			SOAPRequest newRequest = SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(soapData11out.toByteArray()));
    			SOAPRequest newRequest12 = SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(soapData12out.toByteArray()));
    			System.out.println(newRequest.isSoap12());
    			System.out.println(newRequest12.isSoap12());

    			System.out.println("Re-generate back to direct xml return, just to look");
    			soapData11 = new ByteArrayOutputStream();
    			soapData11out = new ByteArrayOutputStream();
    			soapData11.write("This is <test> soap 11".getBytes());
    			newRequest.setPartialSoapResponse(true);
    			org.tigris.frogs.plugin.wpsint.soap.SOAPResponse.sendResponse(newRequest, soapData11out, soapData11);
    			System.out.println(soapData11out.toString() + "\n");

    			soapData12 = new ByteArrayOutputStream();
    			soapData12out = new ByteArrayOutputStream();
    			soapData12.write("This is <test> soap 12".getBytes());
    			newRequest12.setPartialSoapResponse(true);
    			org.tigris.frogs.plugin.wpsint.soap.SOAPResponse.sendResponse(newRequest12, soapData12out, soapData12);
    			System.out.println(soapData12out.toString() + "\n");
    			
    			SOAPUtils.retrieveSoapFault(new ByteArrayInputStream(SOAPUtils.createXmlSoapFault("string", "detail", false).getBytes()));
    			SOAPUtils.retrieveSoapFault(new ByteArrayInputStream(SOAPUtils.createXmlSoapFault("string", "detail", true).getBytes()));

    			System.out.println("Over!");
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
	}

}
