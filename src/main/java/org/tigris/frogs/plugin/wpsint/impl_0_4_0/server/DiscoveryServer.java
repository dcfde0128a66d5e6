package org.tigris.frogs.plugin.wpsint.impl_0_4_0.server;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.KvpValueType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.impl.OutputResponse;
import org.tigris.frogs.ows.Sections;
import org.tigris.frogs.ows.SectionsType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteRequestType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.GetCapabilitiesResponseType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.JAXBConversion;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.KvpDataInputFields;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.PlugInErrorHandler;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WPSConversion;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WPSStandardSessionDataRequested;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WpsSession;
import org.tigris.frogs.plugin.wpsint.soap.WSDLElement;
import org.tigris.frogs.plugin.wpsint.soap.WSDLToolsException;

/**
 * Build the DiscoveryResponse XML object before generating it. Return a hook
 * that will generate the XML Document.
 **/
public class DiscoveryServer implements PlugInType {

    /**
     * LOGGER
     */
    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * Name of the process offerings section.
     */
    public final static String PROCESS_OFFERING_SECTION = "ProcessOfferings";

    /**
     * A document generator.
     */
    private org.tigris.frogs.plugin.wpsint.impl_0_4_0.DocumentManager docManager = null;

    /**
     * Default encoding
     */
    private String defaultEncoding = Constants.Charsets.getUTF_8();

    /**
     * Default mimetype
     */
    private String defaultMimeType = Constants.Mimetypes.getXml();

    /**
     * Whether this plugin is done with the current request.
     */
    private boolean isthreaddone = false;

    /**
     * Web Param from initParam: keep track of the this object.
     * 
     */
    private InitParameters initParam = null;

    /**
     * Session attributes
     */
    private ServiceSession sessionInfo = new ServiceSession();

    /**
     * KVP values
     */
    private Kvp kvp = new Kvp();

    /**
     * Share Session for all Plugin including the base.
     */
    public void setSession(ServiceSession session) throws OWSException,
	    Throwable {
	sessionInfo = null;
	sessionInfo = session;
    }

    /**
     * Set Initial Parameters for all Plugin including the base.
     */
    public void setInitParam(InitParameters newInitParam) throws OWSException,
	    Throwable {
	initParam = newInitParam;
    }

    /**
     * Tell threadDone that we're not done.
     */
    public void beginThread() {
	isthreaddone = false;
    }

    /**
     * Tell threadDone that we're done.
     */
    public void endThread() {
	isthreaddone = true;
    }

    /**
     * Will tell us if we can release the processor.
     */
    public boolean isThreadDone() {
	return isthreaddone;
    }

    /**
     * Standard Constructor.
     * 
     * @throws Throwable
     **/
    public DiscoveryServer() throws Throwable {
	// Create document generator
	docManager = new org.tigris.frogs.plugin.wpsint.impl_0_4_0.DocumentManager();
    }

    /**
     * Set the encoding for this plugin
     * 
     */
    public void setEncoding(String charset) throws OWSException, Throwable {
	defaultEncoding = charset;
    }

    /**
     * Get the encoding for this plugin
     * 
     */
    public String getEncoding() {
	return defaultEncoding;
    }

    /**
     * Set the mimetype for this plugin
     * 
     */
    public void setMimeType(String mimetype) throws OWSException, Throwable {
	defaultMimeType = mimetype;
    }

    /**
     * Get the mimetype for this plugin
     * 
     */
    public String getMimeType() {
	return defaultMimeType;
    }

    /**
     * @{@inheritDoc}
     */
    public String getPlugInName() {
	return "WPS";
    }

    /**
     * @{@inheritDoc}
     */
    public String getVersion() {
	return "0.4.0";
    }

    /**
     * @{@inheritDoc}
     */
    public void testPlugInAlone(StandardSessionDataRequestedType clientData)
	    throws OWSException, Throwable {
    }

