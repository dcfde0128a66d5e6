package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ListIterator;

import javax.xml.bind.JAXBElement;

import net.opengeospatial.wps.impl0_4_0.Capabilities;
import net.opengeospatial.wps.impl0_4_0.DescribeProcess;
import net.opengeospatial.wps.impl0_4_0.Execute;
import net.opengeospatial.wps.impl0_4_0.ObjectFactory;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptions;
import net.opengeospatial.wps.ows.impl1_0_0.CodeType;
import net.opengeospatial.wps.ows.impl1_0_0.GetCapabilitiesType;
import net.schema.ows.impl1_0_0.ExceptionReport;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.XMLExecuteRequest;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.impl.OutputServiceInformation;
import org.tigris.frogs.ows.DocumentErrorHandling;
import org.tigris.frogs.ows.SectionsType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.ows.reportexception.DocumentErrors;
import org.tigris.frogs.parsers.ows.Analyse;

/**
 * Facade over one DocumentSerializer for WPS 0.4.0 documents. It builds JAXB trees through
 * JAXBConversion and marshals them, and it unmarshals incoming XML and classifies it. Every
 * marshal or unmarshal call replaces the serializer's document errors, so getDocumentErrors and
 * isError only describe the most recent call.
 */
public class DocumentManager
{
    /** Commons-logging logger */
    protected final Log logger = LogFactory.getLog(getClass());

    /** object that translate from and to JAXB structures*/
    private DocumentSerializer docSerializer = null;
    
    /** Creates the document serializer */
    public DocumentManager() throws Exception
    {
      log ("DocumentManager will create Document Serializer Object");
      // A single serializer serves every call on this manager. Its error list is overwritten by
      // each call, so two calls running at the same time on one manager would mix their error
      // lists.
      docSerializer = new DocumentSerializer();
    }
   
    /**
     * Create process capabilities response as XML file
     */
    public ByteArrayOutputStream serializeGetCapabilitiesResponse(String version, String updateSequence, String language,
    		   ServiceIdentificationType owsServiceIdentification,
    		   ServiceProviderType owsServiceProvider,
    		   OperationsMetadataType owsOperationsMetadata,
    		   ProcessOfferingsType processOfferings) throws Throwable
    {
    	// Load the capabilities response template
    	Capabilities xmlGetCapabilities = JAXBConversion.setGetCapabilitiesResponse(version, updateSequence, language, 
    			                                                                    owsServiceIdentification, owsServiceProvider, 
    			                                                                    owsOperationsMetadata, processOfferings);    	
    	// serialize capabilities
    	return this.docSerializer.marshallWPS(xmlGetCapabilities);
    }
    
    /**
     * Create process descriptions response as XML file
     */
    public ByteArrayOutputStream serializeProcessDescriptionsResponse(String[] processNames,
    		                                                          ProcessDeclarationRunnable[] processes, 
    		                                                          String language) throws Throwable
    {
    	// Load the process descriptions response template
    	ProcessDescriptions jaxbProcessDescriptions = JAXBConversion.setProcessDescriptionsResponse(processNames, processes, language);
    	
    	// serialize process descriptions
    	return this.docSerializer.marshallWPS(jaxbProcessDescriptions);
    }   

    /**
     * Serialize a describe process request as XML document
     * @param describeProcessRequest Identifier
     * @param language
     */
    public ByteArrayOutputStream serializeProcessDescriptionsRequest(DescribeProcessRequest describeProcessRequest,
    		                                                         String language) throws Throwable
    {
    	// Load the process description request template
    	DescribeProcess jaxbProcessDescriptionRequest = JAXBConversion.getDescribeProcessRequest(describeProcessRequest);
    	
    	// serialize process description request
    	return this.docSerializer.marshallWPS(jaxbProcessDescriptionRequest);
    }
    
    /**
     * Serialize an execute request as XML document
     */    
    public ByteArrayOutputStream serializeExecuteRequest(ExecuteRequest executeRequest) throws Throwable
    {
      // Converts the simpler ExecuteRequest into the JAXB Execute object before marshalling.
      Execute jaxbExecuteRequest = JAXBConversion.setExecuteRequest(executeRequest);
      
      return this.docSerializer.marshallWPS(jaxbExecuteRequest);
    }    
    
