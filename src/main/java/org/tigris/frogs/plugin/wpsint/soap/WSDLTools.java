/*
 * Builds a complete WSDL definition in memory with the javax.wsdl API for one named WPS operation,
 * exposed through four parallel port types and bindings: SOAP, SOAP 1.2, HTTP GET and HTTP POST.
 * The constructor creates the Definition, its namespaces, a hand-built xsd:schema DOM element, the
 * port types and bindings, and the standard GetCapabilities, DescribeProcess_All and EvaluateWPS
 * methods. Callers then add processes with writeProcess, or use writeTypes and writeMessages
 * directly, which append schema elements and then messages, operations and binding operations to
 * all four bindings. writeService adds the service and its ports, and writeWSDL appends a
 * DocumentReturn schema element once and serializes everything. Every step mutates the shared def
 * and schema fields, so one instance describes exactly one operation.
 */
package org.tigris.frogs.plugin.wpsint.soap;

import com.ibm.wsdl.extensions.http.HTTPBindingImpl;
import com.ibm.wsdl.extensions.http.HTTPOperationImpl;
import com.ibm.wsdl.extensions.http.HTTPUrlEncodedImpl;
import com.ibm.wsdl.extensions.mime.MIMEContentImpl;
import com.ibm.wsdl.extensions.mime.MIMEMimeXmlImpl;
import com.ibm.wsdl.extensions.schema.SchemaImpl;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ListIterator;

import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Input;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Output;
import javax.wsdl.Part;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.http.HTTPBinding;
import javax.wsdl.extensions.http.HTTPOperation;
import javax.wsdl.extensions.http.HTTPUrlEncoded;
import javax.wsdl.extensions.mime.MIMEContent;
import javax.wsdl.extensions.mime.MIMEMimeXml;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.wsdl.extensions.soap12.SOAP12Binding;
import javax.wsdl.extensions.soap12.SOAP12Body;
import javax.wsdl.extensions.soap12.SOAP12Operation;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.wsdl.xml.WSDLWriter;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;

import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.tigris.frogs.commons.XmlCannotCreateNodeException;
import org.tigris.frogs.commons.XmlNullDocumentException;
import org.w3c.dom.Element;

/**
 * One instance owns a single Definition under construction. Each writeMessages call extends all
 * four port type and binding pairs at once, so a method always exists in every protocol variant.
 */
public class WSDLTools {

	/** Prefix constants NameSpace */
	public static final String WSDL_PREFIX = "wsdl";
	public static final String SOAP_PREFIX = "soap";
	public static final String SOAP12_PREFIX = "soap12";
	public static final String HTTP_PREFIX = "http";
	public static final String XSD_PREFIX = "xsd";
	public static final String XSI_PREFIX = "xsi";
	// Global XSD constants
	public static final String TYPE_STRING = "string";
	public static final String TYPE_ANY = "anyType";
	public static final String WSDL_NS_SEP = ":";
	public static final String XMLNS = "xmlns";
	/**
	 * Derived prefixes: XML_PREFIX is "xmlns:", so XML_PREFIX_XSD becomes "xmlns:xsd" and
	 * XML_PREFIX_SOAP12 becomes "xmlns:soap12".
	 */
	public static final String XML_PREFIX = XMLNS + WSDL_NS_SEP;
	public static final String XML_PREFIX_XSD = XML_PREFIX + XSD_PREFIX;
	public static final String XML_PREFIX_XSI = XML_PREFIX + XSI_PREFIX;
	public static final String XML_PREFIX_SOAP = XML_PREFIX + SOAP_PREFIX;
	public static final String XML_PREFIX_SOAP12 = XML_PREFIX + SOAP12_PREFIX;

