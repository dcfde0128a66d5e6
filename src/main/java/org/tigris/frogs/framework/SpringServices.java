package org.tigris.frogs.framework;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.ListIterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.KvpValueType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Base64;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.URLConnector;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.tigris.frogs.impl.OutputResponse;
import org.tigris.frogs.impl.OutputServiceInformation;
import org.tigris.frogs.ows.OWSInvalidParameterValueExtraException;
import org.tigris.frogs.ows.OWSInvalidRequestException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.xmlschema.ResourceType;
import org.tigris.frogs.xmlschema.SpringFramework;
import org.tigris.frogs.xmlschema.SpringPlugInType;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/** This object will handle Spring Web Service Framework
 */
public class SpringServices {

    /**
     * Derived from the runtime class, so a subclass logs under its own name.
     */
    protected final Log logger = LogFactory.getLog(getClass());

    public static final String OWS_EXCEPTION_REPORT_SERVICE = "OWSException";
    public static final String FILE_ACCESS = "file:///";
    public static final String PARAM_PLUGIN_VERSION = "PLUGIN_VERSION";
    public static final String PARAM_PLUGIN_NAME = "PLUGIN_NAME";
    public static final String PARAM_PLUGIN_DISPLAY = "LUGIN_DISPLAY";
    public static final String PARAM_PLUGIN_DESCRIPTION = "PLUGIN_DESCRIPTION";
    
    /** Used for localized message.
     */
	protected final static String ERROR_RESOURCE_BASED_KEY = "FROGS.OWS.Exception.";

    
    /**
     * JAXB context path for the configuration classes. JAXBContext.newInstance(String) expects an
     * ObjectFactory or jaxb.index in this package.
     */
    private static final String tigrisSPRING = "org.tigris.frogs.xmlschema";
    
    private String xmlFilename = null;
    private SpringFramework springApp = null;
    private String errorDefaultService = OWS_EXCEPTION_REPORT_SERVICE;//Constant
    private String errorDefaultVersion = Analyse.getDefault();
    /**
     * Set to null by cleanUp and created again by initiateService.
     */
    private Kvp kvp = new Kvp();
    private InitParameters globalParamList = new InitParameters();
    /**
     * Its data cache is shared with the plug-in handler and with every per-request session built
     * in executePlugIn, so clearing it affects all of them.
     */
    private ServiceSession session = new ServiceSession(true);
    /**
     * Stays null until initiateService completes. isHandlerUp, and so every guarded getter,
     * depends on it.
     */
    private SpringPlugInHandler springPlugInHandler = null;
    
    /**
     * Passed to the SpringPlugInHandler constructor on each load. cleanUp sets it back to true.
     */
    private boolean testOperations = true;
    
    /** Constructor of the SPRING Plug-In to be used by WFS, CAS, WMS, WCS, ...
     * @param fileLocation The file Location containing SPRING/XML File.
     * @param contextPath The context path of this WebServer.
     * @throws OWSException When there is a serious problem with System or else.
     */
    public SpringServices(String fileLocation, String contextPath) throws OWSException {
    	// Operations are tested by default.
    	this(fileLocation, contextPath, true);
    }
    /** Constructor of the SPRING Plug-In to be used by WFS, CAS, WMS, WCS, ...
     * @param fileLocation The file Location containing SPRING/XML File.
     * @param contextPath The context path of this WebServer.
     * @throws OWSException When there is a serious problem with System or else.
     */
    public SpringServices(String fileLocation, String contextPath, boolean testOperations) 
    	throws OWSException 
    {
	    this(fileLocation, contextPath, testOperations, null);
    }
    /** Constructor of the SPRING Plug-In to be used by WFS, CAS, WMS, WCS, ...
     * @param fileLocation The file Location containing SPRING/XML File.
     * @param contextPath The context path of this WebServer.
     * @throws OWSException When there is a serious problem with System or else.
     */
    public SpringServices(	String fileLocation, 
    						String contextPath, 
    						boolean testOperations, 
    						InitParameters extraParams) 
    	throws OWSException 
    {
    	// Must be set before initiateService, which passes it to the handler.
    	this.testOperations = testOperations;
    	//-> Add PlugIn setting ...
    	globalParamList.addIgnore(extraParams);
    	globalParamList.fireRecursiveSubstitution();
	    // Wraps every load failure in an OWSException, so a constructed instance always has a
	    // loaded configuration and handler.
	    initiateService(fileLocation);
	}
    
    /** It needs to be call by the service when it ends.
     */
    public synchronized void cleanUp() 
    {
        errorDefaultService = OWS_EXCEPTION_REPORT_SERVICE;//Constant
        errorDefaultVersion = Analyse.getDefault();
        kvp = null;
        testOperations = true;
        
        if (globalParamList != null) {
            globalParamList.clearMemory();
            globalParamList = null;
        }
        if (session != null) {
            // The shared data cache is emptied before the session reference is dropped, because
            // the handler and the request sessions hold the same cache.
            if (session.getDataCached() != null)
            	session.getDataCached().removeAll();
            session = null;
        }
        if (springPlugInHandler != null) {
            springPlugInHandler.clearMemory();
            springPlugInHandler = null;
        }
        springApp = null;
    }

    public ServiceSession getSession() {
        return session;
    }
    
    public String getExceptionReportService() {
        return errorDefaultService;
    }
    public String getExceptionReportVersion() {
        return errorDefaultVersion;
    }    
    
    /** Is there at least one operation of this webservice has been negociated?
     * @return 
     */
    public boolean isOperationsAvailable() {
    	// Answers false unless the configuration and the handler are both loaded and the plug-in
    	// is enabled. Only then is the handler asked.
    	if (! isPlugInUp()) return false;
    	if (! isPlugInEnabled()) return false;
    	return (springPlugInHandler == null ? false : 
    		getHandler().isOperationsAvailable());
    }
    
    /** Is the plug-in is enabled for this web service.
     * @return 
     */
    public boolean isPlugInEnabled() {
		// Every getter below answers with a fixed value while the handler is not loaded: false, or
		// the text "!not available!".
		return (! isHandlerUp() ? false :
			getHandler().isPlugInEnabled());
    }
    