    /**
     * @{@inheritDoc}
     */
    public void testPlugIn(StandardSessionDataRequestedType clientData,
	    Object plugInOperation) throws OWSException, Throwable {
	// Any other operation type is accepted without testing.
	if (plugInOperation instanceof GetCapabilitiesResponseType) {
	    // Instantiate the service
	    GetCapabilitiesResponseType capabilitiesProcess = (GetCapabilitiesResponseType) plugInOperation;
	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);

	    // Initialize and validate the service
	    capabilitiesProcess.setInitParam(initParam);
	    capabilitiesProcess.setStatelessDataRequested(wpsClientData);

	    // Test each process in the service
	    if (capabilitiesProcess.getProcessOfferings() != null) {
		ProcessDeclarationRunnable[] processes = capabilitiesProcess
			.getProcessOfferings().getProcesses();
		if (processes != null) {
		    for (int index = 0; index < processes.length; index++) {
			// Null slots are skipped. Each process gets its request information and a fresh
			// session before initialize, and is terminated after its test.
			if (processes[index] != null) {
			    ProcessDeclarationRunnable process = processes[index];
			    setProcessInfo(process, wpsClientData);
			    process.setSession(new WpsSession(initParam,
				    sessionInfo));
			    try {
				process.initialize();
				process.test();
			    } finally {
				process.terminate();
			    }
			}
		    }
		}
	    }
	}
    }

    /**
     * Set a process' information based on the executing request's information.
     */
    private void setProcessInfo(ProcessDeclarationRunnable process,
	    WPSStandardSessionDataRequested clientData) {
	process.setOperationDescription(clientData.getOperationDescription());
	process.setOperationLanguage(clientData.getLanguage());
	process.setOperationName(clientData.getOperationName());
	process.setOperationNegociable(clientData.isOperationNegociable());
	process.setOperationPublishable(clientData.isOperationPublishable());
	process.setOperationRequestName(clientData.getRequestName());
	process.setOperationServerName(clientData.getServerName());
	process.setOperationServerSOAPName(clientData.getSOAPServerName());
	process.setOperationSoapRequested(clientData.isSoapRequested());
	process.setOperationStaticUrl(clientData.getStaticUrl());
	process.setOperationUrlPattern(clientData.getUrlPattern());
    }

    /**
     * Respond to GetCapabilities operation invocation for Key-Value Pair
     * Encoding request from a client. The incoming request must be a
     * GetCapabilities
     */
    public org.tigris.frogs.OutputResponseType invokeGetCapabilitiesRequest(
	    org.tigris.frogs.StandardSessionDataRequestedType clientData,
	    org.tigris.frogs.KvpExecuteRequestType kvpValues,
	    java.lang.Object plugInOperation) throws OWSException,
	    Throwable {
	org.tigris.frogs.ows.SectionsType sectionAsked = new org.tigris.frogs.ows.Sections();

	// Check for sections:
	if (kvpValues == null) {
	    // With no Key-Value Pairs at all, every section is returned.
	    sectionAsked.setSections(getListSectionsName());
	} else {
	    // check for sections:
	    if (kvpValues.isKeyExist(kvp.getKVP(kvp.KVP_Sections()))) {
		KvpValueType valueTest;
		for (ListIterator listKeys = kvpValues.getIterator(); listKeys.hasNext();) {
		    valueTest = ((KvpValueType) listKeys.next());
		    if (valueTest.getKey().equalsIgnoreCase(
			    kvp.getKVP(kvp.KVP_Sections()))) {
			String value;
			String[] listSections = null;

			for (ListIterator listValues = valueTest.getIterator(); listValues
				.hasNext();) {
			    boolean isValid = false;

			    value = ((String) listValues.next());

			    if (org.tigris.frogs.ows.Sections
				    .isValidSection(value)) {
				isValid = true;
			    } else {
				if (isSupportOfferingSection(value)) {
				    isValid = true;
				}
			    }
			    if (isValid) {
				// The array grows by one slot per accepted value, and the value goes in the last
				// slot. For example, "ServiceProvider,Bogus,ProcessOfferings" gives a two-entry
				// array, and unknown names are dropped silently.
				if (listSections == null) {
				    listSections = new String[1];
				} else {
				    listSections = ((String[]) org.tigris.frogs.commons.Utils
					    .expandArray(listSections, 1));
				}
				listSections[listSections.length - 1] = new String(
					value);
			    }
			} // end for
			// If every value was rejected, listSections stays null. The response then holds only
			// the process offerings, which are fetched regardless of sections.
			sectionAsked.setSections(listSections);
			return getCapabilitiesResponse(clientData,
				sectionAsked, plugInOperation);
		    }
		}
		// This is reached only when isKeyExist found the key but no entry matched it ignoring
		// case. In that case sectionAsked has no sections set.
		return getCapabilitiesResponse(clientData, sectionAsked,
			plugInOperation);
	    }
	}
	// A request without a Sections key gets every section.
	sectionAsked.setSections(getListSectionsName());
	return getCapabilitiesResponse(clientData, sectionAsked,
		plugInOperation);
    }

    /**
     * @{@inheritDoc}
     */
    public org.tigris.frogs.OutputResponseType invokeGetCapabilitiesRequest(
	    org.tigris.frogs.StandardSessionDataRequestedType clientData,
	    org.tigris.frogs.XMLExecuteRequestType xmlDocument,
	    java.lang.Object plugInOperation) throws OWSException,
	    Throwable {
	org.tigris.frogs.ows.SectionsType sectionAsked = null;
	if (xmlDocument.getOut() != null) {
	    // Check if document contains sections.
	    sectionAsked = getCapabilitiesSections(xmlDocument.getOut());
	} else {
	    sectionAsked = new org.tigris.frogs.ows.Sections();
	    sectionAsked.setSections(getListSectionsName());
	}
	return getCapabilitiesResponse(clientData, sectionAsked,
		plugInOperation);
    }

    /**
     * Get the full list of sections available for this plugin
     */
    private String[] getListSectionsName() {
	// ProcessOfferings is appended after the standard sections. For example, three standard names
	// give four entries, with ProcessOfferings last.
	String[] listSections = org.tigris.frogs.ows.Sections.getAllSection();
	if (listSections == null) {
	    listSections = new String[1];
	} else {
	    listSections = ((String[]) org.tigris.frogs.commons.Utils
		    .expandArray(listSections, 1));
	}
	listSections[listSections.length - 1] = PROCESS_OFFERING_SECTION;
	return listSections;
    }

    /**
     * Check if the current section is a support plugin section
     */
    private boolean isSupportOfferingSection(String value) {
	// A null value gives false, and the comparison ignores case.
	boolean isSupported = false;
	if (value != null) {
	    if (value.equalsIgnoreCase(PROCESS_OFFERING_SECTION))
		isSupported = true;
	}
	;
	return isSupported;
    }

    /**
     * Setup the GetCapabilities Response
     * 
     * @param clientData
     *            Session information for the user.
     * @param sectionAsked
     *            List of sections requested.
     **/
    private org.tigris.frogs.OutputResponseType getCapabilitiesResponse(
	    org.tigris.frogs.StandardSessionDataRequestedType clientData,
	    org.tigris.frogs.ows.SectionsType sectionAsked, Object plugInOperation)
	    throws OWSException {
	OutputResponseType outputResponse = new OutputResponse();

	GetCapabilitiesResponseType ogcPlugIn = null;

	try {
	    log("Building a getCapabilities XML Document\nCasting dynamically the class");
	    ogcPlugIn = (GetCapabilitiesResponseType) plugInOperation;

	    // The init parameters and the client data are set between beforePropertiesSet and
	    // afterPropertiesSet.
	    ogcPlugIn.beforePropertiesSet();

	    // Prepare the process
	    ogcPlugIn.setInitParam(initParam);
	    WPSStandardSessionDataRequested wpsclientData = new WPSStandardSessionDataRequested(
		    clientData);
	    ogcPlugIn.setStatelessDataRequested(wpsclientData);

	    ogcPlugIn.afterPropertiesSet();

	    // Writing mandatory process offerings information
	    log("Setting Mandatory ProcessOfferings");
	    // Process offerings are fetched before the sections are read, so they are always included
	    // even when the request lists no sections.
	    org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessOfferingsType processOfferings = ogcPlugIn
		    .getProcessOfferings();
	    ServiceIdentificationType owsServiceIdentification = null;
	    ServiceProviderType owsServiceProvider = null;
	    OperationsMetadataType owsOperationsMetadata = null;

	    // Setting sections based on what is asked in the request
	    if (sectionAsked != null) {
		String[] sections = sectionAsked.getSections();
		if (sections != null) {
		    for (int index = 0; index < sections.length; index++) {
			if (sections[index] != null) {
			    if (Sections.isServiceIdentification(sections[index])) {
				log("Setting Optional ServiceIdentification");
				owsServiceIdentification = ogcPlugIn
					.getServiceIdentification();
			    } else if (Sections
				    .isServiceProvider(sections[index])) {
				// Get service provider info
				log("Setting Optional ServiceProvider");
				owsServiceProvider = ogcPlugIn
					.getServiceProvider();
			    } else if (Sections
				    .isOperationsMetadata(sections[index])) {
				// Get operations metadata
				log("Setting Optional OperationsMetadata");
				owsOperationsMetadata = ogcPlugIn
					.getOperationsMetadata();
			    } else if (isSupportOfferingSection(sections[index])) {
				// The offerings are fetched again only if the first call returned null.
				if (processOfferings == null) {
				    // Set process offerings, declaring
				    // available processes
				    log("Setting Mandatory ProcessOfferings");
				    processOfferings = ogcPlugIn
					    .getProcessOfferings();
				}
			    }
			}
		    }
		}
	    }

	    // Check if we need to create a WSDL file instead
	    if (clientData.isSoapRequested()) {
		owsServiceIdentification = ogcPlugIn.getServiceIdentification();
		owsOperationsMetadata = ogcPlugIn.getOperationsMetadata();
		processOfferings = ogcPlugIn.getProcessOfferings();

		// Check for missing minimum data.
		if (owsOperationsMetadata == null)
		    throw new WSDLToolsException(
			    "There is no operation metadata generated to create a proper WSDL document");
		if (owsServiceIdentification == null)
		    throw new WSDLToolsException(
			    "There is no service identification generated to create a proper WSDL document");
		// An empty process array is rejected just like a missing one, because a WSDL with no
		// operation cannot be produced.
		if (processOfferings == null
			|| processOfferings.getProcesses() == null
			|| processOfferings.getProcesses().length == 0)
		    throw new WSDLToolsException(
			    "There is no process generated to create a proper WSDL document");

		// Create the WSDL, set its service and process operations.
		String operationName = clientData.getOperationName();
		org.tigris.frogs.plugin.wpsint.soap.WSDLTools wsdl = new org.tigris.frogs.plugin.wpsint.soap.WSDLTools(
			operationName, clientData.getSOAPServerName());

		ProcessDeclarationRunnable process;
		ArrayList<WSDLElement> list;
		String[] arguments;
		String processName;
		for (int inx = 0; inx < processOfferings.getProcesses().length; inx++) {
		    process = processOfferings.getProcesses()[inx];
		    // Create the process and extract its information

		    setProcessInfo(process, wpsclientData);
		    process.setSession(new WpsSession(initParam, sessionInfo));
		    try {
		    // initialize runs before the name and inputs are read, because it is what fills the
		    // process with its information.
		    process.initialize();
		    processName = process.getProcessName();
		    arguments = process.getListInputsIdentifier();
		    // A null list is passed when the process declares no inputs.
		    list = null;

		    // Add all inputs processes only if they are any.
		    if (!org.tigris.frogs.commons.Utils
			    .isEmptyString(arguments)) {
			list = new ArrayList<WSDLElement>();

			// Add all inputs elements
			for (int inxArg = 0; inxArg < arguments.length; inxArg++) {
			    list.add(org.tigris.frogs.plugin.wpsint.soap.WSDLTools
				    .createParameterStringType(arguments[inxArg]));
			}
		    }
		    wsdl.writeProcess(processName, process.getTitle(),
			    process.getAbstract(), list);
		    } finally {
			process.terminate();
		    }
		}

		// Create service
		wsdl.writeService(owsServiceIdentification.getTitle() + ". "
			+ owsServiceIdentification.getOwsAbstract());

		// Write the WSDL
		ByteArrayOutputStream wsdlOut = new ByteArrayOutputStream();
		wsdl.writeWSDL(wsdlOut);
		outputResponse.setOut(wsdlOut);
		log("WPS/WSDL getCapabilities successfully marshalled");
	    } else {
		// Setup the response
		outputResponse
			.setOut(docManager.serializeGetCapabilitiesResponse(
				getVersion(),
				ogcPlugIn.getUpdateSequenceAttribute(),
				clientData.getLanguage(),
				owsServiceIdentification, owsServiceProvider,
				owsOperationsMetadata, processOfferings));
		log("WPS getCapabilities successfully marshalled");
	    }
	} catch (Throwable ex) {
	    warn("getCapabilitiesResponse throwing an error.");
	    docManager.throwLastDocumentException(clientData.getLanguage(), ex);
	}
	return outputResponse;
    }

    /**
     * Validate if the user is asking to use this Plug-in.
     * 
     * @param serviceName
     *            plug-in name wanted to use.
     */
    public boolean isPlugInNameValid(String serviceName) {
	// A null or empty name is rejected before the comparison, which ignores case.
	if (!org.tigris.frogs.commons.Utils.isEmptyString(serviceName)
		&& serviceName.equalsIgnoreCase("WPS")) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Validate if the user send a good version of the service
     * 
     * @param version
     *            version wanted from the service.
     */
    public boolean isVersionValid(String version) {
	// Only "0.4.0" is accepted, ignoring case, and null is rejected.
	if (version != null) {
	    if (version.equalsIgnoreCase(getVersion())) {
		return true;
	    } else {
		return false;
	    }
	} else {
	    return false;
	}
    }

    /**
     * Get an exception report to end the transaction between the client and the
     * server.
     * 
     * @param listError
     *            a list of error generated by the processor
     * @param otherLinkedException
     *            an other document error to set like SOAPFaut
     */

    public OutputResponseType generateExceptionReport(
	    DocumentErrors listError, Throwable otherLinkedException,
	    String exceptionCode, String exceptionText, String language,
	    String locator) throws Throwable {
	OutputResponseType outputResponse = new OutputResponse();
	try {
	    outputResponse
		    .setOut(docManager.serializeExceptionReport(listError,
			    otherLinkedException, exceptionCode, exceptionText,
			    language, locator));
	} catch (Throwable ex) {
	    // The failure is logged and rethrown unchanged.
	    warn("GenerateExceptionReport throwing an error.");
	    throw ex;
	}
	return outputResponse;
    }

    /**
     * @{@inheritDoc}
     */
    public OutputResponseType invokeUnknownRequest(
	    StandardSessionDataRequestedType clientData,
	    XMLExecuteRequestType xmlDocument, Object plugInOperation)
	    throws OWSException, Throwable {
	OutputResponseType outputResponse = null;
	if (plugInOperation instanceof GetCapabilitiesResponseType) {
	    // Instantiate a WPS set of data.
	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);
	    // The two checks are independent. A request name matching neither leaves outputResponse
	    // null, and names are compared ignoring case.
	    if (xmlDocument.getRequestSpecific().equalsIgnoreCase(
		    "Execute")) {
		// Execute request
		outputResponse = getXMLExecuteProcessRequest(wpsClientData,
			xmlDocument, (GetCapabilitiesResponseType) plugInOperation);
	    }
	    if (xmlDocument.getRequestSpecific().equalsIgnoreCase(
		    "DescribeProcess")) {
		// DescribeProcess request
		outputResponse = getXMLDescribeProcessRequest(wpsClientData,
			xmlDocument, (GetCapabilitiesResponseType) plugInOperation);
	    }
	} else {
	    // Only a plugin operation of type GetCapabilitiesResponseType can serve Execute or
	    // DescribeProcess.
	    PlugInErrorHandler
		    .throwOperationNotSupported(clientData.getLanguage());
	}
	return outputResponse;
    }

    /**
     * @{@inheritDoc}
     */
    public OutputResponseType invokeUnknownRequest(
	    StandardSessionDataRequestedType clientData,
	    KvpExecuteRequestType kvpValues, Object plugInOperation)
	    throws OWSException, Throwable {
	OutputResponseType outputResponse = null;
	if (plugInOperation instanceof GetCapabilitiesResponseType) {
	    // Instantiate a WPS set of data.
	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);
	    // The KVP path dispatches on the request name from the client data, while the XML path
	    // dispatches on getRequestSpecific.
	    if (wpsClientData.getRequestName().equalsIgnoreCase(
		    "Execute")) {
		// Execute request
		outputResponse = getKVPExecuteProcessRequest(wpsClientData,
			kvpValues, (GetCapabilitiesResponseType) plugInOperation);
	    }
	    if (wpsClientData.getRequestName().equalsIgnoreCase(
		    "DescribeProcess")) {
		// DescribeProcess request
		outputResponse = getKVPDescribeProcessRequest(wpsClientData,
			kvpValues, (GetCapabilitiesResponseType) plugInOperation);
	    }
	} else {
	    PlugInErrorHandler
		    .throwOperationNotSupported(clientData.getLanguage());
	}
	return outputResponse;
    }

    /**
     * Check that an object could be a "DescribeProcess" after being unmarshall.
     * In that case, build the response based on what you find in the document.
     * If it is not possible generate an Exception and throw it.
     * 
     * @param clientData
     *            Session information from the client.
     * @param xmlDocument
     *            XML document containing the DescribeProcess.
     * @param plugInOperation
     *            Operation associated to this listener. Contains a list of
     *            processes associated with this GetCapabilities.
     */
    private OutputResponseType getXMLDescribeProcessRequest(
	    StandardSessionDataRequestedType clientData,
	    XMLExecuteRequestType xmlDocument,
	    GetCapabilitiesResponseType plugInOperation)
	    throws OWSException, Throwable {
	OutputResponseType outputResponse = new OutputResponse();
	try {
	    Object jaxbUnknownObject = docManager.loadXML(xmlDocument.getOut(),
		    false);
	    KvpExecuteRequestType kvpValues = new KvpExecuteRequest();

	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);

	    // The XML request is rewritten as Key-Value Pairs so that both encodings share one
	    // validation and response path. Index 2 is the request key, the same one
	    // getKVPDescribeProcessRequest reads back.
	    if (JAXBConversion.isDescribeProcessImpl(jaxbUnknownObject)) {
		// Set the value for each key that would normally be within a
		// Kvp

		// Request key
		kvpValues.add(kvp.getKVP(Kvp.KVP_RequestName), "DescribeProcess");
		// Service key
		kvpValues.add(kvp.getKVP(Kvp.KVP_ServiceName), "WPS");
		// Version key
		kvpValues.add(kvp.getKVP(Kvp.KVP_VersionName), "0.4.0");

		// Identifier key... list of process separated by comma.
		String listProcessName = docManager
			.getDescribeProcessCommaDelimiter(jaxbUnknownObject);
		// When no identifier is found, the key is left out, and validation then reports a missing
		// parameter value.
		if (!org.tigris.frogs.commons.Utils.isEmptyString(listProcessName)) {
		    kvpValues.add("Identifier", listProcessName);
		}

		outputResponse = getKVPDescribeProcessRequest(wpsClientData,
			kvpValues, plugInOperation);
	    } else {
		if (JAXBConversion.isExecuteRequestImpl(jaxbUnknownObject)) {
		    // Wrong XML Request. We accept only DescribeProcess.
		    PlugInErrorHandler
			    .throwWrongRequestImplementation(clientData
				    .getLanguage());
		} else {
		    outputResponse = getKVPDescribeProcessRequest(wpsClientData,
			    kvpValues, plugInOperation);
		}
	    }
	} catch (Throwable ex) {
	    warn("XML DescribeProcessResponse throwing an error.");
	    OWSException owsException = null;
	    // An OWS exception gets the client language and is offered to throwExceptionCheck.
	    // Anything that check throws is ignored, and the original exception is what propagates.
	    // Other errors are turned into a document exception.
	    if (org.tigris.frogs.ows.Ows.isOWSMessage(ex)) {
		owsException = (OWSException) ex;
		owsException.setLanguage(clientData.getLanguage());
		try {
		    plugInOperation.throwExceptionCheck(owsException);
		} catch (Throwable e) {
		}
		throw owsException;
	    } else {
		docManager
			.throwLastDocumentException(clientData.getLanguage(), ex);
	    }
	} finally {
	    endThread();
	}
	return outputResponse;
    }

    /**
     * Build the DescribeProcess response from the Key-Value Pair request. If
     * it is not possible generate an Exception and throw it.
     * 
     * @param clientData
     *            Session information from the client.
     * @param kvpValues
     *            Key-Value Pairs of the DescribeProcess request.
     * @param plugInOperation
     *            Operation associated to this listener. Contains a list of
     *            processes associated with this GetCapabilities.
     */
    private OutputResponseType getKVPDescribeProcessRequest(
	    StandardSessionDataRequestedType clientData,
	    KvpExecuteRequestType kvpValues, GetCapabilitiesResponseType plugInOperation)
	    throws OWSException, Throwable {
	org.tigris.frogs.OutputResponseType outputResponse = new org.tigris.frogs.impl.OutputResponse();
	ProcessDeclarationRunnable[] processes = null;
	try {
	    String requestName = kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_RequestName), null);
	    String processAllNames = kvpValues.getStringValue("Identifier");

	    processes = plugInOperation.getProcessOfferings().getProcesses();

	    // Compare the request type with what we intend to do
	    clientData.setRequestName(requestName);
	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);
	    String[] processNames =

	    ValidateProcessRequest(wpsClientData, processAllNames,
		    "DescribeProcess", "Execute", plugInOperation, processes);

	    // Setup a document with all the requested processes definition
	    if (!org.tigris.frogs.commons.Utils.isEmptyString(processNames)) {
		int inx;
		// We try to find the processe name to set it accordingly
		for (inx = 0; inx < processNames.length; inx++) {
		    // Compare the name with each tab values. If names are same
		    // (ignore case)

		    for (int index = 0; index < processes.length; index++) {
			if (processes[index] != null) {
			    // Each requested name is tested once, at the first process whose identifier
			    // matches it ignoring case. An "" entry from "all" normally matches nothing.
			    if (processNames[inx]
				    .equalsIgnoreCase(processes[index]
					    .getIdentifier().getValue())) {
				processes[index].test();
				break;
			    }
			}
		    }
		}
	    }

	    // Setup the response
	    outputResponse
		    .setOut(docManager
			    .serializeProcessDescriptionsResponse(processNames,
				    processes, clientData.getLanguage()));
	    log("DescribeProcess successfully marshalled");
	} catch (Throwable ex) {
	    warn("KVP DescribeProcessResponse throwing an error.");
	    OWSException owsException = null;
	    if (org.tigris.frogs.ows.Ows.isOWSMessage(ex)) {
		owsException = (OWSException) ex;
		owsException.setLanguage(clientData.getLanguage());
		try {
		    plugInOperation.throwExceptionCheck(owsException);
		} catch (Throwable e) {
		}
		throw owsException;
	    } else {
		docManager
			.throwLastDocumentException(clientData.getLanguage(), ex);
	    }
	} finally {
	    // Terminate every process
	    if (processes != null) {
		// Every non-null process is terminated, whether or not it was requested. Errors from
		// terminate are swallowed so that one failure neither stops the others nor replaces the
		// exception already thrown.
		for (int index = 0; index < processes.length; index++) {
		    if (processes[index] != null) {
			try {
			    processes[index].terminate();
			} catch (Throwable ex) {
			}
		    }
		}
	    }
	    endThread();
	}
	return outputResponse;
    }

    /**
     * Check that an object could be a "Execute" after being unmarshall. In that
     * case, build the response based on what you find in the document. If it is
     * not possible generate an Exception and throw it.
     * 
     * @param clientData
     *            Session information from the client.
     * @param xmlDocument
     *            XML document containing the Execute.
     * @param plugInOperation
     *            Operation associated to this listener. Contains a list of
     *            processes associated with this GetCapabilities.
     */
    private OutputResponseType getXMLExecuteProcessRequest(
	    StandardSessionDataRequestedType clientData,
	    XMLExecuteRequestType xmlDocument,
	    GetCapabilitiesResponseType plugInOperation) throws OWSException,
	    Throwable {
	OutputResponseType outputResponse = new OutputResponse();
	ProcessDeclarationRunnable[] processes = null;
	try {
	    Object jaxbUnknownObject = docManager.loadXML(xmlDocument.getOut(),
		    false);
	    if (JAXBConversion.isExecuteRequestImpl(jaxbUnknownObject)) {
		// The name is forced to "Execute" because the XML path identifies the request by its
		// document type, not by a key.
		clientData.setRequestName("Execute");
		WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
			clientData);

		ExecuteRequestType execProcess;

		processes = plugInOperation.getProcessOfferings().getProcesses();
		// Get processes list
		String[] processNames = ValidateProcessRequest(wpsClientData,
			docManager.getExecuteIdentiferName(jaxbUnknownObject),
			"Execute", "DescribeProcess", plugInOperation,
			processes);

		// Match each process name with all available process.
		for (int indexProcessNames = 0; indexProcessNames < processNames.length; indexProcessNames++) {
		    if (processNames[indexProcessNames] != null) {
			for (int indexOperation = 0; indexOperation < processes.length; indexOperation++) {
			    if (processes[indexOperation] != null
				    && processes[indexOperation].getIdentifier() != null
				    && processNames[indexProcessNames]
					    .equalsIgnoreCase(processes[indexOperation]
						    .getIdentifier().getValue())) {
				// Process is valid

				// Unmarshall to get the right parameters.
				execProcess = docManager.setExecuteRequest(
					processes[indexOperation],
					jaxbUnknownObject,
					clientData.getLanguage(), true);
				outputResponse = RunProcess(
					processes[indexOperation],
					execProcess, jaxbUnknownObject);
				// Setting the outer index to the end, together with the break, stops both loops
				// after the first match. At most one process runs per Execute request.
				indexProcessNames = processNames.length;
				break;
			    }
			}
		    }
		}
	    } else {
		if (JAXBConversion.isDescribeProcessImpl(jaxbUnknownObject)) {
		    // Wrong XML Request. We accept only Execute.
		    PlugInErrorHandler
			    .throwWrongRequestImplementation(clientData
				    .getLanguage());
		} else {
		    // Operation not supported.
		    PlugInErrorHandler
			    .throwOperationNotSupported(clientData.getLanguage());
		}
	    }
	} catch (Throwable ex) {
	    warn("XML getXMLExecuteProcessRequest throwing an error.");
	    OWSException owsException = null;
	    if (org.tigris.frogs.ows.Ows.isOWSMessage(ex)) {
		owsException = (OWSException) ex;
		owsException.setLanguage(clientData.getLanguage());
		try {
		    plugInOperation.throwExceptionCheck(owsException);
		} catch (Throwable e) {
		}
		throw owsException;
	    } else {
		docManager
			.throwLastDocumentException(clientData.getLanguage(), ex);
	    }
	} finally {
	    // End the session for every process
	    if (processes != null) {
		for (int index = 0; index < processes.length; index++) {
		    if (processes[index] != null) {
			try {
			    processes[index].terminate();
			} catch (Throwable ex) {
			}
		    }
		}
	    }
	    endThread();
	}
	return outputResponse;
    }

    /**
     * Run the process asked by a Key-Value Pair Execute request. If it is not
     * possible generate an Exception and throw it.
     * 
     * @param clientData
     *            Session information from the client.
     * @param kvpValues
     *            Key-Value Pairs of the Execute request.
     * @param plugInOperation
     *            Operation associated to this listener. Contains a list of
     *            processes associated with this GetCapabilities.
     */
    private OutputResponseType getKVPExecuteProcessRequest(
	    StandardSessionDataRequestedType clientData,
	    KvpExecuteRequestType kvpValues,
	    GetCapabilitiesResponseType plugInOperation) throws OWSException,
	    Throwable {
	OutputResponseType outputResponse = new OutputResponse();
	ProcessDeclarationRunnable[] processes = null;

	try {
	    ExecuteRequestType execRequest;

	    String requestName = kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_RequestName), null);
	    String processAllNames = kvpValues.getStringValue("Identifier");
	    processes = plugInOperation.getProcessOfferings().getProcesses();
	    // Set the request name in case the user changed it.
	    clientData.setRequestName(requestName);

	    WPSStandardSessionDataRequested wpsClientData = new WPSStandardSessionDataRequested(
		    clientData);

	    String[] processNames = ValidateProcessRequest(wpsClientData,
		    processAllNames, "Execute", "DescribeProcess",
		    plugInOperation, processes);

	    // Match each process name with all available process.
	    for (int indexProcessNames = 0; indexProcessNames < processNames.length; indexProcessNames++) {
		if (processNames[indexProcessNames] != null) {
		    for (int indexOperation = 0; indexOperation < processes.length; indexOperation++) {
			if (processes[indexOperation] != null
				&& processes[indexOperation].getIdentifier() != null
				&& processNames[indexProcessNames]
					.equalsIgnoreCase(processes[indexOperation]
						.getIdentifier().getValue())) {
			    // Valid process.
			    execRequest = WPSConversion.setExecuteRequest(
				    kvpValues, processes[indexOperation],
				    clientData.getLanguage(), true);
			    // Run the process.
			    outputResponse = RunProcess(
				    processes[indexOperation], execRequest,
				    null);
			    // This exits both loops after the first matching process, so only one process runs
			    // even if several names were accepted.
			    indexProcessNames = processNames.length;
			    break;
			}
		    }
		}
	    }
	    log("ExecuteProcess successfully marshalled");
	} catch (Exception ex) {
	    warn("KVP ExecuteProcessResponse throwing an error.");
	    OWSException owsException = null;
	    if (org.tigris.frogs.ows.Ows.isOWSMessage(ex)) {
		owsException = (OWSException) ex;
		owsException.setLanguage(clientData.getLanguage());
		try {
		    plugInOperation.throwExceptionCheck(owsException);
		} catch (Throwable e) {
		}
		throw owsException;
	    } else {
		docManager
			.throwLastDocumentException(clientData.getLanguage(), ex);
	    }
	} finally {
	    if (processes != null) {
		for (int index = 0; index < processes.length; index++) {
		    if (processes[index] != null) {
			try {
			    processes[index].terminate();
			} catch (Throwable ex) {
			}
		    }
		}
	    }
	    endThread();
	}
	return outputResponse;
    }

    /**
     * Run a process and build its response.
     * 
     * @param process
     *            The process to run.
     * @param execRequest
     *            Execute module full of data got from the user.
     * @param inputExecuteXMLDocument
     *            XML Document serialize into a XML Object
     * 
     * @return the response of the process
     */
    private OutputResponseType RunProcess(ProcessDeclarationRunnable process,
	    ExecuteRequestType execRequest, Object inputExecuteXMLDocument)
	    throws OWSException, Throwable {
	OutputResponseType outputResponse = new OutputResponse();
	try {
	    // Initialize the process
	    process.setSession(new WpsSession(initParam, sessionInfo));
	    // Test if anything is wrong because we need to throw the exception
	    // now. We can't do that while running it.
	    process.test();

	    // Run the process
	    process.run(execRequest);

	    // Get the type response
	    if (!process.isSendXMLResponseBack()) {
		// No need to generate the normal response.
		if (org.tigris.frogs.commons.Utils.isEmptyString(process
			.getOutCharset())) {
		    // When the process supplies no charset, the plugin default applies, which is UTF-8
		    // unless setEncoding changed it.
		    outputResponse.setCharset(defaultEncoding);
		} else {
		    outputResponse.setCharset(process.getOutCharset());
		}

		if (org.tigris.frogs.commons.Utils.isEmptyString(process
			.getOutMimeType())) {
		    // When the process supplies no mime type, the plugin default applies, which is XML
		    // unless setMimeType changed it.
		    outputResponse.setMimeTypes(defaultMimeType);
		} else {
		    outputResponse.setMimeTypes(process.getOutMimeType());
		}
		// This marks the output as the process's own raw content rather than an ExecuteResponse
		// document.
		outputResponse.setIsReturned(true);
		outputResponse.setOut(process.getOut());
	    } else {
		// Marshall the XML response
		outputResponse.setOut(docManager.serializeExecuteResponse(
			process, inputExecuteXMLDocument));
		log("ExecuteResponse successfully marshalled");
	    }
	} catch (OWSException ex) {
	    log("OWS throwing during run");
	    throw ex;
	} catch (Throwable ex) {
	    log("Problem during run");
	    throw ex;
	} finally {
	    // The process is terminated here and again in the caller's finally block, so terminate can
	    // run twice on the same process.
	    process.terminate();
	}
	return outputResponse;
    }

    /**
     * Validate if a process is present.
     * 
     * @return a list of parsed process name
     */

    private String[] ValidateProcessRequest(
	    StandardSessionDataRequested clientData, String requestProcessList,
	    String requestCompareToValidImpl, String requestCompareToWrongImpl,
	    Object plugInOperation, ProcessDeclarationRunnable[] processes)
	    throws OWSException, Throwable {
	// Confirm the correct request
	boolean isNoOperation = true;
	// The check order decides which error the client sees. A request for the sibling operation is
	// reported as a wrong implementation, and any other name as not supported.
	if (clientData.getRequestName().equalsIgnoreCase(
		requestCompareToValidImpl)) {
	    isNoOperation = false;
	} else {
	    if (clientData.getRequestName().equalsIgnoreCase(
		    requestCompareToWrongImpl)) {
		// Wrong request implementation.
		PlugInErrorHandler.throwWrongRequestImplementation(clientData
			.getLanguage());
	    }
	}
	if (isNoOperation) {
	    PlugInErrorHandler.throwOperationNotSupported(clientData
		    .getLanguage());
	}

	// Confirm there's a processe name.
	if (org.tigris.frogs.commons.Utils.isEmptyString(requestProcessList)) {
	    PlugInErrorHandler.throwMissingParameterValue(clientData
		    .getLanguage());
	}

	// Confirm there's something to do.
	if (plugInOperation == null) {
	    PlugInErrorHandler.throwMissingPlugIn(clientData.getLanguage());
	}

	// Cut the processes
	String[] processNames = null;
	// No trimming is done and trailing empty entries are dropped by split, so "a, b,," gives {"a",
	// " b"}. The entry " b" keeps its space and fails the identifier match below.
	processNames = requestProcessList.split(",");

	if (processes == null || processes.length == 0) {
	    PlugInErrorHandler
		    .throwMissingProcessWithinPlugIn(clientData.getLanguage());
	}

	// Initialize all operations
	if (processes != null) {
	    // The session is set before initialize, and both run for every non-null process before any
	    // name is matched. The matching needs identifiers that initialize fills in.
	    for (int index = 0; index < processes.length; index++) {
		if (processes[index] != null) {
		    processes[index].setSession(new WpsSession(initParam,
			    sessionInfo));
		    // Required to get the process full of information
		    processes[index].initialize();
		}
	    }
	}

	// Test the process name validity.
	if (processNames[0].equalsIgnoreCase("all")) {
	    processNames = new String[processes.length];
	    for (int indexOperation = 0; indexOperation < processes.length; indexOperation++) {
		processNames[indexOperation] = new String("");
		if (processes[indexOperation] != null) {
		    if (processes[indexOperation].getIdentifier() != null) {
			processNames[indexOperation] = new String(
				processes[indexOperation].getIdentifier()
					.getValue());
		    }
		}
	    }
	} else {
	    // Match each process name with all available process.
	    for (int indexProcessNames = 0; indexProcessNames < processNames.length; indexProcessNames++) {
		if (processNames[indexProcessNames] != null) {
		    boolean isProcessNameValid = false;
		    for (int indexOperation = 0; indexOperation < processes.length; indexOperation++) {
			if (processes[indexOperation] != null
				&& processes[indexOperation].getIdentifier() != null
				&& processNames[indexProcessNames]
					.equalsIgnoreCase(processes[indexOperation]
						.getIdentifier().getValue())) {
			    isProcessNameValid = true;
			    break;
			}
		    }
		    if (!isProcessNameValid) {
			PlugInErrorHandler.throwProcessDoesNotExist(
				processNames[indexProcessNames], clientData
					.getLanguage());
		    }
		}
	    }
	}

	// The count is checked only after every name has been matched. For Execute, "all" passes only
	// when exactly one process is offered. For example, three offered processes give three names
	// and are rejected here.
	if (clientData.getRequestName().equalsIgnoreCase("Execute")
		&& processNames.length > 1) {
	    PlugInErrorHandler.throwTooMuchProcess(clientData.getLanguage());
	}
	return processNames;
    }

    /**
     * @{@inheritDoc}
     */
    public org.tigris.frogs.OutputServiceInformationType isXMLValid(
	    org.tigris.frogs.StandardSessionDataRequestedType clientData,
	    org.tigris.frogs.XMLExecuteRequestType xmlDocument)
	    throws OWSException, Throwable {
	org.tigris.frogs.OutputServiceInformationType outputService = null;
	try {
	    outputService = docManager.getXmlInformation(xmlDocument.getOut(),
		    xmlDocument.isStricted(), getVersion(),
		    clientData.getLanguage());
	} catch (OWSException ex) {
	    // OWS exceptions propagate unchanged, while any other error becomes a document exception
	    // in the client language.
	    warn("isXMLValid throwing an OWS error.");
	    throw ex;
	} catch (Throwable ex) {
	    warn("isXMLValid throwing an error.");
	    docManager.throwLastDocumentException(clientData.getLanguage(), ex);
	}
	return outputService;
    }

    /**
     * Read the sections asked in a GetCapabilities document. All sections are
     * returned when none can be found.
     */
    private SectionsType getCapabilitiesSections(
	    java.io.ByteArrayInputStream streamDocument) throws OWSException {
	log("Searching getCapabilities sections");
	SectionsType listSections = null;
	try {
	    Object jaxbUnknownObject = docManager.loadXML(
		    org.tigris.frogs.commons.Utils.cloneByteInputStream(streamDocument),false);
	    // A parse failure, or a document that is not a GetCapabilities request, is not reported.
	    // Both fall back to returning every section.
	    if (JAXBConversion.isGetCapabilitiesImpl(jaxbUnknownObject)) {
		listSections = docManager.getCapabilitiesSections(jaxbUnknownObject);
	    }
	} catch (Throwable ex) {
	    warn("getCapabilitiesSections throwing an error.");
	}
	if (listSections == null) {
	    log("Searching getCapabilities got no section. Create them all");
	    listSections = new org.tigris.frogs.ows.Sections();
	    listSections.setSections(getListSectionsName());
	}
	log("Searching getCapabilities done");
	return listSections;
    }

    /**
     * Log a message if levels are on.
     * 
     * @param message
     *            Message to log.
     */
    private void log(String message) {
	// Messages are emitted only when trace is enabled, even though they are written at debug
	// level.
	if (logger.isTraceEnabled()) {
	    logger.debug(message);
	}
    }

    /**
     * Log an error.
     * 
     * @param message
     *            Message to log.
     * @param ex
     *            Exception to log.
     */
    private void error(String message, Throwable ex) {
	logger.error(message, ex);
    }

    /**
     * Log a warning.
     * 
     * @param message
     *            Warning to log.
     */
    private void warn(String message) {
	logger.warn(message);
    }

    /**
     * Unit test
     */
    public static void main(String[] args) {
	// The plus sign is escaped because replaceAll takes a regular expression. This prints "Allo
	// Me".
	System.out.println("Allo+Me".replaceAll("\\+", " "));

	// Each test prints the parsed fields after a header stating how many fields are expected.
	System.out
		.println("Test 1\n----------(5 fields expected)\n"
			+ new KvpDataInputFields(
				"     @field2= = = =@b;@field=@aaa=a; literalFieldName  =  %3Dvalue%40%3B  @ @ @ @ @ datatype = %3D%3Binteger  @uom      =%3D%3Bmeter  ;  boundingBoxFieldName=1+2+3+4@UpperCorner=5+6@Crs=ESPG@Dimension=3;@complexFieldName=xml@Format=text/xml@Encoding=utf-8@Schema=xsd   ").toString());
	System.out
		.println("\n\nTest 2\n----------(nothing expected)\n"
			+ new KvpDataInputFields("      ").toString());

	System.out.println("\n\nTest 3\n----------(nothing expected)\n"
		+ new KvpDataInputFields(null).toString());

	System.out
		.println("\n\nTest 4\n----------(nothing expected)\n"
			+ new KvpDataInputFields(
				"=literalFieldName=%3Dvalue%3B%40@datatype=%3D%3Binteger@uom=%3D%3Bmeter;=boundingBoxFieldName=1+2+3+4@UpperCorner=@Crs@Dimension=3;=complexFieldName=xml@Format=text/xml@Encoding=utf-8@Schema=xsd").toString());

	System.out
		.println("\n\nTest 5\n----------(2 fields expected)\n"
			+ new KvpDataInputFields(
				"=literalFieldName=%3Dvalue%3B%40@datatype=%3D%3Binteger@uom=%3D%3Bmeter;boundingBoxFieldName=1+2+3+4@UpperCorner=@Crs@Dimension=3;complexFieldName=xml@Format=text/xml@Encoding=utf-8@Schema=xsd").toString());

	String dataInputs = "literalFieldName=%3Dvalue%3B%40@datatype=%3D%3Binteger@uom=%3D%3Bmeter;boundingBoxFieldName=1+2+3+4@UpperCorner=5+6@Crs=ESPG@Dimension=3;complexFieldName=xml@Format=text/xml@Encoding=utf-8@Schema=xsd";
	KvpDataInputFields params = new KvpDataInputFields(dataInputs);

	System.out.println("\n\nTest 6\n----------(3 fields expected)\n"
		+ params.toString());

	String fieldCompare = "literalFieldName";
	String fieldAttrCompare = "datatype";
	System.out.print("Field " + fieldCompare + " ");
	// The attribute is looked up only after the field name is found.
	if (params.isNameExist(fieldCompare)) {
	    System.out.println("exits!");
	    System.out.print("and attribute " + fieldAttrCompare + " ");
	    if (params.getName(fieldCompare).isAttributeNameExist(
		    fieldAttrCompare))
		System.out.println("exits!");
	    else
		System.out.println("does not exit?");
	} else {
	    System.out.println("does not exit?");
	}
    }
}