	/** For WSDL Construction */
	private static final String PORT_SOAP = "Soap";
	private static final String PORT_SOAP12 = "Soap12";
	private static final String PORT_HTTPGET = "HttpGet";
	private static final String PORT_HTTPPOST = "HttpPost";
	private static final String BINDING_SOAP = "Soap";
	private static final String BINDING_SOAP12 = PORT_SOAP12;
	private static final String BINDING_HTTPGET = PORT_HTTPGET;
	private static final String BINDING_HTTPPOST = PORT_HTTPPOST;
	/**
	 * ELEM_NS_PREFIX is "xsd:", so ELEM_XSD_STRING is "xsd:string" and ELEM_XSD_ANY is
	 * "xsd:anyType". These are written as literal attribute and element text, so they rely on the
	 * xsd prefix that the constructor declares on the definition.
	 */
	private static final String ELEM_NS_PREFIX = XSD_PREFIX + WSDL_NS_SEP;
	private static final String ELEM_XSD_STRING = ELEM_NS_PREFIX + TYPE_STRING;
	private static final String ELEM_XSD_ANY = ELEM_NS_PREFIX + TYPE_ANY;
	public static final String FUNCTION_SEPARATOR = "_";
	public static final String ELEMENT_NAME_DOCUMENT_RETURN = "DocumentReturn";
	// WPS Methods
	public static final String WPS_METHOD_GET_CAPABILITIES = "GetCapabilities";
	public static final String WPS_METHOD_DESCRIBE_PROCESS = "DescribeProcess";
	public static final String WPS_METHOD_EXECUTE_PROCESS = "ExecuteProcess";
	public static final String WPS_EVALUATE_EXECUTE_PROCESS = "EvaluateWPS";
	public static final String WPS_REQUEST_DOCUMENT_ELEMENT_NAME = "wpsRequestDocument";
	public static final String WPS_IDENTIFIER_DESCRIBE_ALL = "All";
	/**
	 * Composed name "DescribeProcess_All". It is used as a method identifier, so its schema
	 * elements become "DescribeProcess_All" and "DescribeProcess_AllResponse", and its result
	 * element is "DescribeProcess_AllResult".
	 */
	public static final String WPS_METHOD_DESCRIBE_PROCESS_ALL = WPS_METHOD_DESCRIBE_PROCESS + FUNCTION_SEPARATOR + WPS_IDENTIFIER_DESCRIBE_ALL;
	// WSDL endPoints
	public static final String RESPONSE = "Response";
	public static final String REQUEST = "Request";
	/**
	 * These suffixes are appended to a method identifier to name messages, for example
	 * "GetCapabilitiesSoapRequest" or "EvaluateWPSHttpPostResponse". writeSoapMessagePart tells
	 * requests from responses by searching the suffix for "Response".
	 */
	public static final String SOAP_REQUEST = "Soap" + REQUEST;
	public static final String SOAP_RESPONSE = "Soap" + RESPONSE;
	public static final String SOAP12_REQUEST = "Soap12" + REQUEST;
	public static final String SOAP12_RESPONSE = "Soap12" + RESPONSE;
	public static final String HTTPGET_REQUEST = "HttpGet" + REQUEST;
	public static final String HTTPGET_RESPONSE = "HttpGet" + RESPONSE;
	public static final String HTTPPOST_REQUEST = "HttpPost" + REQUEST;
	public static final String HTTPPOST_RESPONSE = "HttpPost" + RESPONSE;
	public static final String RESULT = "Result";
	public static final String XSD_NS = "http://www.w3.org/2001/XMLSchema";
	public static final String XSD_INSTANCE_NS = "http://www.w3.org/2001/XMLSchema-instance";
	/** HTTP NameSpace */
	private static final String WSDLHTTP_PREFIX = HTTP_PREFIX;
	private static final String WSDL_HTTP_NS = "http://schemas.xmlsoap.org/wsdl/http/";
	/** SOAP NameSpace */
	private static final String WSDLSOAP_PREFIX = SOAP_PREFIX;
	private static final String WSDLSOAP12_PREFIX = SOAP12_PREFIX;
	private static final String WSDL_SOAP_NS = "http://schemas.xmlsoap.org/wsdl/soap/";
	private static final String WSDL_SOAP12_NS = "http://schemas.xmlsoap.org/wsdl/soap12/";
	private static final String SOAPENC_PREFIX = "soapenc";
	private static final String SOAPENC_NS = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String SOAPENV_NS = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String SOAPENV12_NS = "http://www.w3.org/2003/05/soap-envelope";
	/** MIME NameSpace */
	private static final String MIME_PREFIX = "mime";
	private static final String MIME_NS = "http://schemas.xmlsoap.org/wsdl/mime/";
	private static final String TARGET_PREFIX = "tns";
	/**
	 * The per-operation target namespace is this base followed by the operation name. It is bound
	 * to the tns prefix that appears in message part element names.
	 */
	public static final String TARGET_WPS_NAMESPACE = "http://wpsint.tigris.org/soap/";
	private static final String TRANSPORT_SOAP_URI = "http://schemas.xmlsoap.org/soap/http";
	/** WSDL design */
	private static final String WSDL_GETCAPABILITIES_PARAM_UPDATESEQUENCE = "updateSequence";
	private static final String WSDL_GETCAPABILITIES_PARAM_SECTIONS = "sections";
	private static final String WSDL_GETCAPABILITIES_PARAM_ACCEPTFORMATS = "acceptFormats";
	private static final String WSDL_GETCAPABILITIES_PARAM_ACCEPTVERSIONS = "acceptVersions";
	private static final String WSDL_PARAMETERS = "parameters";
	private static final String WSDL_LITERAL = "literal";
	private static final String WSDL_DOCUMENT = "document";
	/**
	 * "Body" is the part name of every HTTP response message and also the part named by the
	 * mime:mimeXml output of HTTP binding operations. The two uses must stay equal.
	 */
	private static final String WSDL_UBODY = "Body";
	private static final String WSDL_BODY = "body";
	private static final String WSDL_OPERATION = "operation";
	private static final String WSDL_BINDING = "binding";
	private static final String WSDL_ELEM_FORM_DEFAULT = "elementFormDefault";
	private static final String WSDL_ATTR_FORM_DEFAULT = "attributeFormDefault";
	private static final String WSDL_TARGET_NS = "targetNamespace";
	private static final String WSDL_SCHEMA = "schema";
	private static final String WSDL_QUALIFIED = "qualified";
	private static final String WSDL_DOCUMENTATION = "documentation";
	private static final String WSDL_SERVICE_BINDING = "Service";
	private static final String ATTR_XSD_MAXOCCURS = "maxOccurs";
	private static final String ATTR_XSD_MINOCCURS = "minOccurs";
	private static final String ATTR_XSD_NAME = "name";
	private static final String ATTR_XSD_TYPE = "type";
	private static final String ATTR_XSD_NILLABLE = "nillable";
	private static final String ELEM_XSD_ELEMENT = "element";
	private static final String ELEM_XSD_COMPLEX = "complexType";
	private static final String ELEM_XSD_SEQUENCE = "sequence";
	private static final String ELEM_XSD_ADDRESS = "address";
	private static final String ELEM_XSD_LOCATION = "location";
	/** QNames */
	private QName SCHEMA_QNAME = new QName(WSDLTools.XSD_NS, WSDL_SCHEMA);
	private QName WSDL_SOAP_BINDING_QNAME = new QName(WSDLTools.WSDL_SOAP_NS, WSDL_BINDING);
	private QName WSDL_SOAP12_BINDING_QNAME = new QName(WSDLTools.WSDL_SOAP12_NS, WSDL_BINDING);
	private QName WSDL_SOAP_BODY_QNAME = new QName(WSDLTools.WSDL_SOAP_NS, WSDL_BODY);
	private QName WSDL_SOAP12_BODY_QNAME = new QName(WSDLTools.WSDL_SOAP12_NS, WSDL_BODY);
	private QName WSDL_SOAP_OPER_QNAME = new QName(WSDLTools.WSDL_SOAP_NS, WSDL_OPERATION);
	private QName WSDL_SOAP12_OPER_QNAME = new QName(WSDLTools.WSDL_SOAP12_NS, WSDL_OPERATION);
	/**
	 * Used both as the definition's document base URI and as the location attribute of every port
	 * address.
	 */
	private String server = "";
	private String targetNamespace = "";
	private String operationName = "";
	private Xml xml = null;
	private WSDLFactory factory = null;
	private Definition def = null;
	private Types types = null;
	private PortType portTypeSoap = null;
	private Binding bindSoap = null;
	private PortType portTypeHttpGet = null;
	private Binding bindHttpGet = null;
	private PortType portTypeHttpPost = null;
	private Binding bindHttpPost = null;
	private PortType portTypeSoap12 = null;
	private Binding bindSoap12 = null;
	/**
	 * The single xsd:schema DOM element. writeTypes, writeGetCapabilitiesTypes and
	 * writeAnyDocumentTypes append to it, and the constructor wraps it into the definition's
	 * Types.
	 */
	private Element schema = null;
	/**
	 * Set once writeAnyDocumentTypes has succeeded, so repeated writeWSDL calls do not append a
	 * second DocumentReturn element.
	 */
	private boolean documentReturnWritten = false;