    /** Prints which operations has been negociated. If none, prints why.
     */
    public String  getOperationsSummaryInformation() {
    	return springPlugInHandler.toString();
    }
    /** Is allowed to publish.
     * @return 
     */
    public boolean isIsAllowedToPublish() {
        return (! isHandlerUp() ? false :
        	getHandler().isIsAllowedToPublish());
    }
    public boolean isGetCapabilitiesToBeCheckedOnLoad() {
        return (! isHandlerUp() ? false :
        	getHandler().isGetCapabilitiesToBeCheckedOnLoad());
    }
    /** Extract PlugIn Information from SPRING/XML Service Description Document. 
     * @return 
     */
    public String getPlugInDescription() {
        return (! isHandlerUp() ? "!not available!" :
        	getHandler().getPlugInDescription());
    }
    /** Extract PlugIn Information from SPRING/XML Service Description Document. 
     * @return 
     */
    public String getPlugInDisplayName() {
        return (! isHandlerUp() ? "!not available!" :
        	getHandler().getPlugInDisplayName());
    }
    /** Extract PlugIn Information from SPRING/XML Service Description Document. 
     * @return 
     */
    public String getPlugInName() {
        return (! isHandlerUp() ? "!not available!" :
        	getHandler().getPlugInName());
    }
    /** Extract PlugIn Information from SPRING/XML Service Description Document. 
     * @return
     */
    public String getPlugInVersion() {
        return (! isHandlerUp() ? "!not available!" :
        	getHandler().getPlugInVersion());
    }
    public String getPlugInMimetype() {
        String mimetype = Constants.Mimetypes.getXml();
        if (isHandlerUp() && Constants.Mimetypes.isValid(getHandler().getPlugInMimetype()))
        	mimetype = getHandler().getPlugInMimetype();
        return mimetype;
    }
    public String getPlugInEncoding() {
        String encoding = Constants.Charsets.getUTF_8();
        if (isHandlerUp() && Constants.Charsets.isValid(getHandler().getPlugInEncoding()))
        	encoding = getHandler().getPlugInEncoding();
        return encoding;
    }
    
    public String getFilename()
    {
        return xmlFilename;
    }
    
    /**Return all Global Parameters of the Plug-In
     * @return A List of InitParameters
     */
    public InitParameters getGlobalParamList() {
        // Returns the live list, not a copy. Callers that change it change what the handler
        // substitutes.
        return globalParamList;
    }

    /** Verify if the plugInName, plugInVersion and Language are tie to the webService
	 * @param plugInName
	 * @param plugInVersion
     * @param language a 2 letters language code. Example: "FR", "EN", "DE", ...
	 * @throws OWSException
     */
    public void verifyPlugInfo(
    		String plugInName, 
    		String plugInVersion, 
    		String language) 
    	throws OWSException 
    {
        // Throws ServicesPlugInException ("NotLoaded" or "Disabled") before the handler is
        // touched.
        checkPlugInUpAndRunning(language);
        springPlugInHandler.verifyPlugInfo(plugInName, plugInVersion, language);
    }
    
    /**A simple way to retrieve informations about an operation base on the Name.
     * @param operationName This one need to exist.
     * @param language A 2 letters language code. Examples: "FR", "EN", "DE", ... 
     * @return Information for both a valid SPRING or OGCService
     * @throws OWSException Might be not yet loaded.
     */
    public SpringOperationHandler getOperationByName(String operationName, String language) 
    	throws OWSException 
    {
        checkPlugInUpAndRunning(language);
        // The name must exist in the configuration, as the Javadoc above states.
        return springPlugInHandler.getOperationName(operationName);
    }
    
    /**A simple way to retrieve informations about possible operation 
     * base on the URL Pattern.
     * @param urlPattern This one can NOT exist.
     * @param language A 2 letters language code. Examples: "FR", "EN", "DE", ... 
     * @return Information for both a valid SPRING or OGCService
     * @throws OWSException Might be not yet loaded.
     */
    public SpringOperationHandler getOperationByUrlPattern(String urlPattern, String language) 
		throws OWSException 
	{
	    checkPlugInUpAndRunning(language);
	    // Unlike lookup by name, the pattern may be unknown to the configuration.
	    return springPlugInHandler.getOperationUrlPattern(urlPattern);
	}

    /**Load and configure SPRING Server by a XML Config File called Framework.xml
     * @param filename XML filename that holds SPRING Config Description to be loaded
     * @throws OWSException Means that it is impossible to loaded the SPRING plug-in
     */
    public synchronized void initiateService(String filename) 
    	throws OWSException 
    {
        try {
        	info("Loading and Initializing SpringFramework Web Service Framework in progress with the file " + filename);
            long startTime = System.currentTimeMillis();
            //Init some variables
            //--> Use only if ::cleanUp() has been called
            if (kvp == null) kvp = new Kvp();
            if (globalParamList == null) globalParamList = new InitParameters();
            // A previous session's cache is emptied and replaced, so a reload never serves data
            // cached under the old configuration.
            if (session != null) {
                session.getDataCached().removeAll();
                session = null;
            }
            session = new ServiceSession(true);
            
            xmlFilename = filename;
            // Unmarshals the configuration file. If the file is missing or invalid, this throws
            // and the catch blocks below wrap the failure.
            springApp = loadConfigXmlFramework(filename);
            // The configuration's global parameters are added after any constructor extras. The
            // plug-in information entries follow them.
            globalParamList.addIgnore(Services.getParamList(getSpringApp().getGlobalParam()));
            //->Add PlugIn Information in the Global Parameters to be used for later
            globalParamList.addIgnore(
            		PARAM_PLUGIN_DESCRIPTION, 
            		getPlugInDescription(), 
            		"As his name indicates, this is the Plug-In Description contains in the Spring Xml Config.");
            globalParamList.addIgnore(
            		PARAM_PLUGIN_DISPLAY, 
            		getPlugInDisplayName(), 
            		"As his name indicates, this is the Plug-In Display contains in the Spring Xml Config.");
            globalParamList.addIgnore(
            		PARAM_PLUGIN_NAME, 
            		getPlugInName(), 
            		"As his name indicates, this is the Plug-In Name contains in the Spring Xml Config.");
            globalParamList.addIgnore(
            		PARAM_PLUGIN_VERSION, 
            		getPlugInVersion(), 
            		"As his name indicates, this is the Plug-In Version contains in the Spring Xml Config.");
            // Substitution runs once after all additions, so every entry added above can refer to
            // the others.
            globalParamList.fireRecursiveSubstitution();
            // The handler runs under a non-web session with a fresh unique id, zero times and zero
            // interval. It reuses this service's data cache.
            springPlugInHandler = new SpringPlugInHandler(
            		springApp, 
            		globalParamList, 
            		new ServiceSession(	false, 
            							ServiceSession.createUniqueID(), 
            							0L, 
            							0L, 
            							0, 
            							false, 
            							session.getDataCached()),
            		testOperations);
            
            long endTime = System.currentTimeMillis();
            String elapse = Long.toString(endTime - startTime);
            info("Spring Web Service Framework has been loaded and initialised. Total elapse time " + elapse + " ms");
        }
        catch (java.lang.InstantiationException ex) {
            throw new OWSException(ex);
        }
        catch (java.lang.NoClassDefFoundError ex) {
            throw new OWSException(ex);
        }
        catch (java.lang.ClassNotFoundException ex) {
            throw new OWSException(ex);
        }
        catch (java.lang.IllegalAccessException ex) {
            throw new OWSException(ex);
        }
        catch(IDNotUniqueException ex) {
        	throw new OWSException(ex);
        }
        catch(OWSException ex) {
        	throw ex;
        }
        catch (Throwable ex) {
            throw new OWSException(ex);
        }
    }

