/*
 * Builds an in-memory model of one configured plug-in and keeps it for later lookups. At
 * construction it fills defaults for unset flags, substitutes init parameters into text fields,
 * creates the plug-in class by name and checks its name and version. It then wraps each configured
 * operation and its requests in a SpringOperationHandler. When configured, each GetCapabilities
 * request is invoked twice on a fresh session, and that request's own test may follow. An
 * operation with no GetCapabilities request aborts construction. The built handlers live in
 * springOperations, which the synchronized lookup, propagation and clearing methods share.
 */
package org.tigris.frogs.framework;

import java.io.ByteArrayInputStream;
import java.util.ListIterator;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.ParameterNameEmptyException;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.XMLExecuteRequest;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSServiceDisabled;
import org.tigris.frogs.xmlschema.SpringFramework;
import org.tigris.frogs.xmlschema.SpringPlugInOperation;
import org.tigris.frogs.xmlschema.SpringPlugInType;
import org.tigris.frogs.xmlschema.SpringRequestType;

/**
 * This Class-Helper is used to create a List of all OGC Operation Elements defined in the xml Configurationfile
 * The list will be constructed which is including :
 * Operation
 * <br> + Request
 *
 */
public class SpringPlugInHandler 
{

	/**
	 * Keyed on the runtime class, so subclasses log under their own name; the info and warn
	 * helpers at the end of the class all write through this logger.
	 */
	protected final Log logger = LogFactory.getLog(getClass());

	/*
	 * List of all the SpringOperationHandler class
	 */
    private Vector<SpringOperationHandler> springOperations = new Vector<SpringOperationHandler>();
    
    /*
     * This this the real Java Class PlugIn
     */
    private PlugInType ogcPlugIn = null;

    /*
     * Spring's plugin definition
     */
    private SpringPlugInType springPlugIn = null;
    
    /*
     * Is Operations list is available ?
     */
    private boolean isOperationsDefined = false;