	/**
	 * The order matters. Port types must exist before the bindings that point to them, and the
	 * schema must exist before any types are written. Types are written before the messages that
	 * name their elements.
	 */
	public WSDLTools(String operationName, String serverNamePort) throws XmlNullDocumentException, XmlCannotCreateNodeException, ParserConfigurationException, WSDLException, WSDLToolsException {
		// Double Check
		if (Utils.isEmptyString(operationName)) {
			throw new WSDLToolsException("An Operation name must be set");
		}
		// Double Check
		if (Utils.isEmptyString(serverNamePort)) {
			throw new WSDLToolsException("An uri Server Name must be set");
		}
		// Xml is the DOM helper used for every hand-built element (schema, documentation,
		// address). It has to be created before writeSchema runs.
		xml = new Xml();
		factory = WSDLFactory.newInstance();
		def = factory.newDefinition();
		server = serverNamePort;
		// Only the trimmed name is stored. For " Echoing " the port types become "EchoingSoap" and
		// so on, and the target namespace gets "Echoing" appended.
		operationName = operationName.trim();
		this.operationName = operationName;
		targetNamespace = TARGET_WPS_NAMESPACE + operationName;
		// Set global namespaces
		def.addNamespace(TARGET_PREFIX, targetNamespace);
		def.addNamespace(XSD_PREFIX, XSD_NS);
		def.addNamespace(HTTP_PREFIX, WSDL_HTTP_NS);
		def.addNamespace(SOAP_PREFIX, WSDL_SOAP_NS);
		def.addNamespace(SOAP12_PREFIX, WSDL_SOAP12_NS);
		def.addNamespace(SOAPENC_PREFIX, SOAPENC_NS);
		def.addNamespace(MIME_PREFIX, MIME_NS);
		def.setDocumentBaseURI(server);
		def.setQName(new QName(this.targetNamespace, operationName));
		def.setTargetNamespace(targetNamespace);
		// Registers the project's WSDLSchemaSerializer for schema extensibility elements inside
		// Types. The WSDLWriter calls it when writeWSDL serializes the schema.
		def.getExtensionRegistry().registerSerializer(Types.class, SCHEMA_QNAME,
				new WSDLSchemaSerializer());
		// Creation port types
		types = def.createTypes();
		def.setTypes(types);
		// Each protocol gets its own port type, named operationName plus a suffix, for example
		// "EchoingSoap12". writeMessages later adds one operation to each.
		portTypeSoap = createPortType(operationName, PORT_SOAP);
		portTypeSoap12 = createPortType(operationName, PORT_SOAP12);
		portTypeHttpGet = createPortType(operationName, PORT_HTTPGET);
		portTypeHttpPost = createPortType(operationName, PORT_HTTPPOST);
		// Creation Bindings
		bindSoap = createSoapBinding(portTypeSoap, BINDING_SOAP, false);
		def.addBinding(bindSoap);
		bindSoap12 = createSoapBinding(portTypeSoap12, BINDING_SOAP12, true);
		def.addBinding(bindSoap12);
		bindHttpGet = createHttpBinding(portTypeHttpGet, BINDING_HTTPGET, operationName, false);
		def.addBinding(bindHttpGet);
		bindHttpPost = createHttpBinding(portTypeHttpPost, BINDING_HTTPPOST, operationName, true);
		def.addBinding(bindHttpPost);
		// schema is needed for any process
		schema = writeSchema();
		// Set schema
		Schema schemaType = new SchemaImpl();
		schemaType.setDocumentBaseURI(server);
		schemaType.setRequired(Boolean.TRUE);
		schemaType.setElementType(SCHEMA_QNAME);
		schemaType.setElement(schema);
		types.addExtensibilityElement(schemaType);
		// GetCapabilities
		writeGetCapabilitiesTypes();
		// DescribeProcess_All gets a null request list, so its request element is an empty
		// complexType. Its response holds one optional anyType element named
		// "DescribeProcess_AllResult".
		ArrayList<WSDLElement> listResponse = new ArrayList<WSDLElement>();
		// All Process Description is an embedded XML Response Result
		listResponse.add(new WSDLElement(WPS_METHOD_DESCRIBE_PROCESS_ALL
				+ RESULT, 0, 1, ELEM_XSD_ANY));
		// DescribeProcess All
		writeTypes(WPS_METHOD_DESCRIBE_PROCESS_ALL, null, listResponse);
		// EvaluateWPS embbeded XML in embbeded XML WPS Execute Process Request
		ArrayList<WSDLElement> list = new ArrayList<WSDLElement>();
		// EvaluateWPS takes the whole WPS request as one optional anyType element
		// "wpsRequestDocument", and answers with one optional anyType "EvaluateWPSResult".
		list.add(new WSDLElement(WPS_REQUEST_DOCUMENT_ELEMENT_NAME, 0, 1,
				ELEM_XSD_ANY));
		// Result Process Bounds Specification
		listResponse = new ArrayList<WSDLElement>();
		listResponse.add(new WSDLElement(WPS_EVALUATE_EXECUTE_PROCESS + RESULT,
				0, 1, ELEM_XSD_ANY));
		writeTypes(WPS_EVALUATE_EXECUTE_PROCESS, list, listResponse);
		// Messages come after the types because their parts name the schema elements
		// tns:identifier and tns:identifierResponse that the writeTypes calls above created.
		writeMessages(WPS_METHOD_GET_CAPABILITIES, "This standard web method is automatically generated to give a full description of this operation. The response will be an embedded WPS XML GetCapabilities Response. Please consult the OGC Web Site for the WPS 0.4.0 specification.");
		writeMessages(WPS_METHOD_DESCRIBE_PROCESS_ALL, "This standard web method is automatically generated to give a full description of all processes provided by this operation. The response will be an embedded WPS XML DescribeProcess Response. Please consult the OGC Web Site for the WPS 0.4.0 specification.");
		writeMessages(WPS_EVALUATE_EXECUTE_PROCESS, "This web method will require a good undestanding of the WPS Schema. This method will evaluate your WPS XML Request, will process it and will response by an embbeded WPS XML Response.  Please consult the OGC Web Site for the WPS 0.4.0 specification.");
	}

