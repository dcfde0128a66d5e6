package org.tigris.frogs.commons;

import org.apache.xpath.XPathAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.tigris.frogs.commons.xslt.Tools;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeIterator;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * Tools to make manipulation of DOM Structure (especially Documents structures)
 * easier and side to simple and typical tasks:
 * <ul>
 *   <li>Document Creation</li>
 *   <li>XPATH, missing in W3C</li>
 *   <li>conversion</li>
 * </ul>
 * 
 */
public class Xml {
	
	/**
	 * the document
	 */
	private Document xmlDoc = null;
	
	/**
	 * Create a Xml manager with an empty document.
	 * @throws XmlNullDocumentException 
	 * @throws ParserConfigurationException 
	 */
	public Xml( ) throws XmlNullDocumentException, ParserConfigurationException {
		// Namespace-unaware empty document with no root element; raiseOnNullDocument stops
		// construction if the builder returns no document.
		xmlDoc = Xml.newDocument(false);
		raiseOnNullDocument();
	}
	
	/**
	 * Create a Xml manager with an empty document and root Name
	 * @throws XmlNullDocumentException 
	 * @throws ParserConfigurationException 
	 */
	public Xml( String rootName ) throws XmlNullDocumentException, ParserConfigurationException {
		// The root element named rootName already exists in the document returned by the
		// DOMImplementation.
		xmlDoc = Xml.newDOMDocumentImplementation(rootName,false);
		raiseOnNullDocument();
	}
	
	/**
	 * Ability to create various document (without root)
	 * @param isNamespaceAware AWARE or not, otherwise.
	 * @throws XmlNullDocumentException 
	 * @throws ParserConfigurationException 
	 */
	public Xml( boolean isNamespaceAware ) throws XmlNullDocumentException, ParserConfigurationException {
		xmlDoc = Xml.newDocument(isNamespaceAware);
		raiseOnNullDocument();
	}
	
	
	/**
	 * Ability to create various document 
	 * @param isNamespaceAware AWARE or not, otherwise.
	 * @throws XmlNullDocumentException 
	 * @throws ParserConfigurationException 
	 */
	public Xml( String rootName, boolean isNamespaceAware ) throws XmlNullDocumentException, ParserConfigurationException {
		xmlDoc = Xml.newDOMDocumentImplementation(rootName,isNamespaceAware);
		raiseOnNullDocument();
	}
	
	/**
	 * Wraps the given document without copying it, so changes made through this manager are
	 * visible to every other holder. A null document throws XmlNullDocumentException.
	 */
	public Xml( Document xmlDocument ) throws XmlNullDocumentException {
		xmlDoc = xmlDocument;
		raiseOnNullDocument();
	}
	
	
	
	/**
	 * getDocument
	 * @return Document
	 */
	public Document getDocument() {
		// Returns the managed document itself, not a copy.
		return xmlDoc;
	}
	
	
	
	/**
	 * for code readability and omission
	 * @throws XmlNullDocumentException
	 */
	private void raiseOnNullDocument() throws XmlNullDocumentException {
		// Every constructor ends with this check, so an instance never holds a null document.
		if( xmlDoc == null ) {
			throw new XmlNullDocumentException("A document is required");
		}
	}
	
	/**
	 * Create a Node
	 * @param tagName The name of the element type to instantiate. For XML, this is case-sensitive.
	 * @return A new Element object.
	 */
	public Element createElement( String tagName ) {
		return xmlDoc.createElement(tagName);
	}
	
	/**
	 * Create a Node from a tagName and append it to the document.
	 * @param tagName The name of the element type to instantiate. For XML, this is case-sensitive.
	 * @return A new Element object.
	 */
	public Element appendElement( String tagName ) {
		Element elem = createElement(tagName);
		// A DOM document accepts only one element child. This works only while the document has no
		// root yet; otherwise the DOM raises a hierarchy error.
		xmlDoc.appendChild(elem);
		return elem;
	}
	
	/**
	 * Create an Element node appended to the parent.
	 * @param parent
	 * @param tagName The name of the element type to instantiate. For XML, this is case-sensitive.
	 * @param values Array of values that will be appended in a text node. 
	 * @return A new Element object.
	 */
	public Element appendElement( Element parent, String tagName, Object[] values ) {
		// The array is joined into one string by Convert.arrayToString and stored as a single text
		// node.
		return appendElement(parent, tagName, Convert.arrayToString(values) );
	}
	