    /**
     * Constructor SpringPlugInHandler Object
     */
    protected SpringPlugInHandler(SpringFramework springApp, InitParameters extraParamList, ServiceSession session, boolean testOperations) throws InstantiationException, NoClassDefFoundError, java.lang.ClassNotFoundException, IllegalAccessException, OWSException, Throwable
    {
        // Uses the same monitor as the synchronized lookup and clearing methods, so the list and
        // flags are built under that lock.
        synchronized (this)
        {
            // Reset before anything can throw, so a build that fails partway leaves the flag
            // false.
            isOperationsDefined = false;

            // throwXmlDocumentException always throws, so nothing below ever runs with a null
            // configuration; the message is the localized "NoServiceDefined" text in the default
            // language.
            if (springApp == null)
            {
                throwXmlDocumentException(getErrorResourceText("NoServiceDefined", Language.getDefaultCode()), Language.getDefaultCode());
            }

            // These Boolean wrappers are null when the element is absent. Writing a default back
            // means later unboxing, here and in isPlugInEnabled and the other flag getters, never
            // meets null. The defaults are: disabled false, publish false, check-on-load true.
            if (springApp.isIsPlugInDisabled() == null)
            {
                warn("         Element name 'is-plugIn-disabled' is not set. It will be to false");
                springApp.setIsPlugInDisabled(false);
            }
            if (springApp.isIsAllowedToPublish() == null)
            {
                warn("         Element name 'is-allowed-to-publish' is not set. It will be to false");
                springApp.setIsAllowedToPublish(false);
            }
            if (springApp.isIsGetCapabilitiesToBeCheckedOnLoad() == null)
            {
                warn("         Element name 'is-allowed-to-publish' is not set. It will be to true");
                springApp.setIsGetCapabilitiesToBeCheckedOnLoad(true);
            }

            // No processing to be done! The PlugIn is disabled
            if (springApp.isIsPlugInDisabled())
            {
                // Thrown before any class is loaded, so a disabled plug-in is never instantiated
                // or verified.
                warn("The PlugIn is disabled!");
                throw new OWSServiceDisabled();
            }

            // Keeps the caller's configuration object itself, so the setter calls below change the
            // caller's object in place.
            springPlugIn = springApp;
            
            springPlugIn.setPlugInDescription(replaceTextValue(extraParamList, springPlugIn.getPlugInDescription()));
            springPlugIn.setPlugInDisplayName(replaceTextValue(extraParamList, springPlugIn.getPlugInDisplayName()));
            springPlugIn.setPlugInEncoding(replaceTextValue(extraParamList, springPlugIn.getPlugInEncoding()));
            springPlugIn.setPlugInMimetype(replaceTextValue(extraParamList, springPlugIn.getPlugInMimetype()));
            springPlugIn.setPlugInName(replaceTextValue(extraParamList, springPlugIn.getPlugInName()));
            springPlugIn.setPlugInClassName(replaceTextValue(extraParamList, springPlugIn.getPlugInClassName()));
            springPlugIn.setPlugInVersion(replaceTextValue(extraParamList, springPlugIn.getPlugInVersion()));

            info("Testing PlugIn Name:"+springPlugIn.getPlugInName()+", "+
            		 "Version:" + springPlugIn.getPlugInVersion() + "', "+
            		 "Class:"+springPlugIn.getPlugInClassName());

            // Instantiates the class reflectively through SpringServices; loading or access
            // failures propagate as the declared exceptions.
            ogcPlugIn = createNewInstanceOfPlugIn(springPlugIn.getPlugInClassName());
            
            // Must follow the instantiation, because verifyPlugInfo asks ogcPlugIn whether the
            // configured name and version are valid.
            verifyPlugInfo(springPlugIn.getPlugInName(), springPlugIn.getPlugInVersion(), Language.getDefaultCode());
            
            info("PlugIn created and authentify");

            // A missing operation list only logs a warning and builds no handlers. An empty list
            // sets the flag true, but the loop then adds nothing.
            isOperationsDefined = (springPlugIn.getOperation() != null);

            if (!isOperationsDefined)
            {
                warn("There is no operation");
            }
            else
            {
                ListIterator listOperations = springPlugIn.getOperation().listIterator();

                while (listOperations.hasNext())
                {
                    // Reset for each operation, since every operation must carry its own
                    // GetCapabilities request.
                    boolean isGetCapabilitiesFound = false;
                    SpringPlugInOperation ogcOperation = (SpringPlugInOperation) listOperations.next();

                    info("    Testing nested Operation Name:" + ogcOperation.getOperationName());

                    // Defaulted here because both flags are unboxed later when the GetCapabilities
                    // test data is built.
                    if (ogcOperation.isIsGetCapabilitiesPublishable() == null)
                    {
                        warn("         Element name 'is-getCapabilitiesPublishable' is not set. It will be to false");
                        ogcOperation.setIsGetCapabilitiesPublishable(false);
                    }
                    if (ogcOperation.isIsOperationNegociated() == null)
                    {
                        warn("         Element name 'is-operation-negociated' is not set. It will be to false");
                        ogcOperation.setIsOperationNegociated(false);
                    }

                    // The operation's own init-param elements are merged with the plug-in-wide
                    // extra parameters. fireRecursiveSubstitution then resolves references among
                    // them before any field is replaced.
                    InitParameters initParamList = getOperationInitParamList(ogcOperation);

                    initParamList.add(extraParamList);
                    initParamList.fireRecursiveSubstitution();
                    
                    ogcOperation.setOperationDescription(replaceTextValue(initParamList, ogcOperation.getOperationDescription()));
                    ogcOperation.setOperationName(replaceTextValue(initParamList, ogcOperation.getOperationName()));
                    ogcOperation.setOperationStaticUrl(replaceTextValue(initParamList, ogcOperation.getOperationStaticUrl()));
                    ogcOperation.setUrlPattern(replaceTextValue(initParamList, ogcOperation.getUrlPattern()));

                    // Created before the requests are read, because each request is attached to it
                    // through addRequest.
                    SpringOperationHandler springOperation = new SpringOperationHandler(ogcOperation, springPlugIn.getPlugInClassName(), initParamList);

                    // are there request
                    if (!isThereOperationRequested(ogcOperation))
                    {
                        warn("    There is no request available for this operation");
                    }
                    else
                    {
                        // Requests are processed in configuration order; each becomes a
                        // SpringRequestHandler inside this operation's handler.
                        ListIterator listRequests = ogcOperation.getRequest().listIterator();

                        // one or several Request er found
                        while (listRequests.hasNext())
                        {
                            SpringRequestType ogcRequest = (SpringRequestType) listRequests.next();

                            info("         Testing nested Request Name:" + ogcRequest.getRequestName() + ", "+
                            		"Class:" + ogcRequest.getRequestClassName());

                            // Same defaulting as above; the flag decides both whether invokeTest
                            // runs and whether a later failure is tolerated.
                            if (ogcRequest.isIsPretestingIgnored() == null)
                            {
                                warn("         Element name 'is-pretesting-ignored' is not set. It will be to false");
                                ogcRequest.setIsPretestingIgnored(false);
                            }

                            // Request fields are substituted with the operation-level list, so
                            // operation parameters and plug-in extras are both visible here.
                            ogcRequest.setRequestClassName(replaceTextValue(initParamList, ogcRequest.getRequestClassName()));
                            ogcRequest.setRequestDescription(replaceTextValue(initParamList, ogcRequest.getRequestDescription()));
                            ogcRequest.setRequestDisplayName(replaceTextValue(initParamList, ogcRequest.getRequestDisplayName()));
                            ogcRequest.setRequestName(replaceTextValue(initParamList, ogcRequest.getRequestName()));

                            // Each request gets a new InitParameters object holding the operation
                            // list. That object is passed both to the handler and to
                            // presetServiceRequest.
                            InitParameters initRequestParamList = new InitParameters();
                            initRequestParamList.add(initParamList);
                            initRequestParamList.fireRecursiveSubstitution();
                            
                            // addRequest returns the handler it registered, which is then queried
                            // and invoked for testing.
                            SpringRequestHandler requestHandler = springOperation.addRequest(ogcRequest, initRequestParamList);

                            // Detection does not depend on the check-on-load flag, so the
                            // mandatory-GetCapabilities rule below holds even when nothing is
                            // tested.
                            if (requestHandler.isGetCapabilities())
                            {
                                info("         This request is a GetCapabilities interface. Flagged-it to true");
                                isGetCapabilitiesFound = true;
                            }

                            // *** Is a request to be tested or not ? ***
                            if (!springPlugIn.isIsGetCapabilitiesToBeCheckedOnLoad())
                            {
                                // With check-on-load off, neither the GetCapabilities calls nor
                                // invokeTest run for any request, whatever testOperations says.
                                warn("         GetCapabilities will NOT be tested, the configuration has been set so");
                            }
                            else
                            {
                                // Always test the GetCapabilities method!!
                                if (requestHandler.isGetCapabilities())
                                {
                                    isGetCapabilitiesFound = true;
                                    // preset the PlugInService
                                    presetServiceRequest(ogcPlugIn, initRequestParamList, springPlugIn, ogcOperation, "", session);

                                    // Marks the failure phase: false while the GetCapabilities
                                    // calls run, true once both have returned and only the
                                    // request's own test remains.
                                    boolean testingInProcess = false;

                                    try
                                    {
                                        // A fresh session with a new unique ID and zeroed
                                        // counters, sharing only the caller's cached data, so test
                                        // calls do not act on the caller's session.
                                        ServiceSession newSession = new ServiceSession(false, ServiceSession.createUniqueID(), 0L, 0L, 0, false, session.getDataCached());

                                        // 1st
                                        requestHandler.invokeGetCapabilities(new StandardSessionDataRequested("http://server/test123", "http://server/test123", "GetCapabilities", ogcOperation.getUrlPattern(), ogcOperation.getOperationStaticUrl(), ogcOperation.getOperationName(), ogcOperation.getOperationDescription(), ogcOperation.isIsOperationNegociated(), ogcOperation.isIsGetCapabilitiesPublishable(), false, Language.getDefaultCode()), new KvpExecuteRequest(), newSession);
                                        // and 2nd
                                        requestHandler.invokeGetCapabilities(new StandardSessionDataRequested("http://server/test123", "http://server/test123", "GetCapabilities", ogcOperation.getUrlPattern(), ogcOperation.getOperationStaticUrl(), ogcOperation.getOperationName(), ogcOperation.getOperationDescription(), ogcOperation.isIsOperationNegociated(), ogcOperation.isIsGetCapabilitiesPublishable(), true, Language.getDefaultCode()), new KvpExecuteRequest(), newSession);

                                        // Reached only when both calls returned. The two calls use
                                        // fixed placeholder URLs and differ only in one boolean
                                        // argument, false first and then true.
                                        testingInProcess = true;

                                        // testOperations governs only invokeTest; GetCapabilities
                                        // has already been invoked by this point.
                                        if (testOperations == false)
                                        {
                                            warn("         Testing the request will NOT be achieved");
                                        }
                                        else
                                        {
                                            // If there is something to be tested ?
                                            if (!ogcRequest.isIsPretestingIgnored())
                                            {
                                                // Runs the request's own test in the same temporary
                                                // session used for the GetCapabilities calls.
                                                requestHandler.invokeTest(Language.getDefaultCode(), newSession);
                                            }
                                        }
                                    }
                                    catch (Throwable ex)
                                    {
                                        // A failure before testingInProcess was set is always
                                        // rethrown and aborts construction. A later failure is
                                        // rethrown unless the request's pretesting-ignored flag is
                                        // true, in which case it is only logged with its stack
                                        // trace.
                                        if (!testingInProcess)
                                        {
                                            warn("         Testing GetCapabilities failed. Stop all.");
                                            throw ex;
                                        }
                                        else if (ogcRequest.isIsPretestingIgnored())
                                        {
                                            warn("         This error just occured but will be ignored because of the option in the configuration", ex);
                                        }
                                        else
                                        {
                                            warn("         Testing Request failed. Stop all.");
                                            throw ex;
                                        }
                                    }

                                }
                            }
                        }
                    }

                    // GetCapabilities is mandatory at this moment
                    if (!isGetCapabilitiesFound)
                    {
                        // Applies to an operation with no requests as well as one where no request
                        // reported isGetCapabilities(). The localized "GetCapabilitiesMandatory"
                        // text receives the operation and plug-in names.
                        warn("         GetCapabilities has not been found. Please define one");

                        throwXmlDocumentException(getErrorSubsResourceText("GetCapabilitiesMandatory", ogcOperation.getOperationName(), springPlugIn.getPlugInName(), Language.getDefaultCode()), Language.getDefaultCode());
                    }

                    // Added only after the mandatory check passes, so construction never stores an
                    // operation lacking GetCapabilities.
                    springOperations.add(springOperation);
                }
            }

        }
    }

