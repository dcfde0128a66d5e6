package org.tigris.frogs.framework;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.ListIterator;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.ParameterNameEmptyException;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSTimeoutException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;

/**
 * This is a RunnableWorker whose clones run plug-in code on their own threads. executePlugIn
 * blocks the caller until the clone reports it is done or the timeout expires.
 */
public class Services implements RunnableWorker {

	/**
	 * <p>
	 * The default name of the service reported in an exception report.
	 * </p>
	 */
	private String errorDefaultService = "OWSException";

	/**
	 * <p>
	 * The default version of the exception report. It is replaced by the
	 * version from the framework configuration when that version is supported.
	 * </p>
	 */
	private String errorDefaultVersion = Analyse.getDefault();

	/**
	 * This object contains the framework configuration.
	 */
	private Frogs frogsApp = null;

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
					// Only the unbounded branch checks for a plug-in exception after a normal
					// finish. In the bounded branch, the response is returned without this check.
					if (ogcWSCloned.getLastExceptionRaised() != null) {
						warn("PlugIn threw an exception and was catched");
						throw ogcWSCloned.getLastExceptionRaised();
					}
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

}
