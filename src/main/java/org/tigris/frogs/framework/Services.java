package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;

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
import org.tigris.frogs.ParameterNameEmptyException;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Net;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.tigris.frogs.commons.xslt.XSLTTransformManagerException;
import org.tigris.frogs.impl.OutputServiceInformation;
import org.tigris.frogs.ows.OWSInvalidParameterValueExtraException;
import org.tigris.frogs.ows.OWSInvalidRequestException;
import org.tigris.frogs.ows.OWSMelFormedFormatException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.OWSServiceDisabled;
import org.tigris.frogs.ows.OWSTimeoutException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationProfile;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.FrogsPlugInProfile;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Service a basic functions useful for the system.<br/>
 * Services class is based on {@link #getWebApp() getWebApp()} that is a {@link org.tigris.frogs.xmlschema.Frogs web application}
 * instance.<br/>
 * For the same reason Services provides static methods the most based on Frogs object storing configuration data.<br/>
 *
 * <p><b>Plug-In and operations</p></b>
 * <p>Plug-In and operations profiles are imported from XML and stored in a {@link #getWebApp() web application}
 * instance.</p>
 * <p>
 * This is a RunnableWorker whose clones run plug-in code on their own threads. executePlugIn
 * blocks the caller until the clone reports it is done or the timeout expires.
 * <p>
 * Runs one plug-in request per call. The caller sets the request, the output information and the
 * versions first. run() never throws; any failure is stored in lastExceptionRaised for the caller
 * to read afterwards.
 * <p>
 * This class is a service between all plugins officials/custom
 * and fee the Frogs.java for each class that is required by Frogs.java
 * <p>
 * Queries, counts, ordering and checks over the Frogs configuration tree returned by getWebApp().
 * Every walk visits plug-ins in document order and, inside each one, its jar path, operations,
 * operation jar paths, init params and requests.
 * <p>
 * Each method that takes a Frogs works on the tree passed in; the instance overloads run the same
 * logic on the tree returned by getWebApp().
 */
public class Services implements RunnableWorker
{
	/**
	 * Class Name: "org.tigris.frogs.framework.Services".
	 */
	private static final String SERVICES_CLASS = "org.tigris.frogs.framework.Services";

	/**
	 * Apache Logger.
	 * Named after the runtime class, so subclasses log under their own name.
	 */
	protected final Log logger = LogFactory.getLog(this.getClass());

	/**
	 * The "OWSException" OWS Service Exception Report Service name.
	 */
	public static final String OWS_EXCEPTION_REPORT_SERVICE = "OWSException";

	/**
	 * The "file:///" prefix.
	 */
	public static final String FILE_ACCESS = "file:///";

	/**
	 * The FROGS Enum Type - Package.
	 * The FROGS Enum Type - PlugIn.
	 * The FROGS Enum Type - Operation.
	 * The FROGS Enum Type - Request.
	 * The FROGS Enum Type - Parameter.
	 */
	public class FrameworkType
	{
		public static final String PACKAGE   = "Package";
		public static final String PLUGIN    = "PlugIn";
		public static final String OPERATION = "Operation";
		public static final String REQUEST   = "Request";
		public static final String PARAMETER = "Parameter";
	}

	/**
	 * The Package where the FROGS Framework Generated Classes are located.
	 */
	private static final String tigrisFROGS = "org.tigris.frogs.xmlschema";

	/**
	 * It is the resource based key for default Exception Report.
	 */
	private static final String ERROR_RESOURCE_BASED_KEY = "FROGS.OWS.Exception.";

	/**
	 * The Web Service interaction language, by default the default language code.
	 */
	private String interactLanguage = Language.getDefaultCode();

	/**
	 * The XML Configuration Filename.
	 */
	private String xmlFilename = null;

	/**
	 * The Server Name, computed from that might have been modified on dynamic service.
	 */
	private String serverName = null;

	/**
	 * The RequestHander chaining PlugIn after sorting from the priority.
	 * Holds PlugInInfo entries, in the order getOGCServiceEncoding searches them.
	 * Holds PlugInInfo entries in the order searchPlugIn tries them. It starts null and must be set
	 * before searchPlugIn is called, since it is iterated without a check.
	 */
	private ArrayList priorityPlugIn = null;

	/**
	 * The FROGS Web Application top level object.
	 * This object contains the framework configuration.
	 */
	private Frogs frogsApp = null;

	/**
	 * The Throwable Exception Last Raised During runnable mode.
	 */
	private Throwable lastExceptionRaised = null;

	/**
	 * The Thread run/execute method is completed.
	 */
	private volatile boolean isthreaddone = false;

	/**
	 * The Service to be used while generating an OWS Report Exception.
	 * The default name of the service reported in an exception report.
	 */
	private String errorDefaultService = OWS_EXCEPTION_REPORT_SERVICE;

	/**
	 * The Service version to be used while generating an OWS Report Exception.
	 * This report version is used when a request's OWS version is missing or unsupported.
	 * The default version of the exception report. It is replaced by the
	 * version from the framework configuration when that version is supported.
	 */
	private String errorDefaultVersion = Analyse.getDefault();

	/**
	 * The ClassLoaderList container, from different relative set of classes (PlugIn, Operations).
	 * Must be set before checkGetCapabilitiesPackageReady runs. It supplies one loader per plug-in
	 * version and another per operation.
	 * Starts null; validateXml asks it for a plug-in's class loader by plug-in name and version, so
	 * it must be set before any search.
	 */
	private ClassLoaderList classLoaderList = null;

	/**
	 * The Key Value Pair (KVP) Parser.
	 */
	private Kvp kvp = new Kvp();

	/**
	 * The global init parameter pool.
	 * Init parameters passed to plug-ins that declare no operations.
	 */
	private InitParameters globalParamList = new InitParameters();

	/**
	 * The Session Object.
	 */
	private ServiceSession session = new ServiceSession(true);

	/**
	 * This method flags that the RunnableWorker interface implemented method Thread Run/Execute has started.
	 */
	public void beginThread()
	{
		isthreaddone = false;
	}

	/**
	 * This method flags that the RunnableWorker interface implemented method Thread Run/Execute has completed.
	 */
	public void endThread()
	{
		isthreaddone = true;
	}

	/**
	 * This method flags to indicate the RunnableWorker interface implemented method Thread Run/Execute is completed or not.
	 * @return boolean
	 */
	public boolean isThreadDone()
	{
		return isthreaddone;
	}

	/**
	 * Get the Messaging session.
	 *
	 * @return ServiceSession
	 * @see ServiceSession
	 */
	public ServiceSession getSession()
	{
		return session;
	}

	/**
	 * It provides the Last Exception Raised From the RunnableWorker method run/execute.
	 * @return Throwable
	 */
	public Throwable getLastExceptionRaised()
	{
		return lastExceptionRaised;
	}

	/**
	 * It sets the Last Exception Raised From the RunnableWorker method run/execute.
	 * @param exceptionRaised
	 */
	protected void setLastExceptionRaised(Throwable exceptionRaised)
	{
		lastExceptionRaised = exceptionRaised;
	}

	/**
	 * It is the OWS Service Exception Report Service name.
	 * Default value is the "OWSException" OWS Service Exception Report Service name.
	 * @return String
	 */
	public String getExceptionReportService()
	{
		return errorDefaultService;
	}

	/**
	 * It is the Service version to be used while generating an OWS Report Exception.
	 * Default value is the default OWS version supported by the FROGS Framework.
	 * @return String
	 */
	public String getExceptionReportVersion()
	{
		return errorDefaultVersion;
	}

	/**
	 * The Web Application FROGS Framework configuration XML Document.
	 *
	 * @return Frogs
	 * @see Frogs
	 */
	public Frogs getWebApp()
	{
		return frogsApp;
	}

	/**
	 * Set the Web Application FROGS Framework configuration XML Document, applying its default values first.
	 *
	 * @param frogsApp
	 * @see Frogs
	 */
	private void setWebApp(Frogs frogsApp)
	{
		// Defaults are applied to the document before it becomes visible through getWebApp.
		setDefaultDocument(frogsApp);
		this.frogsApp = frogsApp;
	}

	/**
	 * Set the ClassLoaderList containing the Class Loader to be used for the Jars Plug-Ins.
	 *
	 * @param classLoaderList
	 * @see ClassLoaderList
	 */
	private void setClassLoaderList(ClassLoaderList classLoaderList)
	{
		this.classLoaderList = classLoaderList;
	}

	/**
	 * Set the list of parameters from the &lt;GlobalParam&gt; section of the XML configuration file for Services.
	 *
	 * @param initParamList
	 * @see InitParameters
	 */
	private void setGlobalParamList(InitParameters initParamList)
	{
		this.globalParamList = initParamList;
	}

	/**
	 * The Web Service Request File Size Limit to render controllable the request stream.
	 * The Web Service Request File Size Limit provided into the configuration file.
	 *
	 * @return integer
	 */
	public int getSizeLimit()
	{
		// Valid only after a document has been set; before that getWebApp returns null.
		return getWebApp().getMaxLengthRequest();
	}

	/**
	 * Is this is a strict XML requested only, to be used for client and application validation.
	 *
	 * @return boolean
	 */
	public boolean isLimitedToValidateOnly()
	{
		return getWebApp().isIsXmlValidatorOnly();
	}

	/**
	 * The Web Service interaction language, the provided language will enable to return static messages to
	 * be formatted in the selected language or the default.
	 *
	 * @return String
	 */
	public String getLanguage()
	{
		return interactLanguage;
	}

	/**
	 * The Web Service interaction language, the given language will enable to return static messages to
	 * be formatted in the given selected language or the default.
	 *
	 * @param language The Internet Language Code, for example en-US.
	 * @return void
	 */
	public void setLanguage(String language)
	{
		interactLanguage = language;
	}

	/**
	 * The FROGS Web Application "frogs-config.xml" XML  configuration file name, to be loaded into memory as an XML Document Object.
	 *
	 * @return String
	 */
	public String getFilename()
	{
		return xmlFilename;
	}

	/**
	 * The FROGS Web Application "frogs-config.xml" XML configuration file name, to be loaded into memory as an XML Document Object.
	 *
	 * @return void
	 */
	public void setFilename(String xmlFilename)
	{
		this.xmlFilename = xmlFilename;
	}

	/**
	 * The FROGS Framework Server Name, automatically provided from attempting to compute if it is a dynamic Web Application
	 * for example to figure if the context path of the Web Application context has been modified on the fly.
	 *
	 * @return String
	 */
	public String getServerName()
	{
		return serverName;
	}

	/**
	 * The FROGS Framework Server Name, automatically computed if it is a dynamic Web Application for example to
	 * figure if the context path of the Web Application context has been modified on the fly.
	 *
	 * @return void
	 */
	public void setServerName(String serverName)
	{
		this.serverName = serverName;
	}

	/**
	 * Set the list of PlugIns sorted by priority.
	 * @param priorityPlugIn
	 * @return void
	 */
	protected void setPriorityPlugIn(ArrayList priorityPlugIn)
	{
		this.priorityPlugIn = priorityPlugIn;
	}

	/**
	 * Clone this object, with a deep copy of the root application XML Document Java Bean Object obtained
	 * by serializing and unmarshalling it again, sharing the same class loaders. Not Static.
	 *
	 * @return Services
	 * @see #toClone(boolean)
	 */
	public Services toClone()
	{
		// The deep copy serializes the held document and unmarshals it again. The clone gets its
		// own document but shares the class loaders and global parameters.
		Services cloneServices = null;
		try
		{
			cloneServices = new Services();
			Unmarshaller xmlToUnmarshall = createUnMarshaller();
			cloneServices.setWebApp((Frogs) xmlToUnmarshall.unmarshal(this.serializeDocument()));

			replicateProperties(cloneServices);
		}
		catch (Throwable ex)
		{
			// On failure the error is logged and the partly set up instance is returned. Null is
			// returned only if construction itself fails.
			error("Error in cloning.", ex);
		}
		return cloneServices;
	}

	/**
	 * Creates a new instance of this object, asking to clone (deep copy) or not the root application XML Document Java Bean Object.
	 *
	 * @param isReplicateInstance If set to true, it will do a non deep clone, otherwise a deep clone.
	 * @return Services A new instance for this object.
	 * @see #toClone()
	 */
	public Services toClone(boolean isReplicateInstance)
	{
		// False selects the deep copy. True shares this instance's document object, and setWebApp
		// applies defaults to that shared document.
		if (isReplicateInstance == false) return toClone();
		Services cloneServices = null;
		try
		{
			cloneServices = new Services();

			cloneServices.setWebApp(frogsApp); // Non Deep Cloning

			replicateProperties(cloneServices);
		}
		catch (Throwable ex)
		{
			error("Error in cloning", ex);
		}
		return cloneServices;
	}

	/**
	 * It copies all properties from this class to the Cloned services object.
	 * @param services
	 * @throws InvalidReportServiceNameException
	 * @throws InvalidReportServiceVersionException
	 * @throws NoOWSServiceException
	 * @throws NoServiceNoVersionException
	 * @throws OWSServiceDisabled
	 */
	private void replicateProperties(Services services) throws InvalidReportServiceNameException,
	InvalidReportServiceVersionException, NoOWSServiceException, NoServiceNoVersionException, OWSServiceDisabled
	{
		services.setLanguage(this.interactLanguage);
		services.setFilename(this.xmlFilename);
		services.setServerName(this.serverName);
		// Only the list is copied; its PlugInInfo entries are shared. A service that has not been
		// through initiateService has a null list here, and toClone logs the resulting failure.
		services.setPriorityPlugIn((ArrayList) this.priorityPlugIn.clone());
		// Class loaders, global parameters and the last exception are passed by reference.
		services.setClassLoaderList(this.classLoaderList);
		services.setGlobalParamList(this.globalParamList);
		services.setLastExceptionRaised(this.lastExceptionRaised);

		// The clone gets a new session object, but it carries the same id, times and cached data
		// as this one.
		services.getSession().setCreationTime(this.getSession().getCreationTime());
		services.getSession().setId(this.getSession().getId());
		services.getSession().setLastAccessedTime(this.getSession().getLastAccessedTime());
		services.getSession().setMaxInactiveInterval(this.getSession().getMaxInactiveInterval());
		services.getSession().setNew(this.getSession().isNew());
		services.getSession().setWebCall(this.getSession().isWebCall());
		services.getSession().setDataCached(this.getSession().getDataCached());
	}

	/**
	 * Load and validate the Services configuration stored in the "file" parameter.
	 *
	 * @param filename The filename URI protocol to be loaded.
	 * @return Frogs The Document Object Bean containing the Services configuration stored in the "file" parameter.
	 * @throws Throwable
	 * @see #toLoad(URL)
	 * @see #toLoad(InputStream)
	 */
	public static Frogs toLoad(String filename) throws Throwable
	{
		// An empty or null name is rejected before any URL conversion.
		if (Utils.isEmptyString(filename)) throw new Exception("No local filename was provided to be loaded");
		return toLoad(Io.getUrlFrom(filename));
	}

	/**
	 * Load and validate the Services configuration stored in the "uriXML" parameter.
	 *
	 * @param uriXML The URI filename URI protocol to be loaded.
	 * @return Frogs The Document Object Bean containing the Services configuration stored in the "uriXML" parameter.
	 * @throws Throwable
	 * @see #toLoad(URL)
	 * @see #toLoad(InputStream)
	 */
	public static Frogs toLoad(URI uriXML) throws Throwable
	{
		if (uriXML == null) throw new Exception("No URI filename was provided to be loaded");
		return toLoad(Io.getUrlFrom(uriXML));
	}

	/**
	 * Load and validate the Services configuration stored in the "file" parameter, as an URL location, including location stored on remote machine.
	 *
	 * @param urlXML The URI filename URL protocol to be loaded.
	 * @return Frogs The Document Object Bean containing the Services configuration stored in the "file" parameter.
	 * @throws Throwable
	 * @see #toLoad(String)
	 * @see #toLoad(InputStream)
	 */
	public static Frogs toLoad(URL urlXML) throws Throwable
	{
		Log logger = LogFactory.getLog(SERVICES_CLASS); // Static
		URL urlFrogsServer = urlXML;
		if (urlFrogsServer == null) throw new Exception("No URL filename was provided to be loaded");

		if (logger.isTraceEnabled()) logger.trace("Just Loading XML Framework Configuration file " + urlFrogsServer.getFile());
		Unmarshaller xmlGetRequest = createUnMarshaller();
		if (logger.isTraceEnabled()) logger.trace("Setting validate");

		if (logger.isTraceEnabled()) logger.trace("Loading frogs config in progress...");

		Frogs j2eeFrogApp = null;
		try
		{
			j2eeFrogApp = (Frogs) xmlGetRequest.unmarshal(urlFrogsServer);

			// Defaults are applied before IDs are generated, so IDs are built from the completed
			// document.
			setDefaultDocument(j2eeFrogApp);

			if (logger.isTraceEnabled()) logger.trace("Generating iDs...");

			generatedFrameworkIDs(j2eeFrogApp);

			if (logger.isTraceEnabled()) logger.trace("Loading frogs config Done");
		}
		catch (Throwable ex)
		{
			// Any load failure, including a schema or parse error, is rewrapped with the file
			// name.
			throw new Exception("There is an severe error during loading the configuration file " + urlXML.getFile() +".", ex);
		}
		return j2eeFrogApp;
	}

	/**
	 * Load and validate the Services configuration stored in the XML InputStream parameter.
	 *
	 * @param xmlStream The configuration file XML InputStream to be loaded.
	 * @return Frogs The Document Object Bean containing the Services configuration stored in XML InputStream parameter.
	 * @throws Throwable
	 * @see #toLoad(String)
	 * @see #toLoad(URL)
	 */
	public static Frogs toLoad(InputStream xmlStream) throws Throwable
	{
		// Unlike the URL variant, failures here propagate unwrapped. The stream is not closed
		// here, so closing it stays with the caller.
		Log logger = LogFactory.getLog(SERVICES_CLASS);
		if (logger.isTraceEnabled()) logger.trace("Just Loading XML Framework Configuration Stream Xml");
		Unmarshaller xmlGetRequest = createUnMarshaller();
		if (logger.isTraceEnabled()) logger.trace("Just Setting validate");
		if (logger.isTraceEnabled()) logger.trace("Just Loading...");
		Frogs j2eeFrogApp = (Frogs) xmlGetRequest.unmarshal(xmlStream);
		if (logger.isTraceEnabled()) logger.trace("Just Generating iDs...");

		setDefaultDocument(j2eeFrogApp);

		generatedFrameworkIDs(j2eeFrogApp);
		if (logger.isTraceEnabled()) logger.trace("Just Done");
		return j2eeFrogApp;
	}

	/**
	 * Load, validate and initialize the Services configuration stored in the XML file parameter. From the loaded service configuration, the FROGS
	 * Framework PlugIns will be loaded in memory sorting them into a plugin request priority according to the configuration file.
	 *
	 * @param filename The Filename where the FROGS Framework Service configuration has been provided in the configuration file.
	 * @param dynamicServerName The FROGS Framework Server Name, automatically computed if it is a dynamic Web Application for example to
	 * figure if the context path of the Web Application context has been modified on the fly, or through web container such as Tomcat.
	 * @return void
	 * @throws Throwable
	 * @see #toLoad(String)
	 * @see #initiateService(String, String, boolean)
	 */
	public synchronized void initiateService(String filename, String dynamicServerName) throws InstantiationException, NoClassDefFoundError,
	ClassNotFoundException, IllegalAccessException, URLPatternNameAlreadyReservedException, URLPatternNameNotDefinedException,
	URLPatternNameDuplicatedException, IDNotUniqueException, Throwable
	{
		initiateService(filename, dynamicServerName, false);
	}

	/**
	 * Load, validate and initialize the Services configuration stored in the XML file parameter. From the loaded service configuration, the FROGS
	 * Framework PlugIns will be loaded in memory sorting them into a plugin request priority according to the configuration file.
	 *
	 * @param filename The Filename where the FROGS Framework Service configuration has been provided in the configuration file.
	 * @param dynamicServerName The FROGS Framework Server Name, automatically computed if it is a dynamic Web Application for example to
	 * figure if the context path of the Web Application context has been modified on the fly, or through web container such as Tomcat.
	 * @param isOverrideCheckingGetCapabilities If set to true, the Get Capabilities check of the PlugIns on load is skipped.
	 * @return Frogs The Document Object Bean containing the Services configuration stored in the XML file parameter.
	 * @throws Throwable
	 * @see #toLoad(String)
	 * @see #initiateService(String, String)
	 */
	public synchronized Frogs initiateService(String filename, String dynamicServerName, boolean isOverrideCheckingGetCapabilities) throws InstantiationException,
	NoClassDefFoundError, ClassNotFoundException, IllegalAccessException, URLPatternNameAlreadyReservedException, URLPatternNameNotDefinedException,
	URLPatternNameDuplicatedException, IDNotUniqueException, Throwable
	{
		info("Loading and Initializing FROGS Web Service Framework in progress with the file " + filename + " with the server name "
			+ dynamicServerName);
		Frogs j2eeFrogs = null;

		long startTime = System.currentTimeMillis();

		info("All substitutions information will be applied to:\n" + "  %CURRENT_PATH% will be replaced by " + Io.getCurrentDirLocal() + "\n"
			+ "  %LOCALHOST% will be replaced by " + Net.getMachineName() + "\n" + "  %IP% will be replaced by " + Net.getMachineIP() + "\n");

		// Any previous session's cached data is emptied before a fresh session replaces it, so a
		// reload starts with no cached data.
		if (session != null)
		{
			session.getDataCached().removeAll();
			session = null;
		}

		// Re-Initiate the newly requested session.
		session = new ServiceSession(true);

		setFilename(filename);
		setServerName(dynamicServerName);

		// The document is set only after it loads. If loading fails, the previous document is
		// kept, but filename, server name and session have already been replaced.
		j2eeFrogs = loadFrogsConfigXmlFramework(filename);

		setWebApp(j2eeFrogs);

		info("All substitutions information will be applied to:\n"
			+ "  %FRAMEWORK_SERVER_PATH% was [" + frogsApp.getServerPath() + "], will be replaced by ["
			+ findAndReplaceCurrentPath(frogsApp.getServerPath()) + "]");

		// Substitution runs before validation and sorting. The sort priority and plug-in values
		// are read only after their variables are replaced.
		substituteXmlDocument();
		// This list is built from the global parameters after substituteXmlDocument has run.
		this.globalParamList = getParamList(j2eeFrogs.getGlobalParam());
		validateXmlFrameworkDocument();

		// This default applies only when the configuration gives no sort priority.
		String priority = "SortFromHighestToLowestMostRecentFirst"; // Default.

		if (getWebApp().getSortPriority() != null) priority = getWebApp().getSortPriority();

		info("Sorting priority with option: " + priority);
		priorityPlugIn = getListPlugInsPriority(priority);

		// Log the PlugIns priority list only
		info("List of the PlugIns priority:");
		ListIterator listPlugIn = priorityPlugIn.listIterator();
		while (listPlugIn.hasNext())
		{
			PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
			log("  "+plugInTest.getPlugIn().getPlugInDescription()+" ; "+plugInTest.getService()+" ; "+plugInTest.getVersion()+" ; "+plugInTest.getUniqueKey());
		}

		info("Generating IDs");
		// IDs were already generated while loading. Generating them again here works on the
		// substituted document, and uniqueness is checked after that.
		generatedFrameworkIDs(j2eeFrogs);

		info("Verifying of Unique ID");
		validateUniqueIDs();

		info("Checking URL Pattern Reserved");
		checkURLPatternReserved();

		info("Getting Classes Loader List");
		classLoaderList = getClassLoaderList();

		// Validator-only mode always skips the Get Capabilities check. testRequests still runs in
		// every case.
		if (getWebApp().isIsXmlValidatorOnly()) isOverrideCheckingGetCapabilities = true;
		testRequests();

		if (isOverrideCheckingGetCapabilities == false)
		{
			if (getWebApp().isIsGetCapabilitiesToBeCheckedOnLoad())
			{
				checkGetCapabilitiesPackageReady();
			}
			else
			{
				warn("Checking Get Capabilties is turn off from the configuration file");
			}
		}
		else
		{
			log("Checking Get Capabilties has been overriden");
		}

		long endTime = System.currentTimeMillis();

		// Elapsed wall-clock time, e.g. a start of 1000 and an end of 2250 logs "1250 ms".
		String elapse = Long.toString(endTime - startTime);
		info("FROGS Web Service Framework has been loaded and initialised. Total elapse time " + elapse + " ms");

		return j2eeFrogs;
	}

	/**
	 * Replace all configuration possible values of values from XML configuration elements and properties.
	 * Include any variable, such as %CURRENT_PATH%, %FRAMEWORK_SERVER_PATH%, %PLUGINPATH%, %OPERATIONPATH% or init parameters.
	 */
	private void substituteXmlDocument() throws ParameterNameEmptyException
	{
		// Substitution reads the held document, so setWebApp must run before this.
		if (frogsApp == null) return;

		frogsApp.setDescription(replaceXmlValue(frogsApp.getDescription()));
		frogsApp.setDisplayName(replaceXmlValue(frogsApp.getDisplayName()));
		frogsApp.setDumpOutputFolder(replaceXmlValue(frogsApp.getDumpOutputFolder()));
		frogsApp.setExceptionReportService(replaceXmlValue(frogsApp.getExceptionReportService()));
		frogsApp.setExceptionReportVersion(replaceXmlValue(frogsApp.getExceptionReportVersion()));
		frogsApp.setServiceEncoding(replaceXmlValue(frogsApp.getServiceEncoding()));
		frogsApp.setSortPriority(replaceXmlValue(frogsApp.getSortPriority()));

		if (frogsApp.getPackageDelagate() != null)
		{
			ListIterator listDelagates = frogsApp.getPackageDelagate().listIterator();
			while (listDelagates.hasNext())
			{
				ResourceType resource = (ResourceType) listDelagates.next();
				resource.setResourceDescription(replaceXmlValue(resource.getResourceDescription()));
				resource.setResourceName(replaceXmlValue(resource.getResourceName()));
			}
		}

		// Global parameter values are substituted in list order. Because replaceXmlValue rereads
		// the global list each time, a later global parameter sees the already-substituted value
		// of an earlier one.
		if (frogsApp.getGlobalParam() != null)
		{
			ListIterator listParamValues = frogsApp.getGlobalParam().listIterator();
			while (listParamValues.hasNext())
			{
				ParamType paramValue = (ParamType) listParamValues.next();
				if (paramValue != null)
				{
					paramValue.setParamValue(replaceXmlValue(paramValue.getParamValue()));
				}
			}
		}

		if (frogsApp.getPlugIn() != null)
		{
			ListIterator listPlugIns = frogsApp.getPlugIn().listIterator();
			while (listPlugIns.hasNext())
			{
				FrogsPlugIn plugIn = (FrogsPlugIn) listPlugIns.next();
				plugIn.setPlugInClassName(replaceXmlValue(plugIn.getPlugInClassName()));
				plugIn.setPlugInDescription(replaceXmlValue(plugIn.getPlugInDescription()));
				plugIn.setPlugInDisplayName(replaceXmlValue(plugIn.getPlugInDisplayName()));
				plugIn.setPlugInEncoding(replaceXmlValue(plugIn.getPlugInEncoding()));
				plugIn.setPlugInExceptionCode(replaceXmlValue(plugIn.getPlugInExceptionCode()));
				plugIn.setPlugInMimetype(replaceXmlValue(plugIn.getPlugInMimetype()));
				plugIn.setPlugInName(replaceXmlValue(plugIn.getPlugInName()));
				plugIn.setPlugInUrlMainPage(replaceXmlValue(plugIn.getPlugInUrlMainPage()));
				plugIn.setPlugInVersion(replaceXmlValue(plugIn.getPlugInVersion()));

				// Resource names are substituted here, before the operation's init parameters.
				// %PLUGINPATH% and %OPERATIONPATH% then receive already expanded paths.
				if (plugIn.getRelativePlugInJarClassesPath() != null)
				{
					ResourceType resource = plugIn.getRelativePlugInJarClassesPath();
					resource.setResourceDescription(replaceXmlValue(resource.getResourceDescription()));
					resource.setResourceName(replaceXmlValue(resource.getResourceName()));
				}

				ListIterator listOperations = plugIn.getOperation().listIterator();
				while (listOperations.hasNext())
				{
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();

					// Operation fields are substituted with the operation's own init parameters as
					// well as the global ones. Plug-in and request fields use only the global
					// ones.
					operation.setOperationDescription(replaceXmlValue(operation.getOperationDescription(), operation.getInitParam()));
					operation.setOperationName(replaceXmlValue(operation.getOperationName(), operation.getInitParam()));
					operation.setOperationStaticUrl(replaceXmlValue(operation.getOperationStaticUrl(), operation.getInitParam()));
					operation.setUrlPattern(replaceXmlValue(operation.getUrlPattern(), operation.getInitParam()));

					if (operation.getRelativeOperationJarClassesPath() != null)
					{
						ResourceType resourceOper = operation.getRelativeOperationJarClassesPath();
						resourceOper.setResourceDescription(replaceXmlValue(resourceOper.getResourceDescription(), operation.getInitParam()));
						resourceOper.setResourceName(replaceXmlValue(resourceOper.getResourceName(), operation.getInitParam()));
					}

					ListIterator listParams = operation.getInitParam().listIterator();
					while (listParams.hasNext())
					{
						ParamType param = (ParamType) listParams.next();
						String paramValue = param.getParamValue();
						// A parameter with a null value is skipped entirely, so its name and
						// description stay unsubstituted too.
						if (paramValue != null)
						{
							// %PLUGINPATH% and %OPERATIONPATH% are replaced only inside init
							// parameter values, and only when the matching jar classes path is
							// configured. Otherwise the token is left for the later passes.
							if (plugIn.getRelativePlugInJarClassesPath() != null)
							{
								paramValue = paramValue.replaceAll("%PLUGINPATH%", Matcher.quoteReplacement(plugIn.getRelativePlugInJarClassesPath().getResourceName()));
							}
							if (operation.getRelativeOperationJarClassesPath() != null)
							{
								paramValue = paramValue.replaceAll("%OPERATIONPATH%", Matcher.quoteReplacement(operation.getRelativeOperationJarClassesPath().getResourceName()));
							}
							
							param.setParamDescription(replaceXmlValue(param.getParamDescription()));
							param.setParamName(replaceXmlValue(param.getParamName()));
							// The value is substituted against the operation's own parameter list,
							// so one init parameter can refer to another.
							param.setParamValue(replaceXmlValue(paramValue, operation.getInitParam()));
						}
					}

					ListIterator listRequests = operation.getRequest().listIterator();
					while (listRequests.hasNext())
					{
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests.next();

						request.setRequestClassName(replaceXmlValue(request.getRequestClassName()));
						request.setRequestDescription(replaceXmlValue(request.getRequestDescription()));
						request.setRequestDisplayName(replaceXmlValue(request.getRequestDisplayName()));
						request.setRequestName(replaceXmlValue(request.getRequestName()));
					}
				}
			}
		}
	}

	/**
	 * Replace all configuration possible values of values from XML configuration elements and properties.
	 * Include any variable, such as %CURRENT_PATH%, %FRAMEWORK_SERVER_PATH% or init parameters.
	 * @param value
	 * @return String
	 * @throws ParameterNameEmptyException
	 * @see #replaceXmlValue(Frogs, String, List)
	 */
	private String replaceXmlValue(String value) throws ParameterNameEmptyException
	{
		return replaceXmlValue(value, null);
	}

	/**
	 * Replace all configuration possible values of values from XML configuration elements and properties.
	 * Include any variable, such as %CURRENT_PATH%, %FRAMEWORK_SERVER_PATH% or init parameters.
	 * @param value
	 * @param listParams
	 * @return String
	 * @throws ParameterNameEmptyException
	 * @see #replaceXmlValue(Frogs, String, List)
	 */
	private String replaceXmlValue(String value, List listParams) throws ParameterNameEmptyException
	{
		return replaceXmlValue(frogsApp, value, listParams);
	}

	/**
	 * Replace all configuration possible values of values from XML configuration elements and properties.
	 * Include any variable, such as %CURRENT_PATH%, %LOCALHOST%, %IP%, %FRAMEWORK_SERVER_PATH%, the given
	 * parameters or the global parameters.
	 * 
	 * @param frogsApp
	 * @param value
	 * @param listParams
	 * @return String
	 * @throws ParameterNameEmptyException
	 */
	public static String replaceXmlValue(Frogs frogsApp, String value, List listParams) throws ParameterNameEmptyException
	{
		// A null value or a null document gives null. An empty value comes back unchanged.
		if (value == null) return null;
		if (frogsApp == null) return null;
		if (value.length() == 0) return value;

		String newValue = new String(value);

		// Built-in variables are replaced first, with the current directory normalized. A
		// parameter value may itself bring in %CURRENT_PATH%, %LOCALHOST% or %IP%, so these are
		// replaced a second time after the parameter passes.
		newValue = value.replaceAll("%CURRENT_PATH%", Matcher.quoteReplacement(Utils.normalizePath(Io.getCurrentDirLocal())));
		newValue = newValue.replaceAll("%LOCALHOST%", Net.getMachineName());
		newValue = newValue.replaceAll("%IP%", Net.getMachineIP());

		if (!Utils.isEmptyString(frogsApp.getServerPath()))
		{
			String currentPath = findAndReplaceCurrentPath(frogsApp.getServerPath());

			if (Utils.isEmptyString(currentPath) == false)
			{
				// A drive letter path used in a file: URL gets a leading separator.
				if ((currentPath.indexOf(":") == 1) && value.trim().toUpperCase().startsWith("FILE:"))
					 currentPath = Utils.getFileSeparator() + currentPath; 
			}

			newValue = newValue.replaceAll("%FRAMEWORK_SERVER_PATH%", Matcher.quoteReplacement(findAndReplaceCurrentPath(currentPath)));
		}

		// Operation init parameters are applied before the global ones. Where both define the same
		// name, the operation's value is the one substituted.
		if (listParams != null)
		{
			InitParameters initParams = getParamList(listParams);
			if (initParams != null) newValue = initParams.replace(newValue);
		}
		// Global parameters are rebuilt from the document on every call. A global value changed
		// earlier in substituteXmlDocument is therefore already seen by every value substituted
		// after it.
		InitParameters globalParamList = getParamList(frogsApp.getGlobalParam());
		if (globalParamList != null) newValue = globalParamList.replace(newValue);

		// This second pass uses the current directory as returned, not normalized as in the first
		// pass.
		newValue = newValue.replaceAll("%CURRENT_PATH%", Matcher.quoteReplacement(Io.getCurrentDirLocal()));
		newValue = newValue.replaceAll("%LOCALHOST%", Net.getMachineName());
		newValue = newValue.replaceAll("%IP%", Net.getMachineIP());

		return newValue;
	}

	/**
	 * Adding new FROGS Framework Java Beans members that follows BNF syntax.
	 *
	 * @param parentID
	 * @param frameworkType
	 * @return void
	 * @throws IDNotFoundException
	 * @throws NoFrameworkTypeException
	 */
	public void newFrameworkType(String parentID, String frameworkType) throws IDNotFoundException, NoFrameworkTypeException
	{
		// A false result from the static variant is reported as the parent ID not being found.
		if (getWebApp() == null) throwNoFrameworkTypeException();
		if (!Services.newFrameworkType(getWebApp(), parentID, frameworkType))
		{
			throwIDNotFoundException(parentID);
		}
	}

	public static Frogs newFrogs()
	{
		Frogs j2eeFrogs = new Frogs();
		j2eeFrogs.setDisplayName("FROGS:: FRamework for Open Geospatial Services");
		// Uses the JVM working directory at the moment of the call, so the stored path depends on
		// where the process was started.
		j2eeFrogs.setServerPath(System.getProperty("user.dir"));
		j2eeFrogs.setId(getUniqueID());
		j2eeFrogs.setVersion("1.0");
		setDefaultFrogs(j2eeFrogs);
		return j2eeFrogs;
	}

	/**
	 * Adds a placeholder child under the node whose ID is parentID and returns true only if
	 * something was added. The type name is matched case-insensitively. The Frogs root accepts
	 * PlugIn, Package and Parameter, a plug-in accepts Operation, and an operation accepts
	 * Parameter and Request. Any other pairing, an empty type or an unknown parentID adds nothing
	 * and returns false.
	 */
	public static boolean newFrameworkType(Frogs j2eeFrogs, String parentID, String frameworkType)
	{
		boolean isFound = false;
		if(!Utils.isEmptyString(frameworkType))
		{
			Object nodeFound = getNodeFromID(j2eeFrogs, parentID);
			if(nodeFound != null)
			{
				// For the root cases the child is added to j2eeFrogs itself rather than to
				// nodeFound; the two are the same object only when parentID names the root of this
				// tree.
				if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("PlugIn")))
				{
					j2eeFrogs.getPlugIn().add(newPlugIn());
					isFound = true;
				}
				else if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("Package")))
				{
					j2eeFrogs.getPackageDelagate().add(newResource());
					isFound = true;
				}
				else if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("Parameter")))
				{
					j2eeFrogs.getGlobalParam().add(newParameter());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugIn) && (frameworkType.equalsIgnoreCase("Operation")))
				{
					FrogsPlugIn service = (FrogsPlugIn) nodeFound;
					service.getOperation().add(newOperation());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugInOperation) && (frameworkType.equalsIgnoreCase("Parameter")))
				{
					FrogsPlugInOperation operation = (FrogsPlugInOperation) nodeFound;
					operation.getInitParam().add(newParameter());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugInOperation) && (frameworkType.equalsIgnoreCase("Request")))
				{
					FrogsPlugInOperation operation = (FrogsPlugInOperation) nodeFound;
					operation.getRequest().add(newRequest());
					isFound = true;
				}
			}
		}
		return isFound;
	}

	public static ResourceType newResource()
	{
		return newResource("enter new resource name");
	}

	private static ResourceType newResource(String path)
	{
		ResourceType resource = new ResourceType();
		resource.setId(getUniqueID());
		resource.setResourceName(path);
		resource.setResourceDescription("enter resource description");
		return resource;
	}

	private static FrogsPlugIn newPlugIn()
	{
		FrogsPlugIn service = new FrogsPlugIn();
		service.setId(getUniqueID());
		service.setPlugInVersion("0.0.0");
		service.setPlugInName("enter new plug-in name");
		service.setPlugInDisplayName("enter display name");
		service.setPlugInExceptionCode("OWSException");
		service.setPlugInClassName("enter class name");
		// newResource brings its own placeholder name and description, which the next two lines
		// overwrite.
		service.setRelativePlugInJarClassesPath(newResource());
		service.getRelativePlugInJarClassesPath().setResourceDescription("");
		// The path uses backslash separators.
		service.getRelativePlugInJarClassesPath().setResourceName("\\ServicesPlugIns\\plugInPath");
		setDefaultPlugIn(service);
		return service;
	}

	private static FrogsPlugInOperation newOperation()
	{
		FrogsPlugInOperation operation = new FrogsPlugInOperation();
		operation.setId(getUniqueID());
		operation.setOperationName("enter operation name");
		operation.setOperationDescription("enter operation description");
		operation.setUrlPattern("services/NewOperation");
		operation.setRelativeOperationJarClassesPath(newResource());
		operation.getRelativeOperationJarClassesPath().setResourceDescription("");
		// The path uses backslash separators.
		operation.getRelativeOperationJarClassesPath().setResourceName("\\operations");
		setDefaultPlugInOperation(operation);
		return operation;
	}
	
	private static FrogsPlugInOperationRequest newRequest()
	{
		FrogsPlugInOperationRequest request = new FrogsPlugInOperationRequest();
		request.setId(getUniqueID());
		request.setRequestName("enter request name");
		request.setRequestDisplayName("enter request to display");
		request.setRequestDescription("enter request description");
		request.setRequestClassName("org.class.unknown.GetCapabilitiesResponse");
		setDefaultPlugInRequest(request);
		return request;
	}

	private static ParamType newParameter()
	{
		ParamType parameter = new ParamType();
		parameter.setId(getUniqueID());
		parameter.setParamName("enter param name");
		parameter.setParamDescription("enter param description");
		return parameter;
	}

	/**
	 * The deletion cannot tell a missing ID from an empty one, so both end in an
	 * IDNotFoundException.
	 */
	public void deleteUniqueID(String id) throws IDNotFoundException
	{
		if(!deleteUniqueID(getWebApp(), id))
		{
			throwIDNotFoundException(id);
		}
	}
	
	/**
	 * Removes the first node whose ID matches and stops there, so any later duplicate stays in the
	 * tree. The search runs through package delegates, global params, plug-ins, operations, init
	 * params and then requests. Removing a plug-in or operation drops its whole subtree. A null
	 * tree or an empty id returns false.
	 */
	public static boolean deleteUniqueID(Frogs j2eeFrogs, String id)
	{
		if((j2eeFrogs != null) && (!Utils.isEmptyString(id)))
		{
			//delete PackageDelagate
			if(j2eeFrogs.getPackageDelagate() != null)
			{
				ResourceType resource;
				ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator();
	
				while(listIds.hasNext())
				{
					resource = (ResourceType) listIds.next();
					if(id.compareTo(resource.getId()) == 0)
					{
						// Removal goes through the iterator so the list is not changed behind it
						// during the walk.
						listIds.remove();
						return true;
					}
				}
			}

			//delete GlobalParam
			if(j2eeFrogs.getGlobalParam() != null)
			{
				ParamType param;
				ListIterator listParams = j2eeFrogs.getGlobalParam().listIterator();

				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					if(id.compareTo(param.getId()) == 0)
					{
						listParams.remove();
						return true;
					}
				}
			}

			//delete PlugIns
			if(j2eeFrogs.getPlugIn() != null)
			{
				FrogsPlugIn service;
				FrogsPlugInOperation operation;
				FrogsPlugInOperationRequest request;
				ParamType param;
				ListIterator listParams;
				ListIterator listRequests;
				ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();
				ListIterator listOperations;

				while(listServices.hasNext())
				{
					service = (FrogsPlugIn) listServices.next();
					if(id.compareTo(service.getId()) == 0)
					{
						listServices.remove();
						return true;
					}
					else //delete Operation
					{
						listOperations = service.getOperation().listIterator();
						while(listOperations.hasNext())
						{
							operation = (FrogsPlugInOperation) listOperations.next();
							if(id.compareTo(operation.getId()) == 0)
							{
								listOperations.remove();
								return true;
							}
							else //delete Init Param
							{
								listParams = operation.getInitParam().listIterator();
								while(listParams.hasNext())
								{
									param = (ParamType) listParams.next();
									if(id.compareTo(param.getId()) == 0)
									{
										listParams.remove();
										return true;
									}
								}

								//delete OWS Requests
								listRequests = operation.getRequest().listIterator();
								while(listRequests.hasNext())
								{
									request = (FrogsPlugInOperationRequest) listRequests.next();
									if(id.compareTo(request.getId()) == 0)
									{
										listRequests.remove();
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	public FrogsPlugInProfile convertPlugInToProfile(String id)
	{
		return convertPlugInToProfile(getWebApp(), id);
	}
	
	/**
	 * Returns null when id is unknown, and also when it names a node that is not a plug-in. The
	 * failed cast is swallowed by the catch below.
	 */
	public static FrogsPlugInProfile convertPlugInToProfile(Frogs j2eeFrogs, String id)
	{
		FrogsPlugInProfile frogsPlugInProfile = null;
		try
		{
			FrogsPlugIn resourceObject = (FrogsPlugIn) getNodeFromID(j2eeFrogs, id);
			if(resourceObject != null)
			{
				// This runs on the plug-in stored in the tree, so building a profile can change
				// the tree itself.
				setDefaultPlugIn(resourceObject);
				frogsPlugInProfile = new FrogsPlugInProfile();
				frogsPlugInProfile.setId(resourceObject.getId());
				frogsPlugInProfile.setIsMostRecentPlugIn(resourceObject.isIsMostRecentPlugIn());
				frogsPlugInProfile.setIsPlugInCached(resourceObject.isIsPlugInCached());
				frogsPlugInProfile.setIsPlugInDisabled(resourceObject.isIsPlugInDisabled());
				frogsPlugInProfile.setIsPlugInForValidationOnly(resourceObject.isIsPlugInForValidationOnly());
				frogsPlugInProfile.setPlugInClassName(resourceObject.getPlugInClassName());
				frogsPlugInProfile.setPlugInDescription(resourceObject.getPlugInDescription());
				frogsPlugInProfile.setPlugInDisplayName(resourceObject.getPlugInDisplayName());
				frogsPlugInProfile.setPlugInEncoding(resourceObject.getPlugInEncoding());
				frogsPlugInProfile.setPlugInExceptionCode(resourceObject.getPlugInExceptionCode());
				frogsPlugInProfile.setPlugInMimetype(resourceObject.getPlugInMimetype());
				frogsPlugInProfile.setPlugInName(resourceObject.getPlugInName());
				frogsPlugInProfile.setPlugInUrlMainPage(resourceObject.getPlugInUrlMainPage());
				frogsPlugInProfile.setPlugInVersion(resourceObject.getPlugInVersion());
				// The version is taken from the framework root, not from the plug-in.
				frogsPlugInProfile.setVersion(j2eeFrogs.getVersion());
				frogsPlugInProfile.setRelativePlugInJarClassesPath(resourceObject.getRelativePlugInJarClassesPath());
			}
		}
		catch(Throwable ex)
		{
		}
		return frogsPlugInProfile;
	}

	/**
	 * Never returns null. A null profile yields an empty FrogsPlugIn, and a failure part way
	 * through returns whatever fields were already set.
	 */
	private static FrogsPlugIn convertProfileToPlugIn(FrogsPlugInProfile profile)
	{
		FrogsPlugIn plugIn = new FrogsPlugIn();
		try
		{
			if(profile != null)
			{
				plugIn.setId(profile.getId());
				plugIn.setIsMostRecentPlugIn(profile.isIsMostRecentPlugIn());
				plugIn.setIsPlugInCached(profile.isIsPlugInCached());
				plugIn.setIsPlugInDisabled(profile.isIsPlugInDisabled());
				plugIn.setIsPlugInForValidationOnly(profile.isIsPlugInForValidationOnly());
				plugIn.setPlugInClassName(profile.getPlugInClassName());
				plugIn.setPlugInDescription(profile.getPlugInDescription());
				plugIn.setPlugInDisplayName(profile.getPlugInDisplayName());
				plugIn.setPlugInEncoding(profile.getPlugInEncoding());
				plugIn.setPlugInExceptionCode(profile.getPlugInExceptionCode());
				plugIn.setPlugInMimetype(profile.getPlugInMimetype());
				plugIn.setPlugInName(profile.getPlugInName());
				plugIn.setPlugInUrlMainPage(profile.getPlugInUrlMainPage());
				plugIn.setPlugInVersion(profile.getPlugInVersion());
				plugIn.setRelativePlugInJarClassesPath(profile.getRelativePlugInJarClassesPath());
				setDefaultPlugIn(plugIn);
			}
		}
		catch(Throwable ex)
		{
		}
		return plugIn;
	}

	public FrogsPlugInOperationProfile convertPlugInOperationToProfile(String id, String parentPlugIn)
	{
		return convertPlugInOperationToProfile(getWebApp(), id, parentPlugIn);
	}
	
	/**
	 * Returns null unless id resolves to an operation and parentPlugIn resolves to a plug-in. A
	 * node of the wrong kind ends in the swallowed cast failure.
	 */
	public static FrogsPlugInOperationProfile convertPlugInOperationToProfile(Frogs j2eeFrogs, String id, String parentPlugIn)
	{
		FrogsPlugInOperationProfile frogsPlugInOperationProfile = null;
		try
		{
			FrogsPlugInOperation resourcePlugInOperation = (FrogsPlugInOperation) getNodeFromID(j2eeFrogs, id);
			FrogsPlugIn resourcePlugIn = (FrogsPlugIn) getNodeFromID(j2eeFrogs, parentPlugIn);
			if((resourcePlugInOperation != null) && (resourcePlugIn != null))
			{
				// Both defaulting calls act on the nodes stored in the tree, not on copies.
				setDefaultPlugIn(resourcePlugIn);
				setDefaultPlugInOperation(resourcePlugInOperation);
				frogsPlugInOperationProfile = new FrogsPlugInOperationProfile();
				frogsPlugInOperationProfile.setId(resourcePlugInOperation.getId());
				frogsPlugInOperationProfile.setIsOperationNegociated(resourcePlugInOperation.isIsOperationNegociated());
				frogsPlugInOperationProfile.setOperationDescription(resourcePlugInOperation.getOperationDescription());
				frogsPlugInOperationProfile.setOperationName(resourcePlugInOperation.getOperationName());
				frogsPlugInOperationProfile.setOperationStaticUrl(resourcePlugInOperation.getOperationStaticUrl());
				frogsPlugInOperationProfile.setUrlPattern(resourcePlugInOperation.getUrlPattern());
				frogsPlugInOperationProfile.setPlugInName(resourcePlugIn.getPlugInName());
				frogsPlugInOperationProfile.setPlugInVersion(resourcePlugIn.getPlugInVersion());
				if(resourcePlugInOperation.getRelativeOperationJarClassesPath() != null)
				{
					if(frogsPlugInOperationProfile.getRelativeOperationJarClassesPath() == null)
					{
						frogsPlugInOperationProfile.setRelativeOperationJarClassesPath(newResource());
					}
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setId(resourcePlugInOperation.getRelativeOperationJarClassesPath().getId());
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setResourceDescription(resourcePlugInOperation.getRelativeOperationJarClassesPath().getResourceDescription());
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setResourceName(resourcePlugInOperation.getRelativeOperationJarClassesPath().getResourceName());
				}

				ParamType param;
				ListIterator listParams = resourcePlugInOperation.getInitParam().listIterator();
				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					// The same param objects held by the stored operation are appended, so editing
					// them through the profile also edits the tree.
					frogsPlugInOperationProfile.getInitParam().add(param);
				}
				
				FrogsPlugInOperationRequest request;
				ListIterator listRequests = resourcePlugInOperation.getRequest().listIterator();
				while(listRequests.hasNext())
				{
					request = (FrogsPlugInOperationRequest) listRequests.next();
					// Defaults are applied to the stored request before it is shared with the
					// profile.
					setDefaultPlugInRequest(request);
					frogsPlugInOperationProfile.getRequest().add(request);
				}
			}
		}
		catch(Throwable ex)
		{
		}
		return frogsPlugInOperationProfile;
	}

	/**
	 * Never returns null. A null profile yields an empty operation, and any failure returns it
	 * partly filled. Params and requests are appended as the same objects held by the profile.
	 */
	public static FrogsPlugInOperation convertProfileToPlugInOperation(FrogsPlugInOperationProfile profile)
	{
		FrogsPlugInOperation plugInOperation = new FrogsPlugInOperation();
		try
		{
			if(profile != null)
			{
				plugInOperation.setId(profile.getId());
				plugInOperation.setIsOperationNegociated(profile.isIsOperationNegociated());
				plugInOperation.setOperationDescription(profile.getOperationDescription());
				plugInOperation.setOperationName(profile.getOperationName());
				plugInOperation.setOperationStaticUrl(profile.getOperationStaticUrl());
				plugInOperation.setUrlPattern(profile.getUrlPattern());
				if(profile.getRelativeOperationJarClassesPath() != null)
				{
					if(plugInOperation.getRelativeOperationJarClassesPath() == null)
					{
						plugInOperation.setRelativeOperationJarClassesPath(newResource());
					}
					plugInOperation.getRelativeOperationJarClassesPath().setId(profile.getRelativeOperationJarClassesPath().getId());
					plugInOperation.getRelativeOperationJarClassesPath().setResourceDescription(profile.getRelativeOperationJarClassesPath().getResourceDescription());
					plugInOperation.getRelativeOperationJarClassesPath().setResourceName(profile.getRelativeOperationJarClassesPath().getResourceName());
				}
				setDefaultPlugInOperation(plugInOperation);
				
				ParamType param;
				ListIterator listParams = profile.getInitParam().listIterator();
				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					plugInOperation.getInitParam().add(param);
				}

				FrogsPlugInOperationRequest request;
				ListIterator listRequests = profile.getRequest().listIterator();
				while(listRequests.hasNext())
				{
					request = (FrogsPlugInOperationRequest) listRequests.next();
					setDefaultPlugInRequest(request);
					plugInOperation.getRequest().add(request);
				}
			}
		}
		catch(Throwable ex)
		{
		}
		return plugInOperation;
	}

	/**
	 * This method and generatedFrameworkIDs are synchronized on this instance, so the two cannot
	 * interleave.
	 */
	public synchronized void validateUniqueIDs() throws IDNotUniqueException
	{
		String idFound = validateUniqueIDs(getWebApp());
		// An empty string is the static method's "no duplicate" result.
		if(idFound.length() > 0)
		{
			throwIDNotUniqueException(idFound);
		}
	}
	
	/**
	 * Returns the first duplicated ID in walk order: root, package delegates, then each plug-in
	 * with its operations, init params and requests. Returns "" when none is found or the tree is
	 * null. A count from getCountID above 1 is treated as a duplicate.
	 */
	public static String validateUniqueIDs(Frogs j2eeFrogs) throws IDNotUniqueException
	{
		if(j2eeFrogs != null)
		{
			//validate the root ID
			if(getCountID(j2eeFrogs, j2eeFrogs.getId()) > 1)
			{
				return (j2eeFrogs.getId());
			}

			//validate all the packageDelagate IDs
			if(j2eeFrogs.getPackageDelagate() != null)
			{
				ResourceType resource;
				ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator();

				while(listIds.hasNext())
				{
					resource = (ResourceType) listIds.next();
					if(getCountID(j2eeFrogs, resource.getId()) > 1)
					{
						return (resource.getId());
					}
				}
			}

			//validate all the PlugIn IDs
			if(j2eeFrogs.getPlugIn() != null)
			{
				FrogsPlugIn service;
				FrogsPlugInOperation operation;
				FrogsPlugInOperationRequest request;
				ParamType param;
				ListIterator listRequests;
				ListIterator listParams;
				ListIterator listOperations;
				ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();

				while(listServices.hasNext())
				{
					service = (FrogsPlugIn) listServices.next();
					if(getCountID(j2eeFrogs, service.getId()) > 1)
					{
						return (service.getId());
					}
					if((service.getRelativePlugInJarClassesPath() != null) && (getCountID(j2eeFrogs, service.getRelativePlugInJarClassesPath().getId()) > 1))
					{
						// A duplicated jar-path resource is reported by the ID of the plug-in that
						// owns it, not by the resource's own ID.
						return (service.getId());
					}
					
					listOperations = service.getOperation().listIterator();
					while(listOperations.hasNext())
					{
						operation = (FrogsPlugInOperation) listOperations.next();
						if(getCountID(j2eeFrogs, operation.getId()) > 1)
						{
							return (operation.getId());
						}
						if((operation.getRelativeOperationJarClassesPath() != null) && (getCountID(j2eeFrogs, operation.getRelativeOperationJarClassesPath().getId()) > 1))
						{
							// This reports the owning operation's ID in the same way.
							return (operation.getId());
						}

						listParams = operation.getInitParam().listIterator();
						while(listParams.hasNext())
						{
							param = (ParamType) listParams.next();
							if(getCountID(j2eeFrogs, param.getId()) > 1)
							{
								return (param.getId());
							}
						}

						listRequests = operation.getRequest().listIterator();
						while(listRequests.hasNext())
						{
							request = (FrogsPlugInOperationRequest) listRequests.next();
							if(getCountID(j2eeFrogs, request.getId()) > 1)
							{
								return (request.getId());
							}
						}
					}
				}
			}
		}
		return "";
	}

	public synchronized void generatedFrameworkIDs()
	{
		generatedFrameworkIDs(getWebApp());
	}

	/**
	 * Generates IDs for all of the elements of the given "frogs" that have none:
	 * the frogs itself, its package delegates, plug-ins, operations, init params and requests.
	 * @param j2eeFrogs the "frogs" to complete with IDs
	 */
	public static void generatedFrameworkIDs(Frogs j2eeFrogs) {
		// A null document is ignored, and existing IDs are never overwritten. Only empty ones get
		// a new value, and duplicates among existing IDs are not checked.
		if (j2eeFrogs==null) return;
			
		// All the IDs in the "frogs"
		if (Utils.isEmptyString(j2eeFrogs.getId())) j2eeFrogs.setId(getUniqueID());
		// The package-delegate list is optional; without it, only the frogs ID and the plug-in
		// tree are filled.
		if (j2eeFrogs.getPackageDelagate()!=null) {
			// At the package delegate level
			ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator();
			while (listIds.hasNext()) {
				ResourceType resource = (ResourceType) listIds.next();
				if (Utils.isEmptyString(resource.getId())) resource.setId(getUniqueID());
			}
		}
		
		// At the plugin/plugin-operation/plugin-operation-request level
		if (j2eeFrogs.getPlugIn()!=null) {
			ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();
			while (listServices.hasNext()) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();
				if (Utils.isEmptyString(service.getId())) service.setId(getUniqueID());
				// The jar path element gets an ID only when it is present.
				if (service.getRelativePlugInJarClassesPath()!=null && Utils.isEmptyString(service.getRelativePlugInJarClassesPath().getId())) service.getRelativePlugInJarClassesPath().setId(getUniqueID());

				// Looking for Operations
				ListIterator listOperations = service.getOperation().listIterator();
				while (listOperations.hasNext()) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();
					if (Utils.isEmptyString(operation.getId())) operation.setId(getUniqueID());
					// The operation jar path, like the plug-in one, is only given an ID when it
					// exists.
					if (operation.getRelativeOperationJarClassesPath()!=null && Utils.isEmptyString(operation.getRelativeOperationJarClassesPath().getId())) operation.getRelativeOperationJarClassesPath().setId(getUniqueID());
					
					// Looking for Params
					ListIterator listParams = operation.getInitParam().listIterator();
					while (listParams.hasNext()) {
						ParamType param = (ParamType) listParams.next();
						if (Utils.isEmptyString(param.getId())) param.setId(getUniqueID());
					}
					
					// Looking for Requests
					ListIterator listRequests = operation.getRequest().listIterator();
					while (listRequests.hasNext()) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests.next();
						if (Utils.isEmptyString(request.getId())) request.setId(getUniqueID());
					}
				}
			}
		}
	}
	
	/**
	 * See <code>serializeDocument(Frogs j2eeFrogs)</code>.
	 * @return	The XML Document object from the serialization process.
	 * @throws 	JAXBException jaxb exception occurs during marshalling
	 * @throws 	ParserConfigurationException exception could occur during creating new xml document
	 * @see #serializeDocument(Frogs)
	 */
	public Document serializeDocument() throws JAXBException, ParserConfigurationException {
		// Serializes the current state of getWebApp(), including any defaults and IDs already
		// filled into it.
		return serializeDocument(this.getWebApp());
	}
	
	/**
	 * Creates a Marshaller which will be able to serialize the frogs schema classes
	 * @return A Marshaller for the frogs schema classes
	 * @throws JAXBException
	 */
	private static Marshaller createMarshaller() throws JAXBException {
		Log logger = LogFactory.getLog(Services.class.getName());
		
		if (logger.isTraceEnabled()) logger.trace("Preparing to serialize Titris Frogs XML");
		JAXBContext jcFrogs = null;
		
		if(logger.isTraceEnabled()) logger.trace( "Creating new JAXB Context:org.tigris.frogs.xmlschema");
		// A new JAXB context is built on every call. It is resolved from the package name, so that
		// package must carry the JAXB factory or index for the schema classes.
		jcFrogs = JAXBContext.newInstance("org.tigris.frogs.xmlschema");
		
		if (logger.isTraceEnabled()) logger.trace("Creating new marshall");
		Marshaller marshaller=jcFrogs.createMarshaller();
		// Formatted output makes the marshaller indent the generated XML.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		return marshaller;
	}
	
	/**
	 * Creates an Unmarshaller which will be able to un-serialize the frogs schema classes
	 * @return An Unmarshaller for the frogs schema classes
	 * @throws JAXBException
	 */
	private static Unmarshaller createUnMarshaller() throws JAXBException {
		Log logger = LogFactory.getLog(Services.class.getName());
		
		if (logger.isTraceEnabled()) logger.trace("Preparing to unserialize XML");
		JAXBContext jcFrogs = null;
		
		if(logger.isTraceEnabled()) logger.trace( "Creating new JAXB Context:org.tigris.frogs.xmlschema");
		// Each call builds its own context, the same way as createMarshaller.
		jcFrogs = JAXBContext.newInstance("org.tigris.frogs.xmlschema");
		
		if (logger.isTraceEnabled()) logger.trace("Creating Unmarshaller");
		return jcFrogs.createUnmarshaller();
	}
	
	/**
	 * Create the XML Document for the object you passed.
	 * @param j2eeFrogs	The Frogs element given 
	 * @return	The XML Document object from the serialization process.
	 * @throws 	JAXBException jaxb exception occurs during marshalling
	 * @throws 	ParserConfigurationException exception could occur during creating new xml document
	 * @see Marshaller#marshal(Object, org.w3c.dom.Node)
	 */
	public static Document serializeDocument(Frogs j2eeFrogs) throws JAXBException, ParserConfigurationException {
		Log logger = LogFactory.getLog(Services.class.getName());
		// Creating JAXB Document stuff
		if (logger.isTraceEnabled()) logger.trace("Creating Frogs XML");
		// Marshalling goes into a fresh DOM document, so each call returns an independent tree.
		Document xmlDoc = Xml.newDocument(false);
		
		// Executing the marshalling
		createMarshaller().marshal(j2eeFrogs, xmlDoc);
		
		return xmlDoc;
	}
	
	/**
	 * Create the XML Document for the object you passed.
	 * @param j2eePlugInProfile	The FrogsPlugInProfile element to serialize 
	 * @return	The XML Document object from the serialization process.
	 * @throws 	JAXBException jaxb exception occurs during marshalling
	 * @throws 	ParserConfigurationException exception could occur during creating new xml document
	 * @see Marshaller#marshal(Object, org.w3c.dom.Node)
	 */
	public static Document serializeDocument(FrogsPlugInProfile j2eePlugInProfile) throws JAXBException, ParserConfigurationException {
		Log logger = LogFactory.getLog(Services.class.getName());
		// Creating JAXB Document stuff
		if (logger.isTraceEnabled()) logger.trace("Creating Frogs PlugIn Profile XML");
		Document xmlDoc = Xml.newDocument(false);
		
		// Executing the marshalling
		createMarshaller().marshal(j2eePlugInProfile, xmlDoc);
		
		return xmlDoc;
	}
	
	/**
	 * Create the XML Document for the object you passed.
	 * @param j2eePlugInOperationProfile	The FrogsPlugInOperationProfile element to serialize 
	 * @return	The XML Document object from the serialization process.
	 * @throws 	JAXBException jaxb exception occurs during marshalling
	 * @throws 	ParserConfigurationException exception could occur during creating new xml document
	 * @see Marshaller#marshal(Object, org.w3c.dom.Node)
	 */
	public static Document serializeDocument(FrogsPlugInOperationProfile j2eePlugInOperationProfile) throws JAXBException, ParserConfigurationException {
		Log logger = LogFactory.getLog(Services.class.getName());
		// Creating JAXB Document stuff
		if (logger.isTraceEnabled()) logger.trace("Creating Frogs PlugIn Operation Profile XML");
		Document xmlDoc = Xml.newDocument(false);
		
		// Executing the marshalling
		createMarshaller().marshal(j2eePlugInOperationProfile, xmlDoc);
		
		return xmlDoc;
	}
	
	
	/**
	 * Create the XML file for the this Web Application.
	 * It will use UTF-8 for default charset
	 * See <code>serializeDocument(String toFilename, String encoding)</code>.
	 * @param toFilename	The filename you wish the file to be saved
	 * @throws Throwable	Problems with the marshalling or the write to the disk actions.
	 * @see #serializeDocument()
	 */
	public void serializeDocument(String toFilename) throws Throwable {
		// Without an explicit encoding the file is written as UTF-8.
		serializeDocument(toFilename, Constants.Charsets.getUTF_8());
	}
	
	/**
	 * Create the XML file for the this Web Application. Then, it will save it
	 * at the filename given.
	 * @param toFilename	The filename you wish the file to be saved
	 * @param encoding (i.e. UTF-8, ISO-8859-1)
	 * @throws Throwable	Problems with the marshalling or the write to the disk actions.
	 * @see #serializeDocument()
	 */
	public void serializeDocument(String toFilename, String encoding) throws Throwable {
		// The tree is fully built before anything is written, so a marshalling error leaves the
		// target file untouched.
		Document xmlDoc = serializeDocument();
		
		// Saving document
		log("Saving to " + toFilename);
		Io.writeToStream(toFilename, xmlDoc, encoding);
	}
	
	/**
	 * Tests every declared plug-in and the GetCapabilities requests of its operations.
	 * @throws Throwable 
	 */
	private synchronized void testRequests() throws Throwable {
		// Synchronized on this instance, like getClassLoaderList, so a test run cannot overlap a
		// rebuild of the loader list.
		info("Testing Request by Operations");

		// Looking for all of the declared services
		ListIterator listServices = getWebApp().getPlugIn().listIterator();
		while (listServices.hasNext()) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
			ClassLoader classLoader = null;
			Object ogcPlugInOperation = null;
			
			try {
				info("Testing PlugIn '" + ogcServiceFramework.getPlugInName() + "', "
						+ "Class name '" + ogcServiceFramework.getPlugInClassName() + "', "
						+ "Server Path '"
						+ findAndReplaceCurrentPath(getWebApp().getServerPath()) + "'");
						
				// get the proper class loader related corresponding to the service
				classLoader = classLoaderList.getPlugIns(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion());

				// make sure it was already initialized
				if (classLoader == null) {
					// A missing loader only produces a warning, so disabled or unloaded plug-ins
					// never fail the test.
					warn("The Service '" + ogcServiceFramework.getPlugInName()
								+ "' Version '" + ogcServiceFramework.getPlugInVersion()
								+ "' *may* be disabled or not loaded");
				}
				else {
					info("Creating PlugIn");
					ogcPlugInOperation = createNewInstanceOfPlugIn(classLoader, ogcServiceFramework.getPlugInClassName());
	
					// Testing interface
					info("Making sure the PlugIn Interface is well implemented");
					// The interface is checked before the cast below, so a wrong class leads to
					// the invalid-interface path rather than a ClassCastException.
					if (isPlugInInterface(ogcPlugInOperation.getClass())) {
						// For validation
						PlugInType requestService = (PlugInType) ogcPlugInOperation;
		
						info("The Plug-In is testing it-self to be ready. [" + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion() +  "]");
						// One client-data object is built per plug-in and shared by all its
						// requests. clientData.setServerName below changes its server name, so each request sees the
						// name set for its own operation.
						StandardSessionDataRequestedType clientData = new StandardSessionDataRequested(getServerName(), getServerName(), "GetCapabilities", "#NotDefined#", "#NotDefined#", "#NotDefined#", "#NotDefined#", false, false, false, this.getLanguage());
						requestService.testPlugInAlone(clientData);
						
						// If the plugin is not for validation only, its operations are tested too
						if (!ogcServiceFramework.isIsPlugInForValidationOnly()) {
							// Looking for declared operations
							ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
							while (listOperations.hasNext()) {
								FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
								
								// If it there are at least one request for the declared operation
								// if there no request associated to the operation, it will not be configured;
								if (isThereOperationRequested(ogcOperation)) {
									// Init parameters are built once per operation and reused for
									// every request of that operation.
									InitParameters initParamList = getOperationInitParamList(ogcOperation);
	
									// Looking for all of the requests for the related operation
									ListIterator listRequests = ogcOperation.getRequest().listIterator();
									while (listRequests.hasNext()) {
										FrogsPlugInOperationRequest ogcRequest = (FrogsPlugInOperationRequest) listRequests.next();
										
										// Testing the request to make sure the request is going to work;
										info("The Plug-In is testing getCapabilities for [" + ogcRequest.getRequestName() + " class " + ogcRequest.getRequestClassName() + "]");
										// Only requests flagged for GetCapabilities are exercised;
										// all others are logged and skipped.
										if (isRequestedGetCapabilities(ogcRequest)) {
											clientData.setServerName(getProperServerName(ogcOperation));
											presetServiceRequest(requestService, initParamList, ogcServiceFramework, getLanguage(), ogcOperation);
											
											// Validating PlugIn setting, like Plug-In name and version											
											if (!requestService.isVersionValid(ogcServiceFramework.getPlugInVersion())) {
												warn("Request service version " + requestService.getVersion() + " does not match with PlugIn version " + ogcServiceFramework.getPlugInVersion() );
												throwVersionNotMatchException(ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName());
												// continue is reached only if the throw helper
												// returns normally; it skips the loader lookup and
												// self-test for this request.
												continue;
											}
											else if (!requestService.isPlugInNameValid(ogcServiceFramework.getPlugInName())) {
												warn("Request service name " + requestService.getPlugInName() + " does not match with PlugIn name " + ogcServiceFramework.getPlugInName() );
												throwServiceNotMatchException(ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName());
												continue;
											}

											// get the proper class loader related corresponding to the operation
											// It will get the already loaded plugin and operation class loader
											classLoader = null;
											// The operation loader replaces the plug-in loader in
											// this variable; the finally block clears it either
											// way.
											classLoader = classLoaderList.getOperation(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion(), ogcOperation.getOperationName());

											try {
												// Loading the class
												info("Creating new instance of the Request Class Name to invoke");
												Object ogcPlugInRequest = createNewInstanceOfPlugIn(classLoader, ogcRequest.getRequestClassName());
												
												// Executing the testRequest method, using the preset data above
												info("The request is self-testing. It is making sure that is ready to serve");
												requestService.testPlugIn(clientData, ogcPlugInRequest);
											}
											catch(Throwable ex) {
												// either the flag to only log the warn messages is set to true
												// or the exception is thrown again and stops the testing
												if (ogcRequest.isIsPretestingIgnored()) {
													// The error is swallowed and the loop goes on to the
													// next request of the same operation.
													warn("This error just raised will be ignored because of the option in the configuration to let them pass");
												}
												else {
													warn("Testing Request failed. Stop all.");
													// Rethrown to the outer catch, which logs once more
													// and ends the whole test run.
													throw ex;
												}
											}
										}
										else {
											warn("The getCapabilities for [" + ogcRequest.getRequestName() + " class " + ogcRequest.getRequestClassName() + "] will not be tested because the flag is set to false");
										}
									}
								}
							}
						}
					}
					else {
						warn("Invalid Plug-In Interface for the class '" + ogcServiceFramework.getPlugInClassName() + "' where is the Plug-In name is '" + ogcServiceFramework.getPlugInName() + "'");
						throwInvalidInterfaceException(ogcServiceFramework.getPlugInClassName(), ogcServiceFramework.getPlugInName());
					}
				}
			}
			catch(Throwable ex) {
				// The first failure in any plug-in stops every later plug-in from being tested;
				// the finally block still runs first.
				warn("Testing Plug-In failed in general (look the request too, may be this is the cause of the failing). Stop all.");
				throw ex;
			}
			finally {
				// Making sure the PlugIn classes will become garbage
				ogcPlugInOperation = null;
				classLoader = null;
				
				// Initialize, for the next iteration
				Thread.currentThread().setContextClassLoader(clsLoaderBackup);
			}
		}
	}
	
	/**
	 * This is the place where the defaults values are entered in the elements.
	 * In fact, it will call the following methods to set the defaults values. This
	 * method act a gateway;<ul>
	 * <li>setDefaultFrogs</li>
	 * <li>setDefaultPlugIn</li>
	 * <li>setDefaultPlugInOperation</li>
	 * <li>setDefaultPlugInRequest</li>
	 * </ul>
	 * @param j2eeFrogs The j2eeFrogs to check for default values
	 * @see #setDefaultFrogs(Frogs)
	 * @see #setDefaultPlugIn(FrogsPlugIn)
	 * @see #setDefaultPlugInOperation(FrogsPlugInOperation)
	 * @see #setDefaultPlugInRequest(FrogsPlugInOperationRequest)
	 */
	private static void setDefaultDocument(Frogs j2eeFrogs) {
		// A null document is ignored. Each nested list is null-checked here before iterating,
		// which generatedFrameworkIDs does not do for operations.
		if (j2eeFrogs==null) return;
		
		// The defaults of the "frogs" itself
		setDefaultFrogs(j2eeFrogs);
		// The order of the defaults is frogs, then plug-in, then operation, then request.
		if (j2eeFrogs.getPlugIn()!=null) {
			// At the plugin/plugin-operation/plugin-operation-request level
			ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();
			while (listServices.hasNext()) {
				FrogsPlugIn plugIn = (FrogsPlugIn) listServices.next();
				setDefaultPlugIn(plugIn);

				if (plugIn.getOperation()!=null) {
					// Looking for Operations
					ListIterator listOperations = plugIn.getOperation().listIterator();
					while (listOperations.hasNext()) {
						FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();
						setDefaultPlugInOperation(operation);
						
						if (operation.getRequest()!=null) {
							// Looking for Requests
							ListIterator listRequests = operation.getRequest().listIterator();
							while (listRequests.hasNext()) {
								FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests.next();
								setDefaultPlugInRequest(request);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Corrects the default for elements of the "frogs".
	 * 
	 * @param frogsApp The "frogs" you wish to check for any invalid or null values
	 */
	private static void setDefaultFrogs(Frogs frogsApp) {
		if (frogsApp==null) return;
		Log logger = LogFactory.getLog(Services.class.getName());
		
		// A flag that is absent is written back into the model. Everything defaults to false
		// except the GetCapabilities check on load, which defaults to true.
		if (frogsApp.isIsAllowedToPublish()==null) {logger.warn("         Element name 'is-allowed-to-publish' is not set. It will be to false"); frogsApp.setIsAllowedToPublish(false);}
		if (frogsApp.isIsClassloaderDelagated()==null) {logger.warn("         Element name 'is-classloader-delagated' is not set. It will be to false"); frogsApp.setIsClassloaderDelagated(false);}
		if (frogsApp.isIsDumpActivated()==null) {logger.warn("         Element name 'is-dump-activated' is not set. It will be to false"); frogsApp.setIsDumpActivated(false);}
		if (frogsApp.isIsGetCapabilitiesToBeCheckedOnLoad()==null) {logger.warn("         Element name 'is-GetCapabilities-to-be-checked-on-load' is not set. It will be to true"); frogsApp.setIsGetCapabilitiesToBeCheckedOnLoad(true);}
		if (frogsApp.isIsXmlValidatorOnly()==null) {logger.warn("         Element name 'is-xml-validator-only' is not set. It will be to false"); frogsApp.setIsXmlValidatorOnly(false);}
	}

	/**
	 * Corrects the default for elements of the "FrogsPlugIn".
	 * 
	 * @param ogcServiceFramework The "FrogsPlugIn" you wish to check for any invalid or null values
	 */
	private static void setDefaultPlugIn(FrogsPlugIn ogcServiceFramework) {
		if (ogcServiceFramework==null) return;
		Log logger = LogFactory.getLog(Services.class.getName());
		
		if (ogcServiceFramework.isIsPlugInDisabled()==null) {logger.warn("         Element name 'is-plugIn-disabled' is not set. It will be to false"); ogcServiceFramework.setIsPlugInDisabled(false);}
		if (ogcServiceFramework.isIsPlugInCached()==null) {logger.warn("         Element name 'is-plugIn-cached' is not set. It will be to false"); ogcServiceFramework.setIsPlugInCached(false);}
		if (ogcServiceFramework.isIsMostRecentPlugIn()==null) {logger.warn("         Element name ':is-most-recent-plugIn' is not set. It will be to true"); ogcServiceFramework.setIsMostRecentPlugIn(false);}
		if (ogcServiceFramework.isIsPlugInForValidationOnly()==null) {logger.warn("         Element name 'is-plugIn-for-validation-only' is not set. It will be to true"); ogcServiceFramework.setIsPlugInForValidationOnly(false);}
	}

	/**
	 * Corrects the default for elements of the "FrogsPlugInOperation".
	 * 
	 * @param ogcOperation The "FrogsPlugInOperation" you wish to check for any invalid or null values
	 */
	private static void setDefaultPlugInOperation(FrogsPlugInOperation ogcOperation) {
		if (ogcOperation==null) return;
		Log logger = LogFactory.getLog(Services.class.getName());
		
		if (ogcOperation.isIsGetCapabilitiesPublishable()==null) {logger.warn("         Element name 'is-getCapabilitiesPublishable' is not set. It will be to false"); ogcOperation.setIsGetCapabilitiesPublishable(false);}
		if (ogcOperation.isIsOperationNegociated()==null) {logger.warn("         Element name 'is-operation-negociated' is not set. It will be to false"); ogcOperation.setIsOperationNegociated(false);}
	}

	/**
	 * Corrects the default for elements of the "FrogsPlugInOperationRequest".
	 * 
	 * @param request The "FrogsPlugInOperationRequest" you wish to check for any invalid or null values
	 */
	private static void setDefaultPlugInRequest(
			FrogsPlugInOperationRequest request) {
		if (request==null) return;
		Log logger = LogFactory.getLog(Services.class.getName());
		
		// A missing counter starts at 0 and, unlike the flags, is not logged.
		if (request.getCounter()==null) {request.setCounter(0);}
		if (request.isIsPretestingIgnored()==null) {logger.warn("         Element name 'is-pretesting-ignored' is not set. It will be to false"); request.setIsPretestingIgnored(false);}
	}
	
	/**
	 * Get the ClassLoaderList of the required plugins and operations to be used by the framework. See ClassLoaderList class object for detail information
	 * @return The reference to a properly initialized ClassLoaderList object to make it used by the framework
	 * @throws Throwable error can occur during path manipulation 
	 * @see ClassLoaderList
	 * @see ClassLoaderStored
	 */
	private synchronized ClassLoaderList getClassLoaderList() throws Throwable {
		// Getting the trigger package the current framework will listen to reload the framework
		String[] triggerPackages = getTriggerPackages(); 
		// The local shadows the field of the same name; this method never assigns the field, so
		// the caller has to store the returned list itself.
		ClassLoaderList classLoaderList = null;
		
		// Creating a properly initialized the list to contain class loaders for plugins and 
		// operations
		classLoaderList = new ClassLoaderList(
				findAndReplaceCurrentPath(this.getWebApp().getServerPath()), 
				triggerPackages);
		
		
		// This thing will correct the defaults errors for the Frogs
		setDefaultFrogs(this.getWebApp());
		
		// Looking for all of the declared services
		ListIterator listServices = getWebApp().getPlugIn().listIterator();
		while (listServices.hasNext()) { 
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			// Null entries in the plug-in list are skipped rather than failing the whole build.
			if (ogcServiceFramework!=null) {

				// This thing will correct the defaults errors for the PlugIns
				setDefaultPlugIn(ogcServiceFramework);
				
				// If the Plug-In is not disabled
				if (!ogcServiceFramework.isIsPlugInDisabled()) {
					// Looking for declared operations
					ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
					
					// Relative Path for the PlugIn Class
					String plugInPath = null;
					// plugInPath stays null when no relative path is declared, and that null is
					// passed on for the plug-in and every operation.
					if (ogcServiceFramework.getRelativePlugInJarClassesPath()!=null) {
						plugInPath = ogcServiceFramework.getRelativePlugInJarClassesPath().getResourceName();
					}
					
					
					// Read only after setDefaultPlugIn, which replaces a null flag with false, so
					// unboxing here cannot meet a null.
					boolean isCached = ogcServiceFramework.isIsPlugInCached();
						
					// The PlugIn has no associated operations
					// Make sure the service to be loaded up, even if it has no Operations declared
					if (!listOperations.hasNext()) {
						// If it is for validation only in this GeoServices
						// then the JARs Library will not be put into a cache
						if (getWebApp().isIsXmlValidatorOnly() || ogcServiceFramework.isIsPlugInForValidationOnly()) {
							// With no operations, only the plug-in loader exists, so it alone
							// drops caching in validation-only mode.
							isCached = false;
						}
								
						// Adding the PlugIn into the ClassLoder and just ensure all if well fine
						classLoaderList.add(
								ogcServiceFramework.getPlugInName(), 
								ogcServiceFramework.getPlugInVersion(),
								null,
								isCached,
								plugInPath,
								null,
								triggerPackages, 
								null);
					}
					else {
						// Adding the PlugIn into the ClassLoder
						ClassLoaderStored plugInClassLoader = classLoaderList.add(
								ogcServiceFramework.getPlugInName(), 
								ogcServiceFramework.getPlugInVersion(),
								null,
								isCached,
								plugInPath,
								null,
								triggerPackages, 
								null);

						// Working on the operations
						while (listOperations.hasNext()) {
							FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();

							// This thing will correct the defaults errors for the Operation
							setDefaultPlugInOperation(ogcOperation);

							// This thing will correct the defaults errors for the Requests
							if (ogcOperation.getRequest()!=null) {
								ListIterator listRequests = ogcOperation.getRequest().listIterator();
								while (listRequests.hasNext()) {
									FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests.next();
									setDefaultPlugInRequest(request);
								}
							}
							
							// If it is for validation only in this GeoServices
							// then the JARs Library will not be put into cache
							isCached = ogcServiceFramework.isIsPlugInCached();
							// Operation loaders are never cached when the whole application or
							// this plug-in is for validation only. The plug-in loader added just
							// above still gets the configured flag as it is.
							if (getWebApp().isIsXmlValidatorOnly() || ogcServiceFramework.isIsPlugInForValidationOnly()) {
								isCached = false;
							}

							// Relative Path for the Operation Class
							String operPath = null;
							if (ogcOperation.getRelativeOperationJarClassesPath()!=null) {
								operPath = ogcOperation.getRelativeOperationJarClassesPath().getResourceName();
							}

							// Adding the OPERATION into the ClassLoader
							classLoaderList.add(
									ogcServiceFramework.getPlugInName(), 
									ogcServiceFramework.getPlugInVersion(),
									ogcOperation.getOperationName(),
									isCached,
									plugInPath,
									operPath,
									triggerPackages, 
									plugInClassLoader.getClassLoaderPlugIn());
						}
					}
				}
			}
		}
		
		return classLoaderList;
	}

	/**
	 * The lock covers only this wrapper call. The static overload does the walk.
	 */
	private synchronized int getCountID(String id) {

		return getCountID(getWebApp(), id);

	}

	/**
	 * Counts every node carrying this id, so a result above 1 means the id is not unique. Global
	 * params are not visited. An empty id or a null tree gives 0.
	 */
	private static int getCountID(Frogs j2eeFrogs, String id) {

		int count = 0;

		if (j2eeFrogs == null || Utils.isEmptyString(id))
			return 0;

		if (id.compareTo(j2eeFrogs.getId()) == 0)
			count++;

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					count++;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					count++;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						count++;
				}

				// getOperation(), getInitParam() and getRequest() are used without a null check,
				// unlike getPlugIn() and the jar paths.
				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						count++;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							count++;
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							count++;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							count++;
					}
				}
			}
		}

		return count;
	}

	/**
	 * True only when the operation exists and has at least one request. A null operation or a null
	 * request list gives false.
	 */
	private boolean isThereOperationRequested(FrogsPlugInOperation ogcOperation) {

		boolean bOk = false;

		if (ogcOperation == null || ogcOperation.getRequest() == null)
			return false;

		if (ogcOperation.getRequest().size() > 0) {
			bOk = true;
		}

		return bOk;
	}

	/**
	 * Skips null entries. getWebApp().getPlugIn() must not be null here.
	 */
	public synchronized int countServices() {
		int count = 0;

		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null)
				count++;
		}
		return count;
	}

	/**
	 * Counts only non-null plug-ins whose disabled flag is set.
	 */
	public synchronized int countServicesDisabled() {
		int count = 0;

		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null
					&& ogcServiceFramework.isIsPlugInDisabled() == true)
				count++;
		}
		return count;
	}

	public Object getNodeFromID(String id) throws IDNotFoundException {

		return getNodeFromID(getWebApp(), id);

	}

	/**
	 * Returns the first node whose id matches, in this order: root, package delegates, global
	 * params, then the plug-in tree. If ids are duplicated, only the earliest match can be
	 * reached. Returns null for an empty id, a null tree or no match.
	 */
	public static Object getNodeFromID(Frogs j2eeFrogs, String id) {

		if (j2eeFrogs == null || Utils.isEmptyString(id))
			return null;

		if (id.compareTo(j2eeFrogs.getId()) == 0)
			return j2eeFrogs;

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					return resource;
			}
		}

		// Search into global params
		if (j2eeFrogs.getGlobalParam() != null) {
			for (ListIterator listParams = j2eeFrogs.getGlobalParam()
					.listIterator(); listParams.hasNext();) {
				ParamType param = (ParamType) listParams.next();
				if (id.compareTo(param.getId()) == 0)
					return param;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					return service;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						return service.getRelativePlugInJarClassesPath();
				}

				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						return operation;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							return operation.getRelativeOperationJarClassesPath();
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							return param;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							return request;
					}
				}

			}
		}

		return null;
	}

	private Object getParentNodeFromID(String id) throws IDNotFoundException {

		return getParentNodeFromID(getWebApp(), id);

	}

	/**
	 * Returns the container of the node with this id. Resources and plug-ins map to the root. A
	 * plug-in jar path and operations map to their plug-in. An operation jar path, init params and
	 * requests map to their operation. The root's own id and global params are not searched, so
	 * those ids end in throwIDNotFoundException.
	 */
	private Object getParentNodeFromID(Frogs j2eeFrogs, String id)
			throws IDNotFoundException {

		// An empty id or a missing tree is reported as not found, the same as an unknown id.
		if (j2eeFrogs == null || Utils.isEmptyString(id)) {
			throwIDNotFoundException(id);
			// Java needs this return because the compiler cannot know that the helper call never
			// returns normally.
			return null;
		}

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					return j2eeFrogs;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					return j2eeFrogs;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						return service;
				}

				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						return service;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							return operation;
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							return operation;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							return operation;
					}
				}
			}
		}

		throwIDNotFoundException(id);
		return null;
	}

	/**
	 * The result is "ID" followed by whatever Utils.getUniqueID() returns.
	 */
	private static String getUniqueID() {
		return new String("ID" + Utils.getUniqueID());
	}

	/**
	 * Builds the plug-in list by insertion sort: each plug-in goes before the first entry that
	 * satisfies the mode's test, or at the end when none does. Any priority text other than the
	 * four names leaves index at -1 throughout, so the plug-ins keep document order. Priority must
	 * not be null.
	 */
	private synchronized ArrayList getListPlugInsPriority(String priority) throws Throwable {

		log("List by priroty");
		ArrayList priorityPlugIn = new ArrayList();
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null) {

				PlugInInfo plugInInfo = new PlugInInfo();
				int index = -1;
				plugInInfo.setPlugIn(ogcServiceFramework);
				plugInInfo.setService(ogcServiceFramework.getPlugInName());
				plugInInfo.setVersion(ogcServiceFramework.getPlugInVersion());

				plugInInfo.setUniqueKey();

				int indexSearch = -1;

				// Sort From Highest To Lowest Most Recent First
				if (priority
						.equalsIgnoreCase("SortFromHighestToLowestMostRecentFirst")) {

					if (ogcServiceFramework.isIsMostRecentPlugIn()) {
						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							indexSearch++;

							if (plugInInfo
									.getService()
									.compareToIgnoreCase(
											plugInTest.getService()) >= 0) {
								index = indexSearch;
								break;
							}

							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								index = indexSearch;
								break;
							}
						}
					} else {

						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								if (plugInInfo
										.getUniqueKey()
										.compareToIgnoreCase(
												plugInTest.getUniqueKey()) >= 0) {
									index = indexSearch;
									break;
								}
							}
						}
						if (index == -1) {
							indexSearch = -1;
							for (ListIterator listPlugIn = priorityPlugIn.listIterator(); listPlugIn.hasNext();) {
								indexSearch++;
								PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
								if (!plugInTest.getPlugIn().isIsMostRecentPlugIn() && plugInInfo.getUniqueKey().compareToIgnoreCase(plugInTest.getUniqueKey()) >= 0) {
									index = indexSearch;
									break;
								}
							}
						}
					}
				}

				// Sort From Lowest To Highest Most Recent First
				else if (priority
						.equalsIgnoreCase("SortFromLowestToHighestMostRecentFirst")) {
					if (ogcServiceFramework.isIsMostRecentPlugIn()) {
						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (plugInInfo
									.getService()
									.compareToIgnoreCase(
											plugInTest.getService()) < 0) {
								index = indexSearch;
								break;
							}

							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								index = indexSearch;
								break;
							}
						}
					} else {

						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								if (plugInInfo
										.getUniqueKey()
										.compareToIgnoreCase(
												plugInTest.getUniqueKey()) < 0) {
									index = indexSearch;
									break;
								}
							}
						}

						if (index == -1) {
							indexSearch = -1;

							for (ListIterator listPlugIn = priorityPlugIn
									.listIterator(); listPlugIn.hasNext();) {
								indexSearch++;
								PlugInInfo plugInTest = (PlugInInfo) listPlugIn
										.next();
								if (!plugInTest.getPlugIn()
										.isIsMostRecentPlugIn()) {
									if (plugInInfo
											.getUniqueKey()
											.compareToIgnoreCase(
													plugInTest.getUniqueKey()) < 0) {
										index = indexSearch;
										break;
									}
								}
							}

						}
					}
				}

				// Sort From Highest To Lowest Most Recent ignored
				else if (priority.equalsIgnoreCase("SortFromHighestToLowest")) {
					for (ListIterator listPlugIn = priorityPlugIn
							.listIterator(); listPlugIn.hasNext();) {
						indexSearch++;
						PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
						if (plugInInfo.getUniqueKey().compareToIgnoreCase(
								plugInTest.getUniqueKey()) >= 0) {
							index = indexSearch;
							break;
						}
					}
				}

				// Sort From Lowest To Highest Most Recent ignored
				else if (priority.equalsIgnoreCase("SortFromLowestToHighest")) {
					for (ListIterator listPlugIn = priorityPlugIn
							.listIterator(); listPlugIn.hasNext();) {
						indexSearch++;
						PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
						if (plugInInfo.getUniqueKey().compareToIgnoreCase(
								plugInTest.getUniqueKey()) < 0) {
							index = indexSearch;
							break;
						}
					}
				}

				// An empty list always leaves index at -1, so both tests send the first plug-in to
				// add().
				if ((index == -1) || (priorityPlugIn.size() == 0)) {
					priorityPlugIn.add(plugInInfo);
				} else {
					priorityPlugIn.add(index, plugInInfo);
				}
			}
		}

		return priorityPlugIn;
	}



	/**
	 * Errors from all plug-ins are gathered into one buffer and thrown together at the end, so a
	 * single run reports every missing GetCapabilities request.
	 */
	private synchronized void validateXmlFrameworkDocument() throws Throwable {
		log("Validating Framework Configuration file");

		StringBuffer listError = new StringBuffer();

		if (getWebApp().getPlugIn() == null) {
			listError.append(getErrorResourceText("NoServiceDefined"));
		} else {
			for (ListIterator listServices = getWebApp().getPlugIn()
					.listIterator(); listServices.hasNext();) {
				FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices
						.next();

				ListIterator listOperations = null;

				listOperations = ogcServiceFramework.getOperation()
						.listIterator();

				// A plug-in with no operations only produces a warning. It does not count as a
				// validation error.
				if (!listOperations.hasNext()) {
					warn(getErrorSubsResourceText("NoOperationToFind",
							ogcServiceFramework.getPlugInName()));
				} else {
					while (listOperations.hasNext()) {
						FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations
								.next();

						// Is there a request ?
						if (!isThereOperationRequested(ogcOperation)) {
							log("No Request for the Operation Name '"
									+ ogcOperation.getOperationName()
									+ "' -> Service Name '"
									+ ogcServiceFramework.getPlugInName()
									+ "'\n");
						} else {

							ListIterator listRequests = ogcOperation
									.getRequest().listIterator();

							if (!listRequests.hasNext()) {
								log("No Request to find for the Operation Name '"
										+ ogcOperation.getOperationName()
										+ "' -> Service Name '"
										+ ogcServiceFramework.getPlugInName()
										+ "'\n");
							} else {

								boolean isGetCapabilitiesFound = false;
								while (listRequests.hasNext()) {
									FrogsPlugInOperationRequest ogcRequest = (FrogsPlugInOperationRequest) listRequests
											.next();
									if (isRequestedGetCapabilities(ogcRequest)) {
										isGetCapabilitiesFound = true;
										break;
									}
								}

								if (!isGetCapabilitiesFound)
									listError
											.append(getErrorSubsResourceText(
													"GetCapabilitiesMandatory",
													ogcOperation
															.getOperationName(),
													ogcServiceFramework
															.getPlugInName()));

							}
						}
					}
				}
			}
		}
		log("Done");

		if (listError.length() != 0)
			throwXmlDocumentException(listError.toString());

	}

	/**
	 * Matches case-insensitively and stops at the first hit. The inner break only leaves the
	 * operation loop, so the outer loop checks bOk. A null pattern never matches, because
	 * equalsIgnoreCase(null) is false.
	 */
	public boolean isURLPatternExist(String patternCompareTo) {
		boolean bOk = false;

		log("Checking is URL Pattern exist with " + patternCompareTo);
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			for (ListIterator listOperations = ogcServiceFramework.getOperation().listIterator(); listOperations.hasNext();) {
				FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
				if ((ogcOperation.getUrlPattern() != null) && (ogcOperation.getUrlPattern().equalsIgnoreCase(patternCompareTo))) {
					bOk = true;
					break;
				}
			}
			if (bOk) 
				break;
		}
		log("Checking is URL Pattern exist done=" + Boolean.toString(bOk));
		return bOk;
	}

	/**
	 * Returns the first operation in document order whose pattern matches case-insensitively, or
	 * null if none does. It uses the same two-level break as isURLPatternExist.
	 */
	public FrogsPlugInOperation getPatternOperation(String patternCompareTo) {
		FrogsPlugInOperation ogcOperationFound = null;

		log("Getting Operation from Pattern " + patternCompareTo);
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			for (ListIterator listOperations = ogcServiceFramework.getOperation().listIterator(); listOperations.hasNext();) {
				FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
				if ((ogcOperation.getUrlPattern() != null) && (ogcOperation.getUrlPattern().equalsIgnoreCase(patternCompareTo))) {
					ogcOperationFound = ogcOperation;
					break;
				}
			}
			if (ogcOperationFound != null)
				break;
		}
		if (ogcOperationFound != null)
			log("Getting Operation from Pattern found in "
					+ ogcOperationFound.getOperationName());
		else
			log("Getting Operation from Pattern not found");
		return ogcOperationFound;
	}

	private synchronized void checkURLPatternReserved() throws URLPatternNameAlreadyReservedException,
			URLPatternNameNotDefinedException,
			URLPatternNameDuplicatedException,
			MoreThanOneMostRecentPerServiceException {
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			if (ogcServiceFramework != null) {
				// Runs once for each plug-in name, before its operations are checked. The method
				// declares MoreThanOneMostRecentPerServiceException.
				countMostRecent(ogcServiceFramework.getPlugInName());

				ListIterator listOperations = ogcServiceFramework
						.getOperation().listIterator();
				while (listOperations.hasNext()) {
					FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations
							.next();
					// An operation without a URL pattern stops the check with
					// URLPatternNameNotDefinedException. It is not skipped.
					if (ogcOperation.getUrlPattern() != null) {
						if (isURLReserved(ogcOperation.getUrlPattern())) {
							throwURLPatternNameAlreadyReservedException(ogcOperation
									.getUrlPattern());
						}
						// nextIndex() called after next() gives the current plug-in's position
						// plus one, for example 1 while the first plug-in is checked.
						checkURLPatternDuplicated(listServices.nextIndex(),
								ogcOperation.getUrlPattern());
					} else
						throwURLPatternNameNotDefinedException(ogcOperation
								.getOperationName());
				}
			}
		}
		log("Checking URL Pattern Reserved done");
	}

	/**
	 * Names are compared case-insensitively, so "validator" is reserved as well. A null URL is not
	 * reserved.
	 */
	private boolean isURLReserved(String url) {
		if ((url != null)
				&& ((url.equalsIgnoreCase("XMLValidator"))
						|| (url.equalsIgnoreCase("Validator")) || (url
						.equalsIgnoreCase("AdminManager"))))
			return true;
		else
			return false;
	}

    /**
     * This routine is checking the duplication of the url pattern for the service.
     */
    private synchronized void checkURLPatternDuplicated(int currentIndex, String urlPatternName) throws URLPatternNameDuplicatedException {
        log("Checking URL Pattern Duplicated in the same service");

        int count = 0;
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
            // After next(), nextIndex() is one past the element just returned, so this picks the
            // plug-in at zero-based position currentIndex - 1; currentIndex 1 checks the first
            // plug-in. An index outside 1..size matches nothing, so nothing is thrown.
            if (listServices.nextIndex() == currentIndex) {
                ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
                while (listOperations.hasNext()) {
                    FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
                    if (ogcOperation.getUrlPattern() != null) {
                        // The match ignores case, so "WMS" and "wms" collide. Operations without a
                        // pattern are skipped. urlPatternName must not be null once an operation
                        // has a pattern.
                        if (urlPatternName.equalsIgnoreCase(ogcOperation.getUrlPattern())) {
                            count++;
                        }
                    }
                }
                break;
            }
        }
        log("Checking URL Pattern Duplicated done");
        // The pattern being checked is counted once among its own operations, so a duplicate is
        // reported only at a second match.
        if (count > 1) {
            throwURLPatternNameDuplicatedException(urlPatternName);
        }
    }

    /**
     * This routine is just counting how many time we have the same service for the most recent option.
     */
    private synchronized void countMostRecent(String serviceName) throws MoreThanOneMostRecentPerServiceException {
        log("Counting the number of Most Recent option by Service '" + serviceName + "'");

        int count = 0;
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            if (ogcServiceFramework != null) {
                if (serviceName != null) {
                    // The match ignores case. A null serviceName counts nothing and does not
                    // throw.
                    if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                        if (ogcServiceFramework.isIsMostRecentPlugIn()) {
                            count++;
                        }
                    }
                }
            }
        }
        log("Counting the number of Most Recent option done");
        // Throws only when two or more plug-ins with this name are flagged most recent. None or
        // one is accepted.
        if (count > 1) {
            throwMoreThanOneMostRecentPerServiceException(serviceName);
        }
    }

    /**
     * Instantiates each active plug-in and runs one GetCapabilities request per requested
     * operation, to confirm it loads and matches its configured name and version. The response is
     * only logged.
     */
    private synchronized void checkGetCapabilitiesPackageReady()
            throws
            InstantiationException,
            NoClassDefFoundError,
            ClassNotFoundException,
            IllegalAccessException,
            Throwable {
        info("Checking OGC Standard Get Capabilities");

        StringBuffer listError = new StringBuffer();
        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            // Plug-ins marked for validation only are never instantiated here.
            if (!ogcServiceFramework.isIsPlugInForValidationOnly()) {
                ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
                while (listOperations.hasNext()) {
                    FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
                    // Operations that are not requested are skipped, and their init parameters are
                    // never read.
                    if (this.isThereOperationRequested(ogcOperation)) {
                        InitParameters initParamList = this.getOperationInitParamList(ogcOperation);
                        ListIterator listRequests = ogcOperation.getRequest().listIterator();
                        while (listRequests.hasNext()) {
                            FrogsPlugInOperationRequest ogcRequest = (FrogsPlugInOperationRequest) listRequests.next();
                            if (isRequestedGetCapabilities(ogcRequest)) {
                                ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
                                ClassLoader classLoader = null;
                                Object ogcPlugIn = null;
                                try {
                                    long startTime = System.currentTimeMillis();
                                    info("Testing PlugIn '" + ogcServiceFramework.getPlugInName() + "', "
                                            + "Class name '" + ogcServiceFramework.getPlugInClassName() + "', "
                                            + "Server Path '" + findAndReplaceCurrentPath(this.getWebApp().getServerPath()) + "'");
                                    classLoader = classLoaderList.getPlugIns(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion());
                                    // A missing loader only gives a warning. The plug-in is left
                                    // out of the check and nothing is added to listError.
                                    if (classLoader == null) {
                                        warn("The Service '" + ogcServiceFramework.getPlugInName() + "' Version '" + ogcServiceFramework.getPlugInVersion() + "' *may* be disabled or not loaded");
                                    } else {
                                        ogcPlugIn = createNewInstanceOfPlugIn(classLoader, ogcServiceFramework.getPlugInClassName());
                                        if (isPlugInInterface(ogcPlugIn.getClass())) {
                                            PlugInType ogcRequestGetCapabilities = (PlugInType) ogcPlugIn;
                                            presetServiceRequest(ogcRequestGetCapabilities, initParamList, ogcServiceFramework, null, ogcOperation);
                                            // The version is checked before the name, so each
                                            // operation adds at most one mismatch entry.
                                            if (!ogcRequestGetCapabilities.isVersionValid(ogcServiceFramework.getPlugInVersion())) {
                                                listError.append(getErrorSubsResourceText("VersionNotMatchImplementation", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                                warn("CheckOGCGetCapabilitiesPackageReady failed to match the version for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            } else if (!ogcRequestGetCapabilities.isPlugInNameValid(ogcServiceFramework.getPlugInName())) {
                                                listError.append(getErrorSubsResourceText("ServiceNotMatchImplementation", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                                warn("CheckOGCGetCapabilitiesPackageReady failed to match the service for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            } else {
                                                try {
                                                    //The request classes are loaded from the operation's own class loader.
                                                    classLoader = null;
                                                    classLoader = classLoaderList.getOperation(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion(), ogcOperation.getOperationName());
                                                    info("Instantiating KVP Request");
                                                    KvpExecuteRequestType kvpValues = createNewInstanceOfKVPExecuteRequest(classLoader);
                                                    info("Instanciating Plug-In");
                                                    Object ogcPlugInOperation = createNewInstanceOfPlugIn(classLoader, ogcRequest.getRequestClassName());
                                                    // The same server name fills both of the first two
                                                    // fields.
                                                    OutputResponseType capabilitiesResponse = ogcRequestGetCapabilities.invokeGetCapabilitiesRequest(
                                                            new StandardSessionDataRequested(
                                                            getProperServerName(ogcOperation),
                                                            getProperServerName(ogcOperation),
                                                            "GetCapabilities",
                                                            ogcOperation.getUrlPattern(),
                                                            ogcOperation.getOperationStaticUrl(),
                                                            ogcOperation.getOperationName(),
                                                            ogcOperation.getOperationDescription(),
                                                            ogcOperation.isIsOperationNegociated(),
                                                            ogcOperation.isIsGetCapabilitiesPublishable(),
                                                            false, this.getLanguage()),
                                                            kvpValues,
                                                            ogcPlugInOperation);
                                                    if (capabilitiesResponse != null) {
                                                        log("Done. Look the header:");
                                                        log("Charset: " + capabilitiesResponse.getCharset());
                                                        log("Mime Type: " + capabilitiesResponse.getMimeTypes());
                                                        log("To be Returned to client: " + capabilitiesResponse.getIsReturned());
                                                        ByteArrayOutputStream outData = capabilitiesResponse.getOut();
                                                        if (outData == null) {
                                                            log("Data: none");
                                                        } else {
                                                            log("Data size:" + outData.size());
                                                            log("Data:" + outData.toString(capabilitiesResponse.getCharset()));
                                                        }
                                                    } else {
                                                        log("Done. No object returned?");
                                                    }
                                                    capabilitiesResponse = null;
                                                } finally {
                                                    // This runs even when the invocation throws.
                                                    // startTime was taken before the loader lookup, so
                                                    // the elapsed time also covers loading and
                                                    // instantiation.
                                                    long endTime = System.currentTimeMillis();
                                                    String elapse = Long.toString(endTime - startTime);
                                                    info("CheckOGCGetCapabilitiesPackageReady has intialized " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion() + ". Elapse time " + elapse + " ms");
                                                }
                                            }
                                        } else {
                                            warn("Failed to find 'FrogsPlugIn' for " + ogcServiceFramework.getPlugInName() + " version " + ogcServiceFramework.getPlugInVersion());
                                            listError.append(getErrorSubsResourceText("InvalidInterface", ogcServiceFramework.getPlugInClassName(), ogcOperation.getOperationName(), ogcServiceFramework.getPlugInName()));
                                        }

                                    }
                                } catch (Throwable ex) {
                                    warn("checkGetCapabilitiesPackageReady failed. Throw back the same error.");
                                    // Any Throwable stops the whole check at once, so mismatches
                                    // already in listError are not reported.
                                    throw ex;
                                }
                                finally {
                                    ogcPlugIn = null;
                                    classLoader = null;
                                    // This runs whether the test succeeds or throws, so a context
                                    // class loader changed while plug-in code ran does not carry
                                    // over to the caller's thread.
                                    Thread.currentThread().setContextClassLoader(clsLoaderBackup);
                                }
                                // Only the first GetCapabilities request of each operation is
                                // tested. Later ones in the same operation are skipped.
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Mismatches from all plug-ins are gathered first and raised together as one document, so
        // one bad plug-in does not hide the others.
        if (listError.length() != 0) {
            throwXmlDocumentException(listError.toString());
        }
    }

    private void raiseOWSExceptionError(String owsVersion,
            OutputStream outputResponse,
            FileOutputStream fileResponse,
            PrintWriter writer,
            String filename,
            DocumentErrors docError,
            Throwable otherLinkedException,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // This also covers the null version passed by callers without an OWSException. Any version
        // Analyse does not support falls back to the default read at construction.
        if (!Analyse.isOwsVersionSupported(owsVersion)) {
            owsVersion = this.errorDefaultVersion;
        }

        // An invalid language falls back to the instance language.
        if (!Language.isValid(language)) {
            language = getLanguage();
        }

        // docError is used only on this path, when no output of any kind is given.
        if ((fileResponse == null) &&
                (outputResponse == null) &&
                (Utils.isEmptyString(filename)) &&
                (writer == null)) {
            this.error("MAJOR PROBLEM! There is no output that we can serve an xml");
            throwNoStreamException(docError, language);
        }
        try {
            XMLExceptionDocument xmlDoc = new XMLExceptionDocument(owsVersion);
            xmlDoc.setCharset(this.getOGCServiceEncoding());
            xmlDoc.setCodeError(exceptionCode);
            xmlDoc.setLanguage(language);
            xmlDoc.setLocator(locator);
            xmlDoc.setText(exceptionText);
            xmlDoc.setThrowable(otherLinkedException);

            // Only one output is written, in this order: stream, file name, writer, file stream.
            // Both fallbacks below keep the same order.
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
            // This is the first fallback. It writes the same code, text and locator in the fixed
            // OWS layout, without the charset and version set above.
            try {
                if (outputResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, outputResponse);
                } else if (filename != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, filename);
                } else if (writer != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, writer);
                } else if (fileResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, exceptionCode, locator, exceptionText, otherLinkedException, fileResponse);
                }
            } catch (Throwable ex2) {
                //Ok. We have a huge problem. Let's use our hardcode version.
                String codeError = "Throwable";
                String codeLocate = "raiseOWSExceptionError";
                String codetext = null;
                if (isFrench(language)) {
                    codetext = "Erreur fatale lors de la g\u00e9n\u00e9ration d'un rapport d'exception";
                } else {
                    codetext = "Fatal error in generating ows exception report";
                }
                // This is the second fallback, with a fixed code and locator and a message chosen
                // by language. The linked throwable is the first serialization failure ex, not
                // ex2. If this also fails, the Throwable goes to the caller.
                if (outputResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, outputResponse);
                } else if (filename != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, filename);
                } else if (writer != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, writer);
                } else if (fileResponse != null) {
                    XMLExceptionDocument.serializeHardcodeOwsError(language, codeError, codeLocate, codetext, ex, fileResponse);
                }
            }
        }
    }//raiseOWSExceptionError

    public void raiseOWSExceptionError(String filename,
            Throwable otherLinkedException) throws Throwable {
        // The file is opened, created or truncated, before anything else, so a path that cannot be
        // opened fails with the stream exception and writes no report. The cast picks the
        // OutputStream overload, so the file is written through the stream branch.
        FileOutputStream fileStream = new FileOutputStream(filename);
        try {
            raiseOWSExceptionError((OutputStream) fileStream, otherLinkedException);
        } finally {
            fileStream.close();
        }
    }

    public void raiseOWSExceptionError(OutputStream outputResponse,
            Throwable otherLinkedException) throws Throwable {
        // For an OWSException, its version, code, message, language and locator fill the report.
        // Any other throwable is only linked, with the instance language and the default version.
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    outputResponse,
                    (FileOutputStream) null,
                    (PrintWriter) null,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    outputResponse,
                    (FileOutputStream) null,
                    (PrintWriter) null,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(FileOutputStream fileResponse,
            Throwable otherLinkedException) throws Throwable {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    (OutputStream) null,
                    fileResponse,
                    (PrintWriter) null,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    (OutputStream) null,
                    fileResponse,
                    (PrintWriter) null,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(PrintWriter writer,
            Throwable otherLinkedException) throws Throwable {
        if (otherLinkedException != null && otherLinkedException instanceof OWSException) {
            OWSException owsBased = (OWSException) otherLinkedException;
            raiseOWSExceptionError(owsBased.getOwsVersion(),
                    (OutputStream) null,
                    (FileOutputStream) null,
                    writer,
                    (String) null,
                    owsBased.getDocumentErrors(),
                    otherLinkedException,
                    owsBased.getCodeError(),
                    owsBased.getMessage(),
                    owsBased.getLanguage(),
                    owsBased.getLocator());
        } else {
            raiseOWSExceptionError((String) null,
                    (OutputStream) null,
                    (FileOutputStream) null,
                    writer,
                    (String) null,
                    (DocumentErrors) null,
                    otherLinkedException,
                    (String) null,
                    (String) null,
                    this.getLanguage(),
                    (String) null);
        }
    }

    public void raiseOWSExceptionError(String filename,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // This opens the file before the report is built, and the cast routes it through the
        // OutputStream overload.
        FileOutputStream fileStream = new FileOutputStream(filename);
        try {
            raiseOWSExceptionError((OutputStream) fileStream, otherLinkedException,
                    docError, exceptionCode, exceptionText, language, locator);
        } finally {
            fileStream.close();
        }
    }

    public void raiseOWSExceptionError(OutputStream outputResponse,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {
        // Code, text and language are used as given. Only the version comes from the linked
        // exception.
        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                outputResponse,
                (FileOutputStream) null,
                (PrintWriter) null,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    public void raiseOWSExceptionError(PrintWriter writer,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {

        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                (OutputStream) null,
                (FileOutputStream) null,
                writer,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    public void raiseOWSExceptionError(FileOutputStream fileResponse,
            Throwable otherLinkedException,
            DocumentErrors docError,
            String exceptionCode,
            String exceptionText,
            String language,
            String locator) throws Throwable {

        String owsVersion = getOwsVersion(otherLinkedException);

        raiseOWSExceptionError(owsVersion,
                (OutputStream) null,
                fileResponse,
                (PrintWriter) null,
                (String) null,
                docError,
                otherLinkedException,
                exceptionCode,
                exceptionText,
                language,
                locator);
    }

    /**
     * Returns the linked OWSException's version, or the default for null or any other throwable.
     * An unsupported version from the exception is replaced later by the private
     * raiseOWSExceptionError.
     */
    private String getOwsVersion(Throwable otherLinkedException) {

        String owsVersion = this.errorDefaultVersion;

        if (otherLinkedException != null) {
            if (otherLinkedException instanceof OWSException) {
                owsVersion = ((OWSException) otherLinkedException).getOwsVersion();
            }
        }
        return owsVersion;
    }

    public String getOGCServiceEncoding() {
        // With no service name the plug-in lookup is skipped, and only the web app default or
        // UTF-8 applies.
        return getOGCServiceEncoding((String) null);
    }

    public String getOGCServiceEncoding(String serviceName) {
        String encoding = null;
        this.log("Getting the encoding service:");
        //Look if we have a service. If not, just don't look deeper.
        if ((this.getWebApp() != null) && (serviceName != null)) {
            // priorityPlugIn holds PlugInInfo entries and must be filled before a call with a
            // service name. The first name match, ignoring case, wins, so list order decides
            // between versions of one service.
            ListIterator listPlugIn = this.priorityPlugIn.listIterator();
            while (listPlugIn.hasNext()) {
                PlugInInfo plugInInfo = (PlugInInfo) listPlugIn.next();
                FrogsPlugIn ogcServiceFramework = plugInInfo.getPlugIn();
                if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                    encoding = ogcServiceFramework.getPlugInEncoding();
                    break;
                }
            }
        }

        // The fallback order is plug-in encoding, then web app encoding, then UTF-8. A null or
        // invalid value at any step moves on to the next.
        if (!Constants.Charsets.isValid(encoding)) {
            //Ok. Now, just try to return the web app default encoding.
            if (this.getWebApp() != null) {
                encoding = this.getWebApp().getServiceEncoding();
            }
            //At last, just take a guess, it will be UTF-8
            if (!Constants.Charsets.isValid(encoding)) {
                encoding = Constants.Charsets.getUTF_8();
            }
        }
        //Log and return the encoding.
        this.log("Got the encoding service " + encoding);
        return encoding;
    }

    /**
     * True only if some entry with this name and version, both compared ignoring case, is
     * disabled. An unknown service or version counts as enabled. Entries without a name or version
     * are skipped.
     */
    public boolean isServiceDisabled(String serviceName, String versionNumber) {
        boolean isDisabled = false;
        this.log("Looking if the service=" + serviceName + " and version=" + versionNumber + " is disabled");

        ListIterator listServices = this.getWebApp().getPlugIn().listIterator();
        while (listServices.hasNext()) {
            FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

            if (ogcServiceFramework.getPlugInVersion() != null) {
                if (ogcServiceFramework.getPlugInName() != null) {
                    if (ogcServiceFramework.getPlugInVersion().equalsIgnoreCase(versionNumber)) {
                        if (ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)) {
                            if (ogcServiceFramework.isIsPlugInDisabled()) {
                                isDisabled = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        this.log("Looking disabled found " + Boolean.toString(isDisabled));

        return isDisabled;
    }

  /**
   * Fetch the related operation based on its version number and service.
   *
   * @param  serviceName      Name of the service to get.
   * @param  serviceUrlPattern   Name of the operation URL to get.
   *
   * @param  versionNumber    Version number related to the FrogsPlugInOperation object.
   *
   * @return                The FrogsPlugInOperation object found.
   */
  public FrogsPlugInOperation getPlugInVersionOperation(
      String serviceName,
      String serviceUrlPattern,
      String versionNumber)
  {
    FrogsPlugInOperation ogcOperationFound = null;

    log(
        "Getting Service-Version Operation with the service="
            + serviceName
            + " and version="
            + versionNumber);
    ListIterator listServices = getWebApp().getPlugIn().listIterator();
    while (listServices.hasNext())
    {
      FrogsPlugIn ogcServiceFramework = (FrogsPlugIn)listServices.next();
      ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
      while (listOperations.hasNext())
      {
        FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation)listOperations.next();
        // Plug-ins with an empty name or version are never matched. Names and versions compare
        // ignoring case, so a null serviceName or versionNumber matches nothing.
        if (!Utils.isEmptyString(ogcServiceFramework.getPlugInVersion())
            && !Utils.isEmptyString(ogcServiceFramework.getPlugInName()))
        {
          // Without a URL pattern, the first operation of the matching plug-in is taken.
          if (Utils.isEmptyString(serviceUrlPattern))
          {
            if (ogcServiceFramework
                    .getPlugInVersion()
                    .equalsIgnoreCase(versionNumber)
                && ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName))
            {
              ogcOperationFound = ogcOperation;
              break;
            }
          }
          else
          {
            if (ogcServiceFramework
                    .getPlugInVersion()
                    .equalsIgnoreCase(versionNumber)
                && ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)
                && ogcOperation.getUrlPattern().equalsIgnoreCase(serviceUrlPattern))
            {
              ogcOperationFound = ogcOperation;
              break;
            }
          }
        }
      }
      if (ogcOperationFound != null)
      {
        // The inner break only leaves the operation loop; this one stops the plug-in loop at the
        // first match.
        break;
      }
    }
    if (ogcOperationFound != null)
    {
      log(
          "Getting Service-Version Operation found in "
              + ogcOperationFound.getOperationName());
    }
    else
    {
      warn("Getting Service-Version Operation not found");
    }

    return ogcOperationFound;
  }

  /**
   * Fetch the related PlugIn type based on its version number and the service name.
   *
   * @param  serviceName      Name of the service to get.
   * @param  serviceUrlPattern   Name of the operation URL to get.
   *
   * @param  versionNumber    Version number related to the FrogsPlugIn object.
   *
   * @return                The FrogsPlugIn object found.
   */
  public FrogsPlugIn getPlugInType(
      String serviceName,
      String serviceUrlPattern,
      String versionNumber)
  {
    FrogsPlugIn ogcServiceFrameworkFound = null;

    log(
        "Getting Service-Version PlugInType with the service="
            + serviceName
            + " and version="
            + versionNumber);
    ListIterator listServices = getWebApp().getPlugIn().listIterator();
    while (listServices.hasNext())
    {
      FrogsPlugIn ogcServiceFramework = (FrogsPlugIn)listServices.next();
      // With a URL pattern, the plug-in name, version and one of its operation patterns must all
      // match, ignoring case, and none of them may be empty.
      if (!Utils.isEmptyString(serviceUrlPattern))
      {
        ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
        while (listOperations.hasNext() && ogcServiceFrameworkFound == null)
        {
          FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation)listOperations.next();
          if (!Utils.isEmptyString(ogcServiceFramework.getPlugInVersion())
              && !Utils.isEmptyString(ogcServiceFramework.getPlugInName())
              && !Utils.isEmptyString(ogcOperation.getUrlPattern()))
          {
            if (ogcServiceFramework
                    .getPlugInVersion()
                    .equalsIgnoreCase(versionNumber)
                && ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName)
                && ogcOperation.getUrlPattern().equalsIgnoreCase(serviceUrlPattern))
            {
              ogcServiceFrameworkFound = ogcServiceFramework;
              // This break leaves only the operation loop. The remaining plug-ins are still
              // walked, but the found check in the loop condition keeps the first match.
              break;
            }
          }
        }
      }
      else if (!Utils.isEmptyString(ogcServiceFramework.getPlugInName())
          && ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName))
      {
        // Without a URL pattern, a plug-in with an empty version matches any requested version. In
        // list order it therefore wins over a versioned plug-in listed after it.
        if (Utils.isEmptyString(ogcServiceFramework.getPlugInVersion()))
        {
          ogcServiceFrameworkFound = ogcServiceFramework;
          break;
        }
        else if (ogcServiceFramework.getPlugInVersion().equalsIgnoreCase(versionNumber))
        {
          ogcServiceFrameworkFound = ogcServiceFramework;
          break;
        }
      }
    }
    if (ogcServiceFrameworkFound != null)
    {
      log(
          "Getting Service-Version PlugInType found in "
              + ogcServiceFrameworkFound.getPlugInDescription());
    }
    else
    {
      warn("Getting Service-Version PlugInType not found");
    }

    return ogcServiceFrameworkFound;
  }

  /**
   * Fetch the most recent operation related to its serviceUrlPattern and its service
   * name.
   *
   * @param serviceName      Name of the service to get.
   * @param serviceUrlPattern Name of the most recent operation URL to get.
   *
   * @return                The FrogsPlugInOperation object found.
   */
  public FrogsPlugInOperation getMostRecentServiceOperation(String serviceName, String serviceUrlPattern)
  {
    FrogsPlugInOperation ogcOperationFound = null;

    log("Getting most recent Service Operation with the service=" + serviceName + " URL="+serviceUrlPattern);
    ListIterator listServices = getWebApp().getPlugIn().listIterator();
    while (listServices.hasNext())
    {
      FrogsPlugIn ogcServiceFramework = (FrogsPlugIn)listServices.next();
      ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
      while (listOperations.hasNext())
      {
        FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation)listOperations.next();
        if (ogcServiceFramework.getPlugInName() != null && ogcServiceFramework.getPlugInName().equalsIgnoreCase(serviceName))
        {
          // Only a null pattern means "any operation". Unlike the other lookups, an empty string
          // is compared literally against the operations' URL patterns.
          if (serviceUrlPattern == null)
          {
            // Only plug-ins flagged as most recent qualify. If several are flagged, the first one
            // in list order wins.
            if (ogcServiceFramework.isIsMostRecentPlugIn())
            {
              ogcOperationFound = ogcOperation;
              break;
            }
          }
          else if (ogcServiceFramework.isIsMostRecentPlugIn() && ogcOperation.getUrlPattern().equalsIgnoreCase(serviceUrlPattern))
          {
            ogcOperationFound = ogcOperation;
            break;
          }
        }
      }
      if (ogcOperationFound != null)
      {
        break;
      }
    }
    if (ogcOperationFound != null)
    {
      log(
          "Getting most recent Service Operation found in "
              + ogcOperationFound.getOperationName()
              + ogcOperationFound);
    }
    else
    {
      warn("Getting most recent Service Operation not found");
    }

    return ogcOperationFound;
  }

  /**
   * Fetch the related operation FrogsPlugInOperationRequest object allowed.
   *
   * @param  ogcOperation  Operation object to search its Request.
   * @param  requestName   Name of the object to get.
   * @return               The FrogsPlugInOperationRequest found.
   */
  public FrogsPlugInOperationRequest getRequestFromOperation(
      FrogsPlugInOperation ogcOperation,
      String requestName)
  {
    log("Getting Request object Operation with the request=" + requestName);
    FrogsPlugInOperationRequest ogcRequestFound = null;

    // If the operation has no requests, nothing is searched and null is returned with a warning.
    if (isThereOperationRequested(ogcOperation))
    {
      ListIterator listRequests = ogcOperation.getRequest().listIterator();
      FrogsPlugInOperationRequest ogcRequest;
      while (listRequests.hasNext())
      {
        ogcRequest = (FrogsPlugInOperationRequest)listRequests.next();
        // The first request whose name matches, ignoring case, wins. setDefaultPlugInRequest runs
        // only on that request and before it is returned.
        if (ogcRequest.getRequestName().equalsIgnoreCase(requestName))
        {
          //Add default Values
          setDefaultPlugInRequest(ogcRequest);
          ogcRequestFound = ogcRequest;
          break;
        }
      }
    }

    if (ogcRequestFound != null)
    {
      log("Getting Request object Operation found in " + ogcRequestFound.getRequestName());
    }
    else
    {
      warn("Getting Request object Operation not found");
    }

    return ogcRequestFound;
  }

  /**
   * Search the plugin having a request from its type and version number.
   *
   * @param  xmlRequest  Object request to search
   * @param  serviceUrlPattern Url related to this plug-in
   * @param  isToValidateOnly  Whether the request is only to be validated
   * @return     The output service information of the plug-in accepting the request,
   *             or null when there is no request.
   * @throws  Throwable    When the request is rejected or no plug-in accepts it.
   */
  public OutputServiceInformationType searchPlugIn(
      XMLExecuteRequestType xmlRequest, String serviceUrlPattern, boolean isToValidateOnly )
      throws Throwable
  {
    DocumentErrors lastDocumentErrors = new DocumentErrors();
    int nbTryMelFormed = 0;

    log("Searching the plug in with this XML criteria:");
    // A null request returns null before priorityPlugIn is touched. Every other path either
    // returns a non-null output or throws.
    if (xmlRequest == null)
    {
      log("  No request!");
      return null;
    }

    if (logger.isTraceEnabled() && xmlRequest != null)
      log("Close xmlRequest:" + xmlRequest.getCloneToByteArrayOutputStream().toString());

    OutputServiceInformationType outputService = null;
    FrogsPlugIn ogcServiceFramework;

    FrogsPlugIn ogcServiceFrameworkFound = null;

    //Il y a une version precise, on va la trouver directement.
    if (xmlRequest.getServiceSpecific() != null && xmlRequest.getVersionSpecific() != null)
    {
      // With both service and version given, the matching plug-in replaces every entry of the
      // priority list, and the breaks at the end of both loops stop after a single pass, so only
      // that plug-in is tried. If nothing matches, found stays null and the whole priority list is
      // walked in order.
      ogcServiceFrameworkFound = getPlugInType(xmlRequest.getServiceSpecific(), serviceUrlPattern, xmlRequest.getVersionSpecific());
    }

    ListIterator listPlugIn = priorityPlugIn.listIterator();
    while (listPlugIn.hasNext())
    {
      PlugInInfo plugInInfo = (PlugInInfo)listPlugIn.next();

      ogcServiceFramework = null;

      if (ogcServiceFrameworkFound != null)
      {
        ogcServiceFramework = ogcServiceFrameworkFound;
      }
      else
      {
        ogcServiceFramework = plugInInfo.getPlugIn();
      }

      // On skip le plugin si il est desactiver.
      if (!ogcServiceFramework.isIsPlugInDisabled())
      {
        ListIterator listOperations = ogcServiceFramework.getOperation().listIterator();
        FrogsPlugInOperation ogcOperation = null;

        // A plug-in with no operations is still tried below in validation mode, using the global
        // init parameters and the caller's URL pattern as both patterns.
        if (listOperations.hasNext())
        {
          do
          {

            /**
             * Si il n y pas de plugin demander alors on peut prendre le premier
             * plugin valide parmi ceux ayant la liste. Sinon le if de processe
             * la version demandee.
             */
            if (ogcServiceFrameworkFound == null)
            {

              /**
               * Si il n y a plus d'operation alors on sort de la boucle.
               */
              if (!listOperations.hasNext())
              {
                break;
              }

              ogcOperation = (FrogsPlugInOperation)listOperations.next();
            }
            else
            {
              // For a requested plug-in the operation comes from a lookup by service, URL pattern
              // and version, not from listOperations, which is never advanced here. The break
              // below ends the loop after this one try.
              ogcOperation =
                  getPlugInVersionOperation(
                      xmlRequest.getServiceSpecific(),
                      serviceUrlPattern,
                      xmlRequest.getVersionSpecific());
            }

            InitParameters initParamList = getOperationInitParamList(ogcOperation);

            /** Si c'est une plugin demander et un version en specifique
             * Version 1.0.0 etc. On fait le if situer ci-bas.
             */
            if (isThereOperationRequested(ogcOperation)
                && ogcOperation.getUrlPattern().equalsIgnoreCase(serviceUrlPattern))
            {
              ListIterator listRequests = ogcOperation.getRequest().listIterator();
              FrogsPlugInOperationRequest ogcRequest;
              while (listRequests.hasNext())
              {
                ogcRequest = (FrogsPlugInOperationRequest)listRequests.next();

                if (isRequestedGetCapabilities(ogcRequest))
                {
                  try
                  {
                    outputService =
                        validateXml(
                            ogcServiceFramework,
                            ogcServiceFrameworkFound,
                            initParamList,
                            xmlRequest,
                            lastDocumentErrors,
                            serviceUrlPattern,
                            ogcOperation.getUrlPattern(),
                            isToValidateOnly,
                            false);
                    if (outputService != null)
                    {
                      return outputService;
                    }
                    // Only the first GetCapabilities-type request of an operation is tried. A null
                    // answer leaves the request loop and moves on to the next operation.
                    break;
                  }
                  catch (OWSMissingParameterValueException ex)
                  {
                      // A missing parameter is rethrown at once, without being counted, whichever
                      // plug-in is being tried.
                      throw ex;
                  }
                  catch (OWSMelFormedFormatException Ex)
                  {

                    // On force l'exception donc l'utilisateur a sans doute
                    //demander une version precise et a fournit un XML
                    //qui correspond pas. L'excpetion peut etre soit:
                    //-Qu'il ne fournit pas le GetServiceInformation de la
                    //version087 ou autre et que la version demander est single
                    //-Le GetServiceInformation n'est peut-etre pas
                    //conforme et validateBasedRequest ne detecte pas
                    // la version ou que le service demander.
                    if (ogcServiceFrameworkFound != null)
                    {
                      throw Ex;
                    }
                    
                    // The counter counts malformed failures, not plug-ins. Once it equals the size
                    // of priorityPlugIn, the malformed error is rethrown instead of falling
                    // through to the generic error at the end.
                    nbTryMelFormed++; 
                    //Si on ferme tous les plug-ins on sort de la boucle
                    if (nbTryMelFormed == priorityPlugIn.size())
                    {
                      throw Ex; 
                      
                    }
                    //On sort du 2eme boucle. (si il ya plus dune operation)
                    break;
                  }
                  catch (OWSException ex)
                  {
                    warn(
                        "searchPlugIn validateXml2 OWSException failed. Throw back the same error.");
                    throw ex;
                  }
                  catch (Throwable ex)
                  {
                    warn(
                        "searchPlugIn validateXml2 Throwable failed. Throw back the same error.");
                    throw ex;
                  }
                }
              }
            }
            else
            {
              // An operation with no requests, or whose URL pattern differs from the requested
              // one, is tried only when the plug-in is validation-only or the caller asked only
              // for validation. Otherwise it is skipped without any error.
              if (ogcServiceFramework.isIsPlugInForValidationOnly() || isToValidateOnly)
              {
                try
                {
                  outputService =
                      validateXml(
                          ogcServiceFramework,
                          ogcServiceFrameworkFound,
                          initParamList,
                          xmlRequest,
                          lastDocumentErrors,
                          ogcOperation.getUrlPattern(),
                          ogcOperation.getUrlPattern(),
                          isToValidateOnly,
                          true);
                  if (outputService != null)
                  {
                    return outputService;
                  }
                }
                catch (OWSMelFormedFormatException Ex)
                {
                  // On force l'exception donc l'utilisateur a sans doute
                  //demander une version precise et a fournit un XML
                  //qui correspond pas. L'excpetion peut etre soit:
                  //-Qu'il ne fournit pas le GetServiceInformation de la
                  //version087 ou autre et que la version demander est single
                  //-Le GetServiceInformation n'est peut-etre pas
                  //conforme et validateBasedRequest ne detecte pas
                  // la version ou que le service demander.
                  if (ogcServiceFrameworkFound != null)
                  {
                     throw Ex;
                  }           
                    
                  // There is no break here, unlike the GetCapabilities branch, so the loop goes on
                  // to the next operation of the same plug-in. One plug-in with several operations
                  // can therefore add more than one to the counter.
                  nbTryMelFormed++; 
                  //Si on ferme tous les plug-ins on sort de la boucle
                  if (nbTryMelFormed == priorityPlugIn.size())
                  {
                    throw Ex; 
                    
                  }                 

                }
                catch (OWSException ex)
                {
                  warn(
                      "searchPlugIn validateXml3 OWSException failed. Throw back the same error.");
                  throw ex;
                }
                catch (Exception ex)
                {
                  warn(
                      "searchPlugIn validateXml3 Throwable failed. Throw back the same error.");
                  throw ex;
                }
              }
            }

            if (ogcServiceFrameworkFound != null)
            {
              break;
            }
          }
          while (listOperations.hasNext());

        }
        else
        {
          if (ogcServiceFramework.isIsPlugInForValidationOnly() || isToValidateOnly)
          {
            try
            {
              outputService =
                  validateXml(
                      ogcServiceFramework,
                      ogcServiceFrameworkFound,
                      globalParamList,
                      xmlRequest,
                      lastDocumentErrors,
                      serviceUrlPattern,
                      serviceUrlPattern,
                      isToValidateOnly,
                      true);
              if (outputService != null)
              {
                return outputService;
              }
            }
            catch (OWSMelFormedFormatException Ex)
            {
              // On force l'exception donc l'utilisateur a sans doute
              //demander une version precise et a fournit un XML
              //qui correspond pas. L'excpetion peut etre soit:
              //-Qu'il ne fournit pas le GetServiceInformation de la
              //version087 ou autre et que la version demander est single
              //-Le GetServiceInformation n'est peut-etre pas
              //conforme et validateBasedRequest ne detecte pas
              // la version ou que le service demander.
              if (ogcServiceFrameworkFound != null)
              {
                throw Ex;
              }           
                    
              nbTryMelFormed++; 
              //Si on ferme tous les plug-ins on sort de la boucle
              if (nbTryMelFormed == priorityPlugIn.size())
              {
                throw Ex; 
                    
              } 
            }
            catch (OWSException ex)
            {
              warn(
                  "searchPlugIn validateXml OWSException failed. Throw back the same error.");
              throw ex;
            }
            catch (Throwable ex)
            {
              warn(
                  "searchPlugIn validateXml Throwable failed. Throw back the same error.");
              throw ex;
            }
          }
        }
      }//If Disabled

      if (ogcServiceFrameworkFound != null)
      {
        break;
      }
    }

    // Reached only when no plug-in produced an output and no error was rethrown. The caller then
    // always gets an OWSNoApplicableCodeException carrying the "XMLRequest" error text.
    OWSNoApplicableCodeException owsError = new OWSNoApplicableCodeException();
    lastDocumentErrors.addUnexpected(getErrorResourceText("XMLRequest"));
    lastDocumentErrors.addDone();
    owsError.setDocumentErrors(lastDocumentErrors);
    throw owsError;
  }

  /**
   * Loads one plug-in through its own class loader, asks it whether the request is valid, and
   * checks the answer with validateBasedRequest. A null result means "not this plug-in, try the
   * next one"; an exception stops the whole search.
   */
  private OutputServiceInformationType validateXml(
      FrogsPlugIn ogcServiceFramework,
      FrogsPlugIn ogcServiceFrameworkFound,
      InitParameters initParamList,
      XMLExecuteRequestType xmlRequest,
      DocumentErrors lastDocumentErrors,
      String serviceUrlPattern,
      String operationUrlPattern,
      boolean isToValidateOnly,
      boolean isNoRequestAcceptable)
      throws
        InstantiationException,
        NoClassDefFoundError,
        ClassNotFoundException,
        IllegalAccessException,
        OWSMelFormedFormatException,
        OWSMissingParameterValueException,
        OWSException,
        Throwable
  {
    OutputServiceInformationType outputService = null;
    // The thread's context class loader is captured before any plug-in code runs. The finally
    // block puts it back even when loading or validation throws, so whatever the plug-in or its
    // loader set does not stay on the calling thread.
    ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
    ClassLoader classLoader = null;
    Object ogcPlugIn = null;

    try
    {
      log(
          "Loading PlugIn '"
              + ogcServiceFramework.getPlugInName()
              + "', "
              + "Class name '"
              + ogcServiceFramework.getPlugInClassName()
              + "', "
              + "Server Path '"
              + findAndReplaceCurrentPath(getWebApp().getServerPath())
              + "'");
      classLoader =
          classLoaderList.getPlugIns(
              ogcServiceFramework.getPlugInName(),
              ogcServiceFramework.getPlugInVersion());

      log("Creating PlugIn");

      ogcPlugIn =
          createNewInstanceOfPlugIn(
              classLoader,
              ogcServiceFramework.getPlugInClassName());
      // A class that fails isPlugInInterface is loaded and instantiated but never asked anything.
      // Null is returned and the search moves on.
      if (isPlugInInterface(ogcPlugIn.getClass()))
      {
        log(
            "Searching service '"
                + ogcServiceFramework.getPlugInName()
                + "' version='"
                + ogcServiceFramework.getPlugInVersion()
                + "'");
        PlugInType requestService = (PlugInType)ogcPlugIn;
        XMLExecuteRequestType xmlDocument = createNewInstanceOfXMLExecuteRequest(classLoader);
        presetServiceRequest(requestService, initParamList, ogcServiceFramework, null, null);
        // The document is built through the plug-in's class loader and receives the caller's
        // strict flag and request content before validation.
        xmlDocument.isStricted(xmlRequest.isStricted());
        xmlDocument.setOut(xmlRequest.getCloneToByteArrayInputStream());

        try
        {
          //On peut mettre les parametres qui nous interesse
          outputService = requestService.isXMLValid(new StandardSessionDataRequested(getServerName(), 
            getServerName(), "GetCapabilities", operationUrlPattern, serviceUrlPattern,
            "#NotDefined#", "#NotDefined#", false, false, false, getLanguage()) , xmlDocument);

          outputService = validateBasedRequest(
                outputService, 
                serviceUrlPattern,
                isToValidateOnly, 
                isNoRequestAcceptable);
          if (outputService != null)
          {
            //On force cette valeur comme elle correct.
            outputService.setUrlPattern(operationUrlPattern);
          }
        }
        catch (NoClassDefFoundError ex)
        {
          //On doit le traiter comme une exception eronee.
          throw ex;
        }
        catch (OWSMelFormedFormatException ex)
        {
          warn("A MelFormedFormat Exception has been raised");
          throw ex;
        }
        catch (OWSMissingParameterValueException Ex)
        {
          // A missing "version" or "service" parameter (compared ignoring case) always stops the
          // search. Any other missing parameter stops it only when a specific plug-in was
          // requested; otherwise it is dropped and null is returned, so the next plug-in is tried.
          if (Ex.getLocator() != null)
          {
            if (Ex.getLocator().equalsIgnoreCase("version"))
            {
              throw Ex;
            }
            else if (Ex.getLocator().equalsIgnoreCase("service"))
            {
              throw Ex;
            }
          }

          //Normal de sauter ce genre d'erreur.
          if (ogcServiceFrameworkFound != null)
          {
            warn("validateXml Still an OWSMissingParameterValueException error that meants something is really wrong with this xml");
            throw Ex;
          }
        }
        catch (OWSException Ex)
        {
          //Si une exception est generee Ca ne veut pas dire que c'est la bonne exception.
          lastDocumentErrors.add(Ex.getDocumentErrors());

          // A wrapped cause is rethrown in place of the OWS error. Without one, the error stops
          // the search only for a requested plug-in; during a general search it is dropped and
          // null is returned.
          if (Ex.getThrowable() != null)
          {
            throw (Exception)Ex.getThrowable();
          } //Normal de sauter ce genre d'erreur.
          else if (ogcServiceFrameworkFound != null)
          {
            warn("Still an OWSException error that meants something is really wrong with this xml");
            throw Ex;
          }
        }
        catch (Throwable Ex)
        {
          warn("validateXml validateBasedRequest(first raise) failed");
          throw Ex;
        }
      }
    }
    catch (Throwable ex)
    {
      // Catches everything above, including errors rethrown by the inner handlers, and only logs
      // before rethrowing.
      warn("validateXml validateBasedRequest(last raise) failed");
      throw ex;
    }
    finally
    {
      ogcPlugIn = null;
      classLoader = null;
      Thread.currentThread().setContextClassLoader(clsLoaderBackup);
    }
    return outputService;
  }

  /**
   * Retrieving the standard KVP (KeyValue Pair).
   * @param  kvpValues  Object request to read the KVP keys from.
   * @return             The OutputServiceInformationType with the KVP values set.
   */
  public OutputServiceInformationType retrieveStandardKVP(KvpExecuteRequestType kvpValues)
  {
    log("Retrieving Standard KVP");
    OutputServiceInformationType outputService = new OutputServiceInformation();

    // With null input the output is returned empty, and setIsRequest(true) is never called.
    if (kvpValues != null)
    {
      // The key dump runs only with trace logging on; nothing in the output depends on it.
      if (logger.isTraceEnabled())
      {
        log("KVP Count Keys=" + kvpValues.count());
        ListIterator listKvp = kvpValues.getIterator();
        while (listKvp.hasNext())
        {
          KvpValueType valueTest = (KvpValueType)listKvp.next();
          log(" -Key=" + valueTest.getKey());

          ListIterator listKvpValues = valueTest.getIterator();
          while (listKvpValues.hasNext())
          {
            String value = (String)listKvpValues.next();
            log("    Enum Value=" + value);
          }
        }
      }

      //REQUEST
      outputService.setRequest(kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_RequestName)));

      //SERVICE
      outputService.setService(kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_ServiceName)));

      //Version
      if (kvpValues.getStringValue(kvp.getKVP(Kvp.KVP_VersionName)) != null)
      {
        // When the version key holds a value, all its values are taken; otherwise the
        // accept-versions key supplies them.
        outputService.setVersions(
            kvpValues.getStringValues(kvp.getKVP(Kvp.KVP_VersionName)));
      }
      else
      {
        outputService.setVersions(
            kvpValues.getStringValues(kvp.getKVP(kvp.KVP_AcceptVersions())));
      }

      //FORMATS
      outputService.setFormats(
          kvpValues.getStringValues(kvp.getKVP(kvp.KVP_AcceptFormats())));

      //SECTIONS
      outputService.setSections(
          kvpValues.getStringValues(kvp.getKVP(kvp.KVP_Sections())));

      //UpdateSequence
      outputService.setUpdateSequence(
          kvpValues.getStringValue(kvp.getKVP(kvp.KVP_UpdateSequenceName())));
      // Marks the output as built from a request, which happens only when KVP values were given.
      outputService.setIsRequest(true);
    }

    log("Retrieving Standard KVP done");

    return outputService;
  }

	/**
	 * Validate the base request.
	 *
	 * <br/>
	 * The "isNoRequestAcceptable" attribute
	 * allows for
	 * GetService requests to be made apart from any request type. In
	 * other words, if
	 * "isNoRequestAcceptable" is true then it is valid for the KVP-Request to
	 * simply be "SERVICE=TMS". It is not required to be "SERVICE=TMS&REQUEST
	 * GETCAPABILITIES".
	 * <br/>
	 * @param outputInformation :
	 * @param serviceUrlPattern : the service URL Pattern (can be null)
	 * @param isToValidateOnly: is only a validation or do a real check
	 * @param isNoRequestAcceptable: if true, a valid request is accepted without
	 * 	any request type (example when KVP-Request is only SERVICE=TMS")
	 * @return initialized information to be run, or null when the information is
	 * 	not a request and only a validation is asked
	 */
	public OutputServiceInformationType validateBasedRequest(
		OutputServiceInformationType outputInformation,
		String serviceUrlPattern,
		boolean isToValidateOnly,
		boolean isNoRequestAcceptable
		) throws OWSException, IDNotFoundException {
		// A null outputInformation is returned as null without any check.
		if (outputInformation != null){
			// An exception report or a response is refused. In validate-only mode it is returned
			// unchanged instead of failing.
			if (!outputInformation.getIsExceptionReport() && !outputInformation.getIsResponse()){
				if (!outputInformation.getIsRequest()){
					if (!isToValidateOnly){
						throw new OWSOperationNotSupportedException(null,null, null, "", getLanguage());
					}
					// A non-request that is only being validated yields null, as the contract
					// says.
					return null;
				} else {
					//Check if is a Validation Request
					//or is a Request
					//If is only validation
					//we need to permit partial/empty form (except service)
					boolean isGetCapabilitiesWithNoVersion = false;
					// The missing-parameter error names the service parameter in lower case.
					if (Utils.isEmptyString(outputInformation.getService())){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(Kvp.KVP_ServiceName).toLowerCase(), getLanguage());
					}
					//If no recognized request type
					//and no known or accepted request type is allowed
					//and no other request type identified
					if (Utils.isEmptyString(outputInformation.getRequest()) && !isNoRequestAcceptable){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(Kvp.KVP_RequestName).toLowerCase(), getLanguage());
					}
					String[] listVersion = outputInformation.getVersions();
					// An empty version list is allowed only for GetCapabilities. Every other
					// request needs at least one version.
					if (Utils.isEmptyString(listVersion) && isRequestedGetCapabilities(outputInformation.getRequest())){
						isGetCapabilitiesWithNoVersion = true;
					}
					if (Utils.isEmptyString(listVersion) && !isRequestedGetCapabilities(outputInformation.getRequest())){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(Kvp.KVP_VersionName), getLanguage());
					}
					FrogsPlugInOperation ogcOperation = null;
					if (isGetCapabilitiesWithNoVersion){
						// Without a version, GetCapabilities resolves to the most recent operation
						// registered for the service.
						ogcOperation = getMostRecentServiceOperation(outputInformation.getService(), serviceUrlPattern);
					}else{
						if (listVersion != null){
							String[] validListVersion = null;
							int nbValidListVersion = 0;
							// There are two passes: the first counts known versions so the second
							// can fill an array of exactly that size. Afterwards ogcOperation
							// holds the operation of the first known version, or null if none is known.
							for (int index = 0; index < listVersion.length; index++){
								FrogsPlugInOperation versionOperation = getPlugInVersionOperation(outputInformation.getService(), serviceUrlPattern, listVersion[index]);
								if (versionOperation != null){
									if (ogcOperation == null) ogcOperation = versionOperation;
									nbValidListVersion++;
								}
							}
							// If no listed version is known, the requested list is left as it was.
							if (nbValidListVersion > 0){
								int count = 0;
								validListVersion = new String[nbValidListVersion];
								for (int index = 0; index < listVersion.length; index++){
									if (getPlugInVersionOperation(outputInformation.getService(), serviceUrlPattern, listVersion[index]) != null){
										// For example, versions {"1.0","9.9","1.1"} with only 1.0
										// and 1.1 registered become {"1.0","1.1"}.
										validListVersion[count] = new String(listVersion[index]);
										count++;
									}
								}
								outputInformation.setVersions(validListVersion);
							}
						}
					}
					// An unknown service/version fails only in a real run. In validate-only mode
					// it passes with no URL pattern set.
					if (ogcOperation == null){
						if (!isToValidateOnly){
							throw new OWSInvalidParameterValueExtraException(null,null, null, kvp.getKVP(Kvp.KVP_ServiceName).toLowerCase(), getLanguage());
						}
					}else{
						outputInformation.setUrlPattern(ogcOperation.getUrlPattern());
					}
					//Check, after all, if Operation is requested
					if (!isThereOperationRequested(ogcOperation)){
						outputInformation.setIsServiceValidatorOnly(true);
					}
					FrogsPlugInOperationRequest ogcRequest = getRequestFromOperation(ogcOperation, outputInformation.getRequest());
					//If no known or accepted request type NOT allowed
					//AND no request fetched
					//THEN Throw an exception
					if (ogcRequest == null && !isNoRequestAcceptable){
						throw new OWSOperationNotSupportedException(null,null, null, outputInformation.getRequest(), getLanguage());
					}
					// listVersion is the original requested array, not the filtered one. When it
					// was empty and an operation was found, the plug-in's own version is stored,
					// so run() can read getVersions()[0].
					if ((listVersion == null || listVersion.length == 0) && ogcOperation != null){
						FrogsPlugIn ogcService = (FrogsPlugIn)getParentNodeFromID(ogcOperation.getId());
						if (ogcService == null){
							throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(Kvp.KVP_ServiceName).toLowerCase(), getLanguage());
						}
						outputInformation.setVersions(new String[]{ogcService.getPlugInVersion()});
					}
				}
			}else{
				if (!isToValidateOnly){
					throw new OWSInvalidRequestException(null,null, null, "", getLanguage());
				}
			}
		}
		return outputInformation;
	}

	/** The XML Request */
	private XMLExecuteRequestType xmlInternalRequest = null;

	/**
	 * Set the Request
	 * @param xmlRequest :
	 */
	protected void setXMLExecuteRequestType(XMLExecuteRequestType xmlRequest){
		xmlInternalRequest = xmlRequest;
	}
	/** The KVP Request*/
	private KvpExecuteRequestType kvpInternalRequest = null;
	
	/**
	 * Set the Request
	 * @param kvpRequest :
	 */
	protected void setKVPExecuteRequestType(KvpExecuteRequestType kvpRequest){
		kvpInternalRequest = kvpRequest;
	}

	/** The Output Information */
	private OutputServiceInformationType outputInternalService = null;
	
	/**
	 * Set the Output Information
	 * @param outputService :
	 */
	protected void setOutputServiceInformationType(OutputServiceInformationType outputService){
		outputInternalService = outputService;
	}
	/**
	 * The output response
	 */
	private OutputResponseType outputInternalResponse = null;
	/**
	 * Set the Output Response
	 * @param outputResponse :
	 */
	protected void setOutputResponseType(OutputResponseType outputResponse){
		outputInternalResponse = outputResponse;
	}
	/**
	 * Retrieve the Output Object
	 * @return The Object result
	 */
	protected OutputResponseType getOutputResponseType(){
		return outputInternalResponse;
	}
	/**
	 * Manage the Request. Is defined in the Runnable Interface.
	 * Any error raised is kept in lastExceptionRaised.
	 */
	public void run() {
		Log logger = LogFactory.getLog("org.tigris.frogs.framework.Services");
		log("Invoking by XML the plug in with this XML criteria:");
		lastExceptionRaised = null;
		DocumentErrors lastDocumentErrors = null;
		try{
			// Both a request (XML or KVP) and output information are required. Missing either ends
			// with OWSNoApplicableCodeException stored, not thrown.
			if (xmlInternalRequest == null && kvpInternalRequest == null){
				warn("  No request!");
				throw new OWSNoApplicableCodeException(null);
			}
			if (outputInternalService == null){
				warn("  No output information!");
				throw new OWSNoApplicableCodeException(null);
			}
			// Only the first version is used for the whole run. It must exist, which
			// validateBasedRequest ensures.
			if (this.isServiceDisabled(outputInternalService.getService(), outputInternalService.getVersions()[0])){
				warn("  Service is disabled!");
				throw new OWSServiceDisabled();
			}
			if (logger.isTraceEnabled() && xmlInternalRequest != null){
				//Trace the current XML file
				log(xmlInternalRequest.getCloneToByteArrayOutputStream().toString());
			}
			// An XML GetCapabilities request is rewritten as KVP, using keys 2=request, 1=service,
			// 3=version plus sections. The GetCapabilities branch below only forwards
			// kvpInternalRequest. This has to happen before that branch is chosen.
			if (isRequestedGetCapabilities(outputInternalService.getRequest()) &&
				xmlInternalRequest != null){
				KvpExecuteRequestType kvpRequest = new KvpExecuteRequest();
				kvpRequest.add(kvp.getKVP(Kvp.KVP_RequestName), outputInternalService.getRequest());
				kvpRequest.add(kvp.getKVP(Kvp.KVP_ServiceName), outputInternalService.getService());
				kvpRequest.add(kvp.getKVP(Kvp.KVP_VersionName), outputInternalService.getVersions()[0]);
				if (outputInternalService.getSections() != null)
					kvpRequest.add(kvp.getKVP(kvp.KVP_Sections()), outputInternalService.getSections());
				//Force the content
				kvpInternalRequest = kvpRequest;
				xmlInternalRequest = null;
			}
			//Get the Operation to be run
			FrogsPlugInOperation ogcOperation = getPlugInVersionOperation(outputInternalService.getService(), outputInternalService.getUrlPattern(), outputInternalService.getVersions()[0]);
			if (ogcOperation != null){
				FrogsPlugInOperationRequest ogcRequest = getRequestFromOperation(ogcOperation, outputInternalService.getRequest());
				InitParameters initParamList = getOperationInitParamList(ogcOperation);
				// Both the operation's configured request and the incoming request name must be
				// GetCapabilities to take this path. Otherwise the request is dispatched as an
				// ordinary request.
				if (isRequestedGetCapabilities(ogcRequest) &&
					isRequestedGetCapabilities(outputInternalService.getRequest())){
					//Get the Plugin
					FrogsPlugIn ogcServiceFramework = (FrogsPlugIn)getParentNodeFromID(ogcOperation.getId());
					if (ogcServiceFramework != null){
						// The thread context class loader is saved here and restored in finally,
						// so a plug-in run cannot leave its loader on the thread.
						ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
						ClassLoader classLoader = null;
						Object ogcPlugIn = null;
						try{
							log("Loading PlugIn '" + ogcServiceFramework.getPlugInName() + "', " +
								"Class name '" + ogcServiceFramework.getPlugInClassName() + "', " +
								"Server Path '" + findAndReplaceCurrentPath(getWebApp().getServerPath()) +
								"'");
							classLoader = classLoaderList.getPlugIns(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion());
							// A null loader means the plug-in name/version was not loaded or is
							// disabled. This is reported as OWSServiceDisabled in the request's
							// language.
							if (classLoader == null){
								warn("The Service '" + ogcServiceFramework.getPlugInName() + "' Version '" + ogcServiceFramework.getPlugInVersion() + "' *may* be disabled or not loaded");
								OWSServiceDisabled owsErr = new OWSServiceDisabled();
								owsErr.setLanguage(getLanguage());
								throw owsErr; 
							}
							ogcPlugIn = createNewInstanceOfPlugIn(classLoader, ogcServiceFramework.getPlugInClassName());
							//Check if plugin is OK
							if (isPlugInInterface(ogcPlugIn.getClass())){
								OutputResponseType capabilitiesResponse = null;
								PlugInType ogcRequestGetCapabilities = (PlugInType)ogcPlugIn;
								//Pre-Set the Requested Getcapabilities
								presetServiceRequest(ogcRequestGetCapabilities, initParamList, ogcServiceFramework, getLanguage(), ogcOperation);
								if (!ogcRequestGetCapabilities.isVersionValid(outputInternalService.getVersions()[0]) || !ogcRequestGetCapabilities.isPlugInNameValid(outputInternalService.getService())){
									this.throwPlugInException(ogcServiceFramework.getPlugInClassName(), outputInternalService.getService(), outputInternalService.getVersions()[0]);
								}
								log("Setting Request GetCapabilities");
								classLoader = null;
								//We load the Operation ClassLoader
								classLoader = classLoaderList.getOperation(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion(), ogcOperation.getOperationName());
								if (kvpInternalRequest != null){
									// The KVP document is created through the operation's class
									// loader, and the incoming pairs are copied into it entry by
									// entry.
									KvpExecuteRequestType kvpDocument = createNewInstanceOfKVPExecuteRequest(classLoader);
									//Set the Request
									log("Requesting GetCapabilities");
									Object ogcPlugInOperation = createNewInstanceOfPlugIn(classLoader, ogcRequest.getRequestClassName());
									//By Default we make a clone of variable
									ListIterator listValue = kvpInternalRequest.getIterator();
									// A pair that fails to copy is dropped silently. The remaining
									// pairs are still passed on.
									while (listValue.hasNext()){
										KvpValueType valueTest = (KvpValueType)(listValue.next());
										try{
											//We do not need to test _CS
											kvpDocument.add(valueTest.getKey(), valueTest.toArray());
										}catch(Exception e){
											//Skip errors if any
										}
									}
									// The call counter starts at 0 when unset, so the first call
									// stores 1.
									if (ogcRequest.getCounter() == null){
										ogcRequest.setCounter(0);
									}
									int value = ogcRequest.getCounter().intValue();
									value++;
									ogcRequest.setCounter(value);
									//Perform the Service service
									capabilitiesResponse = ogcRequestGetCapabilities.invokeGetCapabilitiesRequest(new StandardSessionDataRequested(getProperServerName(ogcOperation),
											getProperServerName(ogcOperation),
											ogcRequest.getRequestName(),
											ogcOperation.getUrlPattern(), 
											ogcOperation.getOperationStaticUrl(),
											ogcOperation.getOperationName(), 
											ogcOperation.getOperationDescription(), 
											ogcOperation.isIsOperationNegociated(), 
											ogcOperation.isIsGetCapabilitiesPublishable(),
											false,
											getLanguage()), 
											kvpDocument,
											ogcPlugInOperation);
								}
								//Return the result
								log("Done. ");
								// A null result is never stored. throwNoDocumentException raises
								// instead.
								if (capabilitiesResponse == null){
									log("No object returned?");
									throwNoDocumentException();
								}
								this.setOutputResponseType(capabilitiesResponse);
								// Returning here skips the fallback error at the end of the try
								// block.
								return;
							}
							// A class that does not implement PlugInType falls through to
							// OWSNoApplicableCodeException.
							log("  No PlugInType Interface found!");
						}catch (Throwable ex){
							warn("Running(1) Exception failed.");
							// The exception is rethrown so the outer catch stores it. The finally
							// block restores the context class loader first.
							throw ex;
						}finally{
							//Be sure to clean all
							ogcPlugIn = null;
							classLoader = null;
							//Set the Context Class Loader Backup
							Thread.currentThread().setContextClassLoader(clsLoaderBackup);
						}
					}else{
						log("  Cannot find the service!");
					}
				}else{
					// The request name is compared without regard to case. A mismatch falls
					// through to the generic error.
					if (ogcRequest != null && ogcRequest.getRequestName().equalsIgnoreCase(outputInternalService.getRequest())){
						//Get the Plugin
						FrogsPlugIn ogcServiceFramework = (FrogsPlugIn)getParentNodeFromID(ogcOperation.getId());
						if (ogcServiceFramework != null){
							ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
							ClassLoader classLoader = null;
							Object ogcPlugIn = null;
							try{
								log("Loading PlugIn '" + ogcServiceFramework.getPlugInName() + "'\n" +
										"        Class name '" + ogcServiceFramework.getPlugInClassName() + "'\n" +
										"        From Server Path '" + findAndReplaceCurrentPath(getWebApp().getServerPath()) +
										"'\n");
								classLoader = classLoaderList.getPlugIns(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion());
								if (classLoader == null){
									warn("The Service '" + ogcServiceFramework.getPlugInName() + "' Version '" + ogcServiceFramework.getPlugInVersion() + "' *may* be disabled or not loaded");
									OWSServiceDisabled owsErr = new OWSServiceDisabled();
									owsErr.setLanguage(getLanguage());
									throw owsErr; 
								}
								ogcPlugIn = createNewInstanceOfPlugIn(classLoader, ogcServiceFramework.getPlugInClassName());
								//Check if plugin is OK
								if (isPlugInInterface(ogcPlugIn.getClass())){
									OutputResponseType response = null;
									PlugInType ogcOGCRequest = (PlugInType)ogcPlugIn;
									//Pre-Set the Request
									presetServiceRequest(ogcOGCRequest, initParamList, ogcServiceFramework, getLanguage(), ogcOperation);
									if (!ogcOGCRequest.isVersionValid(outputInternalService.getVersions()[0]) || !ogcOGCRequest.isPlugInNameValid(outputInternalService.getService())){
										this.throwPlugInException(ogcServiceFramework.getPlugInClassName(), outputInternalService.getService(), outputInternalService.getVersions()[0]);
									}
									log("Setting Request ");
									classLoader = null;
									//We load the ClassLoader for the operations
									classLoader = classLoaderList.getOperation(ogcServiceFramework.getPlugInName(), ogcServiceFramework.getPlugInVersion(), ogcOperation.getOperationName());
									KvpExecuteRequestType kvpDocument = createNewInstanceOfKVPExecuteRequest(classLoader);
									
									
									//Set the Request
									log("Requesting");
									Object ogcPlugInOperation = createNewInstanceOfPlugIn(classLoader, ogcRequest.getRequestClassName());
									//Change the value to know the number of calls
									if (ogcRequest.getCounter() == null){
										ogcRequest.setCounter(0);
									}
									int value = ogcRequest.getCounter();
									value++;
									ogcRequest.setCounter(value);
									// When both are set, the KVP request takes precedence over the
									// XML request.
									if (kvpInternalRequest != null){
										ListIterator listValue = kvpInternalRequest.getIterator();
										while (listValue.hasNext()){
											//By Default we make a clone of variable
											KvpValueType valueTest = (KvpValueType)(listValue.next());
											try{
												//We do not need to test
												kvpDocument.add(valueTest.getKey(), valueTest.toArray());
											}catch(Exception e){
												//Skip if any exception
											}
										}
										response = ogcOGCRequest.invokeUnknownRequest(new StandardSessionDataRequested(getProperServerName(ogcOperation),
												getProperServerName(ogcOperation),
												ogcRequest.getRequestName(),
												ogcOperation.getUrlPattern(), 
												ogcOperation.getOperationStaticUrl(),
												ogcOperation.getOperationName(), 
												ogcOperation.getOperationDescription(), 
												ogcOperation.isIsOperationNegociated().booleanValue(), 
												ogcOperation.isIsGetCapabilitiesPublishable().booleanValue(),
												false,
												getLanguage()), 
												kvpDocument,
												ogcPlugInOperation);
									}else if (xmlInternalRequest != null){
										// The XML request is tagged with the resolved request name
										// before it is handed to the plug-in.
										xmlInternalRequest.setRequestSpecific(ogcRequest.getRequestName());
										response = ogcOGCRequest.invokeUnknownRequest(new StandardSessionDataRequested(getProperServerName(ogcOperation),
												getProperServerName(ogcOperation),
												ogcRequest.getRequestName(),
												ogcOperation.getUrlPattern(), 
												ogcOperation.getOperationStaticUrl(),
												ogcOperation.getOperationName(), 
												ogcOperation.getOperationDescription(), 
												ogcOperation.isIsOperationNegociated().booleanValue(), 
												ogcOperation.isIsGetCapabilitiesPublishable().booleanValue(),
												false,
												getLanguage()), 
												xmlInternalRequest,
												ogcPlugInOperation);
									}
									//Return the result
									log("Done. ");
									if (response == null){
										log("No object returned?");
										throwNoDocumentException();
									}
									setOutputResponseType(response);
									return;
								}
								log("  No PlugInType Interface found!");
							}catch (Throwable ex){
								warn("Running(2) Exception failed");
								throw ex;
							}finally{
								ogcPlugIn = null;
								classLoader = null;
								//Set the Context Class Loader Backup
								Thread.currentThread().setContextClassLoader(clsLoaderBackup);
							}
						}else{
							log("  Cannot find the service!");
						}
					}
				}
			}else{
				log("  Cannot find the operation!");
			}
			// This is reached whenever no branch produced a response (no operation, no service, or
			// no PlugInType).
			OWSNoApplicableCodeException owsError = new OWSNoApplicableCodeException(null);
			owsError.setDocumentErrors(lastDocumentErrors);
			throw owsError;
		}catch (Throwable e) {
			warn("Keep the error previouly raised for further used");
			lastExceptionRaised = e;
			return;
		}finally {
			endThread();
		}
	}
	/**
	 * Propose the ServerName: the static URL of the operation if any,
	 * otherwise the server name
	 * @param ogcOperation :
	 * @return the proper for compatibilities for the Service
	 */
	private String getProperServerName(FrogsPlugInOperation ogcOperation){
		// An operation's static URL overrides the server name in both server-name arguments of the
		// session data.
		if ((ogcOperation != null) &&
			!Utils.isEmptyString(ogcOperation.getOperationStaticUrl())){
			return ogcOperation.getOperationStaticUrl();
		}
		return getServerName();
	}
	/**
	 * Merging the the Initial Params of both Operation and Service
	 * @param ogcOperation : The Operation
	 * @return the merged list
	 */
	private InitParameters getOperationInitParamList(FrogsPlugInOperation ogcOperation) throws ParameterNameEmptyException{
		InitParameters initParamList = null;
		if (ogcOperation != null){
			initParamList = getParamList(ogcOperation.getInitParam());
		}else{
			initParamList = new InitParameters();
		}
		initParamList.add(globalParamList);
		return initParamList;
	}


	/**
	 * Configures a plug-in instance before invocation. An invalid charset falls back to UTF-8, and
	 * an invalid mime type falls back to XML.
	 */
	private void presetServiceRequest(PlugInType ogcRequest, InitParameters initParamList, FrogsPlugIn ogcServiceFramework, String language, FrogsPlugInOperation ogcOperation) throws OWSException, Throwable {
		// Set the query session
		ogcRequest.setSession(getSession());

		// Give to the Service some initial params 
		// from the operation + service framework params
		ogcRequest.setInitParam(initParamList);

		// Charset encoding
		// Check if the charset is valid (here not before because
		// the service can be called beyond Frogs as to be configure)
		String encoding = ogcServiceFramework.getPlugInEncoding();
		// The charset is checked here rather than at configuration time, because the service can
		// also be configured outside Frogs.
		if (!Constants.Charsets.isValid(encoding)){
			encoding = Constants.Charsets.getUTF_8();
		}
		ogcRequest.setEncoding(encoding);
		// Mime Type
		String mimetype = ogcServiceFramework.getPlugInMimetype();
		// Check if the mimetype is valid (here not before because
		// the service can be called beyond Frogs as to be configure)
		if (!Constants.Mimetypes.isValid(mimetype)){
			mimetype = Constants.Mimetypes.getXml();
		}
		ogcRequest.setMimeType(mimetype);

		if (Utils.isEmptyString(language)){
			language = getLanguage();
		}
		if (!Language.isValid(language)){
			language = Language.getDefaultCode();
		}
		//Service will check the language itself
	}

	/**
	 * <p>
	 * This method builds an <code>InitParameters</code> object from a list of
	 * JAXB <code>ParamType</code> objects.
	 * </p>
	 * 
	 * @param listParams List of JAXB object <code>ParamType</code>
	 * 
	 * @return an <code>InitParameters</code> type of object
	 * 
	 * @exception ParameterNameEmptyException for JAXB malformation
	 */
	protected static InitParameters getParamList(List listParams)
			throws ParameterNameEmptyException {
		// The result is never null. A null list gives an empty InitParameters, and null elements
		// are skipped. An element that is not a ParamType fails with ClassCastException.
		InitParameters initParamList = new InitParameters();
		if (listParams != null) {
			ListIterator listParamValues = listParams.listIterator();
			ParamType paramValue = null;
			while (listParamValues.hasNext()) {
				paramValue = (ParamType) listParamValues.next();
				// If add throws, the partly filled InitParameters is discarded and the exception
				// propagates.
				if (paramValue != null) {
					/* -- Could throw ParameterNameEmptyException -- */
					initParamList.add(paramValue.getParamName(), paramValue
							.getParamValue(), paramValue
							.getParamDescription());
				}
			}
		}
		return initParamList;
	}

	/**
	 * <p>
	 * This method runs a clone of this service as the plug-in thread and
	 * waits for it to finish, within the configured thread timeout if it is
	 * greater than zero, otherwise without limit.
	 * </p>
	 * 
	 * @param xmlRequest is the kind of object is of JAXB type.
	 * @param kvpRequest is the KVP request
	 * @param outputService is an object of type JAXB
	 *            (<code>OutputServiceInformationType</code>).
	 * @param dynamicServerName is the server name given to the clone
	 * @param language is the language to use; if invalid the framework
	 *            language is used
	 * 
	 * @return the response produced by the plug-in
	 * @exception Throwable when error in the plug-in.
	 */
	private OutputResponseType executePlugIn(XMLExecuteRequestType xmlRequest,
			KvpExecuteRequestType kvpRequest,
			OutputServiceInformationType outputService,
			String dynamicServerName, String language) throws Throwable {
		// Each call works on its own clone, which receives the request, output service, server
		// name and language. This instance only supplies the configuration and the timeout.
		Services ogcWSCloned = null;
		/* The context class loader is restored when leaving */
		ClassLoader clsLoaderBackup = Thread.currentThread()
				.getContextClassLoader();
		/*
		 * If the language incorrect then the service is forced to use the
		 * framework language.
		 */
		String langInterface = null;
		// The language passed in always goes through this check. An invalid value falls back to
		// the framework language, even when callers pass getLanguage().
		if (!Language.isValid(language)) {
			langInterface = getLanguage();
		} else {
			langInterface = language;
		}
		Thread myAsyncCall = null;
		try {
			ogcWSCloned = toClone(true);
			ogcWSCloned.setXMLExecuteRequestType(xmlRequest);
			ogcWSCloned.setKVPExecuteRequestType(kvpRequest);
			ogcWSCloned.setOutputServiceInformationType(outputService);
			ogcWSCloned.setServerName(dynamicServerName);
			ogcWSCloned.setLanguage(langInterface);
			try {
				ogcWSCloned.beginThread();
				/* Launch the plug-in thread */
				myAsyncCall = new Thread(ogcWSCloned);
				// A timeout of zero or less selects the unbounded wait below.
				if (frogsApp.getThreadTimeout().intValue() > 0) {
					int timeCount = 0;
					/*
					 * Sleep of 250ms per loop, so the number of loops is
					 * (TIME_SEC X 4)
					 */
					int timeCountMax = (frogsApp.getThreadTimeout().intValue() * 4);
					info("Executing PlugIn thread with a maximum of "
							+ timeCountMax);
					myAsyncCall.start();
					while (ogcWSCloned.isThreadDone() == false
							&& timeCount < timeCountMax) {
						timeCount++;
						// Thread.sleep is static, so this pauses the calling thread, not the
						// plug-in thread. The total wait is therefore at most timeCountMax times
						// 250 ms. An interrupt of the calling thread ends the wait with
						// InterruptedException, which the catch below handles.
						myAsyncCall.sleep(250);
					}
					// This is checked again after the loop because the thread may finish during
					// the last sleep. Only the first sleep that sees it done avoids the timeout.
					if (ogcWSCloned.isThreadDone() == false) {
						/*
						 * The interrupt is only a request; the plug-in thread
						 * may not stop.
						 */
						myAsyncCall.interrupt();
						log("Thread timed out after "
								+ frogsApp.getThreadTimeout() + " seconds");
						OWSTimeoutException owsError = new OWSTimeoutException(
								null);
						// The timeout is stored on the clone before being thrown, so the catch
						// below finds it as the last exception and rethrows that same object.
						ogcWSCloned.setLastExceptionRaised(owsError);
						throw owsError;
					} else {
						// Integer division truncates the reported seconds. For example, 7 loops
						// are logged as 1 second, although about 1.75 s passed.
						log("Thread finished properly after "
								+ (timeCount / 4) + " seconds");
					}
				} else {
					/* wait forever */
					warn("Executing PlugIn Code infinitly. Might hang with long running process. You could want to change the element name 'thread-timeout' value for a number grater than zero.");
					myAsyncCall.start();
					while (ogcWSCloned.isThreadDone() == false) {
						myAsyncCall.sleep(250);
					}
				}
				// After a normal finish of either wait, an exception raised by the plug-in is
				// rethrown instead of returning its (missing) response.
				if (ogcWSCloned.getLastExceptionRaised() != null) {
					warn("PlugIn threw an exception and was catched");
					throw ogcWSCloned.getLastExceptionRaised();
				}
				/*
				 * get results of execute of the plug-in in its thread
				 */
				return ogcWSCloned.getOutputResponseType();
			} catch (Throwable e) {
				/*
				 * rethrows the exception raised by the plug-in if any,
				 * otherwise the caught one
				 */
				if (ogcWSCloned != null
						&& ogcWSCloned.getLastExceptionRaised() != null) {
					// The plug-in's own exception takes precedence over the caught one. For
					// example, it wins over an InterruptedException raised while waiting.
					warn("Executing Thread threw an error from the PlugIn");
					throw ogcWSCloned.getLastExceptionRaised();
				}
				warn("Executing Thread threw an error from unknown source");
				throw e;
			} finally {
				/* clean up for the thread */
				if (ogcWSCloned != null) {
					// This runs on every exit, including when beginThread itself failed, because
					// beginThread is called inside this try. After a timeout it runs while the
					// plug-in thread may still be active.
					ogcWSCloned.endThread();
				}
				ogcWSCloned = null;
			}
		} catch (Throwable e) {
			// Failures from toClone or the setters reach only this handler. They are logged and
			// rethrown unchanged.
			warn("Executing the entire PlugIn threw an error somewhere");
			throw e;
		} finally {
			myAsyncCall = null;
			// This is restored in the outer finally, so any change to the calling thread's context
			// class loader made during the call is undone. That holds even when toClone or a
			// setter fails before the inner try.
			Thread.currentThread().setContextClassLoader(clsLoaderBackup);
		}
	}

	/**
	 * <p>
	 * This method runs the plug-in for an XML request with the framework
	 * language.
	 * </p>
	 * 
	 * @param xmlRequest is an object of type JAXB (
	 *            <code>XMLExecuteRequestType</code>)
	 * @param outputService is an object of type JAXB (
	 *            <code>OutputServiceInformationType</code>)
	 * 
	 * @return the response produced by the plug-in
	 * 
	 * @exception Throwable when error in the plug-in.
	 */
	public OutputResponseType invokePlugIn(XMLExecuteRequestType xmlRequest,
			OutputServiceInformationType outputService) throws Throwable {
		// No server name is given, and the framework language is used.
		return executePlugIn(xmlRequest, null, outputService, null,
				getLanguage());
	}

	/**
	 * <p>
	 * This method runs the plug-in for an XML request.
	 * </p>
	 * 
	 * @param xmlRequest is an object of type JAXB (
	 *            <code>XMLExecuteRequestType</code>)
	 * @param outputService is an object of type JAXB (
	 *            <code>OutputServiceInformationType</code>)
	 * @param dynamicServerName is the server name to use
	 * @param language is the language to use
	 * 
	 * @return the response produced by the plug-in
	 * 
	 * @exception Throwable when error in the plug-in.
	 */
	public OutputResponseType invokePlugIn(XMLExecuteRequestType xmlRequest,
			OutputServiceInformationType outputService, String dynamicServerName, String language)
			throws Throwable {
		// An invalid language falls back to the framework language inside executePlugIn.
		return executePlugIn(xmlRequest, null, outputService, dynamicServerName,
				language);
	}
	
	/**
	 * <p>
	 * This method runs the plug-in for a KVP request with the framework
	 * language.
	 * </p>
	 * 
	 * @param kvpRequest is the KVP request
	 * @param outputService is an object of type JAXB (
	 *            <code>OutputServiceInformationType</code>)
	 * 
	 * @return the response produced by the plug-in
	 * 
	 * @exception Throwable when error in the plug-in.
	 */
	public OutputResponseType invokePlugIn(KvpExecuteRequestType kvpRequest,
			OutputServiceInformationType outputService)
			throws Throwable {
		// No server name is given, and the framework language is used.
		return executePlugIn(null, kvpRequest, outputService, null,
				getLanguage());
	}

	/**
	 * <p>
	 * This method runs the plug-in for a KVP request.
	 * </p>
	 * 
	 * @param kvpRequest is the KVP request
	 * @param outputService is an object of type JAXB (
	 *            <code>OutputServiceInformationType</code>)
	 * @param dynamicServerName is the server name to use
	 * @param language is the language to use
	 * 
	 * @return the response produced by the plug-in
	 * 
	 * @exception Throwable when error in the plug-in.
	 */
	public OutputResponseType invokePlugIn(KvpExecuteRequestType kvpRequest,
			OutputServiceInformationType outputService, String dynamicServerName, String language)
			throws Throwable {
		// An invalid language falls back to the framework language inside executePlugIn.
		return executePlugIn(null, kvpRequest, outputService, dynamicServerName,
				language);
	}

	/**
	 * <p>
	 * To check that the loaded plug-in is a correct implementation of the
	 * PlugInType from org.tigris.frogs
	 * </p>
	 * 
	 * @param classInstance is the class to check after loaded
	 * 
	 * @return true if valid
	 */
	private boolean isPlugInInterface(Class classInstance) {
		/*
		 * First step: check directly that the class implements the interface
		 */
		boolean isInterfaceFound;
		isInterfaceFound = false;
		Class ogcInterfaces[] = null;
		log("isPlugInTypeInterface is looking the Interface 'org.tigris.frogs.PlugInType'");
		ogcInterfaces = classInstance.getInterfaces();
		// Only interfaces declared directly on this class are examined. A class that gets
		// PlugInType through a superclass or a sub-interface is rejected. The match is by name,
		// not by Class identity, so a PlugInType loaded by another class loader still counts.
		for (int i = 0; ogcInterfaces != null && i < ogcInterfaces.length; i++) {
			if (ogcInterfaces[i].getName().compareTo(
					"org.tigris.frogs.PlugInType") == 0) {
				isInterfaceFound = true;
				break;
			}
		}
		if (isInterfaceFound) {
			Class plugInType = PlugInType.class;
			/* Retrieve Interface PlugInType methods */
			Method[] methodPlugInType = plugInType.getDeclaredMethods();
			/* Retrieve methods off the plug-in object */
			Method[] methodPlugInLoadedType = classInstance
					.getDeclaredMethods();
			/*
			 * Now loop on all methods from the interface PlugInType and compare
			 * those from the plug-in
			 */
			for (int inxMethod = 0; inxMethod < methodPlugInType.length; inxMethod++) {
				Method methodPlugInTypeToMatch = methodPlugInType[inxMethod];
				/*
				 * count the methods of the plug-in having the same name
				 */
				int nbMethodOverloading = 0;
				for (int inxMethodToCheck = 0; inxMethodToCheck < methodPlugInLoadedType.length; inxMethodToCheck++) {
					Method methodToCheck = methodPlugInLoadedType[inxMethodToCheck];
					if (methodPlugInTypeToMatch.getName().equals(
							methodToCheck.getName())) {
						nbMethodOverloading++;
					}
				}
				if (nbMethodOverloading == 0) {
					warn("This Plug-In with the method ["
							+ methodPlugInTypeToMatch.getName()
							+ "] does not even exist in the Plug-In Object");
					return false;
				}
				/* 0=no; 1=yes; 2=yes but wrong implementation; 3=yes perfect */
				int[] isExist = new int[nbMethodOverloading];
				/* initialize all to 0 */
				for (int j = 0; j < nbMethodOverloading; j++) {
					isExist[j] = 0;
				}
				for (int j = 0; j < nbMethodOverloading; j++) {
					for (int inxMethodToCheck = 0; inxMethodToCheck < methodPlugInLoadedType.length; inxMethodToCheck++) {
						Method methodToCheck = methodPlugInLoadedType[inxMethodToCheck];
						if (methodPlugInTypeToMatch.getName().equals(
								methodToCheck.getName())) {
							isExist[j] = 1;
							/* Check Parameters */
							Class[] pvecToMatch = methodPlugInTypeToMatch
									.getParameterTypes();
							Class[] pvecToCheck = methodToCheck
									.getParameterTypes();
							// Parameter types must match by class name, in order. For example,
							// (String, int) against (String, Integer) is a mismatch.
							if (pvecToMatch.length != pvecToCheck.length) {
								warn("This Plug-In with the method ["
										+ methodPlugInTypeToMatch.getName()
										+ "] does not have the same number of arguments");
								isExist[j] = 2;
							} else {
								for (int inxPvec = 0; inxPvec < pvecToMatch.length; inxPvec++) {
									if (!pvecToMatch[inxPvec].getName().equals(
											pvecToCheck[inxPvec].getName())) {
										warn("This Plug-In with the method ["
												+ methodPlugInTypeToMatch
														.getName()
												+ "] does not have the arguments expected by the Interface");
										isExist[j] = 2;
									}
								}
							}
							Class[] evecToMatch = methodPlugInTypeToMatch
									.getExceptionTypes();
							Class[] evecToCheck = methodToCheck
									.getExceptionTypes();
							// Exception lists must have the same length and the same names in the
							// same order. A method declaring fewer exceptions than the interface,
							// which Java itself allows, is rejected here.
							if (evecToMatch.length != evecToCheck.length) {
								warn("This Plug-In with the method ["
										+ methodPlugInTypeToMatch.getName()
										+ "] does not have the same number of exception type");
								isExist[j] = 2;
							} else {
								for (int inxEvec = 0; inxEvec < evecToCheck.length; inxEvec++) {
									if (!evecToMatch[inxEvec].getName().equals(
											evecToCheck[inxEvec].getName())) {
										warn("This Plug-In with the method ["
												+ methodPlugInTypeToMatch
														.getName()
												+ "] does not have the exception type expected by the Interface");
										isExist[j] = 2;
									}
								}
							}
							// The return type must match by name exactly, so a covariant return
							// type is rejected.
							if (!methodPlugInTypeToMatch.getReturnType()
									.getName().equals(
											methodToCheck.getReturnType()
													.getName())) {
								warn("This Plug-In with the method ["
										+ methodPlugInTypeToMatch.getName()
										+ "] does not have the same return type");
								isExist[j] = 2;
							}
							if (isExist[j] == 1) {
								/* perfect implementation plug-in */
								isExist[j] = 3;
								/* move next methods to match */
								break;
							}
						}
					}
				}
				int nbWrongImpl = 0;
				/*
				 * at least one method of the plug-in must match the interface
				 * method
				 */
				for (int j = 0; j < nbMethodOverloading; j++) {
					if (isExist[j] != 3) {
						nbWrongImpl++;
					}
				}
				// The plug-in is rejected as soon as one interface method has no exact match.
				// Later interface methods are not checked.
				if (nbWrongImpl == nbMethodOverloading) {
					warn("This Plug-In is wrongly implementation ["
							+ methodPlugInTypeToMatch.toString()
							+ "]. Please refer to the PlugInType");
					return false;
				}
			}
			log("This Plug-In is ok");
		} else {
			warn("Interface 'org.tigris.frogs.PlugInType' does not seen to be there??");
			return false;
		}
		return true;
	}

	/**
	 * <p>
	 * This method creates a new instance of
	 * <code>org.tigris.frogs.KvpExecuteRequest</code> through
	 * <code>createNewInstanceOfClass</code>.
	 * </p>
	 * 
	 * @param classLoader is the class loader containing the class to load
	 * 
	 * @return a new instance of <code>KvpExecuteRequest</code>.
	 * 
	 * @throws InstantiationException error creating the object
	 * @throws NoClassDefFoundError error creating the object
	 * @throws ClassNotFoundException error creating the object
	 * @throws IllegalAccessException error creating the object
	 * @throws Throwable some error exception raised by the server
	 */
	private static KvpExecuteRequestType createNewInstanceOfKVPExecuteRequest(ClassLoader classLoader)
			throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException, Throwable {
		return (KvpExecuteRequestType) createNewInstanceOfClass(
				classLoader,
				"org.tigris.frogs.KvpExecuteRequest");
	}

	/**
	 * <p>
	 * This method creates a new instance of
	 * <code>org.tigris.frogs.XMLExecuteRequest</code> through
	 * <code>createNewInstanceOfClass</code>.
	 * </p>
	 * 
	 * @param classLoader is the class loader containing the class to load
	 * 
	 * @return a new instance of <code>XMLExecuteRequest</code>.
	 * 
	 * @throws InstantiationException error creating the object
	 * @throws NoClassDefFoundError error creating the object
	 * @throws ClassNotFoundException error creating the object
	 * @throws IllegalAccessException error creating the object
	 * @throws Throwable some error exception raised by the server
	 */
	private static XMLExecuteRequestType createNewInstanceOfXMLExecuteRequest(ClassLoader classLoader)
			throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException, Throwable {
		return (XMLExecuteRequestType) createNewInstanceOfClass(
				classLoader,
				"org.tigris.frogs.XMLExecuteRequest");
	}

	/**
	 * <p>
	 * This method creates a new instance of the plug-in class through
	 * <code>createNewInstanceOfClass</code>.
	 * </p>
	 * 
	 * @param classLoader is the current classloader containing the class to
	 *        load
	 * @param className is the class to instantiate
	 * 
	 * @return a new instance of the plug-in.
	 * 
	 * @throws InstantiationException error creating the object
	 * @throws NoClassDefFoundError error creating the object
	 * @throws ClassNotFoundException error creating the object
	 * @throws IllegalAccessException error creating the object
	 * @throws Throwable some error exception raised by the server
	 */
	private static Object createNewInstanceOfPlugIn(ClassLoader classLoader, String className)
			throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException, Throwable {
		return createNewInstanceOfClass(classLoader, className);
	}

	/**
	 * <p>
	 * This method is an equivalent to <br>
	 * <code>classInstanceOperation = classLoader.loadClass(className);<br>
	 * classObject = classInstanceOperation.newInstance();</code>
	 * </p>
	 * 
	 * @param classLoader is the class loader containing the class to load
	 * @param className is the class to instantiate
	 * 
	 * @return a new instance of <code>className</code>.
	 * 
	 * @throws InstantiationException error creating the object
	 * @throws NoClassDefFoundError error creating the object
	 * @throws ClassNotFoundException error creating the object
	 * @throws IllegalAccessException error creating the object
	 */
	private static Object createNewInstanceOfClass(ClassLoader classLoader, String className)
			throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException {
		// The logger is looked up on every call because this method is static.
		Log logger = LogFactory.getLog(Services.class);
		if (logger.isTraceEnabled()) {
			logger.trace("Creating new instance of " + className);
		}
		// The class comes from the given loader, so the same name can yield different classes for
		// different loaders.
		Class classInstanceOperation = classLoader.loadClass(className);
		if (logger.isTraceEnabled()) {
			logger.trace("Instanciating dynamically the class");
		}
		// Class.newInstance requires an accessible no-argument constructor. Any exception thrown
		// by that constructor propagates from here, even a checked one.
		Object classObject = classInstanceOperation.newInstance();
		if (logger.isTraceEnabled()) {
			logger.trace("Creating new instance of " + className + " done");
		}
		return classObject;
	}

	/**
	 * <p>
	 * Get the file name for the framework configuration XML, located in the
	 * current local directory. The filename is normalized.
	 * </p>
	 * 
	 * @return The name of the configuration file that defines the
	 *         configuration.
	 */
	private String getDefaultFilename() {
		// The result is a file: URL string built from the current local directory followed by
		// "/ogcserver.xml".
		return "file:///"
				+ Utils.normalizePath(Io.getCurrentDirLocal())
				+ Utils
						.normalizePath("/ogcserver.xml");
	}

	/**
	 * <p>
	 * This method is for loading the configuration Frogs Object as a data
	 * storage. The configuration file used is the one specified by filename,
	 * or the default one if filename is empty.
	 * </p>
	 * 
	 * @param filename is the framework configuration XML file.
	 * 
	 * @return Frogs Object as a data storage
	 * 
	 * @exception Throwable something JAXB related failed
	 */
	private Frogs loadFrogsConfigXmlFramework(String filename) throws Throwable {
		// An empty or null name selects the default configuration file.
		if (Utils.isEmptyString(filename)) {
			/*
			 * Use the default Frogs configuration filename.
			 */
			return loadFrogsConfigXmlFramework(Io
					.getUrlFrom(getDefaultFilename()));
		}
		return loadFrogsConfigXmlFramework(Io.getUrlFrom(filename));
	}

	/**
	 * <p>
	 * This method is for loading the configuration Frogs Object as a data
	 * storage. The configuration file used is the one specified by urlXML, or
	 * the default one if urlXML is null.
	 * </p>
	 * 
	 * @param urlXML is the URL of the framework configuration XML file
	 * 
	 * @return Frogs Object as a data storage
	 * 
	 * @exception Throwable
	 */
	private Frogs loadFrogsConfigXmlFramework(URL urlXML) throws Throwable {
		URL urlFrogsServer = urlXML;
		// A null URL falls back to the default ogcserver.xml in the current local directory.
		if (urlFrogsServer == null) {
			/* JAXB URI to correct URL */
			urlFrogsServer = new URI(getDefaultFilename()).toURL();
		}
		info("Loading OGC XML Framework Configuration file "
				+ urlFrogsServer.getFile());
		Unmarshaller xmlGetRequest = createUnMarshaller();
		log("Setting validate");
		log("Reading...");
		// The cast requires the document root to unmarshal to Frogs; any other root element fails
		// with ClassCastException.
		Frogs frogWebApp = (Frogs) xmlGetRequest.unmarshal(urlFrogsServer);
		// setDefaultDocument is called before any logging or version checks read from the
		// document.
		setDefaultDocument(frogWebApp);
		log("Done");
		log("Version: " + frogWebApp.getVersion());
		log("Name: " + frogWebApp.getDisplayName());
		log("Description: " + frogWebApp.getDescription());
		log("Web App Path Based: "
				+ findAndReplaceCurrentPath(frogWebApp.getServerPath()));
		log("Thread Timeout: " + frogWebApp.getThreadTimeout());
		log("Is Delagate: " + frogWebApp.isIsClassloaderDelagated());
		// This is reassigned on every load. An unsupported version resets it to
		// Analyse.getDefault() rather than keeping a value from an earlier load.
		if (Analyse.isOwsVersionSupported(frogWebApp
				.getExceptionReportVersion())) {
			/*
			 * Valid Version otherwise the default is used.
			 */
			errorDefaultVersion = frogWebApp.getExceptionReportVersion();
		} else {
			/* default since version could not be known */
			errorDefaultVersion = Analyse.getDefault();
		}
		log("Exception Report Service Name: " + errorDefaultService);
		log("Exception Report Service Version: " + errorDefaultVersion);
		// The packages logged here come from getWebApp(), not from frogWebApp.
		String[] triggerPackages = getTriggerPackages();
		if (triggerPackages == null) {
			log("No package name defined");
		} else {
			for (int inx = 0; inx < triggerPackages.length; inx++) {
				log("Package name->" + triggerPackages[inx]);
			}
		}
		return frogWebApp;
	}

	/**
	 * <p>
	 * To get the list packages and resource identity from the
	 * <code>webApp</code>.<br>
	 * This information is loaded from the framework XML configuration file.
	 * </p>
	 * 
	 * @param webApp is the web application loaded statically from the framework
	 *        XML configuration.
	 * 
	 * @return an array of string or null if <code>webApp</code> is null
	 */
	public String[] getTriggerPackages(Frogs webApp) {
		String[] newTriggerPackages = null;
		// This returns null, not an empty array, when webApp is null.
		if (webApp != null) {
			/*
			 * Retrieve from the framework all the package names containing the
			 * plug-in.
			 */
			newTriggerPackages = getResourcesName(getResourceIDs(webApp
					.getPackageDelagate()));
		}
		return newTriggerPackages;
	}

	/**
	 * <p>
	 * To get the list packages and resource identity from the web application
	 * obtained with <code>getWebApp()</code>.<br>
	 * This information is loaded from the framework XML configuration file.
	 * </p>
	 * 
	 * @return an array of string or null if the web application is null
	 */
	public String[] getTriggerPackages() {
		return getTriggerPackages(getWebApp());
	}

	/**
	 * <p>
	 * Create filled up a ResourceIDs object with the list of JAXB id=value (
	 * <code>ResourceType</code>) pairs from the frogs configuration XML file.
	 * </p>
	 * 
	 * @param ids
	 * 
	 * @return an new ResourceIDs loaded or empty.
	 */
	public static ResourceIDs getResourceIDs(List ids) {
		// The result is never null; a null list gives an empty ResourceIDs. Elements must be
		// non-null ResourceType objects.
		ResourceIDs resourceIDs = new ResourceIDs();
		if (ids != null) {
			ListIterator listIds = ids.listIterator();
			while (listIds.hasNext()) {
				ResourceType resource = (ResourceType) listIds.next();
				resourceIDs.add(resource.getId(), resource.getResourceName(),
						resource.getResourceDescription());
			}
		}
		return resourceIDs;
	}

	/**
	 * <p>
	 * Get the list of resources name from <code>resourceIDs</code>.
	 * </p>
	 * 
	 * @param resourceIDs is where the list of id=value is stored and loaded
	 * 
	 * @return array of string for each resource name or null if
	 *         <code>resourceIDs</code> is null
	 */
	public static String[] getResourcesName(ResourceIDs resourceIDs) {
		String[] names = null;
		// This returns null when resourceIDs is null; otherwise it returns whatever
		// getResourcesName yields.
		if (resourceIDs != null) {
			names = resourceIDs.getResourcesName();
		}
		return names;
	}

	/**
	 * <p>
	 * This method tests if language is French.
	 * </p>
	 * 
	 * @param language is the current String language.
	 * 
	 * @return boolean
	 */
	public static boolean isFrench(String language) {
		boolean isOk = false;
		// The comparison ignores case, so "fr" and "FR" both count. A language that fails
		// Language.isValid is never French.
		if (Language.isValid(language)) {
			if (language.equalsIgnoreCase("FR")) {
				isOk = true;
			}
		}
		return isOk;
	}

	/**
	 * <p>
	 * This method replaces the first '%CURRENT_PATH%' within the 'path' with
	 * the current local directory.
	 * </p>
	 * 
	 * @param path
	 * 
	 * @return a String containing the current path.
	 */
	private static String findAndReplaceCurrentPath(String path) {
		String newPath = path;
		if (path != null) {
			// replaceFirst treats both arguments as regular expression text. A backslash or '$' in
			// the current directory is interpreted as replacement syntax rather than copied as-is.
			// Only the first placeholder is replaced, and a null path is returned as null.
			newPath = path.replaceFirst("%CURRENT_PATH%",
					Utils.normalizePath(Io.getCurrentDirLocal()));
		}
		return newPath;
	}

	/**
	 * <p>
	 * This method is called to throw InvalidReportServiceNameException.
	 * </p>
	 * 
	 * @exception InvalidReportServiceNameException exception
	 */
	private void throwInvalidReportServiceName()
			throws InvalidReportServiceNameException {
		// Each throw helper always throws. The compiler does not know that, so a caller still
		// needs its own return or throw after the call. Message text is looked up in this
		// instance's language, not the request's.
		throw new InvalidReportServiceNameException(
				getErrorResourceText("InvalidReportServiceName"));
	}

	/**
	 * <p>
	 * This method is called to throw InvalidReportServiceVersionException.
	 * </p>
	 * 
	 * @exception InvalidReportServiceVersionException exception
	 */
	private void throwInvalidReportVersion()
			throws InvalidReportServiceVersionException {
		throw new InvalidReportServiceVersionException(
				getErrorResourceText("InvalidReportServiceVersion"));
	}

	/**
	 * <p>
	 * This method is called to throw NoFrameworkTypeException.
	 * </p>
	 * 
	 * @exception NoFrameworkTypeException exception
	 */
	private void throwNoFrameworkTypeException() throws NoFrameworkTypeException {
		throw new NoFrameworkTypeException(
				getErrorResourceText("NoFrameworkType"));
	}

	/**
	 * <p>
	 * This method is called to throw NoOWSServiceException.
	 * </p>
	 * 
	 * @param version
	 * @exception NoOWSServiceException exception
	 */
	private void throwInvalidReportNoOWSService(String version)
			throws NoOWSServiceException {
		throw new NoOWSServiceException(getErrorSubsResourceText(
				"InvalidReportNoOWSService", version));
	}

	/**
	 * <p>
	 * This method is called to throw NoServiceNoVersionException.
	 * </p>
	 * 
	 * @param serviceName
	 * @param version
	 * 
	 * @exception NoServiceNoVersionException exception
	 */
	private void throwInvalidReportNoServiceNoVersion(String serviceName,
			String version) throws NoServiceNoVersionException {
		throw new NoServiceNoVersionException(getErrorSubsResourceText(
				"InvalidReportNoServiceNoVersion", serviceName, version));
	}

	/**
	 * <p>
	 * This method is called to throw IDNotUniqueException.
	 * </p>
	 * 
	 * @param serviceId
	 * @exception IDNotUniqueException exception
	 */
	private void throwIDNotUniqueException(String serviceId)
			throws IDNotUniqueException {
		throw new IDNotUniqueException(getErrorSubsResourceText("IDNotUnique",
				serviceId));
	}

	/**
	 * <p>
	 * This method is called to throw IDNotFoundException.
	 * </p>
	 * 
	 * @param id not found exception
	 * 
	 * @exception IDNotFoundException exception
	 */
	private void throwIDNotFoundException(String id) throws IDNotFoundException {
		throw new IDNotFoundException(getErrorSubsResourceText("IDNotFound", id));
	}

	/**
	 * <p>
	 * This method is called to throw VersionNotMatchException.
	 * </p>
	 * 
	 * @param className
	 * @param operationName
	 * @param serviceName
	 * 
	 * @exception VersionNotMatchException exception
	 */
	private void throwVersionNotMatchException(String className,
			String operationName, String serviceName)
			throws VersionNotMatchException {
		throw new VersionNotMatchException(getErrorSubsResourceText(
				"VersionNotMatchImplementation", className, operationName,
				serviceName));
	}

	/**
	 * <p>
	 * This method is called to throw ServiceNotMatchException.
	 * </p>
	 * 
	 * @param className is the className where the error occurred uses
	 *        Resources mechanism.
	 * @param operationName is the operation name that does not match
	 *        implementation where the error occurred uses Resources mechanism.
	 * @param serviceName is the service name where the error occurred uses
	 *        Resources mechanism.
	 * 
	 * @exception ServiceNotMatchException exception
	 */
	private void throwServiceNotMatchException(String className,
			String operationName, String serviceName)
			throws ServiceNotMatchException {
		throw new ServiceNotMatchException(getErrorSubsResourceText(
				"ServiceNotMatchImplementation", className, operationName,
				serviceName));
	}

	/**
	 * <p>
	 * This method is called to throw InvalidInterfaceException.
	 * </p>
	 * 
	 * @param className
	 * @param serviceName
	 * @exception InvalidInterfaceException
	 */
	private void throwInvalidInterfaceException(String className,
			String serviceName) throws InvalidInterfaceException {
		throw new InvalidInterfaceException(getErrorSubsResourceText(
				"InvalidInterface", className, serviceName));
	}

	/**
	 * <p>
	 * This method is called to throw XmlDocumentException.
	 * </p>
	 * 
	 * @param errorDescription
	 * @exception XmlDocumentException
	 */
	private void throwXmlDocumentException(String errorDescription)
			throws XmlDocumentException {
		throw new XmlDocumentException(getErrorSubsResourceText("XmlDocument",
				errorDescription));
	}

	/**
	 * <p>
	 * This method is called to throw URLPatternNameNotDefinedException.
	 * </p>
	 * 
	 * @param operationName is the URLPatternName right name to set.
	 * 
	 * @exception URLPatternNameNotDefinedException
	 */
	private void throwURLPatternNameNotDefinedException(String operationName)
			throws URLPatternNameNotDefinedException {
		throw new URLPatternNameNotDefinedException(getErrorSubsResourceText(
				"URLPatternNameNotDefined", operationName));
	}

	/**
	 * <p>
	 * This method is called to throw URLPatternNameAlreadyReservedException.
	 * </p>
	 * 
	 * @param urlPattern is the URLPattern
	 * 
	 * @exception URLPatternNameAlreadyReservedException
	 */
	private void throwURLPatternNameAlreadyReservedException(String urlPattern)
			throws URLPatternNameAlreadyReservedException {
		throw new URLPatternNameAlreadyReservedException(
				getErrorSubsResourceText("URLPatternNameAlreadyReserved",
						urlPattern));
	}

	/**
	 * <p>
	 * This method is called to throw URLPatternNameDuplicatedException.
	 * </p>
	 * 
	 * @param urlPattern is the URLPattern
	 * 
	 * @exception URLPatternNameDuplicatedException
	 */
	private void throwURLPatternNameDuplicatedException(String urlPattern)
			throws URLPatternNameDuplicatedException {
		throw new URLPatternNameDuplicatedException(getErrorSubsResourceText(
				"URLPatternNameDuplicated", urlPattern));
	}

	/**
	 * <p>
	 * This method is called to throw
	 * MoreThanOneMostRecentPerServiceException.
	 * </p>
	 * 
	 * @param serviceName is the service name
	 * 
	 * @exception MoreThanOneMostRecentPerServiceException
	 */
	private void throwMoreThanOneMostRecentPerServiceException(
			String serviceName) throws MoreThanOneMostRecentPerServiceException {
		throw new MoreThanOneMostRecentPerServiceException(
				getErrorSubsResourceText("MoreThanOneMostRecentPerService",
						serviceName));
	}

	/**
	 * <p>
	 * This method is called to throw an OWSException for a missing stream.
	 * </p>
	 * 
	 * @param docError is the XML document containing errors listed.
	 * @param language is the type of language to be used to report back to the
	 *        client which language to use
	 * 
	 * @exception OWSException no stream exception
	 */
	private void throwNoStreamException(DocumentErrors docError, String language)
			throws OWSException {
		// The message text uses this instance's language. The language argument is only carried
		// inside the OWSException.
		throw new OWSException(getErrorResourceText("NoStream"), null, docError, null,
				null, language);
	}

	/**
	 * <p>
	 * This method is called to throw PlugInException.
	 * </p>
	 * 
	 * @param className is the class to load and execute plug-in
	 * @param serviceName is the service name to be used as the adapter
	 * @param version is the explicit version number of the plug-in
	 * 
	 * @exception PlugInException exception
	 */
	private void throwPlugInException(String className, String serviceName,
			String version) throws PlugInException {
		throw new PlugInException(getErrorSubsResourceText("PlugIn", className,
				serviceName, version));
	}

	/**
	 * <p>
	 * This method is called to throw NoDocumentException.
	 * </p>
	 * 
	 * @exception NoDocumentException exception
	 */
	private void throwNoDocumentException() throws NoDocumentException {
		throw new NoDocumentException(getErrorResourceText("NoDocument"));
	}

	/**
	 * <p>
	 * This method substitutes the <code>value</code> into the localized text
	 * of the key <code>"FROGS.OWS.Exception." + key</code>.
	 * </p>
	 * 
	 * @param key is the Resource key with the last level e.g.: "IDNotFound".
	 * @param value is the value to substitute.
	 * 
	 * @return the new translated text
	 */
	private String getErrorSubsResourceText(String key, String value) {
		// The key is built as "FROGS.OWS.Exception." + key, so "IDNotFound" becomes
		// "FROGS.OWS.Exception.IDNotFound".
		return org.tigris.frogs.Localization.getResource().replaceSubs(getLanguage(),
				"FROGS.OWS.Exception." + key, value);
	}

	/**
	 * <p>
	 * This method substitutes the values into the localized text of the key
	 * <code>"FROGS.OWS.Exception." + key</code>.
	 * </p>
	 * 
	 * @param key is the Resource key with the last level e.g.: "IDNotFound".
	 * @param value1 is the first value to substitute.
	 * @param value2 is the second value to substitute.
	 * 
	 * @return the new translated text
	 */
	private String getErrorSubsResourceText(String key, String value1,
			String value2) {
		// The array order must match the placeholder order in the resource text.
		return org.tigris.frogs.Localization.getResource().replaceSubs(getLanguage(),
				"FROGS.OWS.Exception." + key, new String[] { value1, value2 });
	}

	/**
	 * <p>
	 * This method substitutes the values into the localized text of the key
	 * <code>"FROGS.OWS.Exception." + key</code>.
	 * </p>
	 * 
	 * @param key is the Resource key with the last level e.g.: "IDNotFound".
	 * @param value1 is the first value to substitute.
	 * @param value2 is the second value to substitute.
	 * @param value3 is the third value to substitute.
	 * 
	 * @return the new translated text
	 */
	private String getErrorSubsResourceText(String key, String value1,
			String value2, String value3) {
		return org.tigris.frogs.Localization.getResource().replaceSubs(getLanguage(),
				"FROGS.OWS.Exception." + key,
				new String[] { value1, value2, value3 });
	}

	private String getErrorResourceText(String key) {
		return org.tigris.frogs.Localization.getResource().getText(getLanguage(), "FROGS.OWS.Exception." + key);
	}

	private static String getErrorResourceText(String language, String key) {
		return org.tigris.frogs.Localization.getResource().getText(language, "FROGS.OWS.Exception." + key);
	}

	private static String getErrorResourceSubsText(String language, String key, String[] values) {
		return org.tigris.frogs.Localization.getResource().replaceSubs(language, "FROGS.OWS.Exception." + key, values);
	}
	
	public ByteArrayOutputStream generateDocument() throws XSLTTransformManagerException, ParserConfigurationException,
			SAXException, IOException, Throwable {
		return generateDocument(getWebApp(), getLanguage());
	}

	/**
	 * Generates OWS HTML document for the current {@link org.tigris.frogs.xmlschema.Frogs frogs web application}
	 * object.
	 * 
	 * @param j2eeFrogs the {@link org.tigris.frogs.xmlschema.Frogs frogs web application} object to generate.
	 * 
	 * @param language the language to use for generation
	 * 
	 * @return an OWS HTML byte array output stream.
	 * 
	 * @throws XSLTTransformManagerException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws java.io.IOException
	 */

	public static ByteArrayOutputStream generateDocument(org.tigris.frogs.xmlschema.Frogs j2eeFrogs, String language)
			throws XSLTTransformManagerException, ParserConfigurationException, SAXException, IOException, Throwable {
		// The instance serves only to resolve the stylesheet relative to this class's package.
		// getResourceAsStream returns null when the file is absent.
		Services services = new Services();
		InputStream xsltSource = services.getClass().getResourceAsStream("frogs1_0_0_toHtml.xsl");
		org.tigris.frogs.commons.xslt.XSLTTransformManager xsltTransform = new org.tigris.frogs.commons.xslt.XSLTTransformManager(
				false, language);
		return xsltTransform.transform(xsltSource, serializeDocument(j2eeFrogs), null);
	}
	
	public ByteArrayOutputStream publishToCAT2Server() throws CannotPublishException {
		return publishToCAT2Server(getWebApp());
	}

	/**
	 * <em>not yet implemented</em><br/>
	 * Returns <code>null</code> when the frogs object is allowed to publish.
	 * 
	 * @return always <code>null</code>
	 * @throws CannotPublishException if frogs object is not allowed to publish 
	 */
	
	public ByteArrayOutputStream publishToCAT2Server(org.tigris.frogs.xmlschema.Frogs j2eeFrogs)
			throws CannotPublishException {
		// A null application is refused the same way as one that is not allowed to publish. When
		// publishing is allowed the result is null.
		if (j2eeFrogs != null && j2eeFrogs.isIsAllowedToPublish()) {

			return null;
		} else {
			throw new CannotPublishException(getErrorResourceText("NotAuthorizedToPublish"));
		}
	}
	
	public PlugInsStatistic getStatistics() {
		return getStatistics(getWebApp());

	}

	/**
	 * Creates a new <code>PlugInsStatistic</code> object and stores an entry for each Plug-In, operation and
	 * request present in the specified web application object.
	 * @param j2eeFrogs the object to create a statistics
	 * @return the statistics object
	 */

	public static PlugInsStatistic getStatistics(org.tigris.frogs.xmlschema.Frogs j2eeFrogs) {
		// A null application yields an empty statistics object. A null request list is skipped,
		// while plug-in and operation lists are iterated directly.
		PlugInsStatistic plugInsStat = new PlugInsStatistic();

		if (j2eeFrogs != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices.hasNext();) {
				org.tigris.frogs.xmlschema.FrogsPlugIn frogPlugIn = (FrogsPlugIn) listServices.next();
				PlugInStatistic plugInStat = plugInsStat.add(frogPlugIn.getId(), frogPlugIn.getPlugInName(), frogPlugIn
						.getPlugInVersion(), frogPlugIn.getPlugInDescription(), frogPlugIn.isIsPlugInDisabled());

				for (ListIterator listOperations = frogPlugIn.getOperation().listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();
					OperationStatistic operStat = plugInStat.getOperation().add(operation.getId(),
							operation.getOperationName(), operation.getOperationDescription());

					if (operation.getRequest() != null) {
						for (ListIterator listRequests = operation.getRequest().listIterator(); listRequests.hasNext();) {
							FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests.next();
							operStat.getRequest().add(request.getId(), request.getRequestName(),
									request.getRequestDescription(),request.getCounter());
						}
					}
				}
			}
		}
		return plugInsStat;
	}
	
	public void importPlugInProfileXml(String xmlData) throws Throwable {

		importPlugInProfileXml(getWebApp(), xmlData);

	}

	public void importPlugInProfileXml(URI uri) throws Throwable {
		// URI.toURL throws IllegalArgumentException for a relative URI.
		importPlugInProfileXml(uri.toURL());
	}

	public static void importPlugInProfileXml(Frogs frogs, URI uri)
	throws Throwable {
		importPlugInProfileXml(frogs,uri.toURL());
	}

	public void importPlugInProfileXml(URL url) throws Throwable { 
		importPlugInProfileXml(getWebApp(),url);
	}
	
	public static void importPlugInProfileXml(Frogs frogs,URL url) throws Throwable { 
	    // Static overloads cannot use the instance logger, so they get one under this class's
	    // name.
	    final org.apache.commons.logging.Log logger = org.apache.commons.logging.LogFactory.getLog("org.tigris.frogs.framework.Services");
	    if(logger.isTraceEnabled())logger.trace("Importing Frogs PlugIn XML");
	    // The unmarshalled root may be of any bound type. The analysis step rejects anything that
	    // is not a plug-in profile.
	    Unmarshaller xmlFrogsPlugIn = createUnMarshaller();
	    if(logger.isTraceEnabled())logger.trace("Setting to relax validation");
	    if(logger.isTraceEnabled())logger.trace("Loading...");
	    analysePlugInProfileObject(frogs,xmlFrogsPlugIn.unmarshal(url));
    }
	
	public static void importPlugInProfileXml(Frogs frogs,String xmlData) throws Throwable { 
	    final org.apache.commons.logging.Log logger = org.apache.commons.logging.LogFactory.getLog("org.tigris.frogs.framework.Services");
	    if(logger.isTraceEnabled())logger.trace("Important Frogs PlugIn XML");
	    Unmarshaller xmlFrogsPlugIn = createUnMarshaller();
	    if(logger.isTraceEnabled())logger.trace("Setting to relax validation");
	    if(logger.isTraceEnabled())logger.trace("Loading...");
	    analysePlugInProfileObject(frogs,xmlFrogsPlugIn.unmarshal(Convert.stringToInputStream(xmlData)));
    }

	/**
	 * The checks run in a fixed order and only the first failing code is kept, so an id clash
	 * hides a name and version clash. The plug-in is added only when every check passes; otherwise
	 * nothing is added and an Exception carrying the localized text for the code is thrown.
	 */
	private static void analysePlugInProfileObject (Frogs frogs,Object plugIn) throws Throwable { 
	    String codeError = null;
	    if(frogs == null)
	    	codeError = "NoFrogsObject";
	    else if(plugIn instanceof FrogsPlugInProfile){
	    	FrogsPlugInProfile new_plugIn = (FrogsPlugInProfile)plugIn;
	    	// The profile must target the same framework version as the application. The
	    	// comparison ignores case.
	    	if (!new_plugIn.getVersion().equalsIgnoreCase(frogs.getVersion()))
		    	codeError = "WrongFramework";
	    	else{
	    		// A missing classes path gets a new resource before the id check, so the id tested
	    		// is the assigned one. The profile object keeps this change even when it is
	    		// rejected later.
	    		if(new_plugIn.getRelativePlugInJarClassesPath()== null)
	    			new_plugIn.setRelativePlugInJarClassesPath(Services.newResource());
	    		if(getCountID(frogs,new_plugIn.getRelativePlugInJarClassesPath().getId())>0) 
	    			codeError = "DuplicateId";
	    		if (codeError == null)
	    			if(getMatchPlugIn(frogs,new_plugIn.getPlugInName(),new_plugIn.getPlugInVersion()) != null) 
	    				codeError = "PlugInAlreadyExist";
	    			else
	    				frogs.getPlugIn().add(convertProfileToPlugIn(new_plugIn));
	    	}
	    }
	    else
	    	codeError = "NotPlugInProfile";
	  // The message is looked up with a null language and carries only the localized text, not the
	  // code itself.
	  if(codeError != null) throw new Exception(org.tigris.frogs.framework.Services.getErrorResourceText(null,codeError));
	}
	
	public void importOperationProfileXml(String xmlData) throws Throwable { 
		importOperationProfileXml(getWebApp(), xmlData);
    }

	public void importOperationProfileXml(URI uri) throws Throwable {
		importOperationProfileXml(uri.toURL());
	}

	public static void importOperationProfileXml(Frogs frogs, URI uri)
	throws Throwable {
		importOperationProfileXml(frogs,uri.toURL());
	}

	public void importOperationProfileXml(URL url) throws Throwable { 
		importOperationProfileXml(getWebApp(),url);
	}
	
	public static void importOperationProfileXml(Frogs frogs,URL url) throws Throwable { 
	    final org.apache.commons.logging.Log logger = org.apache.commons.logging.LogFactory.getLog("org.tigris.frogs.framework.Services");
	    if(logger.isTraceEnabled())logger.trace("Importing Frogs Operation XML");
	    Unmarshaller xmlFrogsOperation = createUnMarshaller();
	    if(logger.isTraceEnabled())logger.trace("Setting to relax validation");
	    if(logger.isTraceEnabled())logger.trace("Loading...");
	    analyseOperationProfileObject(frogs,xmlFrogsOperation.unmarshal(url));
    }
	
	public static void importOperationProfileXml(Frogs frogs,String xmlData) throws Throwable { 
	    final org.apache.commons.logging.Log logger = org.apache.commons.logging.LogFactory.getLog("org.tigris.frogs.framework.Services");
	    if(logger.isTraceEnabled())logger.trace("Important Frogs Operation XML");
	    Unmarshaller xmlFrogsOperation = createUnMarshaller();
	    if(logger.isTraceEnabled())logger.trace("Setting to relax validation");
	    if(logger.isTraceEnabled())logger.trace("Loading...");
	    analyseOperationProfileObject(frogs,xmlFrogsOperation.unmarshal(Convert.stringToInputStream(xmlData)));
    }
	
	/**
	 * Ids are checked in order: classes path, then init params, then requests, and the first clash
	 * stops the checks. Empty param and request ids get a unique id in place, so the profile is
	 * changed even when it is rejected.
	 */
	private static void analyseOperationProfileObject (Frogs frogs,Object operationPlugIn) throws Throwable { 
	    String codeError = null;
	    if(frogs == null)
	    	codeError = "NoFrogsObject";
	    else if(operationPlugIn instanceof FrogsPlugInOperationProfile){
	    	FrogsPlugInOperationProfile new_Operation = (FrogsPlugInOperationProfile)operationPlugIn;

	    	if(new_Operation.getRelativeOperationJarClassesPath()== null)
	    		new_Operation.setRelativeOperationJarClassesPath(Services.newResource());
    		if(getCountID(frogs,new_Operation.getRelativeOperationJarClassesPath().getId())>0) 
    			codeError = "DuplicateId";

    		// Init params are only scanned while no error has been found. A clash breaks out at
    		// once and leaves later params unnumbered.
    		if (codeError == null) for(ListIterator listParams = new_Operation.getInitParam().listIterator();listParams.hasNext();){
	    		ParamType param = (ParamType)listParams.next();

		    	//  resource id numerator
	    		if (org.tigris.frogs.commons.Utils.isEmptyString(param.getId())) param.setId(getUniqueID());

	    		if(getCountID(frogs,param.getId())>0){
	    			codeError = "DuplicateId";
	    			break;
	    		}
	    	}

		   	//  resource id numerators
    		if (new_Operation.getRequest() != null && codeError == null) for(ListIterator listReqs = new_Operation.getRequest().listIterator();listReqs.hasNext();){
	    		FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest)listReqs.next();
	    		if (org.tigris.frogs.commons.Utils.isEmptyString(request.getId())) request.setId(getUniqueID());

	    		if(getCountID(frogs,request.getId())>0){
	    			codeError = "DuplicateId";
	    			break;
	    		}
	    	}
	    	
	    	if (codeError == null)
	    	{
	    		// The owning plug-in is found by name and version, ignoring case. The operation
	    		// name must not already exist on that plug-in, also ignoring case.
	    		FrogsPlugIn frogPlugIn = getMatchPlugIn(frogs,new_Operation.getPlugInName(),new_Operation.getPlugInVersion());
	    		if(frogPlugIn == null)
	    			codeError = "PlugInOperationNotExist";
	    		else if (getMatchPlugInOperation(frogPlugIn,new_Operation.getOperationName()) == null)  
	    			frogPlugIn.getOperation().add(convertProfileToPlugInOperation(new_Operation));
	    		else
	    			codeError = "PlugInOperationAlreadyExist";
	    	}
	    }
	    else
	    	codeError = "NotPlugInOperationProfile";
	   // Same reporting rule as for plug-in profiles: one Exception holding the localized text of
	   // the first error code.
	   if(codeError != null) throw new Exception(org.tigris.frogs.framework.Services.getErrorResourceText(null,codeError));
	}
	
	/**
	 * Returns the first plug-in whose name and version both match, ignoring case, or null. A null
	 * test name or version never matches. Stored plug-ins must have a non-null name and version.
	 */
	private static FrogsPlugIn getMatchPlugIn(Frogs frogs,String plugInNameTest,String plugInVersiontest){
		if(frogs != null && frogs.getPlugIn()!= null)
			for(ListIterator listPlugIns= frogs.getPlugIn().listIterator();listPlugIns.hasNext();){
		    	FrogsPlugIn frogPlugIn = (FrogsPlugIn)listPlugIns.next();
		    	if(frogPlugIn.getPlugInName().equalsIgnoreCase(plugInNameTest))
		    		if(frogPlugIn.getPlugInVersion().equalsIgnoreCase(plugInVersiontest))
		    			return frogPlugIn;
			}
		return null;
	}
	
	/**
	 * Returns the first operation of the plug-in whose name matches, ignoring case, or null when
	 * there is none or the plug-in is null.
	 */
	private static FrogsPlugInOperation getMatchPlugInOperation(FrogsPlugIn frogPlugIn,String operationNameTest){

		if(frogPlugIn != null)
			for(ListIterator listOperations= frogPlugIn.getOperation().listIterator();listOperations.hasNext();){
				FrogsPlugInOperation plugInOper = (FrogsPlugInOperation)listOperations.next();
		    	if(plugInOper.getOperationName().equalsIgnoreCase(operationNameTest))
		    		return plugInOper;
			}
		return null;
	}

	private static boolean isRequestedGetCapabilities(FrogsPlugInOperationRequest ogcRequest){
		if(ogcRequest != null)
			return isRequestedGetCapabilities(ogcRequest.getRequestName());
		return false;
	}
	/**
	 * Matches the request name ignoring case. A null name gives false.
	 */
	private static boolean isRequestedGetCapabilities(String requestName){
		if(requestName != null && requestName.equalsIgnoreCase("GetCapabilities"))
			return true;
		return false;
	}

	/**
	 * Emits at debug level, but only when trace is enabled.
	 */
	private void log(String message) {
		if (logger.isTraceEnabled())
			logger.debug(message);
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
	
	/**
	 * Reads the same file as a file URL, a drive path and a slash-prefixed drive path. Any failure
	 * is printed and "done" is still written.
	 */
	public static void main(String args[])
	{
		try {
			String filetest = "file:///c:/eclipse/frogs/FrogsWebPortal/../../FrogsConfig/frogs-plugins-init.xml";
			String text = org.tigris.frogs.commons.Io.readTextFile(filetest);
			filetest = "c:/eclipse/frogs/FrogsWebPortal/../../FrogsConfig/frogs-plugins-init.xml";
			
			text = org.tigris.frogs.commons.Io.readTextFile(filetest);
			filetest = "/c:/eclipse/frogs/FrogsWebPortal/../../FrogsConfig/frogs-plugins-init.xml";
			text = org.tigris.frogs.commons.Io.readTextFile(filetest);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		System.out.println("done"); 
	}
}