    /**
     * Hands the same InitParameters object to every stored handler through setInitParams; with no
     * handlers nothing happens. It is synchronized against lookups and clearing.
     */
    public synchronized void propagateNewInitParameters(InitParameters paramToBeAdded) throws OWSException
    {
        ListIterator listOperations = springOperations.listIterator();

        while (listOperations.hasNext())
        {
            SpringOperationHandler ogcOperation = (SpringOperationHandler) listOperations.next();

            ogcOperation.setInitParams(paramToBeAdded);
        }
    }

    /**
     * Give an output of what is exactly configurated in memory.
     * This function is used to test what is stored in memory corresponding to what is defined in the configurationfile.
     */
    @Override
    public String toString()
    {
        if ((springOperations == null) || (springOperations.listIterator() == null))
        {
            return "Not defined yet";
        }

        // With no operations this yields just "0 operation(s) found: ". With two it yields that
        // header followed by "\n 1)name=description" and "\n 2)name=description".
        StringBuffer buf = new StringBuffer(springOperations.size() + " operation(s) found: ");
        int count = 0;

        ListIterator listOperations = springOperations.listIterator();

        while (listOperations.hasNext())
        {
            SpringOperationHandler paramOperation = (SpringOperationHandler) listOperations.next();

            count++;

            // count starts at zero and is incremented before use, so numbering begins at 1 and
            // follows list order.
            buf.append("\n " + Integer.toString(count) + ")" + paramOperation.getName() + "=" + paramOperation.getDescription());
        }

        return buf.toString();
    }

