package org.tigris.frogs.framework;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.ParameterNameEmptyException;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Net;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSServiceDisabled;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;

public class Services implements RunnableWorker
{
	/**
	 * Class Name: "org.tigris.frogs.framework.Services".
	 */
	private static final String SERVICES_CLASS = "org.tigris.frogs.framework.Services";

	/**
	 * Apache Logger.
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
	 */
	private ArrayList priorityPlugIn = null;

	/**
	 * The FROGS Web Application top level object.
	 */
	private Frogs frogsApp = null;

	/**
	 * The Throwable Exception Last Raised During runnable mode.
	 */
	private Throwable lastExceptionRaised = null;

	/**
	 * The Thread run/execute method is completed.
	 */
	private boolean isthreaddone = false;

	/**
	 * The Service to be used while generating an OWS Report Exception.
	 */
	private String errorDefaultService = OWS_EXCEPTION_REPORT_SERVICE;

	/**
	 * The Service version to be used while generating an OWS Report Exception.
	 */
	private String errorDefaultVersion = Analyse.getDefault();

	/**
	 * The ClassLoaderList container, from different relative set of classes (PlugIn, Operations).
	 */
	private ClassLoaderList classLoaderList = null;

	/**
	 * The Key Value Pair (KVP) Parser.
	 */
	private Kvp kvp = new Kvp();

	/**
	 * The global init parameter pool.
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

		// This list is built from the global parameters as they stand before substituteXmlDocument
		// runs on the next line.
		this.globalParamList = getParamList(j2eeFrogs.getGlobalParam());
		// Substitution runs before validation and sorting. The sort priority and plug-in values
		// are read only after their variables are replaced.
		substituteXmlDocument();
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
		validateUniqueIDs(j2eeFrogs);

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
								paramValue = paramValue.replaceAll("%PLUGINPATH%", plugIn.getRelativePlugInJarClassesPath().getResourceName());
							}
							if (operation.getRelativeOperationJarClassesPath() != null)
							{
								paramValue = paramValue.replaceAll("%OPERATIONPATH%", operation.getRelativeOperationJarClassesPath().getResourceName());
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
		newValue = value.replaceAll("%CURRENT_PATH%", Utils.normalizePath(Io.getCurrentDirLocal()));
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

			newValue = newValue.replaceAll("%FRAMEWORK_SERVER_PATH%", findAndReplaceCurrentPath(currentPath));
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
		newValue = newValue.replaceAll("%CURRENT_PATH%", Io.getCurrentDirLocal());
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
}