		/**
		 * Create an Element node appended to the parent.
		 * @param parent
		 * @param tagName The name of the element type to instantiate. For XML, this is case-sensitive.
		 * @param value. Value that will be appended in a text node. 
		 * @return A new Element object.
		 */
		public Element appendElement( Element parent, String tagName, String value ) {
			// Without null handling the value goes to createTextNode as it is.
			return appendElement(parent, tagName, value, false );
		}
		/**
		 * Create an Element node appended to the parent.
		 * @param parent
		 * @param tagName The name of the element type to instantiate. For XML, this is case-sensitive.
		 * @param value. Value that will be appended in a text node.
		 * @param handleNull. If '' or null, write [null]
		 * @return A new Element object.
		 */
		public Element appendElement( Element parent, String tagName, String value, boolean handleNull ) {
			Element elem = createElement(tagName);
			// With handleNull, null and an empty string (as judged by Utils.isEmptyString) both
			// become the literal text [null], so the element is never left without text.
			if( handleNull && Utils.isEmptyString(value) ) {
				elem.appendChild(xmlDoc.createTextNode("[null]"));
			}
			else {
				elem.appendChild(xmlDoc.createTextNode(value));
			}
			parent.appendChild(elem);
			return elem;
		}
	
	
	
	/**
	 * Each entry becomes an attribute. Keys must be Strings or the cast throws ClassCastException,
	 * and values are written with toString. Hashtable iteration order is unspecified.
	 */
	public Element createElement( String strTagName , Hashtable objHt ) throws XmlCannotCreateNodeException  {
		Element objElem;
			if( (objElem = createElement(strTagName)) == null )
				throw new XmlCannotCreateNodeException("Cannot create node");
			Enumeration e =  objHt.keys();
			while( e.hasMoreElements() ) {
				String strKey = (String) e.nextElement();
					Object objVal = objHt.get(strKey);
					objElem.setAttribute(strKey, objVal.toString());
			}
		return objElem;
	}
	
	/**
	 * Create an Element Node with a name, adding it to the parent.
	 * @param objParentElem
	 * @param objHt
	 * @param strTagName
	 * @return Element created.
	 */
	public Element createElement(String strTagName, Hashtable objHt, String strText, Element objParentElem) throws XmlCannotCreateNodeException  {
		Element objElem;
		if( (objElem = createElement(strTagName,objHt)) == null )
			throw new XmlCannotCreateNodeException("Cannot create element");
		// The element is attached to objParentElem only when strText is not null; see
		// appendTextElement.
		return appendTextElement(objElem, strText, objParentElem);
	}
	
	
	/**
	 * Create an Element Node with a name and a text, adding it to the parent ...
	 * @param strTagName
	 * @param strText
	 * @param objParentElem
	 * @return Element created.
	 */
	public Element createElement( String strTagName, String strText, Element objParentElem ) {
		Element objElem;
		if( (objElem = createElement(strTagName)) == null )
			System.out.println("XmlDoc.createNode(): Unable to create node.");
		return appendTextElement(objElem, strText, objParentElem);
	}
	
	
	
	/**
	 * getNodes on current document.
	 * @param xquery
	 * @return
	 */
	public NodeIterator getNodes( String xquery ) {
		// Delegates to the static form; the result is null when the query cannot be evaluated.
		return Xml.getNodes(getDocument(), xquery);
	}
	
	
	/**
	 * Get a Node on current document.
	 * @param xquery
	 * @return
	 */
	public Node getNode( String xquery ) {
		return Xml.getNode(getDocument(), xquery);
	}
	
	/**
	 * Get a Node value on current document.
	 * @param xquery
	 * @param defaultValue
	 * @return
	 */
	public  String getValue(  String xquery, String defaultValue ) {
		return Xml.getValue(getDocument(), xquery, defaultValue);
	}
	
	
	
	/**
	 * Add a text and adding it to the parent doc
	 * @param objElem
	 * @param strText
	 * @param objParentElem
	 * @return
	 */
	private Element appendTextElement(Element objElem, String strText, Element objParentElem) {
		// A null strText leaves the element without text and not attached to objParentElem, but
		// the caller still gets the element back.
		if( strText != null ) {
			Node objNodeText = xmlDoc.createTextNode(strText);
			objElem.appendChild(objNodeText);
			objParentElem.appendChild(objElem);
		}
		return(objElem);
	}
	
	
	
	
	/**
	 * Create a DocumentBuilder
	 * @param isNamespaceAware
	 * @return
	 * @throws ParserConfigurationException
	 */
	public static DocumentBuilder newBuilder(boolean isNamespaceAware) throws ParserConfigurationException {
	    // Every parser built by this class comes from here. External general and parameter
	    // entities, XInclude and entity-reference expansion are turned off, so entities in a
	    // parsed document are not resolved against external files or URLs.
	    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance() ;
	    dbFactory.setNamespaceAware(isNamespaceAware);
	    // do not resolve external entities
	    dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    dbFactory.setXIncludeAware(false);
	    dbFactory.setExpandEntityReferences(false);
	    return dbFactory.newDocumentBuilder() ;
	}
	
	
	