    /**
     * Create execution response as XML file
     */
    public ByteArrayOutputStream serializeExecuteResponse(ProcessDeclarationRunnable process, Object inputExecuteXMLDocument) throws Throwable
    {
      // inputExecuteXMLDocument must be the Execute object returned by loadXML; any other type
      // fails here with a ClassCastException.
      net.opengeospatial.wps.impl0_4_0.ExecuteResponseType executeResponse = JAXBConversion.setExecuteResponse(process, (Execute)inputExecuteXMLDocument);

      // serialize execute response
      JAXBElement<net.opengeospatial.wps.impl0_4_0.ExecuteResponseType> jaxbExecuteResponse = new ObjectFactory().createExecuteResponse(executeResponse);
      // The ObjectFactory wraps the response type in a JAXBElement, which supplies the root
      // element name to the marshaller.
      return this.docSerializer.marshallWPS(jaxbExecuteResponse);
    }
    
    
    
    /**
     * Create exception report as XML file based on DocumentErrors
     */
    public ByteArrayOutputStream serializeExceptionReport(DocumentErrors listError, Throwable otherLinkedException, String exceptionCode, String exceptionText, String language, String locator) throws Throwable
    {
      ExceptionReport owsExceptionReport = JAXBConversion.generateExceptionReport(listError, otherLinkedException, exceptionCode, exceptionText, language, locator);
      
      // An exception report is an OWS document, so it goes through the base marshall rather than
      // marshallWPS.
      return this.docSerializer.marshall(owsExceptionReport);
    }

   
    /**
     * Parse a execute request process & return XML ExecuteRequest object
     */
    public ExecuteRequestType setExecuteRequest(ProcessDeclarationRunnable process, Object jaxbUnknownObject, String language, boolean doValidateField) throws OWSException
    {
      // The caller must pass the object that loadXML produced for an Execute request; any other
      // type throws a ClassCastException.
      Execute jaxbExecuteRequest = (Execute)jaxbUnknownObject;
      
      // Convert the XML request
      return WPSConversion.setExecuteRequest(process, jaxbExecuteRequest, language, doValidateField);
    }   
    
    /**
     * Parse a describe process & return XML comma delimited list of services
     */
   public String getDescribeProcessCommaDelimiter(Object jaxbUnknownObject)
   {
     // Returns null only when the request has no identifiers at all. Empty identifier values are
     // skipped but still count as present, so a list holding only empty values yields "" rather
     // than null.
     boolean isNoOperation = true;

     // Cast document into the describe process object
     DescribeProcess doc = (DescribeProcess) jaxbUnknownObject;
 
     // Add each process identifier in turn to the list
     String listProcessName = "";
     for (ListIterator liOutput = doc.getIdentifier().listIterator(); liOutput.hasNext(); )
     {
       // Obtain the request process name
       CodeType codeType = (CodeType) liOutput.next();

       if (!Utils.isEmptyString(codeType.getValue()))
       {
         // Add this process name to the list
         listProcessName = listProcessName + new String(codeType.getValue()) + ",";        
       }
       isNoOperation = false;
     }

     // Return the list if we have found operations
     if (!isNoOperation)
     {
       // Every name keeps a trailing comma, so the identifiers buffer and clip give
       // "buffer,clip,".
       return listProcessName;
     }

     // No operation found
     return null;     
   }  
   
  /**
   * load an xml text document and create corresponding JAXB object
   * @param xmlMessageBody
   * @param toBeStricted
   * @return
   * @throws Throwable
   */
  public Object loadXML(ByteArrayInputStream xmlMessageBody, boolean toBeStricted) throws Throwable
  {    
    // Uses the WPS parser. getXmlInformation treats a null result as "not a WPS document", and the
    // parse errors stay readable through getDocumentErrors.
    return this.docSerializer.unmarshallWPS(xmlMessageBody, toBeStricted);    
  } 

