package org.tigris.frogs.framework;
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
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.ParameterNameEmptyException;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSInvalidParameterValueExtraException;
import org.tigris.frogs.ows.OWSInvalidRequestException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.OWSServiceDisabled;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;

/**
 * Runs one plug-in request per call. The caller sets the request, the output information and the
 * versions first. run() never throws; any failure is stored in lastExceptionRaised for the caller
 * to read afterwards.
 */
public class Services implements RunnableWorker {
	private Throwable lastExceptionRaised = null;
	private ClassLoaderList classLoaderList = null;
	private Kvp kvp = new Kvp();
	private InitParameters globalParamList = new InitParameters();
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
					// kvp.getKVP(1) is the service key (see run), so the missing-parameter error
					// names the service parameter in lower case.
					if (Utils.isEmptyString(outputInformation.getService())){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(1).toLowerCase(), getLanguage());
					}
					//If no recognized request type
					//and no known or accepted request type is allowed
					//and no other request type identified
					if (Utils.isEmptyString(outputInformation.getRequest()) && !isNoRequestAcceptable){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(2).toLowerCase(), getLanguage());
					}
					String[] listVersion = outputInformation.getVersions();
					// An empty version list is allowed only for GetCapabilities. Every other
					// request needs at least one version.
					if (Utils.isEmptyString(listVersion) && isRequestedGetCapabilities(outputInformation.getRequest())){
						isGetCapabilitiesWithNoVersion = true;
					}
					if (Utils.isEmptyString(listVersion) && !isRequestedGetCapabilities(outputInformation.getRequest())){
						throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(3), getLanguage());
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
							// holds the lookup for the last listed version.
							for (int index = 0; index < listVersion.length; index++){
								ogcOperation = getPlugInVersionOperation(outputInformation.getService(), serviceUrlPattern, listVersion[index]);
								if (ogcOperation != null){
									nbValidListVersion++;
								}
							}
							// If no listed version is known, the requested list is left as it was.
							if (nbValidListVersion > 0){
								int count = 0;
								validListVersion = new String[nbValidListVersion];
								for (int index = 0; index < listVersion.length; index++){
									ogcOperation = getPlugInVersionOperation(outputInformation.getService(), serviceUrlPattern, listVersion[index]);
									if (ogcOperation != null){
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
							throw new OWSInvalidParameterValueExtraException(null,null, null, kvp.getKVP(1).toLowerCase(), getLanguage());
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
					// was empty, the plug-in's own version is stored, so run() can always read
					// getVersions()[0].
					if (listVersion == null || listVersion.length == 0){
						FrogsPlugIn ogcService = (FrogsPlugIn)getParentNodeFromID(ogcOperation.getId());
						if (ogcService == null){
							throw new OWSMissingParameterValueException(null,null, null, kvp.getKVP(1).toLowerCase(), getLanguage());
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
				kvpRequest.add(kvp.getKVP(2), outputInternalService.getRequest());
				kvpRequest.add(kvp.getKVP(1), outputInternalService.getService());
				kvpRequest.add(kvp.getKVP(3), outputInternalService.getVersions()[0]);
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
									capabilitiesResponse = ogcRequestGetCapabilities.invokeGetCapabilitiesRequest(new StandardSessionDataRequested(setProperServerName(ogcOperation),
											setProperServerName(ogcOperation),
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
					if (ogcRequest.getRequestName().equalsIgnoreCase(outputInternalService.getRequest())){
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
										response = ogcOGCRequest.invokeUnknownRequest(new StandardSessionDataRequested(setProperServerName(ogcOperation),
												setProperServerName(ogcOperation),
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
										response = ogcOGCRequest.invokeUnknownRequest(new StandardSessionDataRequested(setProperServerName(ogcOperation),
												setProperServerName(ogcOperation),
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
	private String setProperServerName(FrogsPlugInOperation ogcOperation){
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
}