    /**Properties may change during the lifecycle of the Service. 
     * Add them to the Global common properties.
     * <br/>They may be use for the Service Default Values as described in the Service Description Document.
     * @param paramToBeAdded Extra list of parameters
     * @throws OWSException 
     */
    public synchronized void propagateNewInitParameters(InitParameters paramToBeAdded) 
    	throws OWSException 
    {
        // The global list is updated and substituted first. The handler then receives the same new
        // parameters.
        globalParamList.add(paramToBeAdded);
        globalParamList.fireRecursiveSubstitution();
        springPlugInHandler.propagateNewInitParameters(paramToBeAdded);
    }
    
    /**To get the loaded Spring configuration.
     * @return null until the configuration is loaded
     */
    private SpringFramework getSpringApp() {
        return springApp;
    }
    /**To get the loaded Spring configuration as a plug-in.
     * @return null until the configuration is loaded
     */
    private SpringPlugInType getPlugIn() {
        return getSpringApp();
    }
    /** Usefull function for someone how don't want to bother himself to get
     *  both PlugIn and Handler methods.
     * @return false until the plug-in and its handler are not loaded.
     */
    private boolean isPlugInUp() {
        // Up means both the configuration and the handler are present.
        return (getPlugIn() == null ? false : isHandlerUp());
    }
    /** Usefull function for someone how don't want to bother himself to get
     *  both PlugIn and Handler methods.
     * @return false until the handler is not loaded.
     */
    private boolean isHandlerUp() {
        return (getHandler() == null ? false : true);
    }

    /**To get the plug-in handler.
     * @return null until the handler is loaded
     */
    private SpringPlugInHandler getHandler() {
        return springPlugInHandler;
    }
    
    private Unmarshaller createUnMarshaller()
    	throws JAXBException 
    {
        log("Preparing to unserialize XML");
        JAXBContext jcSpring = null;
        log("Creating new JAXB Context:"+ tigrisSPRING);
        jcSpring = JAXBContext.newInstance(tigrisSPRING);
        log("Creating Unmarshaller");
        return jcSpring.createUnmarshaller();
    }