  /**
   * load an xml text document and create corresponding JAXB object
   * @param xmlMessageBody
   * @param toBeStricted
   * @return
   * @throws Throwable
   */
  public Object loadXMLOws(ByteArrayInputStream xmlMessageBody, boolean toBeStricted) throws Throwable
  {    
    // Uses the base OWS parser, for documents such as exception reports that the WPS parser does
    // not accept.
    return this.docSerializer.unmarshall(xmlMessageBody, toBeStricted);
  } 
     
   /**
    * getDocumentErrors
    * @return
    */
   public DocumentErrors getDocumentErrors()
   {
     return this.docSerializer.getDocumentErrors();
   }   
   
   /**
    * Parse a GetCapabilities & return XML document sections list
    * @param jaxbUnknownObject GetCapabilities Object
    */
  public SectionsType getCapabilitiesSections(Object jaxbUnknownObject)
  {
    // Convert the XML request
    return WPSConversion.getCapabilitiesSections((GetCapabilitiesType)jaxbUnknownObject);
  }  

    
  /**
   * load an xml text document and create corresponding JAXB object
   * Input ByteArrayInputStream object
   * Output information object
   * @param xmlMessageBody
   * @return OutputServiceInformationType Return information object from the XML
   * @throws Throwable
   */
  public OutputServiceInformationType getXmlInformation(ByteArrayInputStream xmlMessageBody, boolean toBeStricted, String defaultVersion, String language) throws Throwable
  {
    // Return set type
    OutputServiceInformationType outputService = new OutputServiceInformation();   

    // Classifies a document as a request, a response or an exception report, and fills in its
    // versions, request name and service. If no check matches, the information object is returned
    // without any of these set.
    XMLExecuteRequestType xmlDocumentCloned = new XMLExecuteRequest();  
    
    // Generate a copy of the input document for this request: former input document will be destroyed during the unmarchalling
    xmlDocumentCloned.setOut(Utils.cloneByteInputStream(xmlMessageBody));
    xmlDocumentCloned.isStricted(toBeStricted);


    // Unmarshall a document into an internal document in order to further validate it.
    Object jaxbUnknownObject = this.docSerializer.unmarshallWPS(xmlMessageBody, toBeStricted);
    
    // Not a WPS document: try the copy with a parser for OWS documents
    if (jaxbUnknownObject == null)
    {      
      log ("RequestService will create another Parser for OWS. It may be an exception");
      // A separate serializer is used for the OWS attempt, so the errors from the WPS attempt stay
      // in docSerializer for throwLastDocumentException.
      DocumentSerializer docOWSSerializer = new DocumentSerializer();
      jaxbUnknownObject = docOWSSerializer.unmarshall(xmlDocumentCloned.getOut(), xmlDocumentCloned.isStricted());
      docOWSSerializer = null;
      log ("Done");
      
      if (jaxbUnknownObject == null)
      {
        // Neither the WPS parser nor the OWS parser accepted the document, so it is reported
        // through the last document errors.
        throwLastDocumentException(language, null);
      }
      else
      {
        outputService.setIsExceptionReport(true);
        // The version comes from Analyse on the OWS object. The exception report branch below sets
        // it again if it also recognises the object.
        outputService.setVersions(new String[]{Analyse.getVersion(jaxbUnknownObject)});  
      }
    }
    
    if (JAXBConversion.isExceptionReport(jaxbUnknownObject))
    {
      net.opengeospatial.wps.ows.impl1_0_0.ExceptionReport doc = (net.opengeospatial.wps.ows.impl1_0_0.ExceptionReport) jaxbUnknownObject;
      outputService.setIsExceptionReport(true);
      outputService.setVersions(new String[]{doc.getVersion()});
    }
    else if (JAXBConversion.isExecuteResponseImpl(jaxbUnknownObject))
    {
      outputService.setIsResponse(true);
      // The version is not read from the execute response; defaultVersion is reported in its
      // place.
      outputService.setVersions(new String[]{defaultVersion});
      outputService.setRequest("Execute");
      outputService.setService("WPS");
    }
    else if (JAXBConversion.isExecuteRequestImpl(jaxbUnknownObject))
    {
      // For requests, the version and the service are taken from the document exactly as sent.
      Execute doc = (Execute) jaxbUnknownObject;
      outputService.setIsRequest(true);
      outputService.setVersions(new String[]{doc.getVersion()});
      outputService.setRequest("Execute");
      outputService.setService(doc.getService());
    }    
    else if (JAXBConversion.isProcessDescriptionImpl(jaxbUnknownObject))
    {
      outputService.setIsResponse(true);
      outputService.setVersions(new String[]{defaultVersion});
      outputService.setRequest("DescribeProcess");
      outputService.setService("WPS");
    }
    else if (JAXBConversion.isDescribeProcessImpl(jaxbUnknownObject))
    {
      DescribeProcess doc = (DescribeProcess) jaxbUnknownObject;
      outputService.setIsRequest(true);
      outputService.setVersions(new String[]{doc.getVersion()});
      outputService.setRequest("DescribeProcess");
      outputService.setService(doc.getService());
    }    
    else if (JAXBConversion.isCapabilitiesImpl(jaxbUnknownObject))
    {
      Capabilities doc = (Capabilities)jaxbUnknownObject;
      outputService.setIsResponse(true);
      outputService.setVersions(new String[]{doc.getVersion()});
      outputService.setRequest("GetCapabilities");
      outputService.setService("WPS");
    }
    else if (JAXBConversion.isGetCapabilitiesImpl(jaxbUnknownObject))
    {
      GetCapabilitiesType doc = null;
      // A GetCapabilities request may be unmarshalled wrapped in a JAXBElement or as the bare
      // type; both lead to the same object here.
      if (jaxbUnknownObject instanceof JAXBElement)
      {
        doc = (GetCapabilitiesType)((JAXBElement)jaxbUnknownObject).getValue();
      }
      else
      {
        doc = (GetCapabilitiesType) jaxbUnknownObject;
      }

      outputService.setIsRequest(true);
      
    
      // Without AcceptVersions the default version is used. When AcceptVersions is present, its
      // listed versions replace the default, in order; for example 1.0.0 and 0.4.0 give both.
      if ( (doc.getAcceptVersions() == null) || (doc.getAcceptVersions().getVersion() == null))
      {
        outputService.setVersions(new String[]{defaultVersion});  
      }
      if (doc.getAcceptVersions() != null)
      {
        outputService.setVersions(Utils.getStringArrayFromList(doc.getAcceptVersions().getVersion()));  
      }
      if (doc.getSections() != null)
      {      
        // Sections and formats stay unset when the request leaves them out.
        outputService.setSections(Utils.getStringArrayFromList(doc.getSections().getSection()));
      }
      if (doc.getAcceptFormats()!= null)
      {
        outputService.setFormats(Utils.getStringArrayFromList(doc.getAcceptFormats().getOutputFormat()));
      }      
      // Falls back to defaultVersion when the list conversion above left no versions.
      if (outputService.getVersions() == null)
      {
        outputService.setVersions(new String[]{defaultVersion});
      }
      outputService.setRequest("GetCapabilities");
      outputService.setService("WPS");
      
    }

    return outputService;
  }
  
  /**
   * getExecuteIdentiferName
   */
  public String getExecuteIdentiferName(Object jaxbUnknownObject)
  { 
    Execute jaxbExecuteRequest = (Execute)jaxbUnknownObject;
    
    // The object must be an Execute with an identifier; the identifier's value is the process
    // name.
    return jaxbExecuteRequest.getIdentifier().getValue();
  }
  

  /**
   * throwLastDocumentException
   * @param language default language for exception
   * @param ex other exception
   * @throws OWSException exception built from the last document errors
   */
  public void throwLastDocumentException(String language, Throwable ex) throws OWSException
  {
    if (this.docSerializer.isError())
    {
      docSerializer.setDocumentErrors(new DocumentErrors());
    }
    // Builds the OWSException from the serializer's current document errors, with ex linked to it.
    DocumentErrorHandling.throwDocumentException(docSerializer.getDocumentErrors(), language, ex);
  }

  public boolean isError()
  {
    return this.docSerializer.isError();
  }  
  
  private void log(final String message)
  {
    if (this.logger.isTraceEnabled())
    {
      this.logger.debug(message);
    }
  }

  private void error(final String message, final Throwable ex)
  {
    this.logger.error(message, ex);
  }
  
}
