package org.tigris.frogs.plugin.wpsint.impl_0_4_0.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import net.opengeospatial.wps.impl0_4_0.Capabilities;
import net.opengeospatial.wps.impl0_4_0.DescribeProcess;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptions;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.KvpBased;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.URLConnector;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.xslt.XSLTTransformManager;
import org.tigris.frogs.commons.xslt.XSLTTransformManagerParam;
import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.OWSInvalidHTTPmethodException;
import org.tigris.frogs.ows.OWSInvalidParameterValueExtraException;
import org.tigris.frogs.ows.OWSOperationNotSupportedException;
import org.tigris.frogs.ows.OWSTimeoutException;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_1_0.Code;
import org.tigris.frogs.ows.impl_1_0_0.DCPType;
import org.tigris.frogs.ows.impl_1_0_0.HTTPPostType;
import org.tigris.frogs.ows.impl_1_0_0.OperationType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DataInputs;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DataInputsType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DescribeProcessRequest;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DocumentSerializer;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteBoundingBoxData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteBoundingBoxDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteComplexData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteComplexDataReference;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteComplexDataReferenceType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteComplexDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteLiteralData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteLiteralDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteRequest;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.Input;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.InputBoundingBoxDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.InputComplexDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.InputLiteralDataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.JAXBConversion;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.Output;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.OutputDefinitions;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.PlugInErrorHandler;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessOfferingsType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WPSConversion;
import org.xml.sax.SAXException;

/**
 * This class discovers a WPS 0.4.0 server from a URL or from a stored GetCapabilities file. It
 * keeps the Capabilities, the process descriptions and the POST endpoints for DescribeProcess and
 * Execute. It also builds Execute requests and runs them concurrently with a timeout.
 */
public class DiscoveryConnector
{

    protected final Log logger = LogFactory.getLog(this.getClass());

    private ServiceIdentificationType serviceIdentification = null;
    private ServiceProviderType serviceProvider = null;
    private ProcessOfferingsType processOfferings = null;
    private OperationsMetadataType operationsMetadata = null;

    /**
     * Filled only when a DescribeProcess answer has been parsed. Null otherwise.
     */
    private ProcessDeclarationRunnable[] wpsDescribeProcesses = null;

    /**
     * Changed by setLanguage and by any valid pattern code found in a discovered URL.
     */
    private String language = Language.getDefaultCode();

    private String[] processMethods = null;
    private String[] postDescribeProcessServerRequestList = null;
    private String[] postExecuteProcessServerRequestList = null;

    private String urlWebServiceBased = null; // URL which is based on the WPS service
    private String serviceName = "WPS";
    /**
     * Elapsed time of the last RetrieveURLInfo call, whether it succeeded or failed.
     */
    private long delayDiscoveryMillisecond = 0;

    private String updateSequence = null;
    /**
     * Replaced by the version reported in the Capabilities after a discovery.
     */
    private String versionNumber = "0.4.0";

    private DocumentSerializer docSerializer = null;
    private StreamMonitoringEventType streamMonitoring = null;

    public DiscoveryConnector() throws JAXBException
    {
        docSerializer = new DocumentSerializer();
    }

    public DiscoveryRequest PrepareExecuteRequest(ProcessDeclarationRunnable wpsProcess) throws JAXBException
    {
        DiscoveryRequest newTask = new DiscoveryRequest();
        newTask.setStreamMonitoring(streamMonitoring);
        newTask.setLanguage(getLanguage());
        // The execute server array is captured at call time. A later discovery assigns a new array
        // to the field and does not change this task.
        newTask.setExecuteServersNameList(postExecuteProcessServerRequestList);
        newTask.setDescribeProcess(wpsProcess);
        // The request contains only the mandatory inputs, with their default form choices.
        newTask.setExecuteRequest(CreateExecuteRequest(wpsProcess, getServiceName(), getVersion(), getLanguage()));
        return newTask;
    }

    /**
     * Constructor with initial discovery of urlSource
     * @param urlSource URL String of the server
     * @param language String indicating the language
     */
    public DiscoveryConnector(String urlSource, String language) throws OWSException, Throwable
    {
        // Discovery runs during construction, and any failure propagates from the constructor.
        this();
        RetrieveURLInfo(urlSource, language, getServiceName(), getVersion(), false);
    }

    /**
     * Constructor with initial discovery of urlSource
     * @param urlSource URL String of the server
     * @param language String indicating the language
     * @param serviceName String indicating the name of the service
     */
    public DiscoveryConnector(String urlSource, String language, String serviceName) throws OWSException, Throwable
    {
        this();
        RetrieveURLInfo(urlSource, language, serviceName, getVersion(), false);
    }

    /**
     * Constructor with initial discovery of urlSource
     * @param urlSource URL String of the server
     * @param language String indicating the language
     * @param serviceName String indicating the name of the service
     * @param serviceVersion String indicating the version of the service
     */
    public DiscoveryConnector(String urlSource, String language, String serviceName, String serviceVersion) throws OWSException, Throwable
    {
        this();
        RetrieveURLInfo(urlSource, language, serviceName, serviceVersion, false);
    }

    /**
     * Make a Discovery with the last information used
     * @throws OWSException
     * @throws Throwable
     */
    public void DiscoveryRedo() throws OWSException, Throwable
    {
        // This always runs a network discovery, even when the last one came from a file. After a
        // successful discovery from a file, the stored URL is the DescribeProcess server.
        RetrieveURLInfo(getURLWebBased(), getLanguage(), getServiceName(), getVersion(), false);
    }

    /**
     * Start discovering the server
     * @param urlSource String indicating the server's URL
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromURL(String urlSource) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlSource, getLanguage(), getServiceName(), getVersion(), false);
    }

    /**
     * Start discovering the server
     * @param urlSource String indicating the server's URL
     * @param language String indicating the language
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromURL(String urlSource, String language) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlSource, language, getServiceName(), getVersion(), false);
    }

    /**
     * Start discovering the server
     * @param urlSource String indicating the server's URL
     * @param language String indicating the language
     * @param serviceName String indicating the name of the service
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromURL(String urlSource, String language, String serviceName) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlSource, language, serviceName, getVersion(), false);
    }

    /**
     * Start discovering the server
     * @param urlSource String indicating the server's URL
     * @param language String indicating the language
     * @param serviceName String indicating the name of the service
     * @param serviceVersion String indicating the version of the service
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromURL(String urlSource, String language, String serviceName, String serviceVersion) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlSource, language, serviceName, serviceVersion, false);
    }

    /**
     * Make a Discovery direct from a XML file instead of from web server
     * @param urlXMLGetCapabilitiesFilename String indicating the file is the XML GetCapabilities
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromFile(String urlXMLGetCapabilitiesFilename) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlXMLGetCapabilitiesFilename, getLanguage(), getServiceName(), getVersion(), true);
    }

    /**
     * Make a Discovery direct from a XML file instead of from web server
     * @param urlXMLGetCapabilitiesFilename String indicating the file is the XML GetCapabilities
     * @param language String indicating the language
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromFile(String urlXMLGetCapabilitiesFilename, String language) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlXMLGetCapabilitiesFilename, language, getServiceName(), getVersion(), true);
    }

    /**
     * Make a Discovery direct from a XML file instead of from web server
     * @param urlXMLGetCapabilitiesFilename String indicating the file is the XML GetCapabilities
     * @param language String indicating the language
     * @param serviceName String indicating the service name
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromFile(String urlXMLGetCapabilitiesFilename, String language, String serviceName) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlXMLGetCapabilitiesFilename, language, serviceName, getVersion(), true);
    }

    /**
     * Make a Discovery direct from a XML file instead of from web server
     * @param urlXMLGetCapabilitiesFilename String indicating the file is the XML GetCapabilities
     * @param language String indicating the language
     * @param serviceName String indicating the service name
     * @param serviceVersion String indicating the version of the service
     * @throws OWSException
     * @throws Throwable
     */
    public void StartDiscoveryFromFile(String urlXMLGetCapabilitiesFilename, String language, String serviceName, String serviceVersion) throws OWSException, Throwable
    {
        RetrieveURLInfo(urlXMLGetCapabilitiesFilename, language, serviceName, serviceVersion, true);
    }

