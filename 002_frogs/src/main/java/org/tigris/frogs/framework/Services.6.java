package org.tigris.frogs.framework;
import java.util.ArrayList;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.KvpValueType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.impl.OutputServiceInformation;
import org.tigris.frogs.ows.OWSMelFormedFormatException;
import org.tigris.frogs.ows.OWSMissingParameterValueException;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;

/**
 * This class is a service between all plugins officials/custom
 * and fee the Frogs.java for each class that is required by Frogs.java
 */
public class Services implements RunnableWorker {

  protected final Log logger = LogFactory.getLog(this.getClass());
  /**
   * Holds PlugInInfo entries in the order searchPlugIn tries them. It starts null and must be set
   * before searchPlugIn is called, since it is iterated without a check.
   */
  private ArrayList priorityPlugIn = null;
  /**
   * Starts null; validateXml asks it for a plug-in's class loader by plug-in name and version, so
   * it must be set before any search.
   */
  private ClassLoaderList classLoaderList = null;
  private Kvp kvp = new Kvp();
  /**
   * Init parameters passed to plug-ins that declare no operations.
   */
  private InitParameters globalParamList = new InitParameters();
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
    DocumentErrors lastDocumentErrors = null;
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
    if (lastDocumentErrors == null)
    {
      lastDocumentErrors = new DocumentErrors();
    }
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
          if (lastDocumentErrors == null)
          {
            lastDocumentErrors = Ex.getDocumentErrors();
          }
          else
          {
            lastDocumentErrors.add(Ex.getDocumentErrors());
          }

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
      outputService.setRequest(kvpValues.getStringValue(kvp.getKVP(2)));

      //SERVICE
      outputService.setService(kvpValues.getStringValue(kvp.getKVP(1)));

      //Version
      if (kvpValues.getStringValue(kvp.getKVP(3)) != null)
      {
        // When the version key holds a value, all its values are taken; otherwise the
        // accept-versions key supplies them.
        outputService.setVersions(
            kvpValues.getStringValues(kvp.getKVP(3)));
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

}
