package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.xmlschema.SpringRequestType;

/**
* Handles one spring request of a WEB service and dispatches it to the OGC plug-in.
*/
public class SpringRequestHandler {

  //Set up the log system. 
  protected final Log logger = LogFactory.getLog(getClass());

  //Unmarshalled contents about the current spring request data
  private SpringRequestType springRequest = null;

  //Instantiation of the class associated with the request. 
  private Object requestClassEntry = null;

  //Cumulative Init parameters
  private InitParameters initParamList = null;

  //OGC Plug-In (service business logic)
  private PlugInType ogcPlugIn = null;


  /**
   * Constructor
   * 
 * @param ogcPlugIn ogcPlugIn
 * @param springRequest a spring request 
 * @param initParamList the list of init paramters
 * @throws Throwable
 */
protected SpringRequestHandler(PlugInType ogcPlugIn, SpringRequestType springRequest, InitParameters initParamList) throws InstantiationException, NoClassDefFoundError, ClassNotFoundException, IllegalAccessException, Throwable {

    // The request class is instantiated once here and reused for every later invocation; any
    // failure while loading or creating it escapes the constructor.
    this.springRequest=springRequest;
    this.requestClassEntry = SpringServices.createNewInstanceOfClass(springRequest.getRequestClassName());
    this.initParamList = initParamList;
    this.ogcPlugIn = ogcPlugIn;
  }

  /**
   * @return a springRequest
   */
  protected SpringRequestType getSpringRequest() {
      return springRequest;
	}  
  
  /**
   * @return a init param list
   */
  public InitParameters getInitParams() {
      return initParamList;
	}  
  
  /**
   * Substitution is rerun after adding so values that reference the new parameters are resolved
   * before the next plug-in call.
   */
  protected void setInitParams(InitParameters paramToBeAdded) {

	  //Logic made in the InitParameters class
	  this.initParamList.addIgnore(paramToBeAdded);
	  this.initParamList.fireRecursiveSubstitution();
  }  
  

  public String getClassName() {
      return springRequest.getRequestClassName();
	}  

  public String getName() {
      return springRequest.getRequestName();
	}  

  public String getDescription() {
    return springRequest.getRequestDescription();
  }
  
  public String getDisplayName() {
    return springRequest.getRequestDisplayName();
  } 

  public String getId() {
	    return springRequest.getId();
	  } 
  
  public boolean isPretestingIgnored() {
      return springRequest.isIsPretestingIgnored();
	}  
  
  /**
   * Compares the configured request name case-insensitively, so "getcapabilities" also counts; a
   * null name gives false.
   */
  public boolean isGetCapabilities() {

	//Retrieve method flag
	return isGetCapabilitiesRequested(this.getName());
  }


   /**
   * Method used to check the output result of a getCapabilities.  
   */
  public OutputResponseType invokeGetCapabilities(StandardSessionDataRequested clientData, KvpExecuteRequestType kvpValues, ServiceSession session) throws Throwable {

    // The plug-in is shared, so parameters and session are pushed into it on every call, after
    // substitution. Unlike invokeMethod, validateRequest is not called on this path.
    info("         Testing invokeGetCapabilities...");

    //Reload as the init param list can hzve been modified
    this.initParamList.fireRecursiveSubstitution(); 
    
    //Set up the returned list.
    this.ogcPlugIn.setInitParam(this.initParamList);
    
    //Set up the session object
    this.ogcPlugIn.setSession(session);
    
    //Method invokation
    OutputResponseType capabilitiesResponse = this.ogcPlugIn.invokeGetCapabilitiesRequest(clientData, kvpValues, this.requestClassEntry);

    //catch the response and output 
    if (capabilitiesResponse!=null) { 

      info("Found GetCapabilities returned. If you want more log. Set the debug to true and you will have the header content");

      // The header and body dump happens only at trace level. The body is decoded with the
      // response charset, and an unknown charset name makes toString throw.
      if (logger.isTraceEnabled()) {
	    //debug
	    log("Charset: "+capabilitiesResponse.getCharset());
		log("Mime Type: "+capabilitiesResponse.getMimeTypes());
	    log("To be Returned to client: "+capabilitiesResponse.getIsReturned());

	    ByteArrayOutputStream outData = capabilitiesResponse.getOut();
	    if (outData==null) {
		  log("Data: none!");
		} else {
	      log("Data size:"+outData.size());
	      log("Data:"+outData.toString(capabilitiesResponse.getCharset()));
        }
      }
    } else {
      // A null response is only logged; it is still returned to the caller as null.
      warn("No GetCapabilities returned. This is weird?");
    }

    info("         Done");

    return capabilitiesResponse;
  }

