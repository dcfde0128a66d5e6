package org.tigris.frogs.commons.xslt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.tigris.frogs.commons.Constants;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Serializes DOM nodes to UTF-8 bytes, stream sources or strings, always with indented output.
 */
public class Tools {

    public static ByteArrayOutputStream convertXMLDoc2ByteArrayOutputStream(Document xmlDoc)
	throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	// The cast selects the Node overload; without it this call would resolve to itself and
    	// recurse.
    	return convertXMLDoc2ByteArrayOutputStream((Node)xmlDoc);
    }
    
    /**
     * serialize an xml node into a byte array output stream.
     * A format output will be applied in order to pretty print the xml doc.
     * @param xmlDoc
     * @return a ByteArrayOutputStream
     * @throws UnsupportedEncodingException
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static ByteArrayOutputStream convertXMLDoc2ByteArrayOutputStream(org.w3c.dom.Node xmlDoc)
    		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	
    	ByteArrayOutputStream pureOutBytes = new ByteArrayOutputStream();
    	// The writer charset and the ENCODING output property come from the same UTF-8 constant,
    	// so the XML declaration matches the bytes written.
    	Writer outStreamResult = new OutputStreamWriter(
    			pureOutBytes,
    			Constants.Charsets.getCorresponding(Constants.Charsets.getUTF_8())
    			);
    	Result domResult = new StreamResult(outStreamResult);
    	TransformerFactory tFactory = TransformerFactory.newInstance();
    	// A transformer created without a stylesheet is the identity transform, so the node is
    	// copied unchanged.
    	Transformer transformer = tFactory.newTransformer();
    	transformer.setOutputProperty(
    			OutputKeys.ENCODING, 
    			Constants.Charsets.getUTF_8()
    			);		
    	// INDENT adds whitespace text between elements, so reparsing the output can give extra
    	// text nodes.
    	transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    	DOMSource xmlDomSource = new DOMSource(xmlDoc);    	
    	transformer.transform(xmlDomSource, domResult);
    	return pureOutBytes;
    }
   
    /**
     * serialize an xml document into a stream source with a format output.
     * @param xmlDoc
     * @return a StreamSource
     * @throws UnsupportedEncodingException
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static StreamSource convertXMLDoc2StreamSource(Document xmlDoc)
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	
    	ByteArrayOutputStream pureOutBytes = convertXMLDoc2ByteArrayOutputStream(xmlDoc);
    	// The stream reads a copy of the serialized bytes, so later changes to the document do not
    	// reach it.
    	return new StreamSource(new ByteArrayInputStream(pureOutBytes.toByteArray()));
    }

    /**
     * serialize an xml node into a stream source with a format output.
     * @param xmlDoc
     * @return a StreamSource
     * @throws UnsupportedEncodingException
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static StreamSource convertXMLDoc2StreamSource(org.w3c.dom.Node xmlDoc)
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	
    	// Same serialization as the Document overload, applied to any node.
    	ByteArrayOutputStream pureOutBytes = convertXMLDoc2ByteArrayOutputStream(xmlDoc);
    	// convert a format string have a pretty print so you'll see it is a real xml
    	return new StreamSource(new ByteArrayInputStream(pureOutBytes.toByteArray()));
    }
    
    /**
     * serialize an xml document into a string.
     * A format output will be applied in order to pretty print the xml doc.
     * @param xmlDoc
     * @return a String
     * @throws UnsupportedEncodingException
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static String convertXMLDoc2String(Document xmlDoc)
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	ByteArrayOutputStream pureOutBytes = convertXMLDoc2ByteArrayOutputStream(xmlDoc);
    	// convert a format string have a pretty print so you'll see it is a real xml
    	return new String(pureOutBytes.toByteArray(), Constants.Charsets.getUTF_8());
    }
    
    /**
     * serialize an xml node into a string.
     * A format output will be applied in order to pretty print the xml doc.
     * @param xmlDoc
     * @return a String
     * @throws UnsupportedEncodingException
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    public static String convertXMLDoc2String(org.w3c.dom.Node xmlDoc)
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
    	ByteArrayOutputStream pureOutBytes = convertXMLDoc2ByteArrayOutputStream(xmlDoc);
    	// convert a format string have a pretty print so you'll see it is a real xml
    	return new String(pureOutBytes.toByteArray(), Constants.Charsets.getUTF_8());
    }
    
}