	/**
	 * 
	 * @param isNamespaceAware
	 * @return Barebone all in one New Document
	 * @throws ParserConfigurationException
	 */
	public static Document newDocument( boolean isNamespaceAware ) throws ParserConfigurationException {
		DocumentBuilder builder = Xml.newBuilder(isNamespaceAware);
		return builder.newDocument();
	}
	
	
	/**
	 * 
	 * @param rootnodeName
	 * @param isNamespaceAware
	 * @return Barebone all in one New Document
	 * @throws ParserConfigurationException
	 */
	public static Document newDOMDocumentImplementation( String rootnodeName, boolean isNamespaceAware ) throws ParserConfigurationException {
		DocumentBuilder builder = Xml.newBuilder(isNamespaceAware);
		// createDocument with a null namespace URI creates the root element rootName without a
		// namespace, and adds no DOCTYPE node.
		DOMImplementation di = builder.getDOMImplementation();
		// The third argument is the DocumentType, here null (for simplicity sake)
		return di.createDocument(null, rootnodeName, null);
	}
	
	
	
	/**
	 * 
	 * @param source : Stream
	 * @param isNamespaceAware : Namespace aware document of not
	 * @return Document
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 */
	public static Document readXmlDocument( ByteArrayInputStream source , boolean isNamespaceAware ) throws ParserConfigurationException, IOException, SAXException  {
	    DocumentBuilder docBuilder = Xml.newBuilder(isNamespaceAware);
	    return docBuilder.parse(new InputSource(source));
	}

	/**
	 * 
	 * @param file : File
	 * @param isNamespaceAware : Namespace aware document of not
	 * @return Document
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 */
	public static Document readXmlDocument( File file , boolean isNamespaceAware ) throws ParserConfigurationException, IOException, SAXException  {
	    DocumentBuilder docBuilder = Xml.newBuilder(isNamespaceAware);
	    return docBuilder.parse(file);
	}


	
	/**
	 *  
	 * @param source : an url or an (filename) absolute path or a xml content
	 * @param  isNamespaceAware : Namespace aware document of not
	 * @return Document
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 */
	public static Document readXmlDocument( 
			String source , boolean isNamespaceAware
			) throws ParserConfigurationException, IOException, SAXException {
	    
		DocumentBuilder docBuilder = Xml.newBuilder(isNamespaceAware);
		Document xmlDocument = null;
		
		boolean b= false;
	    try {
	    	// A decoding or URL-check failure only means the source is not treated as a URL.
	    	b = Io.isURLPatternValid(Io.URLDecoder(source));
	    } catch (Exception ex){ 
	    	// pass through
	    }
	    
		// The checks run in order: URL, then existing file, then inline XML text. A string that
		// matches none of them is parsed as XML and fails with SAXException if it is not
		// well-formed.
		if( b ) { // see if it is a web service URL
			URL url = new URL(Io.URLDecoder(source));
	        URLConnection conn = url.openConnection();
	        conn.setDoOutput(true);
			InputStream in = conn.getInputStream();
			try {
				xmlDocument = docBuilder.parse(in);
			} finally {
				in.close();
			}
		}
		else
			// this is a file, so try to read the xml document from a file
			if( Io.isUriExistValid(source) ) { 
				FileInputStream fis = new FileInputStream(source);
				try {
					xmlDocument  = docBuilder.parse(new InputSource(fis));
				} finally {
					fis.close();
				}
			}
			else {
				// this is a xml content probably
				xmlDocument = docBuilder.parse(new InputSource(new StringReader(source)));
			}
		return xmlDocument;
		
	}
	
	
	/**
	 * Convert a XML Document to a String
	 * @param xmlDocument
	 * @return string
	 * @throws UnsupportedEncodingException
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static String convertToString(Document xmlDocument) 
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
		// Output is indented and UTF-8 encoded; see Tools.convertXMLDoc2ByteArrayOutputStream.
		return Tools.convertXMLDoc2String(xmlDocument);
	}

	/**
	 * Convert a XML Node to a String
	 * @param node
	 * @return string
	 * @throws UnsupportedEncodingException
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 */
	public static String convertToString(org.w3c.dom.Node node) 
		throws UnsupportedEncodingException, TransformerConfigurationException, TransformerException {
		return Tools.convertXMLDoc2String(node);
	}
	
	
	