    protected boolean isPlugInEnabled()
    {
        // springPlugIn is set only after the disabled check passed and the flags were defaulted,
        // so unboxing here cannot meet null.
        return springPlugIn == null ? false : !springPlugIn.isIsPlugInDisabled().booleanValue();
    }

    protected boolean isIsAllowedToPublish()
    {
        return springPlugIn == null ? false : springPlugIn.isIsAllowedToPublish().booleanValue();
    }

    protected boolean isGetCapabilitiesToBeCheckedOnLoad()
    {
        return springPlugIn == null ? false : springPlugIn.isIsGetCapabilitiesToBeCheckedOnLoad().booleanValue();
    }
    
    protected String getPlugInDescription()
    {
        // A fixed placeholder text stands in when no configuration is held; the other name and
        // version getters follow the same rule.
        return springPlugIn == null ? "!not available!" : springPlugIn.getPlugInDescription();
    }

    protected String getPlugInDisplayName()
    {
        return springPlugIn == null ? "!not available!" : springPlugIn.getPlugInDisplayName();
    }

    protected String getPlugInName()
    {
        return springPlugIn == null ? "!not available!" : springPlugIn.getPlugInName();
    }

    protected String getPlugInVersion()
    {
        return springPlugIn == null ? "!not available!" : springPlugIn.getPlugInVersion();
    }