    /** Set the streaming monitoring event
     * @param streamMonitoring StreamMonitoringEventType instance containing stream events
     */
    public void setStreamMonitoring(StreamMonitoringEventType streamMonitoring)
    {
        this.streamMonitoring = streamMonitoring;
    }

    /**
     * Set the language
     * @param language String indicating the language
     */
    public void setLanguage(String language)
    {
        // Invalid codes are ignored, and the previous language is kept.
        if (Language.isValid(language))
        {
            this.language = language;
        }
    }

    /**
     * Return the language
     * @return String indicating the language
     */
    public String getLanguage()
    {
        return language;
    }

    /**
     * Get the URL used to do the discovery
     * @return String holding the URL
     */
    public String getURLWebBased()
    {
        return urlWebServiceBased;
    }

    /**
     * Get the update sequence
     * @return String holding the update sequence object
     */
    public String getUpdateSequence()
    {
        return updateSequence;
    }

    /**
     * Return the version
     * @return String indicating the version
     */
    public String getVersion()
    {
        return versionNumber;
    }

    /**
     * Get the service name
     * @return String containing the name of the service
     */
    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * Get the default service identification
     * @return ServiceIdentificationType
     */
    public ServiceIdentificationType getServiceIdentification()
    {
        return serviceIdentification;
    }

    /**
     * Get the default service provider
     * @return ServiceProviderType
     */
    public ServiceProviderType getServiceProvider()
    {
        return serviceProvider;
    }

    /**
     * Return the ProcessDeclarationRunnable using the process's name
     * @param wpsDescribeProcesses ProcessDeclarationRunnable array
     * @param processName String containing the process's URI
     * @return ProcessDeclarationRunnable
     */
    public static ProcessDeclarationRunnable getProcessDescriptor(ProcessDeclarationRunnable[] wpsDescribeProcesses, String processName)
    {
        // A null name or a null array yields null.
        if (processName != null && wpsDescribeProcesses != null)
        {
            for (int index = 0; index < wpsDescribeProcesses.length; index++)
            {
                ProcessDeclarationRunnable process = wpsDescribeProcesses[index];

                // Matching ignores case, and the first match wins. A process with a null name
                // never matches.
                if (processName.equalsIgnoreCase(process.getProcessName()))
                {
                    return process;
                }
            }
        }

        return null;
    }

    /**
     * Return the ProcessDeclarationRunnable object using the process's name
     * @param processName String holding the process's name
     * @return ProcessDeclarationRunnable
     */
    public ProcessDeclarationRunnable getProcessDescriptor(String processName)
    {
        return getProcessDescriptor(this.wpsDescribeProcesses, processName);
    }

    /**
     * Return the ProcessDeclarationRunnable object using the Code's value
     * @param code Code holding the process identifier
     * @return ProcessDeclarationRunnable object holding process methods
     */
    public ProcessDeclarationRunnable getProcessDescriptor(CodeType code)
    {
        if (code != null)
        {
            // A null code yields null. Otherwise the lookup uses the code's value.
            return getProcessDescriptor(code.getValue());
        }

        return null;
    }

    /**
     * Get the process methods
     * @return String array of process methods names
     */
    public String[] getListProcesses()
    {
        // Returns the internal array itself, so callers share it until the next discovery replaces
        // it.
        return processMethods;
    }

    /**
     * Is Process Method list available
     * @return boolean indicating that the list is available
     */
    public boolean isProcessesAvailable()
    {
        return !Utils.isEmptyString(this.processMethods);
    }

    /**
     * Get list of available process methods
     * @return String array or null if not discovery was done
     */
    public String[] getListMethods()
    {
        return processMethods;
    }

    /**
     * Get list of available process methods
     * @return boolean true if list is available otherwise false
     */
    public boolean isListMethodsAvailable()
    {
        return !Utils.isEmptyString(this.processMethods);
    }