	private PortType createPortType(String operationName, String portName) {
		// Creates the port type and registers it on the definition at once, so it is serialized
		// even before any operation is added.
		PortType portType = def.createPortType();
		portType.setQName(new QName(targetNamespace, operationName + portName));
		portType.setUndefined(false);
		def.addPortType(portType);
		return portType;
	}

	private Binding createSoapBinding(PortType portType, String bindName,
	                                  boolean isSoap12) throws WSDLException {
		// The binding name mirrors the port type name, for example "EchoingSoap". Both SOAP
		// variants use document style with the same transport URI and differ only in the extension
		// namespace requested from the registry.
		Binding binding = def.createBinding();
		binding.setQName(new QName(targetNamespace, operationName + bindName));
		binding.setPortType(portType);
		binding.setUndefined(false);
		if (isSoap12) {
			SOAP12Binding soapBinding = ((SOAP12Binding) def.getExtensionRegistry().createExtension(Binding.class, WSDL_SOAP12_BINDING_QNAME));
			soapBinding.setTransportURI(TRANSPORT_SOAP_URI);
			soapBinding.setStyle(WSDL_DOCUMENT);
			binding.addExtensibilityElement(soapBinding);
		} else {
			SOAPBinding soapBinding = ((SOAPBinding) def.getExtensionRegistry().createExtension(Binding.class, WSDL_SOAP_BINDING_QNAME));
			soapBinding.setTransportURI(TRANSPORT_SOAP_URI);
			soapBinding.setStyle(WSDL_DOCUMENT);
			binding.addExtensibilityElement(soapBinding);
		}
		return binding;
	}

	private Binding createHttpBinding(PortType portType, String bindName,
	                                  String identifier, boolean isBePosted) throws WSDLException {
		// Builds an HTTP binding whose only difference between GET and POST is the verb chosen by
		// isBePosted. Per-operation encoding is set later in createHttpBindingOperation.
		Binding binding = def.createBinding();
		binding.setQName(new QName(targetNamespace, operationName + bindName));
		binding.setPortType(portType);
		binding.setUndefined(false);
		HTTPBinding httpBinding = new HTTPBindingImpl();
		if (isBePosted) {
			httpBinding.setVerb("POST");
		} else {
			httpBinding.setVerb("GET");
		}
		binding.addExtensibilityElement(httpBinding);
		return binding;
	}

	/**
	 * createSoapDescribeProcess, to create the correct name
	 * @param processName
	 * @return
	 */
	public static String createSoapDescribeProcess(String processName) {
		// For process "Buffer" this returns "DescribeProcess_Buffer". writeProcess uses it as the
		// schema element, message and operation identifier.
		return WPS_METHOD_DESCRIBE_PROCESS + FUNCTION_SEPARATOR + processName;
	}

	/**
	 * createSoapDescribeProcessResult, to create the correct name
	 * @param processName
	 * @return
	 */
	public static String createSoapDescribeProcessResult(String processName) {
		// For process "Buffer" this returns "DescribeProcess_BufferResult", the name of the single
		// response element.
		return createSoapDescribeProcess(processName) + RESULT;
	}

	/**
	 * createSoapExecuteProcess, to create the correct name
	 * @param processName
	 * @return
	 */
	public static String createSoapExecuteProcess(String processName) {
		// For process "Buffer" this returns "ExecuteProcess_Buffer".
		return WPS_METHOD_EXECUTE_PROCESS + FUNCTION_SEPARATOR + processName;
	}

	/**
	 * createSoapExecuteProcessResult, to create the correct name
	 * @param processName
	 * @return
	 */
	public static String createSoapExecuteProcessResult(String processName) {
		// For process "Buffer" this returns "ExecuteProcess_BufferResult".
		return createSoapExecuteProcess(processName) + RESULT;
	}

	/**
	 * createParameterDescribeProcess, to create the correct naming
	 * parameter for a request describing a process. The process
	 * list is an XML Document. Perhaps later, it will be shown
	 * in a list. Then a List of indentifiers can be more
	 * fit for this function
	 * @param processName
	 * @return the parameter XML Schema Element
	 */
	public static WSDLElement createParameterDescribeProcess(String processName) {
		// An optional, single anyType element, so the process description can be carried as
		// embedded XML.
		return new WSDLElement(createSoapDescribeProcess(processName), 0, 1, ELEM_XSD_ANY);
	}

	/**
	 * createParameterDescribeProcessResult, to create the
	 * correct naming
	 * parameter for the result of describing a process
	 * @param processName
	 * @return the parameter XML Schema Element
	 */
	public static WSDLElement createParameterDescribeProcessResult(String processName) {
		return new WSDLElement(createSoapDescribeProcessResult(processName), 0, 1, ELEM_XSD_ANY);
	}

	/**
	 * createParameterExecuteProcess, to create the correct naming
	 * parameter for a request describing executing a process.
	 * @param processName
	 * @return the parameter XML Schema Element
	 */
	public static WSDLElement createParameterExecuteProcess(String processName) {
		return new WSDLElement(createSoapExecuteProcess(processName), 0, 1, ELEM_XSD_ANY);
	}

	/**
	 * createParameterExecuteProcessResult, to create the
	 * correct naming
	 * parameter for the result of executing a process
	 * @param processName
	 * @return the parameter XML Schema Element
	 */
	public static WSDLElement createParameterExecuteProcessResult(String processName) {
		return new WSDLElement(createSoapExecuteProcessResult(processName), 0, 1, ELEM_XSD_ANY);
	}

	/**
	 * createParameterUpdateSequence create a parameter for
	 * handling sequences
	 * @return parameter XML Element
	 */
	public static WSDLElement createParameterUpdateSequence() {
		// The same optional string element as the GetCapabilities updateSequence parameter.
		// writeProcess uses it as the only DescribeProcess request parameter.
		return new WSDLElement(WSDL_GETCAPABILITIES_PARAM_UPDATESEQUENCE, 0, 1, ELEM_XSD_STRING);
	}

	/**
	 * createParameterStringType, to create a XML Parameter for
	 * a WSDL Method
	 * @param paramName
	 * @return WSDL Element
	 */
	public static WSDLElement createParameterStringType(String paramName) {
		// An optional, single xsd:string element with the given name. Callers can use it to build
		// the listParameters passed to writeProcess.
		return new WSDLElement(paramName, 0, 1, ELEM_XSD_STRING);
	}