    protected String getPlugInMimetype()
    {
        // XML is the default; the configured mimetype is used only when Constants.Mimetypes
        // accepts it and a configuration exists.
        String mimetype = Constants.Mimetypes.getXml();

        if ((springPlugIn != null) && (Constants.Mimetypes.isValid(springPlugIn.getPlugInMimetype()) == true))
        {
            mimetype = springPlugIn.getPlugInMimetype();
        }

        return mimetype;
    }

    protected String getPlugInEncoding()
    {
        // UTF-8 is the default unless the configured encoding passes Constants.Charsets.isValid;
        // this value and the mimetype are what presetServiceRequest pushes into the plug-in.
        String encoding = Constants.Charsets.getUTF_8();

        if ((springPlugIn != null) && (Constants.Charsets.isValid(springPlugIn.getPlugInEncoding()) == true))
        {
            encoding = springPlugIn.getPlugInEncoding();
        }

        return encoding;
    }

    protected boolean isOperationsAvailable()
    {
        // True whenever the configuration held an operation list, even an empty one; clearMemory
        // resets it to false.
        return isOperationsDefined;
    }

    private String replaceTextValue(InitParameters paramList, String value)
    {
        // A null list means no substitution at all, and the text is returned as given.
        if (paramList == null)
        {
            return value;
        }

        return paramList.replace(value);
    }

    /**
     * Request the Request element in memory and matching the specified operation and request.
     * It returns null if no request matches.
     */
    public SpringRequestType getRequestFromOperation(SpringPlugInOperation ogcOperation, String requestName)
    {
        // Matching ignores case and stops at the first hit in configuration order. A null
        // operation, an operation without requests, or a null requestName all yield null.
        SpringRequestType ogcRequestFound = null;

        if (isThereOperationRequested(ogcOperation))
        {
            ListIterator listRequests = ogcOperation.getRequest().listIterator();

            while (listRequests.hasNext())
            {
                SpringRequestType ogcRequest = (SpringRequestType) listRequests.next();

                if (ogcRequest.getRequestName().equalsIgnoreCase(requestName))
                {
                    ogcRequestFound = ogcRequest;
                    break;
                }
            }

        }

        return ogcRequestFound;
    }

