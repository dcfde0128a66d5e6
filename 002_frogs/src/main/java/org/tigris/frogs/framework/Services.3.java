package org.tigris.frogs.framework;
import java.util.ListIterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationProfile;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.FrogsPlugInProfile;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;
import org.w3c.dom.Document;

public class Services implements RunnableWorker {

	private ClassLoaderList classLoaderList = null;
	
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
			ListIterator listIds = (ListIterator) j2eeFrogs.getPackageDelagate().listIterator();
			while (listIds.hasNext()) {
				ResourceType resource = (ResourceType) listIds.next();
				if (Utils.isEmptyString(resource.getId())) resource.setId(getUniqueID());
			}
		}
		
		// At the plugin/plugin-operation/plugin-operation-request level
		if (j2eeFrogs.getPlugIn()!=null) {
			ListIterator listServices = (ListIterator) j2eeFrogs.getPlugIn().listIterator();
			while (listServices.hasNext()) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();
				if (Utils.isEmptyString(service.getId())) service.setId(getUniqueID());
				// The jar path element gets an ID only when it is present.
				if (service.getRelativePlugInJarClassesPath()!=null && Utils.isEmptyString(service.getRelativePlugInJarClassesPath().getId())) service.getRelativePlugInJarClassesPath().setId(getUniqueID());

				// Looking for Operations
				ListIterator listOperations = (ListIterator) service.getOperation().listIterator();
				while (listOperations.hasNext()) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();
					if (Utils.isEmptyString(operation.getId())) operation.setId(getUniqueID());
					// The operation jar path, like the plug-in one, is only given an ID when it
					// exists.
					if (operation.getRelativeOperationJarClassesPath()!=null && Utils.isEmptyString(operation.getRelativeOperationJarClassesPath().getId())) operation.getRelativeOperationJarClassesPath().setId(getUniqueID());
					
					// Looking for Params
					ListIterator listParams = (ListIterator) operation.getInitParam().listIterator();
					while (listParams.hasNext()) {
						ParamType param = (ParamType) listParams.next();
						if (Utils.isEmptyString(param.getId())) param.setId(getUniqueID());
					}
					
					// Looking for Requests
					ListIterator listRequests = (ListIterator) operation.getRequest().listIterator();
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
						// requests. Line 290 changes its server name, so each request sees the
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
											clientData.setServerName(setProperServerName(ogcOperation));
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
			ListIterator listServices = (ListIterator) j2eeFrogs.getPlugIn().listIterator();
			while (listServices.hasNext()) {
				FrogsPlugIn plugIn = (FrogsPlugIn) listServices.next();
				setDefaultPlugIn(plugIn);

				if (plugIn.getOperation()!=null) {
					// Looking for Operations
					ListIterator listOperations = (ListIterator) plugIn.getOperation().listIterator();
					while (listOperations.hasNext()) {
						FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations.next();
						setDefaultPlugInOperation(operation);
						
						if (operation.getRequest()!=null) {
							// Looking for Requests
							ListIterator listRequests = (ListIterator) operation.getRequest().listIterator();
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
}