	/**
	 * createParameterAnyType, to create a XML Parameter for
	 * a WSDL Method, with any type
	 * @param paramName
	 * @return  WSDL Element
	 */
	public static WSDLElement createParameterAnyType(String paramName) {
		// An optional, single xsd:anyType element, for parameters whose content is free XML.
		return new WSDLElement(paramName, 0, 1, ELEM_XSD_ANY);
	}

	/**
	 * readWSDL for reading and get an XML Document
	 * @param uriWsdl
	 * @return WSDL Definition
	 */
	public Definition readWSDL(String uriWsdl) throws WSDLException {
		// Reads an external WSDL into a new Definition through this instance's factory. The
		// definition being built here is neither used nor changed.
		WSDLReader reader = factory.newWSDLReader();
		return reader.readWSDL(uriWsdl);
	}

	public void writeWSDL(OutputStream out) throws WSDLException {
		// We try to add a default documentreturn element. It's okay if it exists.
		try {
			// The flag is set only after the append succeeds. If writeAnyDocumentTypes throws, the
			// exception is dropped, the flag stays false, and the next writeWSDL call tries again.
			if (!documentReturnWritten) {
				writeAnyDocumentTypes();
				documentReturnWritten = true;
			}
		} catch (Exception ex) {
		}
		// The whole definition is serialized as it stands now, so writeService and any
		// writeProcess calls have to come before this to appear in the output.
		WSDLWriter writer = factory.newWSDLWriter();
		writer.writeWSDL(def, out);
	}

	/**
	 * writeSchema for creating an XML Schema Element before adding it
	 * to the list of definitions
	 * @throws XmlCannotCreateNodeException
	 */
	private Element writeSchema() throws XmlCannotCreateNodeException {
		Hashtable objAttrs = new Hashtable();
		// The schema is qualified and uses the operation's target namespace, so its top-level
		// elements are the tns: elements that message parts name.
		objAttrs.put(WSDL_ELEM_FORM_DEFAULT, WSDL_QUALIFIED);
		objAttrs.put(WSDL_TARGET_NS, this.targetNamespace);
		return xml.createElement(ELEM_NS_PREFIX + WSDL_SCHEMA, objAttrs);
	}

	/**
	 * writeProcess for adding all the needed types
	 * Schema Types Elements Definitions included in WSDL XSD,
	 * Include DescribeProcessX and ExecuteProcessX
	 * DescribeProcess and ExecuteProcess defined in a general schema
	 * "Should" return only the needed parameter for each process. Otherwise
	 * user has to use EvaluateWPS for needing all parameters with
	 * their bounds before process it. In fact it does respect the main structure
	 * of an wsdl (xml). Otherwise for example, can the user pick some parameters
	 * in random manner ?
	 * @param processName
	 * @param describeDocumentation 
	 * @param executeDocumentation 
	 * @param listParameters
	 */
	public void writeProcess(String processName, String describeDocumentation, String executeDocumentation,
	                         ArrayList<WSDLElement> listParameters) throws XmlCannotCreateNodeException, WSDLException {
		// Each process adds two methods. DescribeProcess_X takes only updateSequence and returns
		// DescribeProcess_XResult. ExecuteProcess_X takes the caller's listParameters and returns
		// ExecuteProcess_XResult.
		ArrayList<WSDLElement> listResponse = new ArrayList<WSDLElement>();
		// DescribeProcess{Identifier} Process Description is an embbeded XML Response Document
		ArrayList<WSDLElement> list = new ArrayList<WSDLElement>();
		list.add(createParameterUpdateSequence());
		listResponse = new ArrayList<WSDLElement>();
		listResponse.add(createParameterDescribeProcessResult(processName));
		writeTypes(createSoapDescribeProcess(processName), list, listResponse);
		// {Identifier} embbeded XML in embbeded XML WPS Execute Process Request
		// Result Process Bounds Specification
		listResponse = new ArrayList<WSDLElement>();
		listResponse.add(createParameterExecuteProcessResult(processName));
		// A null or empty listParameters produces a request element with an empty complexType and
		// no sequence; see writeSchemaElement.
		writeTypes(createSoapExecuteProcess(processName), listParameters, listResponse);

		// Messages are written after both types so that every part refers to an element already
		// appended to the schema.
		writeMessages(createSoapDescribeProcess(processName), describeDocumentation);
		writeMessages(createSoapExecuteProcess(processName), executeDocumentation);
	}

	/**
	 * writeGetCapabilitiesTypes, to define the types for  Get Capabilities
	 * for the WSDL XML Schema Element
	 */
	private void writeGetCapabilitiesTypes() throws XmlCannotCreateNodeException {
		// GetCapabilities
		ArrayList<WSDLElement> list = new ArrayList<WSDLElement>();
		// All four GetCapabilities inputs are optional strings.
		list.add(new WSDLElement(WSDL_GETCAPABILITIES_PARAM_UPDATESEQUENCE, 0, 1, ELEM_XSD_STRING));
		list.add(new WSDLElement(WSDL_GETCAPABILITIES_PARAM_SECTIONS, 0, 1, ELEM_XSD_STRING));
		list.add(new WSDLElement(WSDL_GETCAPABILITIES_PARAM_ACCEPTFORMATS, 0, 1, ELEM_XSD_STRING));
		list.add(new WSDLElement(WSDL_GETCAPABILITIES_PARAM_ACCEPTVERSIONS, 0, 1, ELEM_XSD_STRING));
		ArrayList<WSDLElement> listResponse = new ArrayList<WSDLElement>();
		// The result element uses the WSDLElement constructor without a type, so
		// writeSchemaElement writes a type attribute only if WSDLElement.isTypeString accepts that
		// element's type.
		listResponse.add(new WSDLElement("GetCapabilities" + RESULT, 0, 1));
		writeTypes(WPS_METHOD_GET_CAPABILITIES, list, listResponse);
	}