    /**
     * Display useful information about all process methods
     */
    public void DisplayDiscoveryInformation()
    {

        // Output goes through log, so nothing appears unless trace is enabled. Each listed name is
        // expected to have a loaded description.
        String[] listMethods = this.getListProcesses();

        if (listMethods == null)
        {
            log("No process found\n  -May be any Discovery has been done yet\n  -The URL provided is not good\n  -Server down\n  -There is actually no process\n");
        }
        else
        {
            log(Integer.toString(listMethods.length) + " process(es) found");

            for (int inx = 0; inx < listMethods.length; inx++)
            {
                log(Integer.toString(inx + 1) + ") Process Name '" + listMethods[inx] + "'");

                ProcessDeclarationRunnable process = getProcessDescriptor(listMethods[inx]);

                if (process == null)
                {
                    log("   No process description found");
                    continue;
                }

                String[] listInputs = process.getListInputsIdentifier();

                if (listInputs == null)
                {
                    log("   No Input found");
                }
                else
                {
                    log("   " + Integer.toString(listInputs.length) + " Input(s) found");

                    for (int inxInput = 0; inxInput < listInputs.length; inxInput++)
                    {
                        log("   " + Integer.toString(inxInput + 1) + ") Identifier Name '" + listInputs[inxInput] + "'");

                        Input processInput = (Input) process.getInputFromFieldName(listInputs[inxInput]);

                        if (processInput == null)
                        {
                            log("      Cannot determine process structure");
                        }
                        else
                        {
                            if (processInput.isMandatory())
                            {
                                log("      The Identifier is mandatory");
                            }
                            if (processInput.isBoundingBoxExpected())
                            {
                                log("      This is Bounding Box Data Structure");
                            }
                            else if (processInput.isComplexDataExpected())
                            {
                                log("      This is Complex Data Structure");
                            }
                            else if (processInput.isLiteralDataExpected())
                            {
                                log("      This is Literal data Structure");
                            }
                            else
                            {
                                log("      Cannot determine the structure. Should never happen.");
                            }
                        }
                    }
                }

                String[] listOutputs = process.getListOutputsIdentifier();

                if (listOutputs == null)
                {
                    log("   No Output found");
                }
                else
                {
                    log("   " + Integer.toString(listOutputs.length) + " Output(s) found");

                    for (int inxOutput = 0; inxOutput < listOutputs.length; inxOutput++)
                    {
                        log("   " + Integer.toString(inxOutput + 1) + ") Identifier Name '" + listOutputs[inxOutput] + "'");

                        Output processOutput = (Output) process.getOutputFromFieldName(listOutputs[inxOutput]);

                        if (processOutput == null)
                        {
                            log("      Cannot determine process structure");
                        }
                        else
                        {
                            if (processOutput.isBoundingBoxExpected())
                            {
                                log("      This is Bounding Box Data Structure");
                            }
                            else if (processOutput.isComplexDataExpected())
                            {
                                log("      This is Complex Data Structure");
                            }
                            else if (processOutput.isLiteralDataExpected())
                            {
                                log("      This is Literal data Structure");
                            }
                            else
                            {
                                log("      Cannot determine the structure. Should never happen.");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set the value(s) of the DataInput methods
     * @param wpsExecuteRequest Execute object
     * @param process ProcessDeclarationRunnable defining the process
     * @param identifierName String indicating the process method name
     * @param language Language used for displaying error message if any
     * @param value Objet
     * @throws Exception
     */
    public static void SetInputFieldValue(ExecuteRequest wpsExecuteRequest, ProcessDeclarationRunnable process, String identifierName, String language, Object value) throws Exception
    {
        // Test if Request and Describe objects are instanciated
        if (wpsExecuteRequest != null && process != null)
        {
            // Coherence test
            // Check if the field name matches the definition provided by describeProcess Method

            Input inputField = (Input) process.getInputFromFieldName(identifierName);

            // The identifier must be declared in the process description before any value is
            // accepted.
            if (inputField == null)
            {
                PlugInErrorHandler.throwMissingFieldName(identifierName, language);
            }

            DataInputs dataInputMethod = wpsExecuteRequest.getInputFromFieldName(identifierName);
            
            // if dataInput is null, means the dataInput does not exist in the Execute Request
            if (dataInputMethod == null)
            {
                // Expand the DataInputs[] for this new parameter
                if (wpsExecuteRequest.getInputs() == null)
                {
                    // A request with no inputs yet gets a single slot. Otherwise the array grows
                    // by one, and the new entry is written into its last slot below.
                    wpsExecuteRequest.setInputs(new DataInputsType[1]);
                }
                else
                {
                    wpsExecuteRequest.setInputs((DataInputsType[]) Utils.expandArray(wpsExecuteRequest.getInputs(), 1));
                }

                // Create the DataInput Object
                dataInputMethod = CreateDataInput(inputField);

                // Place reference on the new DataInputs Object
                wpsExecuteRequest.getInputs()[wpsExecuteRequest.getInputs().length - 1] = dataInputMethod;
            }

            // The form choice is created lazily. The process's store flag picks a reference or
            // inline data for complex inputs.
            if (!dataInputMethod.isInputFormChoice())
            {
                CreateInputFormChoice(inputField, dataInputMethod, process.getStoreSupported());
            }

            if (dataInputMethod.isBoundingBoxExpected())
            {
                if (value instanceof ExecuteBoundingBoxDataType)
                {
                    dataInputMethod.getInputFormChoice().setBoundingBoxDataOr((ExecuteBoundingBoxDataType) value);
                }
                else
                {
                    PlugInErrorHandler.throwMustBeBoundingBox(identifierName, language);
                }
            }
            else if (dataInputMethod.isLiteralDataExpected())
            {
                if (value instanceof ExecuteLiteralDataType)
                {
                    dataInputMethod.getInputFormChoice().setLiteralDataOr((ExecuteLiteralDataType) value);
                }
                else
                {
                    PlugInErrorHandler.throwMustBeLiteral(identifierName, language);
                }
            }
            else if (dataInputMethod.isComplexDataExpected() || dataInputMethod.isComplexDataReferenceExpected())
            {
                // Remove ComplexData
                dataInputMethod.getInputFormChoice().setComplexDataOr(null);
                // Remove ComplexReference
                dataInputMethod.getInputFormChoice().setComplexValueReferenceOr(null);

                // Both complex forms were cleared above, so only one of them stays set. A value of
                // neither complex type leaves both cleared.
                if (value instanceof ExecuteComplexDataType)
                {
                    dataInputMethod.getInputFormChoice().setComplexDataOr((ExecuteComplexDataType) value);
                }
                else if (value instanceof ExecuteComplexDataReferenceType)
                {
                    dataInputMethod.getInputFormChoice().setComplexValueReferenceOr((ExecuteComplexDataReferenceType) value);
                }
                else
                {
                    PlugInErrorHandler.throwMustBeComplex(identifierName, language);
                }
            }
            else
            {
                PlugInErrorHandler.throwMustHaveOneStructure(language);
            }
        }
        else if (process == null)
        {
            // When both arguments are null, the missing process description is reported, not the
            // missing request.
            PlugInErrorHandler.throwMustHaveProcessDescription(language);
        }
        else if (wpsExecuteRequest == null)
        {
            PlugInErrorHandler.throwMustHaveExecuteRequest(language);
        }
    }

    /**
     * Create an ExecuteBoundingBoxData Object with default value
     * @return ExecuteBoundingBoxData
     */
    public static ExecuteBoundingBoxData CreateExecuteBoundingBoxData()
    {
        return CreateExecuteBoundingBoxData(null);
    }

    /**
     * Create an ExecuteBoundingBoxData Object with initial InputBoundingBoxDataType
     * @param wpsInputBoundingBox InputBoundingBoxDataType
     * @return ExecuteBoundingBoxData
     */
    public static ExecuteBoundingBoxData CreateExecuteBoundingBoxData(InputBoundingBoxDataType wpsInputBoundingBox)
    {
        // Construct far the correct data type the value
        ExecuteBoundingBoxData wpsBoundingBoxData = new ExecuteBoundingBoxData();

        if (wpsInputBoundingBox != null)
        {
            // The CRS starts as the declared default. Without a declaration it is left unset.
            wpsBoundingBoxData.setCrsAttribute(wpsInputBoundingBox.getDefault());
        }

        return wpsBoundingBoxData;
    }

    /**
     * Create an ExecuteLiteralData Object with default value
     * @return ExecuteLiteralData
     */
    public static ExecuteLiteralData CreateExecuteLiteralData()
    {
        return CreateExecuteLiteralData(null);
    }

    /**
     * Create an ExecuteLiteralData Object with initial InputLiteralDataType obejct
     * @param wpsInputLiteral InputLiteralDataType
     * @return ExecuteLiteralData
     */
    public static ExecuteLiteralData CreateExecuteLiteralData(InputLiteralDataType wpsInputLiteral)
    {
        // Construct far the correct data type the value
        ExecuteLiteralData wpsLiteralData = new ExecuteLiteralData();

        if (wpsInputLiteral != null)
        {
            if (wpsInputLiteral.getDataType() != null)
            {
                wpsLiteralData.setDataType(wpsInputLiteral.getDataType().getValue());
            }

            if (wpsInputLiteral.getSupportedUOMs() != null)
            {
                // The unit starts as the default of the supported units.
                wpsLiteralData.setUOM(wpsInputLiteral.getSupportedUOMs().getDefault());
            }

            if (wpsInputLiteral.getDefaultValue() != null)
            {
                // The literal's initial value is the minimal value of the declared default value.
                wpsLiteralData.setValue(wpsInputLiteral.getDefaultValue().getMinimalValue());
            }
        }

        return wpsLiteralData;
    }

    /**
     * Create an ExecuteComplexData Object with default value
     * @return ExecuteComplexData
     */
    public static ExecuteComplexData CreateExecuteComplexData()
    {
        return CreateExecuteComplexData(null);
    }

    /**
     * Create an ExecuteComplexData Object with initial InputComplexDataType object
     * @param wpsInputComplexData InputComplexDataType
     * @return ExecuteComplexData
     */
    public static ExecuteComplexData CreateExecuteComplexData(InputComplexDataType wpsInputComplexData)
    {
        // Construct far the correct data type the value
        ExecuteComplexData wpsComplexData = new ExecuteComplexData();

        if (wpsInputComplexData != null)
        {
            wpsComplexData.setEncoding(wpsInputComplexData.getDefaultEncoding());
            wpsComplexData.setFormat(wpsInputComplexData.getDefaultFormat());
            wpsComplexData.setSchema(wpsInputComplexData.getDefaultSchema());
        }

        return wpsComplexData;
    }

    /**
     * Create an ExecuteComplexDataReference Object with default value
     * @return ExecuteComplexDataReference
     */
    public static ExecuteComplexDataReference CreateExecuteComplexDataReference()
    {
        return CreateExecuteComplexDataReference(null);
    }

    /**
     * Create an ExecuteComplexDataReference Object with initial InputComplexDataType object
     * @param wpsInputComplexData InputComplexDataType
     * @return ExecuteComplexDataReference
     */
    public static ExecuteComplexDataReference CreateExecuteComplexDataReference(InputComplexDataType wpsInputComplexData)
    {
        // Construct far the correct data type the value
        ExecuteComplexDataReference wpsComplexValueReference = new ExecuteComplexDataReference();

        if (wpsInputComplexData != null)
        {
            wpsComplexValueReference.setEncoding(wpsInputComplexData.getDefaultEncoding());
            wpsComplexValueReference.setFormat(wpsInputComplexData.getDefaultFormat());
            wpsComplexValueReference.setSchema(wpsInputComplexData.getDefaultSchema());
        }

        return wpsComplexValueReference;
    }

    /**
     * Create the input form choice of a DataInputs from the process input
     * @param input Input
     * @param wpsDataInput DataInputs
     * @param isStored boolean indicating the complex data is passed by reference
     * @return DataInputs with initial InputFormChoice
     */
    public static DataInputs CreateInputFormChoice(Input input, DataInputs wpsDataInput, boolean isStored)
    {
        // A null input, or one without a form choice, leaves wpsDataInput unchanged. When a form
        // choice exists, wpsDataInput must not be null and any previous choice is replaced.
        if (input != null)
        {
            // Create input form choice object
            if (input.isInputFormChoice())
            {
                wpsDataInput.setInputFormChoice(DataInputs.newValueFormChoiceImpl());

                if (input.isBoundingBoxExpected())
                {
                    wpsDataInput.getInputFormChoice().setBoundingBoxDataOr(CreateExecuteBoundingBoxData(input.getInputFormChoice().getBoundingBoxDataOr()));
                }
                else if (input.isLiteralDataExpected())
                {
                    wpsDataInput.getInputFormChoice().setLiteralDataOr(CreateExecuteLiteralData(input.getInputFormChoice().getLiteralDataOr()));
                }
                else if (input.isComplexDataExpected())
                {
                    // The reference form gets the same default encoding, format and schema as the
                    // inline form would.
                    if (isStored)
                    {
                        wpsDataInput.getInputFormChoice().setComplexValueReferenceOr(CreateExecuteComplexDataReference(input.getInputFormChoice().getComplexDataOr()));
                    }
                    else
                    {
                        wpsDataInput.getInputFormChoice().setComplexDataOr(CreateExecuteComplexData(input.getInputFormChoice().getComplexDataOr()));
                    }
                }
            }
        }

        return wpsDataInput;
    }

    /**
     * Create an OutputDefinitions with default value
     * @return OutputDefinitions
     */
    public static OutputDefinitions CreateOutputDefinition()
    {
        return CreateOutputDefinition(null);
    }

    /**
     *
     * @param output Output
     * @return OutputDefinitions with initial output value
     */
    public static OutputDefinitions CreateOutputDefinition(Output output)
    {
        // Construct far the correct data type the value
        OutputDefinitions wpsOutputDefinition = new OutputDefinitions();

        if (output != null)
        {
            // Only abstract, title and identifier are copied.
            wpsOutputDefinition.setAbstract(output.getAbstract());
            wpsOutputDefinition.setTitle(output.getTitle());
            wpsOutputDefinition.setIdentifier(output.getIdentifier());
        }

        return wpsOutputDefinition;
    }

    /**
     * Create a DataInputs object with default value
     * @return DataInputs
     */
    public static DataInputs CreateDataInput()
    {
        return CreateDataInput(null);
    }

    /**
     * Create a DataInputs object with default input value
     * @param input Input
     * @return DataInputs
     */
    public static DataInputs CreateDataInput(Input input)
    {
        // Construct far the correct data type the value
        DataInputs wpsDataInput = new DataInputs();

        if (input != null)
        {
            // Only abstract, title and identifier are copied. The form choice is created
            // separately by CreateInputFormChoice.
            wpsDataInput.setAbstract(input.getAbstract());
            wpsDataInput.setTitle(input.getTitle());
            wpsDataInput.setIdentifier(input.getIdentifier());
        }

        return wpsDataInput;
    }

    /**
     * Create a ExecuteRequest object
     * @param wpsProcess ProcessDeclarationRunnable defining the process
     * @param serviceName String indicating the service name
     * @param version String indicating the service version
     * @param language String indicating the language
     * @return ExecuteRequest
     */
    public static ExecuteRequest CreateExecuteRequest(ProcessDeclarationRunnable wpsProcess, String serviceName, String version, String language)
    {
        ExecuteRequest execProcess = new ExecuteRequest();

        execProcess.setVersion(version);
        execProcess.setService(serviceName);

        if (wpsProcess != null)
        {
            execProcess.setIdentifier(wpsProcess.getIdentifier());
            execProcess.setStore(wpsProcess.getStoreSupported());
            execProcess.setStatus(wpsProcess.getStatusSupported());

            DataInputs[] wpsDataInputs = null;

            // Always create Execute object with mandatory field only.

            if (wpsProcess.getInputs() != null && wpsProcess.getInputs().length > 0)
            {
                // Getting number of mandatory field to exclude all non mandatory field.
                int nbMandatoryField = wpsProcess.getCountMandatoryField();

                int mandatoryFieldIndex = 0;

                if (nbMandatoryField > 0)
                {
                    // The array is sized by getCountMandatoryField and filled in input order. That
                    // count must equal the number of non-null mandatory inputs. For example, 5
                    // inputs of which 2 are mandatory give an array of 2.
                    wpsDataInputs = new DataInputs[nbMandatoryField];

                    for (int index = 0; index < wpsProcess.getInputs().length; index++)
                    {
                        Input input = (Input) wpsProcess.getInputs()[index];

                        if (input != null)
                        {
                            if (input.isMandatory())
                            {
                                // The process's store flag decides whether a complex input is
                                // created as a reference or as inline data.
                                DataInputs wpsDataInput = wpsDataInputs[mandatoryFieldIndex++] = CreateDataInput(input);

                                // Create input form choice object
                                CreateInputFormChoice(input, wpsDataInput, wpsProcess.getStoreSupported());
                            }
                        }
                    }
                }
            }

            // Stays null, not empty, when no input is mandatory. Optional inputs are added later
            // through SetInputFieldValue.
            execProcess.setInputs(wpsDataInputs);

            OutputDefinitions[] wpsOutputDefinitions = null;

            if (wpsProcess.getOutputs() != null && wpsProcess.getOutputs().length > 0)
            {
                // Every output gets a definition. A null entry yields an empty OutputDefinitions
                // from CreateOutputDefinition(null).
                wpsOutputDefinitions = new OutputDefinitions[wpsProcess.getOutputs().length];

                for (int index = 0; index < wpsProcess.getOutputs().length; index++)
                {
                    wpsOutputDefinitions[index] = CreateOutputDefinition((Output) wpsProcess.getOutputs()[index]);
                }
            }

            execProcess.setOutputs(wpsOutputDefinitions);
        }

        return execProcess;
    }

    /**
     *
     * @param processOfferings ProcessOfferingsType containing the process to be processed
     * @return String[] containing the method name
     */
    public static String[] BuildListProcesses(ProcessOfferingsType processOfferings)
    {
        String[] processMethods = null;

        if (processOfferings != null && processOfferings.getProcesses() != null && processOfferings.getProcesses().length > 0)
        {
            // Returns null, not an empty array, when there are no offerings. Identifiers keep
            // offering order, and each process is expected to carry an identifier.
            processMethods = new String[processOfferings.getProcesses().length];

            for (int index = 0; index < processOfferings.getProcesses().length; index++)
            {
                processMethods[index] = new String(processOfferings.getProcesses()[index].getIdentifier().getValue());
            }
        }

        return processMethods;
    }

    /**
     * Build the list of Process methods available from Capabilities
     */
    private void BuildListProcesses()
    {
        processMethods = BuildListProcesses(processOfferings);
    }

    /**
     *
     * @param processOfferings ProcessOfferingsType containing the process to be processed
     * @param processName String indicating the process's name to verify
     * @return ProcessDeclarationRunnable or null if not found
     */
    public static ProcessDeclarationRunnable getProcessNameExist(ProcessOfferingsType processOfferings, String processName)
    {
        if (processOfferings != null && processOfferings.getProcesses() != null && processOfferings.getProcesses().length > 0)
        {
            for (int index = 0; index < processOfferings.getProcesses().length; index++)
            {
                // Matching ignores case. A null processName never matches, so the method returns
                // null.
                if (processOfferings.getProcesses()[index].getIdentifier().getValue().equalsIgnoreCase(processName))
                {
                    return processOfferings.getProcesses()[index];
                }
            }
        }

        return null;
    }

    /**
     * Checks if the name is in the process offerings
     * @param processName String
     * @return ProcessDeclarationRunnable or null if not found
     */
    private ProcessDeclarationRunnable getProcessNameExist(String processName)
    {
        return getProcessNameExist(this.processOfferings, processName);
    }

    /**
     * Build Servers lists that are supporting method type POST for DescribeProcess and Execute methods.
     */
    private void BuildPostServersRequestList()
    {
        // Reset Lists for the list of Servers available
        postDescribeProcessServerRequestList = null;
        postExecuteProcessServerRequestList = null;

        if (operationsMetadata != null && operationsMetadata.getOperation() != null && operationsMetadata.getOperation().length > 0)
        {
            // For each Operations methods
            for (int index = 0; index < operationsMetadata.getOperation().length; index++)
            {
                OperationType operation = operationsMetadata.getOperation()[index];

                // Operation names are matched case-insensitively. A later operation with the same
                // name replaces the list built for an earlier one.
                if (operation.getNameAttribute().equalsIgnoreCase("DescribeProcess"))
                {
                    postDescribeProcessServerRequestList = getPostServers(operation.getDCP());
                }
                else if (operation.getNameAttribute().equalsIgnoreCase("Execute"))
                {
                    postExecuteProcessServerRequestList = getPostServers(operation.getDCP());
                }
            }
        }
    }

    /**
     *
     * @return boolean indicating the servers list is available
     */
    public boolean isListDescribeProcessServerRequestAvailable()
    {
        return !Utils.isEmptyString(this.postDescribeProcessServerRequestList);
    }

    /**
     * Return servers support Method Type POST with DescribeProcess.
     * @return String[] server list
     */
    public String[] getListDescribeProcessServers()
    {
        return this.postDescribeProcessServerRequestList;
    }

    /**
     *
     * @return boolean indicating the servers list is available
     */
    public boolean isListExecuteProcessServerRequestAvailable()
    {
        return !Utils.isEmptyString(this.postExecuteProcessServerRequestList);
    }

    /**
     * Return servers support Method Type POST with Execute.
     * @return String[] server list
     */
    public String[] getListExecuteProcessServers()
    {
        return this.postExecuteProcessServerRequestList;
    }

    /**
     * Return servers support Method Type POST.
     * @param DCPs DCPType[]
     * @return String[] containing the server list
     */
    private String[] getPostServers(DCPType[] DCPs)
    {
        String[] servers = null;

        if (DCPs != null && DCPs.length > 0)
        {
            for (int index = 0; index < DCPs.length; index++)
            {
                DCPType DCP = DCPs[index];

                if (DCP.getHTTP() != null && DCP.getHTTP().getHTTPPostOr() != null && DCP.getHTTP().getHTTPPostOr().length > 0)
                {
                    for (int indexPost = 0; indexPost < DCP.getHTTP().getHTTPPostOr().length; indexPost++)
                    {
                        HTTPPostType httpPost = DCP.getHTTP().getHTTPPostOr()[indexPost];

                        // Entries without a Post reference or href are skipped. When none qualify,
                        // the method returns null, not an empty array.
                        if (httpPost.getPost() != null && httpPost.getPost().getReferenceAttr() != null)
                        {
                            String href = httpPost.getPost().getReferenceAttr().getHref();

                            if (href != null)
                            {
                                // Create or expand the server array
                                if (servers == null)
                                {
                                    servers = new String[1];
                                }
                                else
                                {
                                    // The array grows by one slot per usable href, and the new URL
                                    // goes into the last slot.
                                    servers = (String[]) Utils.expandArray(servers, 1);
                                }

                                // Attempt to decode and cleanup URL string
                                href = Utils.decodeAndRemoveQuestionMark(href);

                                // unifyLanguageURL also sets this.language from each href's
                                // pattern code, so the last listed server carrying a valid code
                                // decides the language.
                                servers[servers.length - 1] = new String(unifyLanguageURL(href));
                            }
                        }
                    }
                }
            }
        }

        return servers;
    }

    /**
     * Return OperationsMetadataType
     * @return OperationsMetadataType
     */
    public OperationsMetadataType getOperationsMetadata()
    {
        return operationsMetadata;
    }

    /**
     * Return time used to retrieve info from URL in milliseconds
     * @return long indicating period used to make connection
     */
    public long getRetrieveURLInfoElapseTime()
    {
        return delayDiscoveryMillisecond;
    }

    /**
     * Return time used to retrieve info from URL in milliseconds
     * @return String indicating period used to make connection
     */
    public String getRetrieveURLInfoElapseTimeToString()
    {
        return Long.toString(this.getRetrieveURLInfoElapseTime());
    }

    /**
     * This method take the information for all process's method from the server to produce a byte array in HTML
     * @param urlSource String indicating the URL source
     * @param operationName String, the name of that will be shown in the html document
     * @return ByteArrayOutputStream
     * @throws OWSException
     * @throws Exception
     */
    public ByteArrayOutputStream generateWpsDocument
    (
            String urlSource,
            String operationName
    )
            throws OWSException, Exception
    {
        //unify the url
        String urlGetCapabiltiesWebServiceBased = Language.unifyUrlPatternCode(urlSource) + KvpBased.convertKVPsToUrlString(KvpBased.makeGETCapabilitiesStandardKVP("WPS", "0.4.0"), "?");

        //complete the describe process url
        String urlDscribeProcessWebServiceBased = Language.unifyUrlPatternCode(urlSource) + KvpBased.convertKVPsToUrlString(KvpBased.makeGETRequestStandardKVP("WPS", "DescribeProcess", "0.4.0"), "?") + "&" + "Identifier" + "=" + "ALL";
        // The stylesheet is loaded relative to this class's package. Service "WPS" and version
        // "0.4.0" are fixed here regardless of this connector's fields.
        InputStream xsltSource = this.getClass().getResourceAsStream("wps0_4_0_toHtml.xsl");

        //creating a XSLT transform compenent
        XSLTTransformManager xsltTransform = new XSLTTransformManager(false, this.getLanguage());

        ArrayList listFiles = new ArrayList();

        listFiles.add(new XSLTTransformManagerParam("urlWpsDescribeDocument", urlDscribeProcessWebServiceBased, false));
        listFiles.add(new XSLTTransformManagerParam("wpsDocumentName", operationName, false));

        // The GetCapabilities URL is the transform source. The DescribeProcess URL with
        // Identifier=ALL reaches the stylesheet as the urlWpsDescribeDocument parameter.
        return xsltTransform.transform(xsltSource, urlGetCapabiltiesWebServiceBased, listFiles);
    }

    /**
     * This method is used by the default constructor to initialise URL  then if URL is ok it will call
     * the unmarshall method to classify the information containing within the URL
     * @param urlSource String indicating the URL source
     * @param language String indicating the language
     * @param serviceName String containing the service name
     * @param serviceVersion String containing the service version
     * @param isResourceFilename Boolean indicating the URLSource is a filename
     * @throws OWSException
     * @throws Throwable
     */
    private void RetrieveURLInfo(String urlSource, String language, String serviceName, String serviceVersion, boolean isResourceFilename) throws OWSException, Throwable
    {
        delayDiscoveryMillisecond = 0;

        HttpURLConnection conn = null;

        long startTime = System.currentTimeMillis();

        try
        {
            // START URL Encoding Analyzer
            setLanguage(language);

            // Initialization of the WPS members
            updateSequence = null;
            // versionNumber starts as the requested version but is replaced by the version the
            // server reports in its Capabilities, so the DescribeProcess request and later Execute
            // requests use the server's version.
            versionNumber = serviceVersion;
            // Every discovery result is cleared before any I/O, so a failed discovery never leaves
            // results from an earlier one behind.
            serviceIdentification = null;
            serviceProvider = null;
            processOfferings = null;
            operationsMetadata = null;
            this.urlWebServiceBased = urlSource;
            this.serviceName = serviceName;

            // Reset Processes informations
            processMethods = null;
            postDescribeProcessServerRequestList = null;
            postExecuteProcessServerRequestList = null;
            wpsDescribeProcesses = null;

            ByteArrayInputStream streamBytes = null;

            // Over the network, the language pattern code is taken out of the URL before the
            // GetCapabilities query string is appended, and it may change this.language. A file is
            // read as is, so urlWebServiceBased stays equal to the filename.
            if (!isResourceFilename)
            {
                // Define base Language URL
                this.urlWebServiceBased = unifyLanguageURL(urlSource);

                // Create GetCapabilities KVP string
                String kvps = KvpBased.convertKVPsToUrlString(KvpBased.makeGETCapabilitiesStandardKVP(serviceName, serviceVersion), "?");

                // Attempt to retrieve information from URL
                conn = URLConnector.openGetConnection(this.urlWebServiceBased + kvps);

                // Extract content from request
                byte[] postedBytes = URLConnector.getURLConnectionInputStream(conn);

                URLConnector.closeConnection(conn);
                // Cleared so the finally block does not close the same connection a second time.
                conn = null;

                // The monitor receives the raw bytes before any parsing, so responses that later
                // fail to parse are still reported.
                if (streamMonitoring != null && postedBytes != null)
                {
                    streamMonitoring.onResponseFromServerEvent(postedBytes);
                }

                // Make a stream from the posted Bytes
                streamBytes = new ByteArrayInputStream(postedBytes);
            }
            else
            {
                // Load the document's stream from the file
                streamBytes = Io.getByteArrayFromFile(urlSource);
            }

            // Clone to avoid the stream to be corrupted
            ByteArrayInputStream xmlStreamCloned = Utils.cloneByteInputStream(streamBytes);

            // Normal case: verify if it's a WPS XML Stream
            Object jaxbStream = docSerializer.unmarshallWPS(streamBytes, false);

            // The bytes were cloned before this parse because the WPS parse consumes streamBytes.
            // The fallback parse as an exception report reads the clone.
            if (jaxbStream == null)
            {
                // Check if it can be a OWS Exception report
                Object jaxbStreamError = docSerializer.unmarshall(xmlStreamCloned, false);

                if (jaxbStreamError != null)
                {
                    // Assign this exception error
                    throw Analyse.createExceptionReport(jaxbStreamError);
                }
                else
                {
                    // Neither a WPS document nor an exception report: report the document errors
                    throw new OWSOperationNotSupportedException(null, docSerializer.getDocumentErrors(), null, null, null);
                }
            }
            else
            {
                // A WPS parse can itself yield an exception report, which is converted and thrown.
                if (JAXBConversion.isExceptionReport(jaxbStream))
                {
                    // Assigning the Exception Report found
                    throw JAXBConversion.setOWSExceptionReport(jaxbStream);
                }
                else if (JAXBConversion.isCapabilitiesImpl(jaxbStream))
                {
                    Capabilities jaxbCapabilities = (Capabilities) jaxbStream;

                    // Copy JAXB to standard Object Tree for Service Identification
                    this.serviceIdentification = WPSConversion.setServiceIdentification(jaxbCapabilities.getServiceIdentification());

                    // Copy JAXB to standard Object Tree for Service Provider
                    this.serviceProvider = WPSConversion.setServiceProvider(jaxbCapabilities.getServiceProvider());

                    // Copy JAXB to standard Object Tree for Operations Metadata
                    this.operationsMetadata = WPSConversion.setOperationsMetadata(jaxbCapabilities.getOperationsMetadata());

                    // Offerings are converted with the current language, which the URL pattern
                    // code may already have changed.
                    this.processOfferings = WPSConversion.setProcessOfferings(jaxbCapabilities.getProcessOfferings(), getLanguage());

                    // Set Update Sequence
                    this.updateSequence = jaxbCapabilities.getUpdateSequence();

                    // Set Version
                    this.versionNumber = jaxbCapabilities.getVersion();

                    // Build List of Processes methods available
                    BuildListProcesses();

                    // If Process methods are available, attempt to put all information in object instances
                    if (isProcessesAvailable())
                    {
                        // A single DescribeProcess request names every offered process, so one
                        // successful round trip fills wpsDescribeProcesses. This block runs only
                        // when the Capabilities list at least one process. Otherwise the POST
                        // server lists stay null.
                        DescribeProcessRequest describeProcessRequest;

                        describeProcessRequest = new DescribeProcessRequest();

                        String[] methods = getListProcesses();

                        describeProcessRequest.setService(getServiceName());
                        describeProcessRequest.setVersion(getVersion());

                        Code[] codeTypes = new Code[methods.length];

                        for (int index = 0; index < methods.length; index++)
                        {
                            codeTypes[index] = WPSConversion.setCodeType(methods[index], null);
                        }

                        describeProcessRequest.setIdentifier(codeTypes);

                        DescribeProcess jaxbDescribeProcessRequest = JAXBConversion.getDescribeProcessRequest(describeProcessRequest);

                        // Marshalled once and resent unchanged to each server tried below.
                        ByteArrayOutputStream xmlOut = docSerializer.marshallWPS(jaxbDescribeProcessRequest);

                        // Create list of Server that support Method Type POST.
                        BuildPostServersRequestList();

                        // If no DescribeProcess POST endpoint is listed, discovery ends without
                        // process descriptions and without an error.
                        if (isListDescribeProcessServerRequestAvailable())
                        {
                            Object xmlStreamDescribe;

                            boolean isGotDescribeProcess = false;
                            byte[] xmlBytes;
                            Throwable lastException = null;

                            // The request event fires once, not once per server attempt.
                            if (streamMonitoring != null && xmlOut != null)
                            {
                                streamMonitoring.onRequestToServerEvent(xmlOut.toByteArray());
                            }

                            // Try the request on all servers found, quit at first success
                            for (int indexServer = 0; indexServer < postDescribeProcessServerRequestList.length; indexServer++)
                            {
                                // Reset for each server so bytes from a failed attempt are never
                                // parsed.
                                xmlBytes = null;

                                HttpURLConnection connServer = null;

                                try
                                {
                                    // Open connection
                                    connServer = URLConnector.openXMLPostConnection(postDescribeProcessServerRequestList[indexServer]);

                                    // Send XML stream to server seted by URL
                                    URLConnector.sendXMLPost(xmlOut, connServer);

                                    // Extract content from request
                                    xmlBytes = URLConnector.getURLConnectionInputStream(connServer);

                                    // Closed before parsing. The finally block covers the paths
                                    // where an exception skips this line.
                                    URLConnector.closeConnection(connServer);
                                    connServer = null;

                                    if (streamMonitoring != null && xmlBytes != null)
                                    {
                                        streamMonitoring.onResponseFromServerEvent(xmlBytes);
                                    }

                                    // Normal case: verify if it's a Describe Process XML Stream
                                    xmlStreamDescribe = docSerializer.unmarshallWPS(new ByteArrayInputStream(xmlBytes), false);

                                    if (xmlStreamDescribe == null)
                                    {
                                        // Attempt to get an XSD error
                                        Object jaxbStreamError = docSerializer.unmarshall(new ByteArrayInputStream(xmlBytes), false);

                                        // An exception report is accepted only when the parser
                                        // recorded no document errors. Otherwise the document
                                        // errors are thrown. The GetCapabilities path above does
                                        // not check the error count.
                                        if (jaxbStreamError != null && docSerializer.getDocumentErrors().getCountErrorsAll() == 0)
                                        {
                                            // Assign this exception error
                                            throw Analyse.createExceptionReport(jaxbStreamError);
                                        }
                                        else
                                        {
                                            // Neither a WPS document nor a valid exception report: report the document errors
                                            throw new OWSOperationNotSupportedException(null, docSerializer.getDocumentErrors(), null, null, null);
                                        }
                                    }

                                    // Any other WPS document counts as unsupported. Because that
                                    // is an OWSException, it stops the loop instead of trying the
                                    // next server.
                                    if (JAXBConversion.isProcessDescriptionImpl(xmlStreamDescribe))
                                    {
                                        ProcessDescriptions jaxbDescription = (ProcessDescriptions) xmlStreamDescribe;

                                        // Signal describe process activity
                                        isGotDescribeProcess = true;

                                        // Copy JAXB to standard Object Tree for ProcessDescription
                                        wpsDescribeProcesses = WPSConversion.setDescribeProcessResponse(jaxbDescription);

                                        // Alter if it succeed the server that has signalled to be used with Execute Process
                                        if (isResourceFilename)
                                        {
                                            // This applies only to discovery from a file. The
                                            // stored URL becomes the server that answered
                                            // DescribeProcess, so DiscoveryRedo and later requests
                                            // target a real server instead of the filename.
                                            // Discovery by URL keeps the unified source URL.
                                            urlWebServiceBased = postDescribeProcessServerRequestList[indexServer];
                                        }

                                        // leave the loop since everything was OK
                                        break;
                                    }
                                    else
                                    {
                                        // Else raise OWS exception not supported
                                        throw new OWSOperationNotSupportedException();
                                    }
                                }
                                // OWS exceptions are passed on to the caller without trying other servers
                                catch (OWSException exOWS)
                                {
                                    throw exOWS;
                                }
                                catch (IOException ex)
                                {
                                    // Do a loop but keep the exception to raise it in case of all server are failing
                                    lastException = ex;
                                    // Only the most recent failure is kept for rethrowing. Earlier
                                    // failures are only printed.
                                    ex.printStackTrace();
                                }
                                catch (Throwable ex)
                                {
                                    // Do a loop but keep the exception to raise it in case of all server are failing
                                    lastException = ex;
                                    ex.printStackTrace();
                                }
                                finally
                                {
                                    URLConnector.closeConnection(connServer);
                                }
                            }

                            // The loop either breaks on success or records or throws a failure.
                            // The generic exception covers the case where no attempt recorded one.
                            if (!isGotDescribeProcess)
                            {
                                if (lastException != null)
                                {
                                    throw lastException;
                                }
                                else
                                {
                                    throw new OWSOperationNotSupportedException();
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Else raise an exception operation not supported
                    throw new OWSOperationNotSupportedException(new OWSException("Invalid response"));
                }
            }
        }
        catch (MalformedURLException ex)
        {
            // MalformedURLException must be caught before IOException because it is a subclass of
            // it.
            throw new OWSInvalidParameterValueExtraException(ex);
        }
        catch (ParserConfigurationException ex)
        {
            throw new OWSInvalidParameterValueExtraException(ex);
        }
        catch (IOException ex)
        {
            // This handles failures of the GetCapabilities connection only, since DescribeProcess
            // failures are caught inside the server loop. The HTTP error body and status become an
            // OWSException with locator HTTPSTATUS; for example, status 404 gives the code error
            // "404". If the error response cannot be read, OWSInvalidHTTPmethodException is thrown
            // instead.
            if (conn == null)
            {
                throw new OWSInvalidHTTPmethodException(ex);
            }

            try
            {
                // Extract content from request
                byte[] buf = URLConnector.getInputStream(conn.getErrorStream());

                int statusCode = conn.getResponseCode();

                OWSException ows = new OWSException();

                ows.setLanguage(getLanguage());
                ows.setCodeError(String.valueOf(statusCode));
                ows.setLocator("HTTPSTATUS");
                ows.setMessage(new String(buf));

                throw ows;
            }
            catch (IOException exIO)
            {
                throw new OWSInvalidHTTPmethodException(exIO);
            }
        }
        catch (SAXException ex)
        {
            throw new OWSInvalidParameterValueExtraException(ex);
        }
        catch (OWSException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            // Recorded on success and on failure alike. The time includes the DescribeProcess
            // round trips.
            delayDiscoveryMillisecond = (System.currentTimeMillis() - startTime);
            URLConnector.closeConnection(conn);
        }
    }

    /**
     * Run multiple tasks simultaneously and signal their completed tasks or cancelled
     * @param tasks DiscoveryRequest[]
     * @param maxWaitInSec int
     */
    public void runMultipleTasks(DiscoveryRequest[] tasks, int maxWaitInSec)
    {
        if (tasks != null && tasks.length > 0)
        {
            // Create an array for boolean value to indicate the task is already done or not
            boolean[] isSignalAlreadyDone = new boolean[tasks.length];

            // Fire all tasks
            for (int index = 0; index < tasks.length; index++)
            {
                if (tasks[index] != null)
                {
                    isSignalAlreadyDone[index] = false;

                    if (tasks[index].getTaskMonitoring() != null)
                    {
                        tasks[index].getTaskMonitoring().onStartEvent(tasks[index]);
                    }

                    // All tasks are started before any waiting, so they run concurrently.
                    // onStartEvent always precedes StartTask.
                    tasks[index].StartTask();
                }
                else
                {
                    // Avoid to check for a null object
                    isSignalAlreadyDone[index] = true;
                }
            }

            int timeCount = 0; // Time counter

            // -1 can never equal tasks.length, which is at least 1 here, so the first pass always
            // runs.
            int nbDone = -1; // Start value to enter the loop

            // Wait for all done or if expires, make cancel the thread but allowing other to be
            // dealed properly even if additional time (maximum of 1 sec) may be awaited after the time expires.
            while (nbDone != tasks.length)
            {
                nbDone = 0; // Reset couter for verification

                for (int index = 0; index < tasks.length; index++)
                {
                    // If we fall on a null object it means it's done
                    if (tasks[index] == null)
                    {
                        nbDone++;
                    }
                    else
                    {
                        // onSuccessEvent fires at most once per task, guarded by
                        // isSignalAlreadyDone. Null tasks were pre-marked above so they never get
                        // events.
                        if (tasks[index].isTaskDone())
                        {
                            nbDone++;

                            // If task is done ans signal alreay done is not called
                            // Call OnTestDoneEvent and set signal to true
                            if (!isSignalAlreadyDone[index])
                            {
                                isSignalAlreadyDone[index] = true;

                                if (tasks[index].getTaskMonitoring() != null)
                                {
                                    tasks[index].getTaskMonitoring().onSuccessEvent(tasks[index]);
                                }
                            }
                        }
                    }
                }

                // timeCount counts polls, and each poll is followed by a one-second sleep. Even
                // when every task is already done at the first poll, the method sleeps once before
                // leaving. For example, maxWaitInSec = 3 polls at about 0, 1 and 2 s and times out
                // after the third sleep, about 3 s in.
                timeCount++;

                log("Sleeping 1 sec..=" + String.valueOf(timeCount));

                try
                {
                    // An interrupted sleep, or an exception from an onPulseEvent callback, is
                    // swallowed. A throwing callback skips the pulses of the remaining tasks for
                    // that round.
                    Thread.sleep(1000);

                    for (int index = 0; index < tasks.length; index++)
                    {
                        if (tasks[index] != null)
                        {
                            // If a task is not done then the flooding pulse signal is active
                            if (!isSignalAlreadyDone[index])
                            {
                                if (tasks[index].getTaskMonitoring() != null)
                                {
                                    tasks[index].getTaskMonitoring().onPulseEvent(tasks[index], maxWaitInSec, timeCount);
                                }
                            }
                        }
                    }
                }
                catch (Throwable ex)
                {
                }

                // A maxWaitInSec of zero or less ends the wait after the first sleep.
                if (timeCount >= maxWaitInSec)
                {
                    for (int index = 0; index < tasks.length; index++)
                    {
                        if (tasks[index] != null)
                        {
                            // isTaskDone is checked again here. A task that finished after the
                            // last poll is not stopped, but it also never receives onSuccessEvent
                            // because the loop breaks.
                            if (!tasks[index].isTaskDone())
                            {
                                // The timeout exception is stored before StopTask, so the stopped
                                // task reports it as its last exception.
                                OWSTimeoutException owsError = new OWSTimeoutException(null);

                                // Request the thread to abort
                                tasks[index].setLastExceptionOccured(owsError);
                                tasks[index].StopTask();

                                if (tasks[index].getTaskMonitoring() != null)
                                {
                                    tasks[index].getTaskMonitoring().onTimedoutEvent(tasks[index]);
                                }
                            }
                        }
                    }

                    break;
                }
            }

            // Clean all object after every is done or cancelled
            for (int index = 0; index < tasks.length; index++)
            {
                // Every non-null task gets onEndEvent and CleanTask, whether it finished or timed
                // out.
                if (tasks[index] != null)
                {
                    if (tasks[index].getTaskMonitoring() != null)
                    {
                        tasks[index].getTaskMonitoring().onEndEvent(tasks[index]);
                    }

                    tasks[index].CleanTask();
                }
            }
        }
    }

    /*
     * This method will separate the pattern code from the URL and put it as single entry
     * During processing the code will be appended to the rest of the URL address
     */
    private String unifyLanguageURL(String urlSource)
    {
        // Get the language from the URL
        setLanguage(Language.getUrlPatternCode(urlSource));

        // Unify the URL without pattern code
        return Language.unifyUrlPatternCode(urlSource);
    }

    /**
     * This method is to log message if log level is set TRACE
     * @param message String containing a message to log
     */
    private void log(String message)
    {
        // Messages are written at debug level but only when trace is enabled, so debug alone shows
        // nothing.
        if (this.logger.isTraceEnabled())
        {
            this.logger.debug(message);
        }
    }

    /**
     * This method is to log message if log level is set ERROR
     * @param message String containing a message to log
     * @param ex Throwable exception to log
     */
    private void error(String message, Throwable ex)
    {
        this.logger.error(message, ex);
    }

    /**
     * This entry point generates the HTML document for one sample endpoint and prints any failure.
     */
    static public void main(String args[])
    {
        try
        {
            DiscoveryConnector conn = new DiscoveryConnector();

            conn.generateWpsDocument("http://wps.example:8080/FrogsWebPortal/services/Echoing", "OperationTest");

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