    /** Using binding JAXB to validate XML.
     */
    public OutputServiceInformationType validate(
    		ByteArrayInputStream source, 
    		boolean isStricted, 
            String language)
    	throws OWSException, IOException, ParserConfigurationException, SAXException, Throwable
    {
        // Throws if the plug-in is not loaded or is disabled. Every other validate overload ends
        // here.
        checkPlugInUpAndRunning(language);
        return getHandler().isXMLValid(source, session, globalParamList, isStricted, language);    	
    }
    /** Using binding JAXB to validate XML.
     */
    public OutputServiceInformationType validate(
    		URI uriXml, 
    		boolean isStricted, 
            String language)
    	throws OWSException, IOException, ParserConfigurationException, SAXException, Throwable
    {
        return validate(uriXml.toURL(), isStricted, language);
    }
    /** Using binding JAXB to validate XML.
     */
    public OutputServiceInformationType validate(
    		URL urlXml, 
    		boolean isStricted, 
            String language)
    	throws OWSException, IOException, ParserConfigurationException, SAXException, Throwable
    {
        // The whole resource is read into memory in 4096-byte chunks before validation. The input
        // stream is closed in finally, even when validation throws.
        URLConnection conn = urlXml.openConnection();
        conn.setDoOutput(true);
        // The connection stream is copied in memory to be validated as a byte array
        InputStream input = conn.getInputStream();
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            return validate(new ByteArrayInputStream(buffer.toByteArray()), isStricted, language);
        } finally {
            input.close();
        }
    }
    /** Using binding JAXB to validate this string.
     * @param strXml a String which is supposed to be an XML and be accepted by this type of Web Service
     * @throws OWSException 
     */
    public OutputServiceInformationType validate(
    		String strXml, 
    		boolean isStricted, 
            String language)
    	throws OWSException, IOException, ParserConfigurationException, SAXException, Throwable
    {
        return validate(Convert.stringToInputStream(strXml), isStricted, language);
    }
    /** Using binding JAXB to validate this document.
     * @throws OWSException 
     */
    public OutputServiceInformationType validate(
    		Document docXml, 
    		boolean isStricted, 
            String language)
    	throws OWSException, IOException, ParserConfigurationException, SAXException, TransformerException, Throwable
    {
        // The DOM is turned back into text, so validation always runs on bytes.
        return validate(Xml.convertToString(docXml), isStricted, language);
    }
    
    public void checkPlugInUpAndRunning(String language)
        throws OWSException 
    {
        // "NotLoaded" is checked before "Disabled". These are the message keys passed to the
        // exception.
        if (! isPlugInUp())
        	throw new ServicesPlugInException(
        			"NotLoaded", 
        			language);
        if (! isPlugInEnabled())
        	throw new ServicesPlugInException(
        			"Disabled", 
        			language);
    }
    /**
     * Copies the standard OWS keys from the request into a new information object. A null argument
     * gives an object not flagged as a request.
     */
    public OutputServiceInformationType retrieveStandardKVP(
            KvpExecuteRequestType kvpValues) 
    {
        log("Retrieving Standard KVP");
        OutputServiceInformationType outputService = new OutputServiceInformation();
        if (kvpValues != null) {
            if (logger.isTraceEnabled())
            	log("Enumeration of KVP Keys are:\n"+kvpValues.toString());
            // validateBasedRequest uses the same keys when it reports a missing parameter.
            outputService.setRequest(kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_RequestName)));
            outputService.setService(kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_ServiceName)));
            // A single version value takes precedence. Only when it is absent is the
            // AcceptVersions list used instead.
            if (kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_VersionName)) != null) {
            	outputService.setVersions(kvpValues.getStringValues(kvp.getKVP(Kvp.KVP_VersionName)));
            } else {
            	outputService.setVersions(kvpValues.getStringValues(kvp.getKVP(kvp.KVP_AcceptVersions())));
            }
            //This can be a multiple formats list
            outputService.setFormats(kvpValues.getStringValues(kvp.getKVP(kvp.KVP_AcceptFormats())));
            outputService.setSections(kvpValues.getStringValues(kvp.getKVP(kvp.KVP_Sections())));
            outputService.setUpdateSequence(kvpValues.getStringValue(kvp.getKVP(kvp.KVP_UpdateSequenceName())));

            // Only this flag makes validateBasedRequest treat the object as a request.
            outputService.setIsRequest(true);
        }
        log("Retrieving Standard KVP done");
        return outputService;
    }

    /** Verify that everything is ok with Service, Version, Request as Mandatory KVP.
     * More test could be done with GetCapabilities and maybe DescribeCoverage.
     * @param outputInformation
     * @param isToValidateOnly <b>True</b> means that it won't raise any exception
     * @param isNoRequestAcceptable <b>True</b> means that a missing request is accepted.
     * @return
     */
    public OutputServiceInformationType validateBasedRequest(
            OutputServiceInformationType outputInformation,
            String operationName,
            boolean isToValidateOnly,
            boolean isNoRequestAcceptable,
            String language)
        	throws Throwable
    {
        // Check order: a response or exception report, then a non-request, then a missing service,
        // request or version, then an unknown operation, then an unknown request. With
        // isToValidateOnly, the first two return early without throwing.
        if (outputInformation == null) return null;
        // Responses and exception reports are returned unchanged when only validating.
        if (outputInformation.getIsExceptionReport() || 
        	outputInformation.getIsResponse()) {
            if (! isToValidateOnly) {
                throw new OWSInvalidRequestException(null, null, null, "", language);
            }
            return outputInformation;
        }
        if (! outputInformation.getIsRequest()) {
            if (! isToValidateOnly) {
                throw new OWSOperationNotSupportedException(null, null, null, "", language);
            }
            // A non-request gives null, not the input, when only validating.
            return null;
        }
        // if we pass this point, we know for sure that it should be a OGC request
        if (Utils.isEmptyString(outputInformation.getService())) {
        	throw new OWSMissingParameterValueException(null, null, null, 
        			kvp.getKVP(Kvp.KVP_ServiceName).toLowerCase(), language);
        }
        if (Utils.isEmptyString(outputInformation.getRequest()) && ! isNoRequestAcceptable) {
        	throw new OWSMissingParameterValueException(null, null, null, 
        			kvp.getKVP(Kvp.KVP_RequestName).toLowerCase(), language);
        } else {
            //Then check for version
            String[] listVersion = outputInformation.getVersions();
            // Only a GetCapabilities request may omit the version. The name is compared ignoring
            // case.
            if (Utils.isEmptyString(listVersion) && ! isRequestedGetCapabilities(outputInformation.getRequest())) {
            	throw new OWSMissingParameterValueException(null, null, null, 
            			kvp.getKVP(Kvp.KVP_VersionName), language);
            }
            //Is UrlPattern exists and accepted? If not, OgcOperation will be null
            SpringOperationHandler ogcOperation = springPlugInHandler.getOperationUrlPattern(operationName);
            if (ogcOperation == null) {
                //Is Name exists and accepted? If not, OgcOperation will be null
                ogcOperation = springPlugInHandler.getOperationName(operationName);
            }
            //->Is it a null value? yes, raise an error
            if (ogcOperation == null) {
                // With no matching operation and isToValidateOnly, the information is marked as
                // service-validator-only and returned with its versions untouched.
                outputInformation.setIsServiceValidatorOnly(true);
                if (! isToValidateOnly) {
                	throw new OWSInvalidParameterValueExtraException(null, null, null, 
                			kvp.getKVP(Kvp.KVP_ServiceName).toLowerCase(), language);
                }
            } else {
	            //-> We won't be serious here in dealing with old version. 
	            //-> Always erase previous Version requested if they exists.
	            //-> For oneself use it, let's get the Plug-In version
	            outputInformation.setVersions(new String[] {getPlugInVersion()});
	                
	            //-> In case of error, we might want to send back the URL Pattern
	            outputInformation.setUrlPattern(ogcOperation.getUrlPattern());
	            
	            //-> If the request for this operation is not available, 
	            //   then, set Service only to true.
	            if (! ogcOperation.isRequestAvailable()) {
	                outputInformation.setIsServiceValidatorOnly(true);
	            } else {
	                outputInformation.setIsServiceValidatorOnly(false);
	            }
	            
	            // With isNoRequestAcceptable, an unknown or empty request passes and the
	            // information is still returned.
	            SpringRequestHandler ogcRequest = ogcOperation.getExistingRequest(outputInformation.getRequest());
	            //We fully stop here only if a missing request is not acceptable
	            if (ogcRequest == null && ! isNoRequestAcceptable) {
	            	throw new OWSOperationNotSupportedException(null, null, null, 
	            			outputInformation.getRequest(), language);
	            }
            }
        }
        //At this point, we can assume that we received a valid request
        return outputInformation;
    }

    /**
     * Dispatches one request to the operation named by outputService's URL pattern. Failures
     * inside the try are stored on the response with setLastException instead of being thrown.
     */
    private OutputResponseType executePlugIn(
            XMLExecuteRequestType xmlRequest, 
            KvpExecuteRequestType kvpRequest,
            OutputServiceInformationType outputService,
            ServiceSession execSessionState,
            String dynamicServerName,
            String dynamicSoapServerName,
            boolean isSoapRequested,
            String language)
    	throws Throwable
    {
        log("Invoking by XML the plug in with this XML criteria:");
        OutputResponseType outputResponse = new OutputResponse();
        try {
	        checkPlugInUpAndRunning(language);
	        if (xmlRequest == null && kvpRequest == null) {
	            warn("  No request!");
	            throw new OWSNoApplicableCodeException(null, null, null, null, language);
	        }
	        if (outputService == null) {
	            warn("  No output information!");
	            throw new OWSNoApplicableCodeException(null, null, null, null, language);
	        }
	        
	        // Same lookup order as validateBasedRequest: URL pattern, then name. Here both use the
	        // stored URL pattern.
	        SpringOperationHandler ogcOperation = springPlugInHandler.getOperationUrlPattern(outputService.getUrlPattern());
	        if (ogcOperation == null) {
	            ogcOperation = springPlugInHandler.getOperationName(outputService.getUrlPattern());
	        }
	        if (ogcOperation == null) {
	            warn("  No operation found!");
	            throw new OWSNoApplicableCodeException(null, null, null, null, language);
	        }
	        if (logger.isTraceEnabled() && xmlRequest != null) {
	            log(xmlRequest.getCloneToByteArrayOutputStream().toString());
	        }
	        //---> Special process hact for getCapabilities when call by XPOST
	        if (SpringRequestHandler.isGetCapabilitiesRequested(outputService.getRequest()) && xmlRequest != null) {
	            KvpExecuteRequestType newKvpRequest = new KvpExecuteRequest();
	            newKvpRequest.add(kvp.getKVP(Kvp.KVP_RequestName), outputService.getRequest());
	            newKvpRequest.add(kvp.getKVP(Kvp.KVP_ServiceName), outputService.getService());
	            // Only the first version is used. validateBasedRequest leaves a single entry here.
	            newKvpRequest.add(kvp.getKVP(Kvp.KVP_VersionName), outputService.getVersions()[0]);
	            if (outputService.getSections() != null)
	                newKvpRequest.add(kvp.getKVP(kvp.KVP_Sections()), outputService.getSections());
	            kvpRequest = newKvpRequest;
	            xmlRequest = null;
	        }
	        //--- Ending the XPost mode for GetCapabilities    
	        SpringRequestHandler requestHandler = ogcOperation.getExistingRequest(outputService.getRequest());
	        if (requestHandler == null) {
	            warn("  No request ["+outputService.getRequest()+"] found!");
	            throw new OWSOperationNotSupportedException(null, null, null, 
	            		outputService.getRequest(), language);
	        }
	        
            // The service name and first version are checked against the plug-in. A mismatch is
            // stored on the response as its last exception.
            springPlugInHandler.verifyPlugInfo(outputService.getService(), 
            				outputService.getVersions()[0], language);
		    //->Get Capabilities is equal to the base class
		    if (requestHandler.isGetCapabilities()) {
		        KvpExecuteRequestType kvpDocument = new KvpExecuteRequest();
		        if (kvpRequest != null) {
                    KvpValueType valueTest;
			        ListIterator listValue = kvpRequest.getIterator();
		            while (listValue.hasNext()) {
		                valueTest = (KvpValueType)listValue.next();
		                try {
			                // Entries that fail to copy are skipped silently. The rest of the
			                // request is still passed on.
			                kvpDocument.add(valueTest.getKey(), valueTest.toArray());
		                } catch(Exception e) {
		                }
		            }
		        }

		        // The request name is fixed to "GetCapabilities", and isSoapRequested is passed
		        // through only on this path.
		        outputResponse =
		            requestHandler.invokeGetCapabilities(
		            		new StandardSessionDataRequested(
		            				dynamicServerName, 
		            				dynamicSoapServerName, 
		            				"GetCapabilities", 
		            				ogcOperation.getUrlPattern(), 
		            				ogcOperation.getStaticUrl(), 
		            				ogcOperation.getName(), 
		            				ogcOperation.getDescription(),
		            				ogcOperation.isOperationNegociated(),
		            				ogcOperation.isGetCapabilitiesPublishable(),
		            				isSoapRequested,
		            				language), 
		                    	kvpDocument, 
		                    	new ServiceSession(
		                    			execSessionState.isWebCall(),
		                    			execSessionState.getId(),
		                    			execSessionState.getCreationTime(),
		                    			execSessionState.getLastAccessedTime(),
		                    			execSessionState.getMaxInactiveInterval(),
		                    			execSessionState.isNew(),
		                    			session.getDataCached()));
		    } else {
		    	// Copy the KVP, if any, before invoking the request.
		        KvpExecuteRequestType kvpDocument = new KvpExecuteRequest();
		        // When both KVP and XML are present, the KVP is used and the XML is ignored.
		        if (kvpRequest != null) {
	                KvpValueType valueTest;
			        ListIterator listValue = kvpRequest.getIterator();
		            while (listValue.hasNext()) {
		                valueTest = (KvpValueType)listValue.next();
		                try {
			                kvpDocument.add(valueTest.getKey(), valueTest.toArray());
		                } catch(Exception e) {
		                }
		            }
		            outputResponse =
		                requestHandler.invokeMethod(
		                		new StandardSessionDataRequested(
		                				dynamicServerName,
		                				dynamicSoapServerName, 
		                				outputService.getRequest(), 
		                				ogcOperation.getUrlPattern(), 
		                				ogcOperation.getStaticUrl(), 
		                				ogcOperation.getName(), 
		                				ogcOperation.getDescription(),
		                				ogcOperation.isOperationNegociated(),
		                				ogcOperation.isGetCapabilitiesPublishable(),
		                				false, language), 
		                			kvpDocument, 
		                			new ServiceSession(
		                					execSessionState.isWebCall(),
		                					execSessionState.getId(),
		                					execSessionState.getCreationTime(),
		                					execSessionState.getLastAccessedTime(),
		                					execSessionState.getMaxInactiveInterval(),
		                					execSessionState.isNew(),
		                					session.getDataCached()));
		        } else if (xmlRequest != null) {
		            // The XML request takes its version, service and request from the validated
		            // information. This overrides what the document itself carried.
		            xmlRequest.setVersionSpecific(outputService.getVersions()[0]);
		            xmlRequest.setServiceSpecific(outputService.getService());
		            xmlRequest.setRequestSpecific(outputService.getRequest());
		            outputResponse =
		                requestHandler.invokeMethod(
		                		new StandardSessionDataRequested(
		                				dynamicServerName,
		                				dynamicSoapServerName, 
		                				outputService.getRequest(), 
		                				outputService.getUrlPattern(), 
		                				ogcOperation.getStaticUrl(), 
		                				ogcOperation.getName(), 
		                				ogcOperation.getDescription(),
		                				ogcOperation.isOperationNegociated(),
		                				ogcOperation.isGetCapabilitiesPublishable(),
		                				false, language), 
		                			xmlRequest, 
		                			new ServiceSession(
		                					execSessionState.isWebCall(),
		                					execSessionState.getId(),
		                					execSessionState.getCreationTime(),
		                					execSessionState.getLastAccessedTime(),
		                					execSessionState.getMaxInactiveInterval(),
		                					execSessionState.isNew(),
		                					session.getDataCached()));
		        }
		    }
        } catch(Throwable e) {
        	warn("Keep the error previouly raised for further used");
        	outputResponse.setLastException(e);
        }
        // Reached only when an invoke call returned null without throwing.
        if (outputResponse == null) {
	        warn("No GetCapabilities Object returned?");
	        throw new NoDocumentException(language);
        }
        return outputResponse;
    }

    /** Call a GetCapabilities, DescribeLayer or GetRequest fonction using
     * openwebservice request object.
     * @param xmlRequest OpenWebServices XML Request.
     * @param outputService Take place of the URLPattern URI and operation
     * @param isSoapRequested 
     * @return Spring Open Gis Web Server Processing
     * @throws Throwable When no response could be produced.
     */
    public OutputResponseType invokePlugIn(
            XMLExecuteRequestType xmlRequest,
            OutputServiceInformationType outputService,
            ServiceSession execSessionState,
            boolean isSoapRequested,
            String language)
        	throws Throwable
    {
        // Without server names, null is passed for both dynamic names.
        return executePlugIn(xmlRequest, null, outputService, execSessionState, null, null, isSoapRequested, language);
    }
    /** Call a GetCapabilities, DescribeLayer or GetRequest fonction using
     * openwebservice request object.
     * @param xmlRequest OpenWebServices XML Request.
     * @param outputService Take place of the URLPattern URI and operation
     * @param isSoapRequested 
     * @return Spring Open Gis Web Server Processing
     * @throws Throwable When no response could be produced.
     */
    public OutputResponseType invokePlugIn(
            XMLExecuteRequestType xmlRequest,
            OutputServiceInformationType outputService,
            ServiceSession execSessionState,
            String dynamicServerName,
            String dynamicSoapServerName,
            boolean isSoapRequested,
            String language)
        	throws Throwable
    {
        return executePlugIn(xmlRequest, null, outputService, execSessionState, dynamicServerName, dynamicSoapServerName, isSoapRequested, language);
    }
    
    /** Call a GetCapabilities, DescribeLayer or GetRequest fonction using
     * openwebservice request object. 
     * @param kvpRequest OpenWebServices KVP Request.
     * @param outputService Take place of the URLPattern URI and operation.
     * @param isSoapRequested 
     * @return Spring Open Gis Web Server Processing
     * @throws Throwable When no response could be produced.
     */
    public OutputResponseType invokePlugIn(
            KvpExecuteRequestType kvpRequest,
            OutputServiceInformationType outputService,
            ServiceSession execSessionState,  
            boolean isSoapRequested,
            String language)
        	throws Throwable
    {
        return executePlugIn(null, kvpRequest, outputService, execSessionState, null, null, isSoapRequested, language);
    }
    
    /** Call a GetCapabilities, DescribeLayer or GetRequest fonction using
     * openwebservice request object. 
     * @param kvpRequest OpenWebServices KVP Request.
     * @param outputService Take place of the URLPattern URI and operation.
     * @param isSoapRequested 
     * @return Spring Open Gis Web Server Processing
     * @throws Throwable When no response could be produced.
     */
    public OutputResponseType invokePlugIn(
            KvpExecuteRequestType kvpRequest,
            OutputServiceInformationType outputService,
            ServiceSession execSessionState,  
            String dynamicServerName,
            String dynamicSoapServerName,
            boolean isSoapRequested,
            String language)
        	throws Throwable
    {
        return executePlugIn(null, kvpRequest, outputService, execSessionState, dynamicServerName, dynamicSoapServerName, isSoapRequested, language);
    }
    
    private SpringFramework loadConfigXmlFramework(String filename) 
    	throws Throwable
    {
        // The name is resolved to a URL by Io.getUrlFrom, and the result is unmarshalled.
        return loadConfigXmlFramework(Io.getUrlFrom(filename));
    }
    
    private SpringFramework loadConfigXmlFramework(URL urlXML) 
    	throws Throwable
    {
        URL urlSpringServer = urlXML;
        
        info("Loading SPRING XML Framework Configuration file "+urlSpringServer.getFile());

        Unmarshaller xmlGetRequest = createUnMarshaller();

        log("Setting validate");

        log("Reading...");
        // The root element must bind to SpringFramework. Any other type fails the cast with
        // ClassCastException.
        SpringFramework springWebApp = (SpringFramework)xmlGetRequest.unmarshal(urlSpringServer);
        log("Here is some information:");
        log("-Version: "+springWebApp.getVersion());
        log("-Name: "+springWebApp.getPlugInDisplayName());
        log("-Description: "+springWebApp.getPlugInDescription());
        return springWebApp;
    }

    /** Convert a List to a ResourceIDs.
     * @param ids The base class of this list is:
     * <code>org.tigris.frogs.xmlschema.ResourceType</code>
     * @return
     */
    public static ResourceIDs getResourceIDs(List ids) {
        // A null list gives an empty ResourceIDs. Every element must be a ResourceType, or the
        // cast throws.
        ResourceIDs resourceIDs = new ResourceIDs();
        if (ids != null) {
            ListIterator listIds = ids.listIterator();
            ResourceType resource;
            while (listIds.hasNext()) {
                resource = (ResourceType)listIds.next();
                resourceIDs.add(
                		resource.getId(), 
    					resource.getResourceName(), 
    					resource.getResourceDescription());
            }
        }
        return resourceIDs;
    }
    public static String[] getResourcesName(ResourceIDs resourceIDs) {
    	// A null argument gives null, not an empty array.
    	String[] names = null;
        if (resourceIDs != null) {
        	names = resourceIDs.getResourcesName();
        }
        return names;
    }
    
    public static boolean isFrench(String language) {
        boolean isOk = false;
        // True only for a valid language code equal to "FR", ignoring case.
        if (Language.isValid(language)) {
            if (language.equalsIgnoreCase("FR")) isOk = true;
        }
        return isOk;
    }
    
    /**To be used in case of the worst possible case.
     * <br/>Means there is no matching OWSException and yet there is no way of reporting the Exception
     * @param docError DocumentErrors to be notified.
     */
    private void throwNoStreamException(
    		DocumentErrors docError,
    		String language) 
    	throws OWSException 
    {
        throw new OWSException(
        		getErrorResourceText(language, "NoStream"), 
        		null, docError, null, null, language);
    }
    
	/** Localized error text.
     * @param key
     * @return
     */
    private static String getErrorResourceText(String language, String key)
    {
    	// The key is prefixed with ERROR_RESOURCE_BASED_KEY. For example, "NoStream" is looked up
    	// as "FROGS.OWS.Exception.NoStream".
    	return org.tigris.frogs.Localization.getResource().getText(language, ERROR_RESOURCE_BASED_KEY+key);
    }
    
    /** Publish to the CAT2 Server.
     * @throws CannotPublishException When the current service is not allowed to publish
     */
    public ByteArrayOutputStream publishToCAT2Server(
    		String language)
    	throws CannotPublishException
    {
        if (getSpringApp() != null) {
            if (getSpringApp().isIsAllowedToPublish()) {
                return null;
            }
        }
        throw new CannotPublishException(getErrorResourceText(language, "NotAuthorizedToPublish"));
    }
    
    /** Used to know if a "GetCapabilities" request has been called.
     * @param requestName Ogc Request to be validated.
     * @return
     */
    private static boolean isRequestedGetCapabilities(String requestName)
    {
        // Null is never GetCapabilities. The comparison ignores case.
        if (requestName != null) {
            if (requestName.equalsIgnoreCase("GetCapabilities"))
                return true;
        }
        return false;
    }

    /** When everything has hit the fan!!!
     * @param owsVersion
     * @param outputResponse
     * @param fileResponse
     * @param writer
     * @param filename
     * @param docError
     * @param otherLinkedException
     * @param exceptionCode
     * @param exceptionText
     * @param language
     * @param locator
     */
    private void raiseOWSExceptionError(
    		String owsVersion, 
            OutputStream outputResponse, 
            FileOutputStream fileResponse, 
            PrintWriter writer, 
            String filename, 
            DocumentErrors docError,
            Throwable otherLinkedException, 
            String exceptionCode, 
            String exceptionText,
            String language, 
            String locator) 
    	throws Throwable
    {
        // An unsupported version falls back to the service default, and an invalid language falls
        // back to Language's default code. This holds for null values passed by the overloads
        // below.
        if (! Analyse.isOwsVersionSupported(owsVersion)) 
        	owsVersion = getExceptionReportVersion();
        if (! Language.isValid(language)) 
        	language = Language.getDefaultCode();
        
        //-------> Last Call Attempt
        if (fileResponse == null && 
        	outputResponse == null && 
        	Utils.isEmptyString(filename) && 
        	writer == null) {
        	error("MAJOR PROBLEM! There is no output that we can serve an xml");
            throwNoStreamException(docError, language);
        }
		// Three attempts in turn: the full exception document, a hardcoded report of the original
		// error, then a hardcoded report of the reporting failure itself. A failure in the third
		// attempt propagates to the caller.
		try {
			XMLExceptionDocument xmlDoc = new XMLExceptionDocument(owsVersion);
			xmlDoc.setCharset(getPlugInEncoding());
			xmlDoc.setCodeError(exceptionCode);
			xmlDoc.setLanguage(language);
			xmlDoc.setLocator(locator);
			xmlDoc.setText(exceptionText);
			xmlDoc.setThrowable(otherLinkedException);
			// Only one target is written: the first non-null of outputResponse, filename, writer
			// and fileResponse, in that order. The fallbacks below keep the same order.
			if (outputResponse != null) {
				xmlDoc.serialize(outputResponse);
			} else if (filename != null) {
				xmlDoc.serialize(filename);
			} else if (writer != null) {
				xmlDoc.serialize(writer);
			} else if (fileResponse != null) {
				xmlDoc.serialize(fileResponse);
			}
		} catch (Throwable ex) {
			//Unable to convert the xml Exception ... try one Last time
			try {
				if (outputResponse != null) {
				    XMLExceptionDocument.serializeHardcodeOwsError(
				    		language, 
				            exceptionCode, locator, exceptionText, otherLinkedException,
				            outputResponse);
				} else if (filename != null) {
				    XMLExceptionDocument.serializeHardcodeOwsError(
				    		language, 
				            exceptionCode, locator, exceptionText, otherLinkedException,
				            filename);
				} else if (writer != null) {
				    XMLExceptionDocument.serializeHardcodeOwsError(
				    		language, 
				            exceptionCode, locator, exceptionText, otherLinkedException,
				            writer);
				} else if (fileResponse != null) {
				    XMLExceptionDocument.serializeHardcodeOwsError(
				    		language, 
				            exceptionCode, locator, exceptionText, otherLinkedException,
				            fileResponse);
				}
			} catch(Throwable ex2) {
				//If it pass this point, then report the failure of the exception
				//report generation itself.
				String codeError = "Throwable";
				String codeLocate = "raiseOWSExceptionError";
				String codetext = null;
				// The fallback text is French only when isFrench accepts the language. Otherwise
				// it is English.
				if (isFrench(language)) codetext = "Erreur fatale lors de la g\u00e9n\u00e9ration d'un rapport d'exception";
				else codetext = "Fatal error in generating ows exception report";
				if (outputResponse != null) {
					XMLExceptionDocument.serializeHardcodeOwsError(
							language, 
					        codeError, codeLocate, codetext, ex, outputResponse);
				} else if (filename != null) {
					XMLExceptionDocument.serializeHardcodeOwsError(
							language, 
					        codeError, codeLocate, codetext, ex, filename);
				} else if (writer != null) {
					XMLExceptionDocument.serializeHardcodeOwsError(
							language, 
					        codeError, codeLocate, codetext, ex, writer);
				} else if (fileResponse != null) {
					XMLExceptionDocument.serializeHardcodeOwsError(
							language, 
					        codeError, codeLocate, codetext, ex, fileResponse);
				}
			}
		}
    }
    
    /** Raise/Send an OWS Exception Document as the response. 
     * @param filename If this parameter is non-zero then it will be used for the output.
     * @param otherLinkedException Recommended to pass it so we can include the full StackTrace
     * @throws Throwable 
     */
    public void raiseOWSExceptionError(
            String filename, 
            Throwable otherLinkedException,
            String language) 
    	throws Throwable
    {
        // Opening the FileOutputStream creates the file or truncates an existing one before
        // anything is written.
        raiseOWSExceptionError(
        		(OutputStream)new FileOutputStream(filename), 
        		otherLinkedException,
        		language);
    }
    
    /** Raise/Send an OWS Exception Document as the response. 
     * @param outputResponse If this parameter is non-zero then it will be used for the output.
     * @param otherLinkedException Recommended to pass it so we can include the full StackTrace
     * @throws Throwable 
     */
    public void raiseOWSExceptionError(
            OutputStream outputResponse, 
            Throwable otherLinkedException,
            String language) 
    	throws Throwable
    {
        // For an OWSException, its own version, code, message, locator, language and document
        // errors are used, and the language argument is ignored.
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException)otherLinkedException;
            raiseOWSExceptionError(
            		owsBased.getOwsVersion(), outputResponse, null, null,
            		null, owsBased.getDocumentErrors(), otherLinkedException, 
            		owsBased.getCodeError(), owsBased.getMessage(), 
            		owsBased.getLanguage(), owsBased.getLocator());
        } else {
            // Any other throwable is reported with code "Application", locator "Server" and the
            // service's default version.
            raiseOWSExceptionError(
            		getExceptionReportVersion(), outputResponse, null, null,
            		null, null, otherLinkedException, "Application", null, 
            		language, "Server");
        }
    }

    /** Raise/Send an OWS Exception Document as the response. 
     * @param fileResponse If this parameter is non-zero then it will be used for the output.
     * @param otherLinkedException Recommended to pass it so we can include the full StackTrace
     * @throws Throwable 
     */
    public void raiseOWSExceptionError(
            FileOutputStream fileResponse, 
            Throwable otherLinkedException,
            String language) 
    	throws Throwable
    {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException)otherLinkedException;
            raiseOWSExceptionError(
            		owsBased.getOwsVersion(), null, fileResponse, null,
            		null, owsBased.getDocumentErrors(), otherLinkedException,
            		owsBased.getCodeError(), owsBased.getMessage(),
            		owsBased.getLanguage(), owsBased.getLocator());
        } else {
            // Version, code, text and locator are null here. The private method replaces only the
            // version and the language.
            raiseOWSExceptionError(
            		null, null, fileResponse, null,
            		null, null, otherLinkedException, null, null, 
            		language, null);
        }
    }
    
    /** Raise/Send an OWS Exception Document as the response. 
     * @param writer If this parameter is non-zero then it will be used for the output.
     * @param otherLinkedException Recommended to pass it so we can include the full StackTrace
     * @throws Throwable 
     */
    public void raiseOWSExceptionError(
            PrintWriter writer, 
            Throwable otherLinkedException,
            String language) 
    	throws Throwable
    {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException)otherLinkedException;
            raiseOWSExceptionError(
            		owsBased.getOwsVersion(), null, null, writer,
            		null, owsBased.getDocumentErrors(), otherLinkedException,
            		owsBased.getCodeError(), owsBased.getMessage(),
            		owsBased.getLanguage(), owsBased.getLocator());
        } else {
            raiseOWSExceptionError(
            		null, null, null, writer,
            		null, null, otherLinkedException, null, null, 
            		language, null);
        }
    }
    
    public void raiseOWSExceptionError(
    		String filename,
            Throwable otherLinkedException, 
            DocumentErrors docError,
            String exceptionCode, 
            String exceptionText, 
            String language,
            String locator) 
    	throws Throwable
    {
        // Opening the FileOutputStream creates the file or truncates an existing one.
        raiseOWSExceptionError(
        		(OutputStream)new FileOutputStream(filename), 
        		otherLinkedException, 
        		docError, 
        		exceptionCode, 
        		exceptionText,
        		language, 
        		locator);
    }
    
    public void raiseOWSExceptionError(
            OutputStream outputResponse, 
            Throwable otherLinkedException, 
            DocumentErrors docError,
            String exceptionCode, 
            String exceptionText, 
            String language,
            String locator) 
    	throws Throwable
    {
        raiseOWSExceptionError(
        		getOwsVersion(otherLinkedException),
        		outputResponse, 
        		null, null, null, 
        		docError, 
        		otherLinkedException, 
        		exceptionCode, 
        		exceptionText, 
        		language, 
        		locator);
    }
    public void raiseOWSExceptionError(
            PrintWriter writer, 
            Throwable otherLinkedException, 
            DocumentErrors docError,
            String exceptionCode, 
            String exceptionText, 
            String language,
            String locator) 
    	throws Throwable
    {
        raiseOWSExceptionError(
        		getOwsVersion(otherLinkedException),
        		null,    
        		null, 
        		writer, 
        		null, 
        		docError, 
        		otherLinkedException, 
        		exceptionCode, 
        		exceptionText, 
        		language, 
        		locator);
    }
    public void raiseOWSExceptionError(
            FileOutputStream fileResponse, 
            Throwable otherLinkedException, 
            DocumentErrors docError,
            String exceptionCode, 
            String exceptionText, 
            String language,
            String locator) 
    	throws Throwable
    {
        raiseOWSExceptionError(
        		getOwsVersion(otherLinkedException),
        		null,    
        		fileResponse, 
        		null, 
        		null, 
        		docError, 
        		otherLinkedException, 
        		exceptionCode, 
        		exceptionText, 
        		language, 
        		locator);
    }
    
    private String getOwsVersion(Throwable otherLinkedException) {
        String owsVersion = getExceptionReportVersion();
        // The exception's own version takes precedence over the service default.
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
        	owsVersion = ((OWSException)otherLinkedException).getOwsVersion();
        }
        return owsVersion;
    }
    
    private void log(String message) {
        // Written at debug level, but only when trace is enabled. These messages therefore appear
        // only at trace level.
        if (logger.isTraceEnabled()) {
            logger.debug(message);
        }
    }
    
    private void error(String message) {
        logger.error(message);
    }
    
    private void error(String message, Throwable ex) {
        logger.error(message, ex);
    }
    
    private void fatal(String message) {
        logger.fatal(message);
    }
    
    private void warn(String message) {
        logger.warn(message);
    }
    
    private void info(String message) {
        logger.info(message);
    }
    
    private void warn(String message, Throwable ex) {
        logger.warn(message, ex);
    }
    
    /** Create an instance of a class through the context class loader.
     * @param className Fully qualified name of the class.
     * @return The new instance.
     */
    protected static Object createNewInstanceOfClass(String className) 
    	throws InstantiationException, NoClassDefFoundError, ClassNotFoundException, IllegalAccessException 
    {
        // The thread's context class loader is used, so classes visible to the running application
        // are found. Class.newInstance needs an accessible no-argument constructor.
        Class classInstanceOperation = Thread.currentThread().getContextClassLoader().loadClass(className);
        return classInstanceOperation.newInstance();
    }
    
    /** Small manual test of a GET connection with basic authentication.
     */
    public static void main(String[] args) {
    	try {
    		String encoded = Base64.Encode("user:password".getBytes());
    		System.out.println(encoded);
    		
    		HttpURLConnection connServer = null;
    		connServer = URLConnector.openGetConnection("http://host.example:7080/sample_ws/test.htm");
    		connServer.addRequestProperty("Authorization", "Basic "+ encoded);
    		byte[] xmlBytes = URLConnector.getURLConnectionInputStream(connServer);
    		URLConnector.closeConnection(connServer);
    		connServer = null;
    		System.out.println(new String(xmlBytes));
    	} catch(Throwable ex) {
    		ex.printStackTrace();
    	}
    	System.out.println("done");
    }
    
    
}