	private void writeAnyDocumentTypes() throws XmlCannotCreateNodeException {
		// Appends a top-level, nillable DocumentReturn element. The Body part of every HTTP
		// response message names tns:DocumentReturn, so this element gives those parts a
		// definition in the schema.
		Element documentReturnElem = xml.createElement(ELEM_NS_PREFIX
				+ ELEM_XSD_ELEMENT);
		documentReturnElem.setAttribute(ATTR_XSD_NAME,
		                                ELEMENT_NAME_DOCUMENT_RETURN);
		documentReturnElem.setAttribute(ATTR_XSD_NILLABLE, "true");
		documentReturnElem.setAttribute(ATTR_XSD_TYPE,
		                                WSDLElement.PREFIX_TYPE_STRING);
		schema.appendChild(documentReturnElem);
	}

	/**
	 * writeTypes, to define the request and response types of an identifier
	 * for the WSDL XML Schema Element
	 * @param identifier
	 * @param list
	 * @param listResponse
	 */
	public void writeTypes(String identifier, ArrayList<WSDLElement> list,
	                       ArrayList<WSDLElement> listResponse) throws XmlCannotCreateNodeException {
		// Writes two top-level elements, identifier and identifier + "Response", for example
		// "EvaluateWPS" and "EvaluateWPSResponse". These are exactly the names
		// writeSoapMessagePart refers to. Nothing checks for an existing identifier, so a repeat
		// call appends another pair.
		schema.appendChild(writeSchemaElement(identifier, list));
		schema.appendChild(writeSchemaElement(identifier + RESPONSE,
		                                      listResponse));
	}

	/**
	 * writeMessages, for creating messages
	 * during their OGC Specification
	 * At this moment there are 4 available Port Types :
	 * Soap, Soap12, HttpGet and HttpPost. The differences are the coding
	 * processing.
	 * Otherwise, the binding is handled there. It allows to write the
	 * binding part for each (Port Type) Messages. HttpGet will use name/vale
	 * encoded and HttpPost  will use content.
	 * @param identifier
	 * @param documentation 
	 */
	public void writeMessages(String identifier, String documentation) throws WSDLException {
		// SOAP Request Section
		Message msgSoapRequest = writeSoapMessagePart(identifier, SOAP_REQUEST);
		Message msgSoapResponse = writeSoapMessagePart(identifier,
		                                               SOAP_RESPONSE);
		// SOAP12 Request Section
		Message msgSoap12Request = writeSoapMessagePart(identifier,
		                                                SOAP12_REQUEST);
		Message msgSoap12Response = writeSoapMessagePart(identifier,
		                                                 SOAP12_RESPONSE);
		// HTTPGET Request Section
		Message msgHttpGetRequest = writeHttpMessagePart(identifier,
		                                                 HTTPGET_REQUEST, false);
		Message msgHttpGetResponse = writeHttpMessagePart(identifier,
		                                                  HTTPGET_RESPONSE, true);
		// HTTPPOST Request Section
		Message msgHttpPostRequest = writeHttpMessagePart(identifier,
		                                                  HTTPPOST_REQUEST, false);
		Message msgHttpPostResponse = writeHttpMessagePart(identifier,
		                                                   HTTPPOST_RESPONSE, true);
		// Add Messages
		def.addMessage(msgSoapRequest);
		def.addMessage(msgSoapResponse);
		def.addMessage(msgSoap12Request);
		def.addMessage(msgSoap12Response);
		def.addMessage(msgHttpGetRequest);
		def.addMessage(msgHttpGetResponse);
		def.addMessage(msgHttpPostRequest);
		def.addMessage(msgHttpPostResponse);
		// Operation
		Operation operSoap = createOperation(identifier, documentation, msgSoapRequest, msgSoapResponse);
		Operation operSoap12 = createOperation(identifier, documentation, msgSoap12Request, msgSoap12Response);
		Operation operHttpGet = createOperation(identifier, documentation, msgHttpGetRequest, msgHttpGetResponse);
		Operation operHttpPost = createOperation(identifier, documentation, msgHttpPostRequest, msgHttpPostResponse);
		// Port Type before Binding Operation
		portTypeSoap.addOperation(operSoap);
		portTypeSoap12.addOperation(operSoap12);
		portTypeHttpGet.addOperation(operHttpGet);
		portTypeHttpPost.addOperation(operHttpPost);
		// Binding Operation which also include bindOperHttpType SOAPOperation
		BindingOperation bindOperationSoap = createSoapBindingOperation(identifier, false);
		BindingOperation bindOperationSoap12 = createSoapBindingOperation(identifier, true);
		BindingOperation bindOperationHttpGet = createHttpBindingOperation(identifier, false);
		BindingOperation bindOperationHttpPost = createHttpBindingOperation(identifier, true);
		// Bindings before Services
		bindSoap.addBindingOperation(bindOperationSoap);
		bindSoap12.addBindingOperation(bindOperationSoap12);
		bindHttpGet.addBindingOperation(bindOperationHttpGet);
		bindHttpPost.addBindingOperation(bindOperationHttpPost);
	}

	/**
	 * createOperation
	 * @param identifier
	 * @param documentation 
	 * @param request
	 * @param response
	 * @return Operation
	 */
	private Operation createOperation(String identifier, String documentation, Message request, Message response) {
		// Input and output are named identifier + "Request" and identifier + "Response".
		// createSoapBindingOperation and createHttpBindingOperation reuse the same names on the
		// binding side.
		Input input = def.createInput();
		Output output = def.createOutput();
		Operation operation = def.createOperation();
		// Input
		input.setName(identifier + REQUEST);
		input.setMessage(request);
		// Output
		output.setName(identifier + RESPONSE);
		output.setMessage(response);
		// Operation
		operation.setName(identifier);
		operation.setInput(input);
		operation.setOutput(output);
		operation.setUndefined(false);
		// A wsdl:documentation element is attached only when the text is non-empty. An empty or
		// null documentation leaves the operation without one.
		if (!Utils.isEmptyString(documentation)) {
			Element elemInfo = xml.createElement(WSDL_PREFIX + WSDL_NS_SEP + WSDL_DOCUMENTATION);
			elemInfo.setTextContent(documentation);
			operation.setDocumentationElement(elemInfo);
		}
		return operation;
	}

