package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ListIterator;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.xslt.XSLTTransformManagerException;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationProfile;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.FrogsPlugInProfile;
import org.tigris.frogs.xmlschema.ParamType;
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
 */
public class Services implements RunnableWorker {
	/**
	 * Named after the runtime class, so subclasses log under their own name.
	 */
	final protected Log logger = LogFactory.getLog(this.getClass());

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
	private static void analysePlugInProfileObject (Frogs Frogs,Object plugIn) throws Throwable { 
	    String codeError = null;
	    if(Frogs == null)
	    	codeError = "NoFrogsObject";
	    else if(plugIn instanceof FrogsPlugInProfile){
	    	FrogsPlugInProfile new_plugIn = (FrogsPlugInProfile)plugIn;
	    	// The profile must target the same framework version as the application. The
	    	// comparison ignores case.
	    	if (!new_plugIn.getVersion().equalsIgnoreCase(Frogs.getVersion()))
		    	codeError = "WrongFramework";
	    	else{
	    		// A missing classes path gets a new resource before the id check, so the id tested
	    		// is the assigned one. The profile object keeps this change even when it is
	    		// rejected later.
	    		if(new_plugIn.getRelativePlugInJarClassesPath()== null)
	    			new_plugIn.setRelativePlugInJarClassesPath(Services.newResource());
	    		if(getCountID(Frogs,new_plugIn.getRelativePlugInJarClassesPath().getId())>0) 
	    			codeError = "DuplicateId";
	    		if (codeError == null)
	    			if(getMatchPlugIn(Frogs,new_plugIn.getPlugInName(),new_plugIn.getPlugInVersion()) != null) 
	    				codeError = "PlugInAlreadyExist";
	    			else
	    				Frogs.getPlugIn().add(convertProfileToPlugIn(new_plugIn));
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
	private static void analyseOperationProfileObject (Frogs Frogs,Object operationPlugIn) throws Throwable { 
	    String codeError = null;
	    if(Frogs == null)
	    	codeError = "NoFrogsObject";
	    else if(operationPlugIn instanceof FrogsPlugInOperationProfile){
	    	FrogsPlugInOperationProfile new_Operation = (FrogsPlugInOperationProfile)operationPlugIn;

	    	if(new_Operation.getRelativeOperationJarClassesPath()== null)
	    		new_Operation.setRelativeOperationJarClassesPath(Services.newResource());
    		if(getCountID(Frogs,new_Operation.getRelativeOperationJarClassesPath().getId())>0) 
    			codeError = "DuplicateId";

    		// Init params are only scanned while no error has been found. A clash breaks out at
    		// once and leaves later params unnumbered.
    		if (codeError == null) for(ListIterator listParams = new_Operation.getInitParam().listIterator();listParams.hasNext();){
	    		ParamType param = (ParamType)listParams.next();

		    	//  resource id numerator
	    		if (org.tigris.frogs.commons.Utils.isEmptyString(param.getId())) param.setId(getUniqueID());

	    		if(getCountID(Frogs,param.getId())>0){
	    			codeError = "DuplicateId";
	    			break;
	    		}
	    	}

		   	//  resource id numerators
    		if (new_Operation.getRequest() != null && codeError == null) for(ListIterator listReqs = new_Operation.getRequest().listIterator();listReqs.hasNext();){
	    		FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest)listReqs.next();
	    		if (org.tigris.frogs.commons.Utils.isEmptyString(request.getId())) request.setId(getUniqueID());

	    		if(getCountID(Frogs,request.getId())>0){
	    			codeError = "DuplicateId";
	    			break;
	    		}
	    	}
	    	
	    	if (codeError == null)
	    	{
	    		// The owning plug-in is found by name and version, ignoring case. The operation
	    		// name must not already exist on that plug-in, also ignoring case.
	    		FrogsPlugIn frogPlugIn = getMatchPlugIn(Frogs,new_Operation.getPlugInName(),new_Operation.getPlugInVersion());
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
