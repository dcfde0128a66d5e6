/*
 * Writes a WPS response for a SOAPRequest, with the result document supplied as a byte buffer.
 * sendResponse takes one of two paths. For a partial response, it wraps the document in a bare
 * DocumentReturn element with no envelope. Otherwise it builds a SOAP 1.1 or 1.2 message through
 * SOAPUtils and calls createBasedResponse to add a response/result element pair named from the
 * request's method and identifier. It then puts the document text inside that pair and writes the
 * message. No state is kept here, so the request's operation, method and identifier must be set
 * before calling.
 */
package org.tigris.frogs.plugin.wpsint.soap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.w3c.dom.Element;

/**
 * Easy to use machanism to handle SOAP Response for the WPS specifications.
 * 
 */
public class SOAPResponse {

	/**
	 * Write a SOAP Response to the given output stream. 
	 * @param soapRequest
	 * @param out
	 * @param document
	 * @throws Exception
	 */
	static public void sendResponse(SOAPRequest soapRequest, OutputStream out, ByteArrayOutputStream document) throws Exception {
		// Both checks throw SOAPException before anything is written, so a rejected call leaves
		// the output stream untouched.
		if (soapRequest == null)
			throw new SOAPException("A SOAPRequest object is mandatory prior to generate a SOAP Response");
		if (out == null)
			throw new SOAPException("Invalid output. A valid output stream object is mandatory prior to generate a SOAP Response");
		
		// The flag comes from the request's constructor or setPartialSoapResponse; true skips the
		// SOAP envelope entirely.
		if (soapRequest.isPartialSoapResponse()) {
			// --- SOAP Response without SOAP Enveloppe
			Xml xml = new Xml();
			Element elem = xml.appendElement("DocumentReturn");			
			// The namespace ends with the operation name, so a request left with the default empty
			// operation gets just the fixed prefix.
			elem.setAttribute("xmlns", "http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound());
			// The document goes in as text, so any XML inside is escaped rather than embedded.
			// The bytes are decoded as UTF-8.
			elem.setTextContent(document == null ? "" : document.toString(Constants.Charsets.getUTF_8()));
			// Serialized as UTF-8 to match the decoding of the document bytes above.
			Io.writeToStream(out, xml.getDocument(), Constants.Charsets.getUTF_8());
		} else {
			// --- SOAP Response with SOAP Enveloppe
			SOAPMessage soapMessage = null;
			// Only requests marked through setSoap12 get a 1.2 message; all others get 1.1.
			if (soapRequest.isSoap12()) {
				soapMessage = SOAPUtils.createMessage12();
			} else {
				soapMessage = SOAPUtils.createMessage();
			}			
			// Passing null for xsiType makes whichever branch is chosen tag the result element as
			// xsd:string.
			SOAPElement soapElement = createBasedResponse(soapMessage, soapRequest, null);
			// A null document leaves the result element without a text node, whereas the partial
			// path writes empty text instead.
			if (document != null) {
				soapElement.addTextNode(document.toString(Constants.Charsets.getUTF_8()));
			}			
			// Pending modifications are committed before writing so the serialized message
			// reflects the body just added.
			if (soapMessage.saveRequired()) {
				soapMessage.saveChanges();
			} 
			soapMessage.writeTo(out);
		}		
	}		

	/**
	 * Unusual use for this method, only specific WPS Use. 
	 * @param soapMessage
	 * @param soapRequest
	 * @param xsiType
	 * @return
	 * @throws SOAPException
	 * @throws IOException
	 */
	static public SOAPElement createBasedResponse(SOAPMessage soapMessage, SOAPRequest soapRequest, String xsiType) throws SOAPException, IOException {
		
		SOAPElement soapElement = null;
		// Method names match ignoring case, so "executeprocess" selects the ExecuteProcess branch;
		// any name that matches none, including empty, falls through to GetCapabilities.
		if (soapRequest.getMethodFound().equalsIgnoreCase("DescribeProcess_All")) { // --- DESCRIBE_PROCESS
			SOAPBodyElement bodyResponse = soapMessage.getSOAPBody().addBodyElement(new QName("http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound(), "DescribeProcess_AllResponse"));
			// The child QName has no namespace, so the result element is unqualified beneath the
			// namespaced wrapper.
			soapElement = bodyResponse.addChildElement(new QName("DescribeProcess_AllResult"));
			// Null or empty xsiType defaults to string; any other value is prefixed with "xsd:",
			// so "int" gives xsd:int.
			if (Utils.isEmptyString(xsiType)) {
				soapElement.setAttribute("xsi:type","xsd:string");
			} else {
				soapElement.setAttribute("xsi:type","xsd:"+xsiType);
			}
		} else if (soapRequest.getMethodFound().equalsIgnoreCase("DescribeProcess")) { // --- DESCRIBE_PROCESS
			// The identifier is spliced into both names: identifier "Buffer" gives
			// DescribeProcess_BufferResponse wrapping DescribeProcess_BufferResult.
			SOAPBodyElement bodyResponse = soapMessage.getSOAPBody().addBodyElement(new QName("http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound(), "DescribeProcess_"+soapRequest.getIdentifierFound()+"Response"));
			soapElement = bodyResponse.addChildElement(new QName("DescribeProcess_"+soapRequest.getIdentifierFound()+"Result"));
			if (Utils.isEmptyString(xsiType)) {
				soapElement.setAttribute("xsi:type","xsd:string");
			} else {
				soapElement.setAttribute("xsi:type","xsd:"+xsiType);
			}
		} else if (soapRequest.getMethodFound().equalsIgnoreCase("ExecuteProcess")) { // --- EXECUTE_PROCESS
			SOAPBodyElement bodyResponse = soapMessage.getSOAPBody().addBodyElement(new QName("http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound(), "ExecuteProcess_"+soapRequest.getIdentifierFound()+"Response"));
			soapElement = bodyResponse.addChildElement(new QName("ExecuteProcess_"+soapRequest.getIdentifierFound()+"Result"));
			if (Utils.isEmptyString(xsiType)) {
				soapElement.setAttribute("xsi:type","xsd:string");
			} else {
				soapElement.setAttribute("xsi:type","xsd:"+xsiType);
			}
		} else if (soapRequest.getMethodFound().equalsIgnoreCase("EvaluateWPS")) { // --- EVALUATE_WPS
			SOAPBodyElement bodyResponse = soapMessage.getSOAPBody().addBodyElement(new QName("http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound(), "EvaluateWPSResponse"));
			soapElement = bodyResponse.addChildElement(new QName("EvaluateWPSResult"));
			if (Utils.isEmptyString(xsiType)) {
				soapElement.setAttribute("xsi:type","xsd:string");
			} else {
				soapElement.setAttribute("xsi:type","xsd:"+xsiType);
			}
		} else {
			// --- GET_CAPABILITIES
			SOAPBodyElement bodyResponse = soapMessage.getSOAPBody().addBodyElement(new QName("http://wpsint.tigris.org/soap/"+soapRequest.getOperationFound(), "GetCapabilitiesResponse"));
			soapElement = bodyResponse.addChildElement(new QName("GetCapabilitiesResult"));
			if (Utils.isEmptyString(xsiType)) {
				soapElement.setAttribute("xsi:type","xsd:string");
			} else {
				soapElement.setAttribute("xsi:type","xsd:"+xsiType);
			}
		}				
		// The returned result element is where the caller adds the response content; sendResponse
		// adds the document there as a text node.
		return soapElement;
	}	
}