	/**
	 * Creates the SOAP (or SOAP 1.2) binding operation of an identifier,
	 * with literal bodies and a document style operation
	 *
	 * @param identifier
	 * @param isSoap12
	 * @return SOAP BindingOperation Element
	 */
	private BindingOperation createSoapBindingOperation(String identifier, boolean isSoap12) throws WSDLException {
		BindingOperation bindOper = null;
		Operation operation = null;

		// The binding operation gets its own Operation that carries only the name. It is matched
		// to the port type operation by identifier, not by object.
		bindOper = def.createBindingOperation();
		bindOper.setName(identifier);
		operation = def.createOperation();
		operation.setName(identifier);
		operation.setUndefined(false);

		BindingInput bindInput = def.createBindingInput();
		BindingOutput bindOutput = def.createBindingOutput();
		// Input
		bindInput.setName(identifier + REQUEST);
		// Both input and output bodies use "literal". Only the extension namespace changes between
		// SOAP 1.1 and SOAP 1.2.
		if (isSoap12) {
			SOAP12Body inputBody = null;
			inputBody = (SOAP12Body) def.getExtensionRegistry().createExtension(
					BindingInput.class, WSDL_SOAP12_BODY_QNAME);
			inputBody.setUse(WSDL_LITERAL);
			bindInput.addExtensibilityElement(inputBody);
		} else {
			SOAPBody inputBody = null;
			inputBody = (SOAPBody) def.getExtensionRegistry().createExtension(
					BindingInput.class, WSDL_SOAP_BODY_QNAME);
			inputBody.setUse(WSDL_LITERAL);
			bindInput.addExtensibilityElement(inputBody);
		}
		// Output
		bindOutput.setName(identifier + RESPONSE);
		if (isSoap12) {
			SOAP12Body outputBody = null;
			outputBody = (SOAP12Body) def.getExtensionRegistry().createExtension(
					BindingInput.class, WSDL_SOAP12_BODY_QNAME);
			outputBody.setUse(WSDL_LITERAL);
			bindOutput.addExtensibilityElement(outputBody);
		} else {
			SOAPBody outputBody = null;
			outputBody = (SOAPBody) def.getExtensionRegistry().createExtension(
					BindingInput.class, WSDL_SOAP_BODY_QNAME);
			outputBody.setUse(WSDL_LITERAL);
			bindOutput.addExtensibilityElement(outputBody);
		}
		bindOper.setOperation(operation);
		bindOper.setBindingInput(bindInput);
		bindOper.setBindingOutput(bindOutput);
		// Adding Operation Info.
		if (isSoap12) {
			SOAP12Operation soapOperation = null;
			soapOperation = (SOAP12Operation) def.getExtensionRegistry().
					createExtension(BindingOperation.class,
							WSDL_SOAP12_OPER_QNAME);
			soapOperation.setSoapActionURI(targetNamespace + "/" + identifier);
			soapOperation.setStyle(WSDL_DOCUMENT);
			bindOper.addExtensibilityElement(soapOperation);
		} else {
			SOAPOperation soapOperation = null;
			soapOperation = (SOAPOperation) def.getExtensionRegistry()
					.createExtension(BindingOperation.class,
							WSDL_SOAP_OPER_QNAME);
			soapOperation.setSoapActionURI(targetNamespace + "/" + identifier);
			soapOperation.setStyle(WSDL_DOCUMENT);
			bindOper.addExtensibilityElement(soapOperation);
		}
		return bindOper;
	}

	private BindingOperation createHttpBindingOperation(String identifier, boolean isPosted) throws WSDLException {
		BindingOperation bindOper = null;
		Operation operation = null;
		bindOper = def.createBindingOperation();
		bindOper.setName(identifier);
		operation = def.createOperation();
		operation.setName(identifier);
		operation.setUndefined(false);

		BindingInput bindInput = def.createBindingInput();
		BindingOutput bindOutput = def.createBindingOutput();
		// Input
		bindInput.setName(identifier + REQUEST);
		// Output
		bindOutput.setName(identifier + RESPONSE);
		// A POST input is sent as MIME content of the type returned by
		// Constants.Mimetypes.getFormUrlEncoded(). A GET input is encoded with http:urlEncoded.
		// Both outputs are mime:mimeXml bound to the "Body" part.
		if (isPosted) {
			MIMEContent inputBody = new MIMEContentImpl();
			// Because of WPS XML Request
			inputBody.setType(Constants.Mimetypes.getFormUrlEncoded());
			bindInput.addExtensibilityElement(inputBody);
			MIMEMimeXml outputBody = new MIMEMimeXmlImpl();
			outputBody.setPart(WSDL_UBODY);
			bindOutput.addExtensibilityElement(outputBody);
		} else {
			HTTPUrlEncoded inputBody = new HTTPUrlEncodedImpl();
			bindInput.addExtensibilityElement(inputBody);
			MIMEMimeXml outputBody = new MIMEMimeXmlImpl();
			outputBody.setPart(WSDL_UBODY);
			bindOutput.addExtensibilityElement(outputBody);
		}
		bindOper.setOperation(operation);
		bindOper.setBindingInput(bindInput);
		bindOper.setBindingOutput(bindOutput);
		// Adding Operation Info.
		HTTPOperation httpOperation = new HTTPOperationImpl();
		httpOperation.setLocationURI("/" + identifier);
		bindOper.addExtensibilityElement(httpOperation);
		return bindOper;
	}

	/**
	 * writeSoapMessagePart
	 * @param identifier
	 * @param typeIdentifier
	 * @return Soap Message Part
	 */
	private Message writeSoapMessagePart(String identifier, String typeIdentifier) {
		Part part = def.createPart();
		Message msg = def.createMessage();

		// Every SOAP message has one part named "parameters". It refers to tns:identifier for
		// requests and to tns:identifierResponse when typeIdentifier contains "response" in any
		// case. So "SoapRequest" gives tns:EvaluateWPS and "Soap12Response" gives
		// tns:EvaluateWPSResponse.
		part.setName(WSDL_PARAMETERS);
		if (typeIdentifier.toUpperCase().indexOf(RESPONSE.toUpperCase()) == -1) {
			// The single-argument QName puts the whole "tns:..." text into its local part with an
			// empty namespace URI. The prefix is resolved as text in the written document.
			part.setElementName(new QName(TARGET_PREFIX + WSDL_NS_SEP + identifier));
		} else {
			part.setElementName(new QName(TARGET_PREFIX + WSDL_NS_SEP + identifier + RESPONSE));
		}
		// The message name joins identifier and suffix, for example "GetCapabilitiesSoapRequest".
		// createOperation links it to the matching input or output.
		msg.setQName(new QName(targetNamespace, identifier + typeIdentifier));
		msg.addPart(part);
		msg.setUndefined(false);
		return msg;
	}