    /**
     * Test if the xml is valid for this PlugIn.
     */
    protected OutputServiceInformationType isXMLValid(ByteArrayInputStream source, ServiceSession session, InitParameters initParamList, boolean isStricted, String language) throws OWSException, Throwable
    {
        // The plug-in receives a copy of the source made by Utils.cloneByteInputStream, wrapped in
        // a new XMLExecuteRequest with the strictness flag.
        XMLExecuteRequestType xmlDocument = new XMLExecuteRequest();

        xmlDocument.isStricted(isStricted);
        xmlDocument.setOut(Utils.cloneByteInputStream(source));
        
        // No operation context exists here, so the operation-related fields of the request data
        // are filled with "#NotDefined#" and all three flags are false.
        return ogcPlugIn.isXMLValid(new StandardSessionDataRequested("http://server/test123", "http://server/test123", "#NotDefined#", "#NotDefined#", "#NotDefined#", "#NotDefined#", "#NotDefined#", false, false, false, language), xmlDocument);
    }

    protected void verifyPlugInfo(String plugInName, String plugInVersion, String language) throws XmlDocumentException
    {
        // The version is checked before the name. Each mismatch throws with the configured class
        // name and the plug-in's own version or name substituted into the message.
        if (!ogcPlugIn.isVersionValid(plugInVersion))
        {
            warn("instantiatePlugInService failed to match the version for " + plugInName + " version " + plugInVersion);

            throwXmlDocumentException(getErrorSubsResourceText("VersionNotMatchImplementation", springPlugIn.getPlugInClassName(), ogcPlugIn.getVersion(), language), language);
        }

        if (!ogcPlugIn.isPlugInNameValid(plugInName))
        {
            warn("instantiatePlugInService failed to match the service for " + plugInName + " version " + plugInVersion);

            throwXmlDocumentException(getErrorSubsResourceText("ServiceNotMatchImplementation", springPlugIn.getPlugInClassName(), ogcPlugIn.getPlugInName(), language), language);
        }
    }

    /**
     * Returns the first handler whose isMatchOperationName accepts the name, in configuration
     * order, or null if none does.
     */
    protected synchronized SpringOperationHandler getOperationName(String operationName)
    {
        SpringOperationHandler found = null;

        ListIterator listOperations = springOperations.listIterator();

        while (listOperations.hasNext())
        {
            SpringOperationHandler paramOperation = (SpringOperationHandler) listOperations.next();

            if (paramOperation.isMatchOperationName(operationName))
            {
                found = paramOperation;
                break;
            }
        }

        return found;
    }

    /**
     * Same first-match search as getOperationName, but using each handler's URL pattern test.
     */
    protected synchronized SpringOperationHandler getOperationUrlPattern(String urlPattern)
    {
        SpringOperationHandler found = null;

        ListIterator listOperations = springOperations.listIterator();

        while (listOperations.hasNext())
        {
            SpringOperationHandler paramOperation = (SpringOperationHandler) listOperations.next();

            if (paramOperation.isMatchUrlPattern(urlPattern))
            {
                found = paramOperation;
                break;
            }
        }

        return found;
    }

    protected boolean isOperationExist(String operationName)
    {
        // True only when getOperationName finds a handler; shares its synchronized search.
        return (getOperationName(operationName) != null);
    }

    protected void presetServiceRequest(PlugInType ogcRequest, InitParameters initParamList, SpringPlugInType springPlugIn, SpringPlugInOperation ogcOperation, String serverName, ServiceSession session) throws OWSException, Throwable
    {
        // Prepares the single plug-in instance before a GetCapabilities call. Because every
        // request reuses ogcPlugIn, the settings from the most recent call remain in place.
        ogcRequest.setSession(session);
        ogcRequest.setInitParam(initParamList);
        ogcRequest.setEncoding(getPlugInEncoding());
        ogcRequest.setMimeType(getPlugInMimetype());
    }

    private String getProperServerName(SpringPlugInOperation ogcOperation, String serverName)
    {
        // A non-empty static URL on the operation takes precedence over the passed server name.
        if (ogcOperation != null && !Utils.isEmptyString(ogcOperation.getOperationStaticUrl()))
        {
            return ogcOperation.getOperationStaticUrl();
        }

        return serverName;
    }