  /**
   * XML Body based dispatcher
   * 
   * @param xmlRequest The request specific data. Specific to be based on the request type.  
   * @return The results description
   * @throws Throwable 
   */
  public OutputResponseType invokeMethod(StandardSessionDataRequested clientData, XMLExecuteRequestType xmlRequest, ServiceSession session) throws Throwable {

    info("         Invoking method from XML...");

    //Reload as the init param list can hzve been modified
    this.initParamList.fireRecursiveSubstitution();
    
    //Set up the returned list.
    this.ogcPlugIn.setInitParam(this.initParamList);
    
    //Set up the session object
    this.ogcPlugIn.setSession(session);
    
    // The XML path validates the request-specific name. Validation runs after setInitParam and
    // setSession, so a rejected request still leaves the plug-in holding these values.
    validateRequest(xmlRequest.getRequestSpecific(), clientData.getLanguage());

    //Method invokation
    OutputResponseType response = this.ogcPlugIn.invokeUnknownRequest(clientData, xmlRequest, this.requestClassEntry);

    info("         Done");

    return response;
  }

  /**
   * Generic KVP Parameter dispatcher
   * 
   * @param kvpValues The request specific data. Specific to be based on the request type. 
   * @return The results description
   * @throws Throwable 
   */
  public OutputResponseType invokeMethod(StandardSessionDataRequested clientData, KvpExecuteRequestType kvpValues, ServiceSession session) throws Throwable {

	  info("         Invoking method from KVP...");

	  //Reload as the init param list can hzve been modified
	  this.initParamList.fireRecursiveSubstitution();
	    
	  //Set up the returned list.
	  this.ogcPlugIn.setInitParam(this.initParamList);
    
	  //Set up the session object
	  this.ogcPlugIn.setSession(session);
    
	  // The KVP path validates the name taken from the client data instead of the XML body.
	  validateRequest(clientData.getRequestName(), clientData.getLanguage());

	  //Method invokation
	  OutputResponseType response = this.ogcPlugIn.invokeUnknownRequest(clientData, kvpValues, this.requestClassEntry);

	  info("         Done");

	  return response;
  }

  /**
   * Test the context of an OGC Capabilities. Called in pretest mode. 
   */
  public void invokeTest(String language, ServiceSession session) throws Throwable {

	// Runs in pretest mode with fixed client data that describes a GetCapabilities request with
	// placeholder fields. No validateRequest check is made here.
	info("         Testing invokeTest...");

	//Reload as the init param list can hzve been modified
	this.initParamList.fireRecursiveSubstitution();
    
	//Set up the returned list.
	this.ogcPlugIn.setInitParam(this.initParamList);
	    
	//Set up the session object
	this.ogcPlugIn.setSession(session);
	     
	//Call the plug-in
	ogcPlugIn.testPlugIn(new StandardSessionDataRequested("http://server/test123", "http://server/test123", "GetCapabilities", "#NotDefined#", "#NotDefined#", "#NotDefined#", "#NotDefined#", false, false, false, language), this.requestClassEntry);
	    
	info("         Done");
  }

  /**
   * Validation and return of the name valid.
   * 
   * @param requestName The request name
   * @return The valid name or an exception throwed
   * @throws OWSOperationNotSupportedException
   */
  private String validateRequest(String requestName, String language) throws OWSOperationNotSupportedException {

	// The plug-in is checked first; either missing piece throws with the name and language. The
	// returned name is the input unchanged.
	if (this.ogcPlugIn == null) {
	  warn("  No PlugIn Interface has been provided to make a valid execution");
	  throw new OWSOperationNotSupportedException(null, null, null, requestName, language);
	}

	if (this.requestClassEntry == null) {
	  warn("  No request class entry instantiated for ["+requestName+"] found!");
	  throw new OWSOperationNotSupportedException(null, null, null, requestName, language);
	}

	return requestName;
  }    

  /**
   * Helper to quickly identify if given requestType is for a GetCapabilities request.   
   */
  public static boolean isGetCapabilitiesRequested(String requestName) {

	if (requestName!=null) {
      if (requestName.equalsIgnoreCase("GetCapabilities")) {
        return true;
      }
	}
	
	return false;
  }  


  /**
   * Returns false once clearMemory has dropped the spring request, so a cleared handler never
   * matches a name.
   */
  protected boolean isMatch(String requestName) {
    
    if (this.springRequest == null) return false;

    if (this.getName()==null) return false;

    return this.getName().equalsIgnoreCase(requestName);        
  }

  

  /**
   * The cache memory and all possible open pointers to garbage collect useless objects. 
   * Used for reloading the context in middle between each request.
   */  
  protected void clearMemory() {

	//Reset local objects       
    this.springRequest = null;
        
    this.requestClassEntry = null;
       
    // The null check lets clearMemory run more than once. The parameter list is cleared before the
    // reference is dropped.
    if (this.initParamList != null) {      
      this.initParamList.clearMemory();
      this.initParamList = null;
    }    
  }
  
  private void warn(String message) {
	logger.warn(message);
  }
  private void warn(String message, Throwable t) {
	logger.warn(message, t);
  }

  private void log(String message) {
	// Messages appear only when trace is enabled, and are written at debug level.
	if (logger.isTraceEnabled()) logger.debug(message);	
  }
  
  private void info(String message) {
	logger.info(message);
  }
}