	/**
	 * writeHttpMessagePart
	 * @param identifier
	 * @param typeIdentifier
	 * @param isResponse
	 * @return HttpMessage Part
	 */
	private Message writeHttpMessagePart(String identifier,
	                                     String typeIdentifier, boolean isResponse) {
		Message msg = def.createMessage();

		// Only responses get a part. It is named "Body" and points at tns:DocumentReturn, the
		// element that writeWSDL adds to the schema.
		if (isResponse) {
			Part part = def.createPart();
			part.setName(WSDL_UBODY);
			part.setElementName(new QName(TARGET_PREFIX + WSDL_NS_SEP + ELEMENT_NAME_DOCUMENT_RETURN));
			msg.addPart(part);
		}
		msg.setQName(new QName(targetNamespace, identifier + typeIdentifier));
		msg.setUndefined(false);
		return msg;
	}

	/**
	 * writeService method,  to include all kind of Port.
	 */
	public void writeService(String documentation) {
		Service service = def.createService();
		// The service documentation element is added only for non-empty text. main passes a short
		// string here.
		if (!Utils.isEmptyString(documentation)) {
			Element elemInfo = xml.createElement(WSDL_PREFIX + WSDL_NS_SEP + WSDL_DOCUMENTATION);
			elemInfo.setTextContent(documentation);
			service.setDocumentationElement(elemInfo);
		}
		/* Service */
		service.setQName(new QName(this.operationName + WSDL_SERVICE_BINDING));

		// The prefix picks the address element name, "soap:address", "soap12:address" or
		// "http:address". Both HTTP ports share the http prefix.
		Port portSoap = createPort(PORT_SOAP, WSDLSOAP_PREFIX);
		Port portSoap12 = createPort(PORT_SOAP12, WSDLSOAP12_PREFIX);
		Port portHttpGet = createPort(PORT_HTTPGET, WSDLHTTP_PREFIX);
		Port portHttpPost = createPort(PORT_HTTPPOST, WSDLHTTP_PREFIX);

		service.addPort(portSoap);
		service.addPort(portSoap12);
		service.addPort(portHttpGet);
		service.addPort(portHttpPost);
		def.addService(service);
	}

	/**
	 * <port binding="tns:Echoing" name="Echoing"><soap:address location="http://localhost:AppServerPort/AppServerName"/></port>
	 * @param bindName
	 * @param prefix
	 * @return port
	 */
	public Port createPort(String bindName, String prefix) {
		// The port name and the binding reference both join the operation name and the suffix, for
		// example "EchoingSoap". So the port names one of the bindings built in the constructor.
		Port port = def.createPort();

		port.setName(this.operationName + bindName);
		/** tns:AppServerName */
		Binding bind = def.createBinding();
		bind.setQName(new QName(TARGET_PREFIX + WSDL_NS_SEP + this.operationName + bindName));
		port.setBinding(bind);
		// The address element, with location set to the server string, is attached through
		// setDocumentationElement on the port.
		Element addressInfo = xml.createElement(prefix + WSDL_NS_SEP + ELEM_XSD_ADDRESS);
		addressInfo.setAttribute(ELEM_XSD_LOCATION, server);
		port.setDocumentationElement(addressInfo);
		return port;
	}

	/*
	                    <xsd:element name="EchoingResponse">
	                        <xsd:complexType>
	                            <xsd:sequence>
	                                <xsd:element maxOccurs="1" minOccurs="0" name="return" nillable="true" type="xsd:string"/>

	                            </xsd:sequence>
	                        </xsd:complexType>
	                    </xsd:element>
	     */
	/**
	 * Inserts XML Schema Element into SEQUENCE
	 * Schema Element generator
	 *
	 * @param name
	 * @param listElemOut
	 * @return The XML Element
	 */
	private Element writeSchemaElement(String name,
	                                   ArrayList<WSDLElement> listElemOut) throws XmlCannotCreateNodeException {
		// Builds <xsd:element name=...><xsd:complexType>...</xsd:complexType></xsd:element>. The
		// sequence is added only when the list is non-null and non-empty, so a null or empty list
		// yields a bare complexType.
		Element processElem = xml.createElement(ELEM_NS_PREFIX + ELEM_XSD_ELEMENT);

		processElem.setAttribute(ATTR_XSD_NAME, name);
		Element complexType = xml.createElement(ELEM_NS_PREFIX + ELEM_XSD_COMPLEX);
		if (listElemOut != null && listElemOut.size() > 0) {
			Element sequenceType = xml.createElement(ELEM_NS_PREFIX + ELEM_XSD_SEQUENCE);
			ListIterator list = listElemOut.listIterator();
			while (list.hasNext()) {
				WSDLElement value = (WSDLElement) list.next();
				// Every entry always gets maxOccurs and minOccurs taken from its getters. The name
				// is added only when non-empty, and the type only when WSDLElement.isTypeString
				// accepts it.
				Hashtable objAttrs = new Hashtable();
				objAttrs.put(ATTR_XSD_MAXOCCURS, Integer.toString(value.
						getMaxOccurs()));
				objAttrs.put(ATTR_XSD_MINOCCURS, Integer.toString(value.getMinOccurs()));
				if (!Utils.isEmptyString(value.getName())) {
					objAttrs.put(ATTR_XSD_NAME, value.getName());
				}
				// getNillable returns a Boolean that may be null. The null check stops
				// auto-unboxing from throwing, and a null or false value leaves the nillable
				// attribute out.
				if (value.getNillable() != null && value.getNillable()) {
					objAttrs.put(ATTR_XSD_NILLABLE, "true");
				}
				if (WSDLElement.isTypeString(value.getType())) {
					objAttrs.put(ATTR_XSD_TYPE, value.getType());
				}
				Element elemMinMax = xml.createElement(ELEM_NS_PREFIX + ELEM_XSD_ELEMENT, objAttrs);
				sequenceType.appendChild(elemMinMax);
			}
			complexType.appendChild(sequenceType);
		}
		processElem.appendChild(complexType);
		return processElem;
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		try {
			// Shows the required call order: construct (which writes the standard methods), add
			// the service with its ports, then serialize to standard output.
			WSDLTools testWSDL = new WSDLTools("Echoing", "http://localhost/server:port");

			testWSDL.writeService("yo!");

			testWSDL.writeWSDL(System.out);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