    /**
     * Clear all the memory resources. All operations are cleared and removed, and the PlugIn is released.
     */
    protected synchronized void clearMemory()
    {
        // Each handler clears its own requests before it is removed through the iterator. Removing
        // through the iterator avoids a ConcurrentModificationException while walking the Vector.
        ListIterator listOperations = springOperations.listIterator();

        while (listOperations.hasNext())
        {
            SpringOperationHandler paramOperation = (SpringOperationHandler) listOperations.next();

            // request is to be cleared;
            paramOperation.clearMemory();

            listOperations.remove();
        }

        // springPlugIn is kept, so the name, version and flag getters still return configuration
        // values after clearing.
        ogcPlugIn = null;

        isOperationsDefined = false;
    }

    /**
     * Constructs an InitParameters and returns the object
     */
    private InitParameters getOperationInitParamList(SpringPlugInOperation ogcOperation) throws ParameterNameEmptyException
    {
        // A null operation gives an empty list. Otherwise Services.getParamList builds it from the
        // operation's init-param elements and may throw ParameterNameEmptyException.
        InitParameters initParamList = null;

        if (ogcOperation != null)
        {
            // create a list with the parent structure
            initParamList = Services.getParamList(ogcOperation.getInitParam());
        }
        else
        {
            initParamList = new InitParameters();
        }

        return initParamList;
    }

    /**
     * Is there are a request element
     */
    private boolean isThereOperationRequested(SpringPlugInOperation ogcOperation)
    {
        boolean bOk = false;

        // A null operation, a null request list and an empty request list all count as having no
        // request.
        if ((ogcOperation != null) && (ogcOperation.getRequest() != null) && (ogcOperation.getRequest().size() > 0))
        {
            bOk = true;
        }

        return bOk;
    }

    /**
     * Are there are a GetCapabilities operation
     */
    @SuppressWarnings("unused")
	private static boolean isRequestedGetCapabilities(SpringRequestType ogcRequest)
    {
        if (ogcRequest == null)
        {
            return false;
        }

        // The decision rests only on the request name, as judged by SpringRequestHandler.
        return SpringRequestHandler.isGetCapabilitiesRequested(ogcRequest.getRequestName());
    }

    /**
     * Removes all the operations.
     */
    public synchronized void removeAll()
    {
        // Unlike clearMemory, this does not call each handler's clearMemory and keeps the plug-in
        // instance and the operations flag.
        springOperations.clear();
    }

    private PlugInType createNewInstanceOfPlugIn(String className) throws InstantiationException, NoClassDefFoundError, java.lang.ClassNotFoundException, IllegalAccessException, Throwable
    {
        // The cast throws ClassCastException if the loaded class does not implement PlugInType.
        return (PlugInType) SpringServices.createNewInstanceOfClass(className);
    }

    private void throwXmlDocumentException(String errorDescription, String language) throws XmlDocumentException
    {
        // Nests the given description into the "XmlDocument" message template as its first
        // substitution; the second substitution is null.
        throw new XmlDocumentException(getErrorSubsResourceText("XmlDocument", errorDescription, null, language));
    }

    private String getErrorResourceText(String key, String language)
    {
        // Keys are prefixed, so "NoServiceDefined" is looked up as
        // "FROGS.OWS.Exception.NoServiceDefined" in the given language.
        return org.tigris.frogs.Localization.getResource().getText(language, "FROGS.OWS.Exception." + key);
    }

    private String getErrorSubsResourceText(String key, String value1, String value2, String language)
    {
        // Passes exactly two substitution values; a null value is passed through as given.
        return org.tigris.frogs.Localization.getResource().replaceSubs(language, "FROGS.OWS.Exception." + key, new String[] { value1, value2 });
    }

    private String getErrorSubsResourceText(String key, String[] values, String language)
    {
        // Array form for messages that need more or fewer than two substitution values.
        return org.tigris.frogs.Localization.getResource().replaceSubs(language, "FROGS.OWS.Exception." + key, values);
    }

	private void info(String message)
	{
		logger.info(message);
	}

	private void warn(String message)
	{
		logger.warn(message);
	}

	private void warn(String message, Throwable ex)
	{
		// Passing the throwable makes the logger record its stack trace along with the message.
		logger.warn(message, ex);
	}

	@SuppressWarnings("unused")
	private void log(String message)
	{
		if (logger.isTraceEnabled())
			logger.debug(message);
	}
}