	/**
	 * Validate against a well qualified web service 
	 * @param urlServer
	 * @return boolean to consume
	 */
	public static boolean validateAgainstWebService( String urlServer ) {
		// Any failure, such as a network error, a reply that is not XML or a missing Result
		// attribute, gives false instead of an exception.
		boolean isValid = false;
		try {
			URL url = new URL(urlServer);
			URLConnection conn = url.openConnection();
			conn.setDoOutput(true);
			// The service need to return an XML document 
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance() ;
			// This parser is always namespace aware, with the same entity settings as newBuilder.
			dbFactory.setNamespaceAware(true);
			// do not resolve external entities
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setXIncludeAware(false);
			dbFactory.setExpandEntityReferences(false);
		    DocumentBuilder docBuilder = dbFactory.newDocumentBuilder() ;
		    InputStream in = conn.getInputStream();
		    Document xmlSubs;
		    try {
		    	xmlSubs = docBuilder.parse(in);
		    } finally {
		    	in.close();
		    }
			// check if the inputs are good
		    if( xmlSubs.getDocumentElement().getAttributes().getNamedItem("Result").getNodeValue().equalsIgnoreCase("TRUE")  ) {
		    	isValid = true;
		    }
		}
		catch(Exception Ex) { /* ignore error */ }
		return isValid;
	}
	

	/*-------------------- XML manipulation tools -----------------*/
	
	
	/**
	 * Return a NodeIterator from a nodeDocument with the given XPATH query
	 * @param xmlDocument
	 * @param xquery
	 * @return NodeIterator
	 */
	public static NodeIterator getNodes( Document xmlDocument, String xquery ) {
		// Any XPath error is swallowed and null is returned, so callers must null-check the
		// iterator.
		NodeIterator nodeList = null;
		try { nodeList = XPathAPI.selectNodeIterator(xmlDocument, xquery); }
		catch(Exception ex) {}
		return nodeList;
	}
	
	/**
	 * Return a NodeIterator from a nodeDocument with the given XPATH query
	 * @param nodeDocument
	 * @param xquery
	 * @return NodeIterator
	 */
	public static NodeIterator getNodes( Node nodeDocument, String xquery ) {
		NodeIterator nodeList = null;
		try { nodeList = XPathAPI.selectNodeIterator(nodeDocument, xquery ) ; }
		catch(Exception ex) {}
		return nodeList;
	}
	
	
	/**
	 * Get a single node from a document
	 * @param xmlDocument
	 * @param xquery
	 * @return Node
	 */
	public static Node getNode( Document xmlDocument, String xquery ) {
		// Returns the first match in document order. Null is returned both when nothing matches
		// and when the query fails.
		Node node = null;
		try { 
			node = XPathAPI.selectSingleNode(
					xmlDocument,
					xquery);
			}
		catch(Exception ex) {}
		return node;
	}
	
	/**
	 * Get a single node from a NodeDocument
	 * @param nodeDocument
	 * @param xquery
	 * @return Node
	 */
	public static Node getNode( Node nodeDocument, String xquery ) {
		Node node = null;
		try { node = XPathAPI.selectSingleNode(nodeDocument, xquery ) ; }
		catch(Exception ex) {}
		return node;
	}
	
	
	/**
	 * Get a Node value from a nodeDocument
	 * @param nodeDocument
	 * @param xquery
	 * @param defaultValue
	 * @return String value
	 */
	public static String getValue( Node nodeDocument, String xquery, String defaultValue ) {
		// try to have the value of the node
		String value = defaultValue;
		// A missing node causes a NullPointerException inside the try, which falls back to
		// defaultValue. An element match returns the DOM node value of an element, which is null,
		// so select a text() or attribute node to get text.
		try {
			Node node = Xml.getNode(nodeDocument, xquery);
			value = node.getNodeValue();
		} catch(Exception ex) {}
		return value;
	}
	
	
	/**
	 * Get a Node value from a document
	 * @param xmlDocument
	 * @param xquery
	 * @param defaultValue
	 * @return String value
	 */
	public static String getValue( Document xmlDocument, String xquery, String defaultValue ) {
		// try to have the value of the node 
		String value = defaultValue;
		// Same fallback rules as the Node overload above.
		try {
			Node node = Xml.getNode(xmlDocument,xquery);
			value = node.getNodeValue();
		} catch(Exception ex) {}
		return value;
	}
	
}
