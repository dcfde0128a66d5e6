package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.util.List;
import java.util.ListIterator;

import javax.xml.bind.JAXBElement;

import net.opengeospatial.wps.impl0_4_0.ComplexDataType;
import net.opengeospatial.wps.impl0_4_0.ComplexValueType;
import net.opengeospatial.wps.impl0_4_0.Execute;
import net.opengeospatial.wps.impl0_4_0.IOValueType;
import net.opengeospatial.wps.impl0_4_0.InputDescriptionType;
import net.opengeospatial.wps.impl0_4_0.LiteralInputType;
import net.opengeospatial.wps.impl0_4_0.LiteralOutputType;
import net.opengeospatial.wps.impl0_4_0.LiteralValueType;
import net.opengeospatial.wps.impl0_4_0.OutputDefinitionType;
import net.opengeospatial.wps.impl0_4_0.OutputDescriptionType;
import net.opengeospatial.wps.impl0_4_0.ProcessBriefType;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptionType;
import net.opengeospatial.wps.impl0_4_0.ProcessDescriptions;
import net.opengeospatial.wps.ows.impl1_0_0.AddressType;
import net.opengeospatial.wps.ows.impl1_0_0.AllowedValues;
import net.opengeospatial.wps.ows.impl1_0_0.AnyValue;
import net.opengeospatial.wps.ows.impl1_0_0.BoundingBoxType;
import net.opengeospatial.wps.ows.impl1_0_0.ContactType;
import net.opengeospatial.wps.ows.impl1_0_0.ExceptionReport;
import net.opengeospatial.wps.ows.impl1_0_0.ExceptionType;
import net.opengeospatial.wps.ows.impl1_0_0.GetCapabilitiesType;
import net.opengeospatial.wps.ows.impl1_0_0.HTTP;
import net.opengeospatial.wps.ows.impl1_0_0.KeywordsType;
import net.opengeospatial.wps.ows.impl1_0_0.NoValues;
import net.opengeospatial.wps.ows.impl1_0_0.OnlineResourceType;
import net.opengeospatial.wps.ows.impl1_0_0.RangeType;
import net.opengeospatial.wps.ows.impl1_0_0.RequestMethodType;
import net.opengeospatial.wps.ows.impl1_0_0.ResponsiblePartySubsetType;
import net.opengeospatial.wps.ows.impl1_0_0.TelephoneType;
import net.opengeospatial.wps.ows.impl1_0_0.ValueType;
import net.opengeospatial.wps.ows.impl1_0_0.ValuesReference;

import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.ExceptionReportType;
import org.tigris.frogs.ows.ExtendedCapabilitiesType;
import org.tigris.frogs.ows.Metadata;
import org.tigris.frogs.ows.MetadataType;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.Sections;
import org.tigris.frogs.ows.SectionsType;
import org.tigris.frogs.ows.impl_1_0_0.Address;
import org.tigris.frogs.ows.impl_1_0_0.AllowedValue;
import org.tigris.frogs.ows.impl_1_0_0.AllowedValuesType;
import org.tigris.frogs.ows.impl_1_1_0.ContactInfo;
import org.tigris.frogs.ows.impl_1_0_0.DCP;
import org.tigris.frogs.ows.impl_1_0_0.Domain;
import org.tigris.frogs.ows.impl_1_0_0.DomainMetadata;
import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;
import org.tigris.frogs.ows.impl_1_0_0.DomainType;
import org.tigris.frogs.ows.impl_1_1_0.ExtendedCapabilities;
import org.tigris.frogs.ows.impl_1_0_0.HTTPGet;
import org.tigris.frogs.ows.impl_1_0_0.HTTPPost;
import org.tigris.frogs.ows.impl_1_1_0.Keywords;
import org.tigris.frogs.ows.impl_1_1_0.OnlineResource;
import org.tigris.frogs.ows.impl_1_0_0.Operation;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadata;
import org.tigris.frogs.ows.impl_1_0_0.Phone;
import org.tigris.frogs.ows.impl_1_0_0.ProviderSite;
import org.tigris.frogs.ows.impl_1_0_0.Range;
import org.tigris.frogs.ows.impl_1_1_0.ReferenceAttribute;
import org.tigris.frogs.ows.impl_1_0_0.RequestMethod;
import org.tigris.frogs.ows.impl_1_0_0.ServiceContact;
import org.tigris.frogs.ows.impl_1_0_0.ServiceIdentification;
import org.tigris.frogs.ows.impl_1_0_0.ServiceProvider;
import org.tigris.frogs.ows.impl_1_0_0.ValuesReferenceType;
import org.tigris.frogs.plugin.wpsint.Code;

/**
 *  Utility class to convert WPS generated classes to WCPSimpl objects and vice versa.
 *
 */
final public class WPSConversion
{

    /**
     *  Create an owsList sections object from the jaxb getCapabilities object.
     *  This will set the Sections for the WPSGetCapabilitiesResponse object.
     *
     *  @param jaxbGetCapabilities          The jaxb Object.
     *  @return owsList                     The WCPSimpl WCPSGetCapabilitiesResponse object.
     *
     */
    public static SectionsType getCapabilitiesSections (GetCapabilitiesType jaxbGetCapabilities)
    {
        // Returns null when there is no request, no sections element, or an empty section list.
        SectionsType owsListSections= (SectionsType)null;
        if ((jaxbGetCapabilities!= null) &&
            (jaxbGetCapabilities.getSections()!= null))
        {
            final net.opengeospatial.wps.ows.impl1_0_0.SectionsType jaxbSections= jaxbGetCapabilities.getSections();
            if ((jaxbSections.getSection()!= null)&&(jaxbSections.getSection().size()!= 0))
            {
                int index= 0;
                final String[] list= new String[jaxbSections.getSection().size()];
                final ListIterator liOutput = jaxbSections.getSection().listIterator();
                while (liOutput.hasNext())
                {
                    final String oOutput = (String) liOutput.next();
                    // A name rejected by Sections.isValidSection leaves a null in its slot. The
                    // array keeps the length and order of the requested list.
                    if (Sections.isValidSection(oOutput))
                    {
                        list[index++] = new String(oOutput);
                        continue;
                    }
                    list[index++] = null;
                } // end while (liOutput.hasNext())
                owsListSections= new Sections();
                owsListSections.setSections(list);
            } // if ((jaxbSections.getSection()!= null)&&(jaxbSections.getSection().size()!= 0))
        } // if ((jaxbGetCapabilities!= null) && (jaxbGetCapabilities.getSections()!= null))
        return (owsListSections);
    } // getCapabilitiesSections

    /**
     *  Create WPSDescribeProcess array from the jaxb ProcessDescription object.
     *  This will set the ProcessOfferings for a WPSDescribeProcess response object.
     *
     *  @param jaxbDescription              The jaxb Object.
     *  @return wpsDescribeProcesses        The WCPSimpl ProcessDeclarationRunnable[] object.
     *
     */
    public static ProcessDeclarationRunnable[] setDescribeProcessResponse (ProcessDescriptions jaxbDescription)
    {
        // Returns null for a null description or an empty process list, otherwise one declaration
        // per process in list order.
        ProcessDeclarationRunnable[] wpsDescribeProcesses= (ProcessDeclarationRunnable[])null;
        if ((jaxbDescription!= null) &&
            (jaxbDescription.getProcessDescription().size()> 0))
        {
            wpsDescribeProcesses= new ProcessDeclarationRunnable[jaxbDescription.getProcessDescription().size()];
            for (int index= 0; index< jaxbDescription.getProcessDescription().size(); index++)
            {
                final ProcessDeclarationRunnable wpsDescribeProcess= wpsDescribeProcesses[index]= new ProcessDeclarationRunnableImpl();
                final ProcessDescriptionType jaxbProcess= jaxbDescription.getProcessDescription().get(index);
                wpsDescribeProcess.setAbstract(jaxbProcess.getAbstract());
                wpsDescribeProcess.setMetadata(setMetadata(jaxbProcess.getMetadata()));
                wpsDescribeProcess.setIdentifier(setCodeType(jaxbProcess.getIdentifier()));
                wpsDescribeProcess.setVersion(jaxbProcess.getProcessVersion());
                wpsDescribeProcess.setTitle(jaxbProcess.getTitle());
                wpsDescribeProcess.setStatusSupported(jaxbProcess.isStatusSupported());
                wpsDescribeProcess.setStoreSupported(jaxbProcess.isStoreSupported());
                wpsDescribeProcess.setInputs(setInputs(jaxbProcess.getDataInputs()));
                wpsDescribeProcess.setOutputs(setProcessOutputs(jaxbProcess.getProcessOutputs()));
            } // for (int index= 0; index< jaxbDescription.getProcessDescription().size(); index++)
        } // if ((jaxbDescription!= null)&&(jaxbDescription.getProcessDescription().size()> 0))
        return (wpsDescribeProcesses);
    } // setDescribeProcessResponse (ProcessDescriptions jaxbDescription)

    /**
     *  Create WPSExecuteResponse object from the jaxb ExecuteResponseType object.
     *  This will set the response for a WPSExecuteRequest object.
     *
     *  @param jaxbExecuteResponse          The jaxb Object.
     *  @param procesInputs                 The process inputs.
     *  @return wpsExecuteResponse          The WCPSimpl WPSExecuteResponse object.
     *
     */
    public static ExecuteResponse setExecuteResponse (net.opengeospatial.wps.impl0_4_0.ExecuteResponseType jaxbExecuteResponse, InputType[] procesInputs)
    {
        // Always returns an object. A null response gives an empty ExecuteResponse.
        final ExecuteResponse wpsExecuteResponse= new ExecuteResponse();

        if (jaxbExecuteResponse!= null)
        {
            wpsExecuteResponse.setStatusLocation(jaxbExecuteResponse.getStatusLocation());
            wpsExecuteResponse.setVersion(jaxbExecuteResponse.getVersion());
            wpsExecuteResponse.setIdentifier(setCodeType(jaxbExecuteResponse.getIdentifier()));
            wpsExecuteResponse.setOutputsDefinition(setOutputDefinitions(jaxbExecuteResponse.getOutputDefinitions()));
            wpsExecuteResponse.setDataInputs(setDataInputs(jaxbExecuteResponse.getDataInputs(), procesInputs));
            // The process inputs are used only to decide which literal values get whitespace
            // stripped.
            wpsExecuteResponse.setDataOutputs(setDataOutputs(jaxbExecuteResponse.getProcessOutputs(), procesInputs));
        } // if (jaxbExecuteResponse!= null)
        return (wpsExecuteResponse);
    } // setExecuteResponse (net.opengeospatial.wps.impl0_4_0.ExecuteResponseType jaxbExecuteResponse, InputType[] procesInputs)

    /**
     *  Create WCPSimpl Output array from the jaxb ProcessOutputs object.
     *
     *  @param jaxbProcessOutputs           The jaxb Object.
     *  @return wpsOutputs                  The WCPSimpl Output[] object.
     *
     */
    public static Output[] setProcessOutputs (final ProcessDescriptionType.ProcessOutputs jaxbProcessOutputs)
    {
        // Returns null for null or empty outputs. Each output takes the first form present, in the
        // order bounding box, complex, literal.
        Output[] wpsOutputs= (Output[])null;
        if ((jaxbProcessOutputs!= null) &&
            (jaxbProcessOutputs.getOutput()!= null)&&
            (jaxbProcessOutputs.getOutput().size()> 0))
        {
            wpsOutputs= new Output[jaxbProcessOutputs.getOutput().size()];
            for (int index= 0; index< jaxbProcessOutputs.getOutput().size(); index++)
            {
                final Output wpsOutput= wpsOutputs[index]= new Output();
                final OutputDescriptionType jaxbOutput= jaxbProcessOutputs.getOutput().get(index);
                wpsOutput.setAbstract(jaxbOutput.getAbstract());
                wpsOutput.setIdentifier(setCodeType(jaxbOutput.getIdentifier()));
                wpsOutput.setTitle(jaxbOutput.getTitle());

                // The form choice is created before the checks below, so an output with no form
                // still has an empty choice.
                wpsOutput.setOutputFormChoice(Output.newOutputFormChoiceImpl());
                if (jaxbOutput.getBoundingBoxOutput()!= null)
                {
                    wpsOutput.getOutputFormChoice().setBoundingBoxDataOr(setSupportedCRSsForOutput(jaxbOutput.getBoundingBoxOutput()));
                } // if (jaxbOutput.getBoundingBoxOutput()!= null)
                else if (jaxbOutput.getComplexOutput()!= null)
                {
                    wpsOutput.getOutputFormChoice().setComplexDataOr(setSupportedComplexDataForOutput(jaxbOutput.getComplexOutput()));
                } // else if (jaxbOutput.getComplexOutput()!= null)
                else if (jaxbOutput.getLiteralOutput()!= null)
                {
                    // Overload resolution picks the LiteralOutputType version, which copies only
                    // the data type and UOMs.
                    wpsOutput.getOutputFormChoice().setLiteralDataOr(setInputLiteralValue(jaxbOutput.getLiteralOutput()));
                } // else if (jaxbOutput.getLiteralOutput()!= null)
            } // for (int index= 0; index< jaxbProcessOutputs.getOutput().size(); index++)
        } // if ((jaxbProcessOutputs!= null)&&(jaxbProcessOutputs.getOutput()!= null)&&(jaxbProcessOutputs.getOutput().size()> 0))
        return (wpsOutputs);
    } // setProcessOutputs (final ProcessOutputs jaxbProcessOutputs)

    /**
     *  Create WPSDescribeProcess Input array from the jaxb ProcessDescription object.
     *
     *  @param jaxbDataInputs               The jaxb Object.
     *  @return wpsInputs                   The Input[] object.
     *
     */
    public static InputType[] setInputs (final ProcessDescriptionType.DataInputs jaxbDataInputs)
    {
        // Returns null for null or empty inputs. The form order is bounding box, complex, literal,
        // and an input with none keeps an empty choice.
        Input[] wpsInputs= (Input[])null;
        if ((jaxbDataInputs!= null) &&
            (jaxbDataInputs.getInput()!= null)&&
            (jaxbDataInputs.getInput().size()> 0))
        {
            wpsInputs= new Input[jaxbDataInputs.getInput().size()];
            for (int index= 0; index< jaxbDataInputs.getInput().size(); index++)
            {
                final Input wpsInput= wpsInputs[index]= new Input();
                final InputDescriptionType jaxbInput= jaxbDataInputs.getInput().get(index);
                wpsInput.setAbstract(jaxbInput.getAbstract());
                wpsInput.setIdentifier(setCodeType(jaxbInput.getIdentifier()));
                wpsInput.setTitle(jaxbInput.getTitle());
                wpsInput.setMinimumOccurs(Convert.bigIntegerToInt(jaxbInput.getMinimumOccurs()));

                wpsInput.setInputFormChoice(Input.newInputFormChoiceImpl());
                if (jaxbInput.getBoundingBoxData()!= null)
                {
                    wpsInput.getInputFormChoice().setBoundingBoxDataOr(setSupportedCRSs(jaxbInput.getBoundingBoxData()));
                } // if (jaxbInput.getBoundingBoxData()!= null)
                else if (jaxbInput.getComplexData()!= null)
                {
                    wpsInput.getInputFormChoice().setComplexDataOr(setSupportedComplexData(jaxbInput.getComplexData()));
                } // else if (jaxbInput.getComplexData()!= null)
                else if (jaxbInput.getLiteralData()!= null)
                {
                    wpsInput.getInputFormChoice().setLiteralDataOr(setInputLiteralValue(jaxbInput.getLiteralData()));
                } // else if (jaxbInput.getLiteralData()!= null)
            } // for (int index= 0; index< jaxbDataInputs.getInput().size(); index++)
        } // if ((jaxbDataInputs!= null)&&(jaxbDataInputs.getInput()!= null)&&(jaxbDataInputs.getInput().size()> 0))
        return (wpsInputs);
    } // setInputs (DataInputs jaxbDataInputs)

    /**
     *  Create WCPSimpl InputLiteralDataType object from the jaxb ProcessDescription.LiteralInputType object.
     *
     *  @param jaxbLiteralInput             The jaxb LiteralInputType object.
     *  @return wpsInputLiteralData         The WCPSimpl InputLiteralData object.
     *
     */
    public static InputLiteralDataType setInputLiteralValue (final LiteralInputType jaxbLiteralInput)
    {
        // The values choice is always created. At most one of allowed values, values reference or
        // any value is set, in that priority.
        InputLiteralData wpsInputLiteralData= (InputLiteralData)null;
        if (jaxbLiteralInput!= null)
        {
            wpsInputLiteralData= new InputLiteralData();
            wpsInputLiteralData.setDataType(setDomainMetadata(jaxbLiteralInput.getDataType()));
            wpsInputLiteralData.setSupportedUOMs(setSupportedUOMs(jaxbLiteralInput.getSupportedUOMs()));
            wpsInputLiteralData.setValuesChoice (InputLiteralData.newLiteralValuesChoiceImpl());
            if (jaxbLiteralInput.getAllowedValues()!= null)
            {
                wpsInputLiteralData.getValuesChoice().setAllowedValues(setAllowedValues(jaxbLiteralInput.getAllowedValues()));
            }
            else if (jaxbLiteralInput.getValuesReference()!= null)
            {
                wpsInputLiteralData.getValuesChoice().setValuesReference(setValuesReference(jaxbLiteralInput.getValuesReference()));
            }
            else if (jaxbLiteralInput.getAnyValue()!= null)
            {
                // The any-value entry only records that AnyValue was present; it carries no value.
                wpsInputLiteralData.getValuesChoice().setAnyValue(setAnyValue(jaxbLiteralInput.getAnyValue()));
            }
            wpsInputLiteralData.setDefaultValue(setRange(jaxbLiteralInput.getDefaultValue()));
        } // if (jaxbLiteralInput!= null)
        return (wpsInputLiteralData);
    } // setInputLiteralValue (final LiteralInputType jaxbLiteralInput)

    /**
     *  Create WCPSimpl OutputLiteralDataType object from the jaxb ProcessDescription.LiteralOutputType object.
     *
     *  @param jaxbLiteralInput             The jaxb LiteralOutputType object.
     *  @return wpsOutputLiteralData        The WCPSimpl OutputLiteralData object.
     *
     */
    public static OutputLiteralDataType setInputLiteralValue (final LiteralOutputType jaxbLiteralInput)
    {
        // Output literal data carries only the data type and UOMs, with no values choice or
        // default.
        OutputLiteralData wpsOutputLiteralData= (OutputLiteralData)null;
        if (jaxbLiteralInput!= null)
        {
            wpsOutputLiteralData= new OutputLiteralData();
            wpsOutputLiteralData.setDataType(setDomainMetadata(jaxbLiteralInput.getDataType()));
            wpsOutputLiteralData.setSupportedUOMs(setSupportedUOMs(jaxbLiteralInput.getSupportedUOMs()));
        } // if (jaxbLiteralInput!= null)
        return (wpsOutputLiteralData);
    } // setInputLiteralValue (final LiteralOutputType jaxbLiteralInput)

    /**
     *  Create WCPSimpl SupportedUOMs object from the jaxb SupportedUOMsType object.
     *
     *  @param jaxbSupportedUOMs            The jaxb SupportedUOMsType object.
     *  @return wpsSupportedUOMs            The WCPSimpl SupportedUOMS object.
     *
     */
    public static SupportedUOMsType setSupportedUOMs (final net.opengeospatial.wps.impl0_4_0.SupportedUOMsType jaxbSupportedUOMs)
    {
        SupportedUOMs wpsSupportedUOMs= (SupportedUOMs)null;
        if (jaxbSupportedUOMs!= null)
        {
            wpsSupportedUOMs= new SupportedUOMs();
            wpsSupportedUOMs.setDefault(jaxbSupportedUOMs.getDefaultUOM());
            // The UOM list is converted by the list overload, which gives null for an empty list.
            wpsSupportedUOMs.setUOMs(setDomainMetadata(jaxbSupportedUOMs.getUOM()));
        } // if (jaxbSupportedUOMs!= null)
        return (wpsSupportedUOMs);
    } // setSupportedUOMs (final net.opengeospatial.wps.impl0_4_0.SupportedUOMsType jaxbSupportedUOMs)

    /**
     *  Create WCPSimpl InputComplexDataType object from the jaxb ProcessDescription.SupportedComplexDataType object.
     *
     *  @param jaxbSupportedComplexData    The jaxb SupportedComplexDataType object.
     *  @return wpsCmplexData              The wps InputComplexData object.
     *
     */
    public static InputComplexDataType setSupportedComplexData (final net.opengeospatial.wps.impl0_4_0.SupportedComplexDataType jaxbSupportedComplexData)
    {
        InputComplexData wpsCmplexData= (InputComplexData)null;
        if (jaxbSupportedComplexData!= null)
        {
            wpsCmplexData= new InputComplexData();
            wpsCmplexData.setDefaultEncoding(jaxbSupportedComplexData.getDefaultEncoding());
            wpsCmplexData.setDefaultFormat(jaxbSupportedComplexData.getDefaultFormat());
            wpsCmplexData.setDefaultSchema(jaxbSupportedComplexData.getDefaultSchema());
            wpsCmplexData.setSupportedComplexData(setComplexData(jaxbSupportedComplexData.getSupportedComplexData()));
        } // if (jaxbSupportedComplexData!= null)
        return (wpsCmplexData);
    } // setSupportedComplexData (final net.opengeospatial.wps.impl0_4_0.SupportedComplexDataType jaxbSupportedComplexData)

    /**
     *  Create WCPSimpl OutputComplexDataType object from the jaxb ProcessDescription.SupportedComplexDataType object.
     *
     *  @param jaxbSupportedComplexData    The jaxb SupportedComplexDataType object.
     *  @return wpsCmplexData              The wps OutputComplexData object.
     *
     */
    public static OutputComplexDataType setSupportedComplexDataForOutput (final net.opengeospatial.wps.impl0_4_0.SupportedComplexDataType jaxbSupportedComplexData)
    {
        OutputComplexData wpsCmplexData= (OutputComplexData)null;
        if (jaxbSupportedComplexData!= null)
        {
            wpsCmplexData= new OutputComplexData();
            wpsCmplexData.setDefaultEncoding(jaxbSupportedComplexData.getDefaultEncoding());
            wpsCmplexData.setDefaultFormat(jaxbSupportedComplexData.getDefaultFormat());
            wpsCmplexData.setDefaultSchema(jaxbSupportedComplexData.getDefaultSchema());
            wpsCmplexData.setSupportedComplexData(setComplexData(jaxbSupportedComplexData.getSupportedComplexData()));
        } // if (jaxbSupportedComplexData!= null)
        return (wpsCmplexData);
    } // setSupportedComplexDataForOutput (final net.opengeospatial.wps.impl0_4_0.SupportedComplexDataType jaxbSupportedComplexData)

    /**
     *  Create WCPSimpl SupportedComplexData array from the jaxb ComplexDataType list.
     *
     *  @param populate                    The jaxb ComplexDataType list.
     *  @return wpsSupportedComplexDatas   The WCPSimpl SupportedComplexData[] object.
     *
     */
    public static SupportedComplexData[] setComplexData (final List populate)
    {
        // Returns null for a null or empty list. Elements must be ComplexDataType.
        SupportedComplexData[] wpsSupportedComplexDatas= (SupportedComplexData[])null;
        if ((populate!= null)&&(populate.size()> 0))
        {
            wpsSupportedComplexDatas= new SupportedComplexData[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                final SupportedComplexData wpsSupportedComplexData= wpsSupportedComplexDatas[index]= new SupportedComplexData();
                final ComplexDataType jaxbSupportedComplexData= (ComplexDataType)populate.get(index);
                wpsSupportedComplexData.setEncoding(jaxbSupportedComplexData.getEncoding());
                wpsSupportedComplexData.setFormat(jaxbSupportedComplexData.getFormat());
                wpsSupportedComplexData.setSchema(jaxbSupportedComplexData.getSchema());
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (wpsSupportedComplexDatas);
    } // setComplexData (final List populate)

    /**
     *  Create WCPSimpl OutputBoundingBoxDataType object from the jaxb SupportedCRSsType object.
     *
     *  @param jaxbSupportedCRSs         The jaxb SupportedCRSsType object.
     *  @return wpsSupportedCRSs         The WCPSimpl OutputBoundingBoxData object.
     *
     */
    public static OutputBoundingBoxDataType setSupportedCRSsForOutput (final net.opengeospatial.wps.impl0_4_0.SupportedCRSsType jaxbSupportedCRSs)
    {
        OutputBoundingBoxData wpsSupportedCRSs= (OutputBoundingBoxData)null;
        if (jaxbSupportedCRSs!= null)
        {
            wpsSupportedCRSs= new OutputBoundingBoxData();
            wpsSupportedCRSs.setDefault(jaxbSupportedCRSs.getDefaultCRS());
            // The CRS list is copied as strings, and an empty list gives null.
            wpsSupportedCRSs.setCRS(setPopulateStringValues(jaxbSupportedCRSs.getCRS()));
        } // if (jaxbSupportedCRSs!= null)
        return (wpsSupportedCRSs);
    } // setSupportedCRSsForOutput (final net.opengeospatial.wps.impl0_4_0.SupportedCRSsType jaxbSupportedCRSs)

    /**
     *  Create WCPSimpl InputBoundingBoxDataType object from the jaxb SupportedCRSsType object.
     *
     *  @param jaxbSupportedCRSs         The jaxb SupportedCRSsType object.
     *  @return wpsSupportedCRSs         The WCPSimpl InputBoundingBoxData object.
     *
     */
    public static InputBoundingBoxDataType setSupportedCRSs (final net.opengeospatial.wps.impl0_4_0.SupportedCRSsType jaxbSupportedCRSs)
    {
        InputBoundingBoxData wpsSupportedCRSs= (InputBoundingBoxData)null;
        if (jaxbSupportedCRSs!= null)
        {
            wpsSupportedCRSs= new InputBoundingBoxData();
            wpsSupportedCRSs.setDefault(jaxbSupportedCRSs.getDefaultCRS());
            wpsSupportedCRSs.setCRS(setPopulateStringValues(jaxbSupportedCRSs.getCRS()));
        } // if (jaxbSupportedCRSs!= null)
        return (wpsSupportedCRSs);
    } // setSupportedCRSs (final net.opengeospatial.wps.impl0_4_0.SupportedCRSsType jaxbSupportedCRSs)

    /**
     *  Create an ExecuteRequest object from the jaxb Execute object.
     *
     *  @param process            The process declaration.
     *  @param jaxbExecuteRequest The jaxb Execute object.
     *  @param language           The language used during the request
     *  @param doValidateField    Check if the validation fields of the request is required.
     *  @return execProcess       The ExecuteRequestType object.
     *
     */
    public static ExecuteRequestType setExecuteRequest (final ProcessDeclarationRunnable process, final Execute jaxbExecuteRequest, final String language, final boolean doValidateField) throws OWSException
    {
        // process and jaxbExecuteRequest are dereferenced at once and must not be null. The
        // process inputs drive both the numeric clean-up of literal values and the validation.
        final InputType[] procesInputs= process.getInputs();
        final ExecuteRequestType execProcess= new ExecuteRequest();
        execProcess.setVersion(jaxbExecuteRequest.getVersion());
        execProcess.setService(jaxbExecuteRequest.getService());
        execProcess.setIdentifier(setCodeType(jaxbExecuteRequest.getIdentifier()));
        execProcess.setStore(jaxbExecuteRequest.isStore());
        execProcess.setStatus(jaxbExecuteRequest.isStatus());

        //Prepare fields
        DataInputsType[] requestDataInputs=  setDataInputs(jaxbExecuteRequest.getDataInputs(), procesInputs);
        // Output definitions are converted here but are not checked against the process outputs.
        final OutputDefinitionsType[] requestOutputDefinitions= setOutputDefinitions(jaxbExecuteRequest.getOutputDefinitions());

        // Validate the fields
        if (doValidateField == true) requestDataInputs= validateFields (requestDataInputs, procesInputs, language);
        // Validate the two flags rules
        validateFlagsRule (process, execProcess, language);

        // This point is reached only if validation did not throw. The flag rules run whatever
        // doValidateField says.
        execProcess.setInputs(requestDataInputs);
        execProcess.setOutputs(requestOutputDefinitions);
        return (execProcess);
    } // setExecuteRequest (final ProcessDeclarationRunnable process, final Execute jaxbExecuteRequest, final String language, final boolean doValidateField)

    /**
     *  Create WCPSimpl DataInputs[] objects from the jaxb ProcessDescription.DataInputsType object.
     *
     *  @param jaxbDataInputs    The jaxb DataInputsType object.
     *  @param procesInputs      The process Inputs, used to detect the numeric literal fields.
     *  @return wpsDataInputs    The WCPSimpl DataInputs[] object.
     *
     */
    public static DataInputsType[] setDataInputs (final net.opengeospatial.wps.impl0_4_0.DataInputsType jaxbDataInputs, final InputType[] procesInputs)
    {
        // Returns null for a null or empty input list, otherwise one entry per input in the same
        // order. Each input takes one form, tested in the order bounding box, inline complex
        // value, complex reference, literal. An input with none of these gets an empty form
        // choice.
        DataInputs[] wpsDataInputs= (DataInputs[])null;
        if ((jaxbDataInputs!= null) &&
            (jaxbDataInputs.getInput()!= null)&&
            (jaxbDataInputs.getInput().size()> 0))
        {
            wpsDataInputs= new DataInputs[jaxbDataInputs.getInput().size()];
            for (int index= 0; index< jaxbDataInputs.getInput().size(); index++)
            {
                final DataInputs wpsDataInput= wpsDataInputs[index]= new DataInputs();
                final IOValueType inputData= jaxbDataInputs.getInput().get(index);
                ExecuteComplexDataReferenceType complexDataReference= (ExecuteComplexDataReferenceType)null;
                ExecuteComplexDataType complexData= (ExecuteComplexDataType)null;
                ExecuteLiteralDataType literalData= (ExecuteLiteralDataType)null;
                ExecuteBoundingBoxDataType boundingBoxData= (ExecuteBoundingBoxDataType)null;
                wpsDataInput.setIdentifier(setCodeType(inputData.getIdentifier()));
                wpsDataInput.setTitle(inputData.getTitle());
                wpsDataInput.setAbstract(inputData.getAbstract());

                wpsDataInput.setInputFormChoice(DataInputs.newValueFormChoiceImpl());
                if (inputData.getBoundingBoxValue()!= null)
                {
                    boundingBoxData= new ExecuteBoundingBoxData();
                    final BoundingBoxType owsBoundingBox= inputData.getBoundingBoxValue();
                    boundingBoxData.setCrsAttribute(owsBoundingBox.getCrs());
                    boundingBoxData.setDimensionsAttribute(owsBoundingBox.getDimensions());
                    // Corner lists are copied into Double arrays, and an empty list gives null.
                    boundingBoxData.setLowerCorner(setPositionType(owsBoundingBox.getLowerCorner()));
                    boundingBoxData.setUpperCorner(setPositionType(owsBoundingBox.getUpperCorner()));
                    wpsDataInput.getInputFormChoice().setBoundingBoxDataOr(boundingBoxData);
                } // if (inputData.getBoundingBoxValue()!= null)
                else if (inputData.getComplexValue()!= null)
                {
                    complexData= new ExecuteComplexData();
                    final ComplexValueType wpsComplexValue= inputData.getComplexValue();
                    // The content list is copied shallowly into an Object array, or becomes null
                    // when it is empty.
                    complexData.setAnyValue(setAnyType(wpsComplexValue.getContent()));
                    complexData.setEncoding(wpsComplexValue.getEncoding());
                    complexData.setFormat(wpsComplexValue.getFormat());
                    complexData.setSchema(wpsComplexValue.getSchema());
                    wpsDataInput.getInputFormChoice().setComplexDataOr(complexData);
                } // else if (inputData.getComplexValue()!= null)
                else if (inputData.getComplexValueReference()!= null)
                {
                    complexDataReference= new ExecuteComplexDataReference();
                    final IOValueType.ComplexValueReference wpsComplexValueRef= inputData.getComplexValueReference();
                    complexDataReference.setEncoding(wpsComplexValueRef.getEncoding());
                    complexDataReference.setFormat(wpsComplexValueRef.getFormat());
                    complexDataReference.setReference(wpsComplexValueRef.getReference());
                    complexDataReference.setSchema(wpsComplexValueRef.getSchema());
                    wpsDataInput.getInputFormChoice().setComplexValueReferenceOr(complexDataReference);
                } // else if (inputData.getComplexValueReference()!= null)
                else if (inputData.getLiteralValue()!= null)
                {
                    literalData= new ExecuteLiteralData();
                    final LiteralValueType wpsLiteralValue= inputData.getLiteralValue();
                    literalData.setDataType(wpsLiteralValue.getDataType());
                    literalData.setUOM(wpsLiteralValue.getUom());
                    String newValue= wpsLiteralValue.getValue();
                    // The input identifier must not be null here. For a numeric process input
                    // whitespace is removed, so " 12 5\n" becomes "125".
                    if (isNumericField(procesInputs, inputData.getIdentifier().getValue())==true) newValue= clearUpDirtyString(newValue);
                    literalData.setValue(newValue);
                    wpsDataInput.getInputFormChoice().setLiteralDataOr(literalData);
                } // else if (inputData.getLiteralValue()!= null)
            } // for (int index= 0; index< jaxbDataInputs.getInput().size(); index++)
        } // if ((jaxbDataInputs!= null)&&(jaxbDataInputs.getInput()!= null)&&(jaxbDataInputs.getInput().size()> 0))
        return (wpsDataInputs);
    } // setDataInputs (final net.opengeospatial.wps.impl0_4_0.DataInputsType jaxbDataInputs, final InputType[] procesInputs)

    /**
     *  Prepare fake DataInputs[] objects from the process input.
     *
     *  @param procesInputs      The process Inputs.
     *  @param simulateValues    The values to use instead of the default fake ones, may be null.
     *  @return wpsDataInputs    The WCPSimpl DataInputs[] object.
     *
     */
    public static DataInputsType[] setDataInputsExample (final InputType[] procesInputs, final SimulateDataValueType[] simulateValues)
    {
        // Builds sample inputs, one slot per process input, so the result length equals
        // procesInputs.length. A null process input leaves a null slot. Elements must be Input
        // instances.
        DataInputs[] wpsDataInputs= (DataInputs[])null;

        if ((procesInputs== null)||(procesInputs.length== 0)) return (wpsDataInputs);

        wpsDataInputs= new DataInputs[procesInputs.length];
        for (int index= 0; index< procesInputs.length; index++)
        {
            final Input inputData = (Input)procesInputs[index];
            if (inputData== null) continue;
            final DataInputs wpsDataInput= wpsDataInputs[index]= new DataInputs();
            wpsDataInput.setIdentifier(inputData.getIdentifier());
            wpsDataInput.setTitle(inputData.getTitle());
            wpsDataInput.setAbstract(inputData.getAbstract());

            wpsDataInput.setInputFormChoice(DataInputs.newValueFormChoiceImpl());

            // Find if a a value is provided.
            SimulateDataValueType simulateValue= (SimulateDataValueType)null;
            // A supplied value is used only when its identifier matches the argument name,
            // ignoring case, and its data kind fits the kind the input expects. Entries with a
            // null or empty identifier, or a mismatched kind, are skipped and the search goes on.
            // The loop stops at the first accepted entry.
            if (simulateValues!= null)
            {
                for (int inx= 0; (inx< simulateValues.length)&&(simulateValue== null); inx++)
                {
                    // Check if the entry is used
                    if ((simulateValues[inx]== null)||
                        (Utils.isEmptyString(simulateValues[inx].getIdentifier())== true)) continue;

                    if (wpsDataInput.getArgumentName().equalsIgnoreCase(simulateValues[inx].getIdentifier())== true)
                    {
                        // Check if the value can be used
                        if ((simulateValues[inx].getData() instanceof ExecuteBoundingBoxDataType)&&
                             (inputData.isBoundingBoxExpected()== true))
                        {
                             simulateValue= simulateValues[inx];
                        } // if ((simulateValues[inx].getData() instanceof ExecuteBoundingBoxDataType)&&(inputData.isBoundingBoxExpected()== true))
                        else if ((simulateValues[inx].getData() instanceof ExecuteComplexDataType)&&
                                 (inputData.isComplexDataExpected()== true))
                        {
                             simulateValue= simulateValues[inx];
                        } // else if ((simulateValues[inx].getData() instanceof ExecuteComplexDataType)&&(inputData.isComplexDataExpected()== true))
                        else if ((simulateValues[inx].getData() instanceof ExecuteComplexDataReferenceType)&&
                                 (inputData.isComplexDataExpected()== true))
                        {
                             simulateValue= simulateValues[inx];
                        } // else if ((simulateValues[inx].getData() instanceof ExecuteComplexDataReferenceType)&&(inputData.isComplexDataExpected()== true))
                        else if ((simulateValues[inx].getData() instanceof ExecuteLiteralDataType)&&
                                 (inputData.isLiteralDataExpected()== true))
                        {
                             simulateValue= simulateValues[inx];
                        } // else if ((simulateValues[inx].getData() instanceof ExecuteLiteralDataType)&&(inputData.isLiteralDataExpected()== true))
                    } // if (wpsDataInput.getArgumentName().equalsIgnoreCase(simulateValues[inx].getIdentifier())== true)
                } // for (int inx= 0; (inx< simulateValues.length)&&(simulateValue== null); inx++)
            } // if (simulateValues!= null)

            // Kinds are tested in the order bounding box, complex, literal. An input that expects
            // none of them keeps an empty form choice.
            if (inputData.isBoundingBoxExpected()== true)
            {
                final ExecuteBoundingBoxDataType boundingBoxData= new ExecuteBoundingBoxData();
                if (simulateValue== null)
                {
                    // Without a supplied value, a two-dimensional placeholder box from (1, 2) to
                    // (3, 4) is used, with no CRS or dimension set.
                    boundingBoxData.setLowerCorner(new Double[] {new Double(1.0d), new Double(2.0d)});
                    boundingBoxData.setUpperCorner(new Double[] {new Double(3.0d), new Double(4.0d)});
                } // if (simulateValue== null)
                else
                {
                    // The supplied data must be an ExecuteBoundingBoxData instance, not only of
                    // the interface type, or this cast throws ClassCastException.
                    final ExecuteBoundingBoxData value= (ExecuteBoundingBoxData)simulateValue.getData();
                    boundingBoxData.setLowerCorner(value.getLowerCorner());
                    boundingBoxData.setUpperCorner(value.getUpperCorner());
                    boundingBoxData.setCrsAttribute(value.getCrsAttribute());
                    boundingBoxData.setDimensionsAttribute(value.getDimensionsAttribute());
                } // else
                wpsDataInput.getInputFormChoice().setBoundingBoxDataOr(boundingBoxData);
            } // if (inputData.isBoundingBoxExpected()== true)
            else if (inputData.isComplexDataExpected()== true)
            {
                if (simulateValue== null)
                {
                    final ExecuteComplexDataReferenceType complexDataReference= new ExecuteComplexDataReference();
                    // This placeholder reference is used when no complex value was supplied.
                    complexDataReference.setReference("http://localhost/foo");
                    wpsDataInput.getInputFormChoice().setComplexValueReferenceOr(complexDataReference);
                } // if (simulateValue== null)
                else
                {
                    // The form is chosen from the class of the simulate value, not of its data. A
                    // simulate value of neither class leaves the form choice empty. In each branch
                    // the data must be the concrete class that is cast to.
                    if (simulateValue instanceof SimulateDataValueComplex)
                    {
                        final ExecuteComplexData value= (ExecuteComplexData)simulateValue.getData();
                        final ExecuteComplexDataType complexData= new ExecuteComplexData();
                        complexData.setAnyValue(value.getAnyValue());
                        complexData.setEncoding(value.getEncoding());
                        complexData.setFormat(value.getFormat());
                        complexData.setSchema(value.getSchema());
                        complexData.setTypeAttribute(value.getTypeAttribute());
                        wpsDataInput.getInputFormChoice().setComplexDataOr(complexData);
                    } // if (simulateValue instanceof SimulateDataValueComplex)
                    if (simulateValue instanceof SimulateDataValueComplexRef)
                    {
                        final ExecuteComplexDataReference value= (ExecuteComplexDataReference)simulateValue.getData();
                        final ExecuteComplexDataReferenceType complexDataReference= new ExecuteComplexDataReference();
                        complexDataReference.setEncoding(value.getEncoding());
                        complexDataReference.setFormat(value.getFormat());
                        complexDataReference.setReference(value.getReference());
                        complexDataReference.setSchema(value.getSchema());
                        wpsDataInput.getInputFormChoice().setComplexValueReferenceOr(complexDataReference);
                    } // if (simulateValue instanceof SimulateDataValueComplexRef)
                } // else
            } // else if (inputData.isComplexDataExpected()== true)
            else if (inputData.isLiteralDataExpected()== true)
            {
                final ExecuteLiteralDataType literalData= new ExecuteLiteralData();
                if (simulateValue== null)
                {
                    // This placeholder literal has no data type or UOM.
                    literalData.setValue("foo");
                } // if (simulateValue== null)
                else
                {
                    // The supplied data must be an ExecuteLiteralData instance, or this cast
                    // fails.
                    final ExecuteLiteralData value= (ExecuteLiteralData)simulateValue.getData();
                    literalData.setDataType(value.getDataType());
                    literalData.setUOM(value.getUOM());
                    literalData.setValue(value.getValue());
                } // else
                wpsDataInput.getInputFormChoice().setLiteralDataOr(literalData);
            } // else if (inputData.isLiteralDataExpected()== true)
        } // for (int index= 0; index< procesInputs.length; index++)
        return (wpsDataInputs);
    } // setDataInputsExample (final InputType[] procesInputs, final SimulateDataValueType[] simulateValues)

    /**
     *  Create WCPSimpl OutputDefinitionsType[] object from the process outputs.
     *
     *  @param procesOutputs            The process outputs.
     *  @return wpsOutputDefs           The WCPSimpl OutputDefinitions[] object.
     *
     */
    public static OutputDefinitionsType[] setOutputDefinitionsExample (final OutputType[] procesOutputs)
    {
        // Returns null for null or empty outputs, and a null output leaves a null slot. Elements
        // must be Output instances.
        OutputDefinitions[] wpsOutputDefs= (OutputDefinitions[])null;
        if ((procesOutputs== null)||(procesOutputs.length== 0)) return (wpsOutputDefs);

        wpsOutputDefs= new OutputDefinitions[procesOutputs.length];
        for (int index= 0; index< procesOutputs.length; index++)
        {
            final Output outputData= (Output)procesOutputs[index];
            if (outputData== null) continue;
            final OutputDefinitions wpsOutputDef= wpsOutputDefs[index]= new OutputDefinitions();

            wpsOutputDef.setAbstract(outputData.getAbstract());
            wpsOutputDef.setIdentifier(outputData.getIdentifier());
            wpsOutputDef.setSchema(null);
            wpsOutputDef.setTitle(outputData.getTitle());
        } // for (int index= 0; index< procesOutputs.length; index++)
        return (wpsOutputDefs);
    } // setOutputDefinitionsExample (final OutputType[] procesOutputs)

    /**
     *  Create WCPSimpl DataOutputs[] objects from the jaxb ExecuteResponseType.ProcessOutputs object.
     *
     *  @param jaxbDataOutputs   The jaxb ProcessOutputs object.
     *  @param procesInputs      The process Inputs, used to detect the numeric literal fields.
     *  @return wpsDataOutputs   The WCPSimpl DataOutputs[] object.
     *
     */
    public static DataOutputsType[] setDataOutputs (final net.opengeospatial.wps.impl0_4_0.ExecuteResponseType.ProcessOutputs jaxbDataOutputs, final InputType[] procesInputs)
    {
        // Mirrors setDataInputs for response outputs, with the same form order and a null result
        // for a null or empty list.
        DataOutputs[] wpsDataOutputs= (DataOutputs[])null;
        if ((jaxbDataOutputs!= null) &&
            (jaxbDataOutputs.getOutput()!= null)&&
            (jaxbDataOutputs.getOutput().size()> 0))
        {
            wpsDataOutputs= new DataOutputs[jaxbDataOutputs.getOutput().size()];
            for (int index= 0; index< jaxbDataOutputs.getOutput().size(); index++)
            {
                final DataOutputs wpsDataOutput= wpsDataOutputs[index]= new DataOutputs();
                final IOValueType outputData= jaxbDataOutputs.getOutput().get(index);
                ExecuteComplexDataReferenceType complexDataReference= (ExecuteComplexDataReferenceType)null;
                ExecuteComplexDataType complexData= (ExecuteComplexDataType)null;
                ExecuteLiteralDataType literalData= (ExecuteLiteralDataType)null;
                ExecuteBoundingBoxDataType boundingBoxData= (ExecuteBoundingBoxDataType)null;
                wpsDataOutput.setIdentifier(setCodeType(outputData.getIdentifier()));
                wpsDataOutput.setTitle(outputData.getTitle());
                wpsDataOutput.setAbstract(outputData.getAbstract());

                wpsDataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
                if (outputData.getBoundingBoxValue()!= null)
                {
                    boundingBoxData= new ExecuteBoundingBoxData();
                    final BoundingBoxType owsBoundingBox= outputData.getBoundingBoxValue();
                    boundingBoxData.setCrsAttribute(owsBoundingBox.getCrs());
                    boundingBoxData.setDimensionsAttribute(owsBoundingBox.getDimensions());
                    boundingBoxData.setLowerCorner(setPositionType(owsBoundingBox.getLowerCorner()));
                    boundingBoxData.setUpperCorner(setPositionType(owsBoundingBox.getUpperCorner()));
                    wpsDataOutput.getOutputFormChoice().setBoundingBoxDataOr(boundingBoxData);
                } // if (outputData.getBoundingBoxValue()!= null)
                else if (outputData.getComplexValue()!= null)
                {
                    complexData= new ExecuteComplexData();
                    final ComplexValueType wpsComplexValue= outputData.getComplexValue();
                    complexData.setAnyValue(setAnyType(wpsComplexValue.getContent()));
                    complexData.setEncoding(wpsComplexValue.getEncoding());
                    complexData.setFormat(wpsComplexValue.getFormat());
                    complexData.setSchema(wpsComplexValue.getSchema());
                    wpsDataOutput.getOutputFormChoice().setComplexDataOr(complexData);
                } // else if (outputData.getComplexValue()!= null)
                else if (outputData.getComplexValueReference()!= null)
                {
                    complexDataReference= new ExecuteComplexDataReference();
                    final IOValueType.ComplexValueReference wpsComplexValueRef= outputData.getComplexValueReference();
                    complexDataReference.setEncoding(wpsComplexValueRef.getEncoding());
                    complexDataReference.setFormat(wpsComplexValueRef.getFormat());
                    complexDataReference.setReference(wpsComplexValueRef.getReference());
                    complexDataReference.setSchema(wpsComplexValueRef.getSchema());
                    wpsDataOutput.getOutputFormChoice().setComplexValueReferenceOr(complexDataReference);
                } // else if (outputData.getComplexValueReference()!= null)
                else if (outputData.getLiteralValue()!= null)
                {
                    literalData= new ExecuteLiteralData();
                    final LiteralValueType wpsLiteralValue= outputData.getLiteralValue();
                    literalData.setDataType(wpsLiteralValue.getDataType());
                    literalData.setUOM(wpsLiteralValue.getUom());
                    String newValue= wpsLiteralValue.getValue();
                    // The numeric test looks up the output identifier among the process inputs. An
                    // identifier that names no input leaves the value untouched. The identifier
                    // must not be null.
                    if (isNumericField(procesInputs, outputData.getIdentifier().getValue())== true) newValue= clearUpDirtyString(newValue);
                    literalData.setValue(newValue);
                    wpsDataOutput.getOutputFormChoice().setLiteralDataOr(literalData);
                } // else if (outputData.getLiteralValue()!= null)
            } // for (int index= 0; index< jaxbDataOutputs.getOutput().size(); index++)
        } // if ((jaxbDataOutputs!= null)&&(jaxbDataOutputs.getOutput()!= null)&&(jaxbDataOutputs.getOutput().size()> 0))
        return (wpsDataOutputs);
    } // setDataOutputs (final net.opengeospatial.wps.impl0_4_0.ExecuteResponseType.ProcessOutputs jaxbDataOutputs, final InputType[] procesInputs)

    /**
     *  Create WCPSimpl OutputDefinitions[] objects from the jaxb OutputDefinitionsType object.
     *
     *  @param jaxbOutputDefinitions    The jaxb OutputDefinitionsType object.
     *  @return wpsOutputDefinitions    The OutputDefinitions[] object.
     *
     */
    public static OutputDefinitionsType[] setOutputDefinitions (final net.opengeospatial.wps.impl0_4_0.OutputDefinitionsType jaxbOutputDefinitions)
    {
        // Returns null for null or empty definitions, otherwise one entry per output in order.
        OutputDefinitions[] wpsOutputDefinitions= (OutputDefinitions[])null;
        if ((jaxbOutputDefinitions!= null) &&
            (jaxbOutputDefinitions.getOutput()!= null)&&
            (jaxbOutputDefinitions.getOutput().size()> 0))
        {
            wpsOutputDefinitions= new OutputDefinitions[jaxbOutputDefinitions.getOutput().size()];
            for (int index= 0; index< jaxbOutputDefinitions.getOutput().size(); index++)
            {
                final OutputDefinitions wpsOutputDefinition= wpsOutputDefinitions[index]= new OutputDefinitions();
                final OutputDefinitionType outputFormat= jaxbOutputDefinitions.getOutput().get(index);
                wpsOutputDefinition.setEncoding(outputFormat.getEncoding());
                wpsOutputDefinition.setAbstract(outputFormat.getAbstract());
                wpsOutputDefinition.setFormat(outputFormat.getFormat());
                wpsOutputDefinition.setIdentifier(setCodeType(outputFormat.getIdentifier()));
                wpsOutputDefinition.setSchema(outputFormat.getSchema());
                wpsOutputDefinition.setTitle(outputFormat.getTitle());
                wpsOutputDefinition.setUom(outputFormat.getUom());
            } // for (int index= 0; index< jaxbOutputDefinitions.getOutput().size(); index++)
        } // if ((jaxbOutputDefinitions!= null)&&(jaxbOutputDefinitions.getOutput()!= null)&&(jaxbOutputDefinitions.getOutput().size()> 0))
        return (wpsOutputDefinitions);
    } // setOutputDefinitions (final OutputDefinitionsType jaxbOutputDefinitions)

    /**
     *  Create an ExecuteRequest object from the KVP request values.
     *
     *  @param kvpValues            The KVP request values.
     *  @param process              The process declaration.
     *  @param language             The language used during the request
     *  @param doValidateField      Check if the validation fields of the request is required.
     *  @return execRequest         The ExecuteRequestType object.
     *
     */
    public static ExecuteRequestType setExecuteRequest (final KvpExecuteRequestType kvpValues, final ProcessDeclarationRunnable process, final String language, final boolean doValidateField) throws OWSException
    {
        // Builds a request from KVP parameters. Version and service are fixed to "0.4.0" and "WPS"
        // rather than read from the parameters. STORE and STATUS default to false when absent.
        // process must not be null, and its inputs must not be null once DataInputs holds at least
        // one field.
        final ExecuteRequestType execRequest= new ExecuteRequest();
        execRequest.setVersion("0.4.0");
        execRequest.setService("WPS");
        execRequest.setIdentifier(setOWSCodeType(process.getIdentifier().getValue(),process.getIdentifier().getCodeSpaceAttribute()));
        execRequest.setStore(kvpValues.getBooleanValue("STORE", false));
        execRequest.setStatus(kvpValues.getBooleanValue("STATUS", false));

        DataInputsType[] dataInputs= (DataInputsType[])null;
        final InputType[] procesInputs= process.getInputs();

        KvpDataInputFieldInfo fieldInfo= (KvpDataInputFieldInfo)null;
        String ATTRIBUTE_FORMAT= "Format";
        String ATTRIBUTE_ENCODING= "Encoding";
        String ATTRIBUTE_SCHEMA= "Schema";
        String ATTRIBUTE_DATATYPE= "Datatype";
        String ATTRIBUTE_UOM= "Uom";

        String ATTRIBUTE_UPPER_CORNER= "UpperCorner";
        String ATTRIBUTE_CRS= "Crs";
        String ATTRIBUTE_DIMENSION= "Dimension";

        // The DataInputs parameter is parsed into named fields, each with an optional value and
        // attributes. The attribute names declared above are the keys looked up in each field.
        final KvpDataInputFields params= new KvpDataInputFields(kvpValues.getStringValue("DataInputs"));
        if (params.isEmpty()== false)
        {
            for (int indexIdentifierName= 0; indexIdentifierName< params.size(); indexIdentifierName++)
            {
                fieldInfo= params.getName(indexIdentifierName);

                // Validate if the process input exists
                boolean isFieldExist= false;
                Input processInput= (Input)null;
                // The search stops at the first process input whose isMatched accepts the field
                // name, and null entries are skipped.
                for (int index= 0; index< procesInputs.length; index++)
                {
                    processInput = (Input)procesInputs[index];
                    if ((processInput== null)||(processInput.isMatched(fieldInfo.getName())== false)) continue;
                    isFieldExist= true;
                    break;
                } // for (int index= 0; index< procesInputs.length; index++)
                // The code below treats processInput as the matched input, so it relies on this
                // call not returning when nothing matched.
                if (isFieldExist== false) DocErrorHandler.throwInvalidParameterName(language, fieldInfo.getName());

                // Validate is the field contains all the requirements
                if (processInput.isInputFormChoice()== false) DocErrorHandler.throwServerSideMissingStructure(language, fieldInfo.getName());
                // A process input that declares none of the three kinds cannot be filled from KVP
                // and is rejected.
                if (processInput.isBoundingBoxExpected()==false &&
                    processInput.isComplexDataExpected()==false &&
                    processInput.isLiteralDataExpected()==false) DocErrorHandler.throwClientSideMissingStructure(language, fieldInfo.getName());
                // A mandatory input named without a value is rejected here, even if attributes
                // were given. From here on, a mandatory field always has a value.
                if ((processInput.isMandatory()==true)&&(fieldInfo.isContainValue()==false)) DocErrorHandler.throwMissingValue(language, fieldInfo.getName());

                // Populate the process input objects
                ExecuteComplexDataType complexData= (ExecuteComplexDataType)null;
                ExecuteComplexDataReferenceType complexDataRef= (ExecuteComplexDataReferenceType)null;
                ExecuteLiteralDataType literalData= (ExecuteLiteralDataType)null;
                ExecuteBoundingBoxDataType boundingBoxData= (ExecuteBoundingBoxDataType)null;
                // An optional field named with neither a value nor attributes adds no entry to the
                // request.
                if ((fieldInfo.isContainAttributes()== true) || (fieldInfo.isContainValue()== true)||
                    (processInput.isMandatory()==true))
                {
                    /**********************************/
                    /* Populate BoundingBoxData       */
                    /**********************************/
                    String PATTERN_PLUS_REPLACE= "\\+";
                    // In KVP a '+' stands for a space, so it is turned into a space before
                    // splitting on single spaces. Example: "10+20" gives the lower corner [10.0,
                    // 20.0].
                    String PATTERN_REPLACE_TO= " ";
                    if (processInput.isBoundingBoxExpected())
                    {
                        boundingBoxData= new ExecuteBoundingBoxData();
                        if (fieldInfo.isContainValue()== true)
                        {
                            String[] values= (fieldInfo.getValue().replaceAll(PATTERN_PLUS_REPLACE, PATTERN_REPLACE_TO)).split(" ");
                            // Non-numeric coordinates are reported as an invalid parameter name.
                            // The conversion below relies on this check, because new Double would
                            // otherwise throw NumberFormatException.
                            if (Utils.isDoubleArray(values)== false) DocErrorHandler.throwInvalidParameterName(language, fieldInfo.getName());
                            boundingBoxData.setLowerCorner(setPositionType(values));
                        } // if (fieldInfo.isContainValue()== true)

                        // The field value carries only the lower corner. The upper corner comes
                        // from the UpperCorner attribute, with the same '+' handling.
                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_UPPER_CORNER)== true)
                        {
                            String[] values= (fieldInfo.getAttributeValue(ATTRIBUTE_UPPER_CORNER).replaceAll(PATTERN_PLUS_REPLACE, PATTERN_REPLACE_TO)).split(" ");
                            if (Utils.isDoubleArray(values)== false) DocErrorHandler.throwInvalidParameterName(language, fieldInfo.getName());
                            boundingBoxData.setUpperCorner(setPositionType(values));
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_UPPER_CORNER)== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_CRS)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_CRS);
                            boundingBoxData.setCrsAttribute(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_CRS)== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_DIMENSION)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_DIMENSION);
                            // The Dimension value must parse as a BigInteger before it is
                            // converted.
                            if (Utils.isBigInteger(value)== false) DocErrorHandler.throwInvalidParameterName(language, fieldInfo.getName());
                            boundingBoxData.setDimensionsAttribute(Convert.stringToBigInteger(value));
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_DIMENSION)== true)
                    } // if (processInput.isBoundingBoxExpected())
                    /**********************************/
                    /* Populate ComplexData           */
                    /**********************************/
                    else if (processInput.isComplexDataExpected())
                    {
                        if (fieldInfo.isContainValue()== true)
                        {
                            String value= fieldInfo.getValue();
                            // Io.isSourceText decides whether the value is inline content or a
                            // reference. Inline text is wrapped as a one-element array, and
                            // anything else is kept as the reference string.
                            if (Io.isSourceText(value) == true)
                            {
                                complexData= new ExecuteComplexData();
                                complexData.setAnyValue(new Object[] {value});
                            } // if (Io.isSourceText(value) == true)
                            else
                            {
                                complexDataRef= new ExecuteComplexDataReference();
                                complexDataRef.setReference(value);
                            } // else
                        } // if (fieldInfo.isContainValue()== true)

                        // Each attribute goes to whichever complex object the value created. With
                        // no value both objects are null, so Format, Encoding and Schema are
                        // ignored.
                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_FORMAT)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_FORMAT);
                            if (complexData!= null) complexData.setFormat(value);
                            if (complexDataRef!= null) complexDataRef.setFormat(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_FORMAT)== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_ENCODING)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_ENCODING);
                            if (complexData!= null) complexData.setEncoding(value);
                            if (complexDataRef!= null) complexDataRef.setEncoding(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_ENCODING)== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_SCHEMA)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_SCHEMA);
                            if (complexData!= null) complexData.setSchema(value);
                            if (complexDataRef!= null) complexDataRef.setSchema(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_SCHEMA)== true)
                    } // else if (processInput.isComplexDataExpected())
                    /**********************************/
                    /* Populate LiteralData           */
                    /**********************************/
                    else if (processInput.isLiteralDataExpected())
                    {
                        // The literal object is created even when no value is given, so a field
                        // carrying only Datatype or Uom still yields a literal entry.
                        literalData= new ExecuteLiteralData();
                        if (fieldInfo.isContainValue()== true)
                        {
                            String value= fieldInfo.getValue();
                            // Whitespace is stripped only when the matching process input declares
                            // numeric literal data.
                            if (isNumericField(procesInputs, processInput.getIdentifier().getValue())==true) value= clearUpDirtyString(value);
                            literalData.setValue(value);
                        } // if (fieldInfo.isContainValue()== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_DATATYPE)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_DATATYPE);
                            literalData.setDataType(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_DATATYPE)== true)

                        if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_UOM)== true)
                        {
                            String value= fieldInfo.getAttributeValue(ATTRIBUTE_UOM);
                            literalData.setUOM(value);
                        } // if (fieldInfo.isAttributeNameContainValue(ATTRIBUTE_UOM)== true)
                    } // else if (processInput.isLiteralDataExpected())

                    final DataInputs dataInput= new DataInputs();
                    dataInput.setIdentifier(processInput.getIdentifier());
                    dataInput.setAbstract(processInput.getAbstract());
                    dataInput.setTitle(processInput.getTitle());

                    // At most one of the four forms is non-null. The others are set to null
                    // explicitly, so the choice holds a single form.
                    dataInput.setInputFormChoice(DataInputs.newValueFormChoiceImpl());
                    dataInput.getInputFormChoice().setComplexDataOr(complexData);
                    dataInput.getInputFormChoice().setBoundingBoxDataOr(boundingBoxData);
                    dataInput.getInputFormChoice().setComplexValueReferenceOr(complexDataRef);
                    dataInput.getInputFormChoice().setLiteralDataOr(literalData);

                    // The array grows by one for each accepted field, keeping the order of the
                    // DataInputs parameter.
                    if (dataInputs== null) dataInputs= new DataInputsType[1];
                    else dataInputs= (DataInputsType[])Utils.expandArray(dataInputs, 1);

                    dataInputs[dataInputs.length- 1]= dataInput;
                } // if ((fieldInfo.isContainAttributes()== true) || (fieldInfo.isContainValue()== true) || (processInput.isMandatory()==true))
            } // for (int indexIdentifierName= 0; indexIdentifierName< params.size(); indexIdentifierName++)
        } // if (params.isEmpty()== false)

        // Validate the fields
        if (doValidateField == true) dataInputs= validateFields (dataInputs, procesInputs, language);
        // Validate the two flags rules
        validateFlagsRule (process, execRequest, language);

        // Inputs are attached only after both checks above have passed. The flag rules run even
        // when doValidateField is false.
        execRequest.setInputs(dataInputs);
        // KVP requests carry no output definitions here, so outputs are always null.
        execRequest.setOutputs(null);
        return (execRequest);
    } // setExecuteRequest (final KvpExecuteRequestType kvpValues, final ProcessDeclarationRunnable process, final String language, final boolean doValidateField)

    /**************************/
    /**************************/
    /**************************/
    /** Auxiliary definitions */
    /**************************/
    /**************************/
    /**************************/

    public static CodeType setOWSCodeType (final String name, final String codeSpace)
    {
        CodeType codeType= (CodeType)null;
        if (name!= null)
        {
            // Follows the same rule as setCodeType(name, codeSpace), but builds the plugin Code
            // class.
            codeType= new Code();
            codeType.setCodeSpaceAttribute(codeSpace);
            codeType.setValue(name);
        } // if (name!= null)
        return (codeType);
    } // setOWSCodeType(name, codeSpace)

    /**
     *  Extract Position data type objects.
     *
     *  @param doubleList      A list of Double objects.
     *  @return listDouble     The array of Double objects.
     *
     */
    public static Double[] setPositionType (final List doubleList)
    {
        Double[] listDouble= (Double[])null;
        if ((doubleList!= null)&&
            (doubleList.size()> 0))
        {
            int index= 0;
            listDouble= new Double[doubleList.size()];
            final ListIterator liDouble = doubleList.listIterator();
            while (liDouble.hasNext())
            {
                // Elements must be Double, and null elements are copied as null.
                final Double inputDouble = (Double) liDouble.next();
                listDouble[index++]= inputDouble;
            } // while (liDouble.hasNext())
        } // if ((doubleList!= null)&&(doubleList.size()> 0))
        return (listDouble);
    } // setPositionType (List doubleList)

    /**
     *  Extract Position data type objects.
     *
     *  @param doubleList      An array of String objects.
     *  @return listDouble     The array of Double objects.
     *
     */
    public static Double[] setPositionType (final String[] doubleList)
    {
        Double[] listDouble= (Double[])null;
        if ((doubleList!= null)&&(doubleList.length> 0))
        {
            listDouble= new Double[doubleList.length];
            for (int index= 0; index< doubleList.length; index++)
            {
                // new Double throws NumberFormatException on text that is not a number. The KVP
                // path checks with Utils.isDoubleArray first.
                listDouble[index]= new Double(doubleList[index]);
            } // for (int index= 0; index< doubleList.length; index++)
        } // if ((doubleList!= null)&&(doubleList.length> 0))
        return (listDouble);
    } // setPositionType (final String[] doubleList)

    /**
     *  Extract Position data type objects.
     *
     *  @param doubleStr       A String object.
     *  @return listDouble     The array of Double objects.
     *
     */
    public static Double[] setPositionType (final String doubleStr)
    {
        Double[] listDouble= (Double[])null;
        if (doubleStr!= null)
        {
            listDouble= new Double[1];
            // A single value becomes a one-element array, and text that is not a number throws
            // NumberFormatException.
            listDouble[0]= new Double(doubleStr);
        } // if (doubleStr!= null)
        return (listDouble);
    } // setPositionType (final String doubleStr)

    /**
     *  Copy a list of any objects into an array.
     *
     *  @param listValues      A list of objects.
     *  @return listObjects    The array of objects.
     *
     */
    public static Object[] setAnyType (final List listValues)
    {
        if ((listValues!= null)&&
            (listValues.size()> 0))
        {
            int index= 0;
            final Object[] listObjects= new Object[listValues.size()];
            final ListIterator liObject = listValues.listIterator();
            while (liObject.hasNext())
            {
                // This is a shallow copy, so the elements are shared with the list.
                listObjects[index++]= liObject.next();
            } // while (liObject.hasNext())
            return (listObjects);
        } // if ((listValues!= null)&&(listValues.size()> 0))
        return ((Object[])null);
    } // setAnyType (final List listValues)

    /**
     *  Create the ProcessOffering object from the jaxb ProcessOfferings object.
     *
     *  @param jaxbProcessOfferings     The jaxb ProcessOfferings object.
     *  @param language                 The language of the request (unused).
     *  @return owsProcessOfferings     The ows ProcessOfferings object.
     *
     */
    public static ProcessOfferings setProcessOfferings (final net.opengeospatial.wps.impl0_4_0.ProcessOfferings jaxbProcessOfferings, final String language)
    {
        // Returns null for null or empty offerings. The language is not read.
        ProcessOfferings owsProcessOfferings= (ProcessOfferings)null;
        if ((jaxbProcessOfferings!= null)&&
            (jaxbProcessOfferings.getProcess()!= null)&&
            (jaxbProcessOfferings.getProcess().size()> 0))
        {
            final ProcessDeclarationRunnable[] owsProcessDeclarations= new ProcessDeclarationRunnable[jaxbProcessOfferings.getProcess().size()];
            for (int index= 0; index< jaxbProcessOfferings.getProcess().size(); index++)
            {
                final ProcessDeclarationRunnable owsProcessDeclaration= owsProcessDeclarations[index]= new ProcessDeclarationRunnableImpl();

                final ProcessBriefType jaxbProcess= jaxbProcessOfferings.getProcess().get(index);
                owsProcessDeclaration.setAbstract(jaxbProcess.getAbstract());
                owsProcessDeclaration.setTitle(jaxbProcess.getTitle());
                owsProcessDeclaration.setVersion(jaxbProcess.getProcessVersion());
                owsProcessDeclaration.setIdentifier(setCodeType(jaxbProcess.getIdentifier()));
                owsProcessDeclaration.setMetadata(setMetadata(jaxbProcess.getMetadata()));
            } // for (int index= 0; index< jaxbProcessOfferings.getProcess().size(); index++)

            owsProcessOfferings= new ProcessOfferings();
            owsProcessOfferings.setProcesses(owsProcessDeclarations);
        } // if ((jaxbProcessOfferings!= null)&&(jaxbProcessOfferings.getProcess()!= null)&&(jaxbProcessOfferings.getProcess().size()> 0))
        return (owsProcessOfferings);
    } // setProcessOfferings (net.opengeospatial.wps.impl0_4_0.ProcessOfferings jaxbProcessOfferings, final String language)

    /**
     *  Create the OperationsMetadata object from the OperationsMetadata objects from OWS 1.0.0.
     *
     *  @param jaxbOperationsMetadata     The jaxb OperationsMetadata object from the OWS 1.0.0.
     *  @return owsOperationsMetadata     The ows OperationsMetadata object.
     *
     */
    public static OperationsMetadata setOperationsMetadata (final net.opengeospatial.wps.ows.impl1_0_0.OperationsMetadata jaxbOperationsMetadata)
    {
        OperationsMetadata owsOperationsMetadata= (OperationsMetadata)null;
        if (jaxbOperationsMetadata!= null)
        {
            owsOperationsMetadata= new OperationsMetadata();
            owsOperationsMetadata.setConstraint(setDomain(jaxbOperationsMetadata.getConstraint()));
            owsOperationsMetadata.setParameter(setDomain(jaxbOperationsMetadata.getParameter()));
            owsOperationsMetadata.setExtendedCapabilities(setExtendedCapabilities(jaxbOperationsMetadata.getExtendedCapabilities()));
            owsOperationsMetadata.setOperation(setOperation(jaxbOperationsMetadata.getOperation()));
        } // if (jaxbOperationsMetadata!= null)
        return (owsOperationsMetadata);
    } // setOperationsMetadata (final net.opengeospatial.wps.ows.impl1_0_0.OperationsMetadata jaxbOperationsMetadata)

    /**
     *  Create the ServiceIdentification object from the ServiceIdentification objects from OWS 1.0.0.
     *
     *  @param jaxbServiceIdentification     The jaxb ServiceIdentification object from the OWS 1.0.0.
     *  @return owsServiceIdentification     The ows ServiceIdentification object.
     *
     */
    public static ServiceIdentification setServiceIdentification (final net.opengeospatial.wps.ows.impl1_0_0.ServiceIdentification jaxbServiceIdentification)
    {
        ServiceIdentification owsServiceIdentification= (ServiceIdentification)null;
        if (jaxbServiceIdentification!= null)
        {
            owsServiceIdentification= new ServiceIdentification();
            owsServiceIdentification.setFees(jaxbServiceIdentification.getFees());
            owsServiceIdentification.setOwsAbstract(jaxbServiceIdentification.getAbstract());
            owsServiceIdentification.setTitle(jaxbServiceIdentification.getTitle());
            owsServiceIdentification.setAccessConstraints(setPopulateStringValues(jaxbServiceIdentification.getAccessConstraints()));
            owsServiceIdentification.setKeywords(setKeywords(jaxbServiceIdentification.getKeywords()));
            owsServiceIdentification.setServiceTypeCode(setCodeType(jaxbServiceIdentification.getServiceType()));
            owsServiceIdentification.setServiceTypeVersion(setPopulateStringValues(jaxbServiceIdentification.getServiceTypeVersion()));
        } // if (jaxbServiceIdentification!= null)
        return (owsServiceIdentification);
    } // setServiceIdentification (final net.opengeospatial.wps.ows.impl1_0_0.ServiceIdentification jaxbServiceIdentification)

    /**
     *  Create the ServiceProvider object from the ServiceProvider objects from OWS 1.0.0.
     *
     *  @param jaxbServiceProvider     The jaxb ServiceProvider object from the OWS 1.0.0.
     *  @return owsServiceProvider     The ows ServiceProvider object.
     *
     */
    public static ServiceProvider setServiceProvider (final net.opengeospatial.wps.ows.impl1_0_0.ServiceProvider jaxbServiceProvider)
    {
        ServiceProvider owsServiceProvider= (ServiceProvider)null;
        if (jaxbServiceProvider!= null)
        {
            owsServiceProvider= new ServiceProvider();
            owsServiceProvider.setProviderName(jaxbServiceProvider.getProviderName());
            owsServiceProvider.setOnlineResource(setProviderSite(jaxbServiceProvider.getProviderSite()));
            owsServiceProvider.setServiceContact(setServiceContact(jaxbServiceProvider.getServiceContact()));
        } // if (jaxbServiceProvider!= null)
        return (owsServiceProvider);
    } // setServiceProvider (final net.opengeospatial.wps.ows.impl1_0_0.ServiceProvider jaxbServiceProvider)

    /**
     *  Create Operation array from the jaxb Operation list object.
     *
     *  @param populate         The jaxb Operation object.
     *  @return owsOperations   The array of ows Operation object.
     *
     */
    public static Operation[] setOperation (final List populate)
    {
        Operation[] owsOperations= (Operation[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsOperations= new Operation[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                final Operation owsOperation= owsOperations[index]= new Operation();
                final net.opengeospatial.wps.ows.impl1_0_0.Operation jaxbOperationType= (net.opengeospatial.wps.ows.impl1_0_0.Operation)populate.get(index);
                owsOperation.setNameAttribute(jaxbOperationType.getName());
                owsOperation.setConstraint(setDomain(jaxbOperationType.getConstraint()));
                owsOperation.setParameter(setDomain(jaxbOperationType.getParameter()));
                owsOperation.setMetadata(setMetadata(jaxbOperationType.getMetadata()));
                owsOperation.setDCP(setDCP(jaxbOperationType.getDCP()));
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsOperations);
    } // setOperation (final List populate)

    /**
     *  Create ProviderSite object from the OnlineResourceType objects from OWS 1.0.0.
     *
     *  @param jaxbOnlineResource     The jaxb OnlineResourceType object from the OWS 1.0.0.
     *  @return owsProviderSite       The ows ProviderSite object.
     *
     */
    public static ProviderSite setProviderSite (final OnlineResourceType jaxbOnlineResource)
    {
        ProviderSite owsProviderSite= (ProviderSite)null;
        if (jaxbOnlineResource!= null)
        {
            owsProviderSite= new ProviderSite();
            // All link data goes into the attribute, and the text value is left null.
            owsProviderSite.setOnlineResourceAttribute(setReferenceAttribute(jaxbOnlineResource));
            owsProviderSite.setValue(null);
        } // if (jaxbOnlineResource!= null)
        return (owsProviderSite);
    } // setProviderSite (final OnlineResourceType jaxbOnlineResource)

    /**
     *  Create ReferenceAttribute object from the OnlineResourceType objects from OWS 1.0.0.
     *
     *  @param jaxbOnlineResource     The jaxb OnlineResourceType object from the OWS 1.0.0.
     *  @return owsRefAttr            The ows ReferenceAttribute object.
     *
     */
    public static ReferenceAttribute setReferenceAttribute (final OnlineResourceType jaxbOnlineResource)
    {
        ReferenceAttribute owsRefAttr= (ReferenceAttribute)null;
        if (jaxbOnlineResource!= null)
        {
            owsRefAttr= new ReferenceAttribute();
            owsRefAttr.setActuate(jaxbOnlineResource.getActuate());
            owsRefAttr.setArcrole(jaxbOnlineResource.getArcrole());
            owsRefAttr.setHref(jaxbOnlineResource.getHref());
            owsRefAttr.setRole(jaxbOnlineResource.getRole());
            owsRefAttr.setShow(jaxbOnlineResource.getShow());
            owsRefAttr.setTitle(jaxbOnlineResource.getTitle());
            owsRefAttr.setType(jaxbOnlineResource.getType());
        } // if (jaxbOnlineResource!= null)
        return (owsRefAttr);
    } // setReferenceAttribute (final OnlineResourceType jaxbOnlineResource)

    /**
     *  Create ServiceContact object from the ResponsiblePartySubsetType objects from OWS 1.0.0.
     *
     *  @param jaxbResponsibleParty     The jaxb ResponsiblePartySubsetType object from the OWS 1.0.0.
     *  @return owsServiceContact       The ows ServiceContact object.
     *
     */
    public static ServiceContact setServiceContact (final ResponsiblePartySubsetType jaxbResponsibleParty)
    {
        ServiceContact owsServiceContact= (ServiceContact)null;
        if (jaxbResponsibleParty!= null)
        {
            owsServiceContact= new ServiceContact();
            owsServiceContact.setIndividualName(jaxbResponsibleParty.getIndividualName());
            owsServiceContact.setPositionName(jaxbResponsibleParty.getPositionName());
            owsServiceContact.setRole(setCodeType(jaxbResponsibleParty.getRole()));
            owsServiceContact.setContactInfo(setContactInfo(jaxbResponsibleParty.getContactInfo()));
        } // if (jaxbResponsibleParty!= null)
        return (owsServiceContact);
    } // setServiceContact (final ResponsiblePartySubsetType jaxbResponsibleParty)

    /**
     *  Create ContactInfo object from the ContactType objects from OWS 1.0.0.
     *
     *  @param jaxbContactInfo     The jaxb ContactType object from the OWS 1.0.0.
     *  @return owsContactInfo     The ows ContactInfo object.
     *
     */
    public static ContactInfo setContactInfo (final ContactType jaxbContactInfo)
    {
        ContactInfo owsContactInfo= (ContactInfo)null;
        if (jaxbContactInfo!= null)
        {
            owsContactInfo= new ContactInfo();
            owsContactInfo.setContactInstructions(jaxbContactInfo.getContactInstructions());
            owsContactInfo.setHoursOfService(jaxbContactInfo.getHoursOfService());
            owsContactInfo.setAddress(setAddress(jaxbContactInfo.getAddress()));
            owsContactInfo.setOnlineResource(setOnlineResource(jaxbContactInfo.getOnlineResource()));
            owsContactInfo.setPhone(setPhone(jaxbContactInfo.getPhone()));
        } // if (jaxbContactInfo!= null)
        return (owsContactInfo);
    } // setContactInfo (final ContactType jaxbContactInfo)

    /**
     *  Create Address object from the AddressType objects from OWS 1.0.0.
     *
     *  @param jaxbAddress     The jaxb AddressType object from the OWS 1.0.0.
     *  @return owsAddress     The ows Address object.
     *
     */
    public static Address setAddress (final AddressType jaxbAddress)
    {
        Address owsAddress= (Address)null;
        if (jaxbAddress!= null)
        {
            owsAddress= new Address();
            owsAddress.setAdministrativeArea(jaxbAddress.getAdministrativeArea());
            owsAddress.setCity(jaxbAddress.getCity());
            owsAddress.setCountry(jaxbAddress.getCountry());
            owsAddress.setPostalCode(jaxbAddress.getPostalCode());
            owsAddress.setDeliveryPoint(setPopulateStringValues(jaxbAddress.getDeliveryPoint()));
            owsAddress.setElectronicMailAddress(setPopulateStringValues(jaxbAddress.getElectronicMailAddress()));
        } // if (jaxbAddress!= null)
        return (owsAddress);
    } // setAddress (final AddressType jaxbAddress)

    /**
     *  Create OnlineResource object from the OnlineResourceType objects from OWS 1.0.0.
     *
     *  @param jaxbOnlineResource       The jaxb OnlineResourceType object from the OWS 1.0.0.
     *  @return owsOnlineResource       The ows OnlineResource object.
     *
     */
    public static OnlineResource setOnlineResource (final OnlineResourceType jaxbOnlineResource)
    {
        OnlineResource owsOnlineResource= (OnlineResource)null;
        if (jaxbOnlineResource!= null)
        {
            owsOnlineResource= new OnlineResource();
            // As for the provider site, the link data lives in the attribute and the text value
            // stays null.
            owsOnlineResource.setOnlineResourceAttribute(setReferenceAttribute(jaxbOnlineResource));
            owsOnlineResource.setValue(null);
        } // if (jaxbOnlineResource!= null)
        return (owsOnlineResource);
    } // setOnlineResource (final OnlineResourceType jaxbOnlineResource)

    /**
     *  Create Phone object from the TelephoneType objects from OWS 1.0.0.
     *
     *  @param jaxbTelephone     The jaxb TelephoneType object from the OWS 1.0.0.
     *  @return owsPhone         The ows Phone object.
     *
     */
    public static Phone setPhone (final TelephoneType jaxbTelephone)
    {
        Phone owsPhone= (Phone)null;
        if (jaxbTelephone!= null)
        {
            owsPhone= new Phone();
            owsPhone.setFacsimiles(setPopulateStringValues(jaxbTelephone.getFacsimile()));
            owsPhone.setVoices(setPopulateStringValues(jaxbTelephone.getVoice()));
        } // if (jaxbTelephone!= null)
        return (owsPhone);
    } // setPhone (final TelephoneType jaxbTelephone)

    /**
     *  Create Keywords array from the jaxb Keywords list object.
     *
     *  @param populate           The jaxb Keywords list object.
     *  @return owsKeywords       The array of ows Keywords object.
     *
     */
    public static Keywords[] setKeywords (final List populate)
    {
        Keywords[] owsKeywords= (Keywords[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsKeywords= new Keywords[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                // Each element must be a KeywordsType, and a null element leaves a null slot.
                owsKeywords[index]= setKeywords((KeywordsType)populate.get(index));
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsKeywords);
    } // setKeywords (final List populate)

    /**
     *  Create Keywords object from jaxb KeywordsType object.
     *
     *  @param jaxbKeyword     The jaxb KeywordsType object.
     *  @return owsKeyword     The ows Keywords object.
     *
     */
    public static Keywords setKeywords (final KeywordsType jaxbKeyword)
    {
        Keywords owsKeyword= (Keywords)null;
        if (jaxbKeyword!= null)
        {
            owsKeyword= new Keywords();
            owsKeyword.setKeywords(setPopulateStringValues(jaxbKeyword.getKeyword()));
            owsKeyword.setTypeCode(setCodeType(jaxbKeyword.getType()));
        } // if (jaxbKeyword!= null)
        return (owsKeyword);
    } // setKeywords (final KeywordsType jaxbKeyword)

    /**
     *  Create ows Code object from the jaxb CodeType object.
     *
     *  @param owsCodeType     The jaxb CodeType.
     *  @return codeType       The ows Code object.
     *
     */
    public static org.tigris.frogs.ows.impl_1_1_0.Code setCodeType (final net.opengeospatial.wps.ows.impl1_0_0.CodeType owsCodeType)
    {
        org.tigris.frogs.ows.impl_1_1_0.Code codeType= (org.tigris.frogs.ows.impl_1_1_0.Code)null;
        if (owsCodeType!= null)
        {
            // A null code value yields null, even when a code space is set.
            codeType= setCodeType (owsCodeType.getValue(), owsCodeType.getCodeSpace());
        } // if (owsCodeType!= null)
        return (codeType);
    } // setCodeType (final net.opengeospatial.wps.ows.impl1_0_0.CodeType owsCodeType)

    /**
     *  Create jaxb CodeType object from the ows Code object.
     *
     *  @param owsCode           The ows Code object.
     *  @return jaxbCode         jaxb CodeType object.
     *
     */
    public static net.opengeospatial.wps.ows.impl1_0_0.CodeType setCodeType (final CodeType owsCode)
    {
        net.opengeospatial.wps.ows.impl1_0_0.CodeType jaxbCode= (net.opengeospatial.wps.ows.impl1_0_0.CodeType)null;
        if (owsCode != null)
        {
            jaxbCode= new net.opengeospatial.wps.ows.impl1_0_0.CodeType();
            jaxbCode.setCodeSpace(owsCode.getCodeSpaceAttribute());
            jaxbCode.setValue(owsCode.getValue());
        }
        return jaxbCode;
    } // setCodeType (final CodeType owsCode)

    /**
     *  Create ows Code object from a name and a code space.
     *
     *  @param name              The code value.
     *  @param codeSpace         The code space.
     *  @return codeType         The ows Code object.
     *
     */
    public static org.tigris.frogs.ows.impl_1_1_0.Code setCodeType (final String name, final String codeSpace)
    {
        org.tigris.frogs.ows.impl_1_1_0.Code codeType= (org.tigris.frogs.ows.impl_1_1_0.Code)null;
        // The code space may be null; only a null name yields null.
        if (name!= null)
        {
            codeType= new org.tigris.frogs.ows.impl_1_1_0.Code();
            codeType.setCodeSpaceAttribute(codeSpace);
            codeType.setValue(name);
        } // if (name!= null)
        return (codeType);
    } // setCodeType(name, codeSpace)

    /**
     *  Create String values array from a jaxb list of strings.
     *
     *  @param populate             The jaxb list of strings.
     *  @return values              The array of String objects.
     *
     */
    public static String[] setPopulateStringValues (final List populate)
    {
        String[] values= (String[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            values= new String[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                // Each element must be a non-null String, since new String throws
                // NullPointerException on null.
                values[index]= new String((String)populate.get(index));
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (values);
    } // setPopulateStringValues (final List populate)

    /**
     *  Create DCP array from the jaxb DCP list objects from the OWS 1.0.0.
     *
     *  @param populate     The jaxb DCP object.
     *  @return owsDCPs     The array of ows DCP object.
     *
     */
    public static DCP[] setDCP (final List populate)
    {
        DCP[] owsDCPs= (DCP[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsDCPs= new DCP[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                final DCP owsDCP= owsDCPs[index]= new DCP();
                final net.opengeospatial.wps.ows.impl1_0_0.DCP jaxbDCPType= (net.opengeospatial.wps.ows.impl1_0_0.DCP)populate.get(index);
                // A DCP without HTTP stays an empty DCP object. The same Get/Post list feeds both
                // arrays, and each takes only its own elements.
                if (jaxbDCPType.getHTTP()!= null)
                {
                    final HTTP jaxbHTTP= jaxbDCPType.getHTTP();
                    final org.tigris.frogs.ows.impl_1_0_0.HTTP owsHTTP= new org.tigris.frogs.ows.impl_1_0_0.HTTP();
                    if (jaxbHTTP.getGetOrPost()!= null)
                    {
                        owsHTTP.setHTTPGetOr(setHTTPGets(jaxbHTTP.getGetOrPost()));
                        owsHTTP.setHTTPPostOr(setHTTPPosts(jaxbHTTP.getGetOrPost()));
                    } // if (jaxbHTTP.getGetOrPost()!= null)
                    owsDCP.setHTTP(owsHTTP);
                } // if (jaxbDCPType.getHTTP()!= null)
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsDCPs);
    } // setDCP (final List populate)

    /**
     *  Create HTTPGet array from the jaxb Get/Post request method elements.
     *
     *  @param populate         The jaxb request method elements.
     *  @return owsGets         The array of ows HTTPGet object.
     *
     */
    public static HTTPGet[] setHTTPGets (final List<JAXBElement<RequestMethodType>> populate)
    {
        // Returns null when the list is empty or holds no Get element. The first pass counts Get
        // elements so the array has exactly that size, and the second pass fills it. Example:
        // [Get, Post, Get] gives two entries in list order.
        HTTPGet[] owsGets= (HTTPGet[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            ListIterator list= (ListIterator)null;

            JAXBElement test= (JAXBElement)null;

            /********************/
            /* Get the max GETs */
            /********************/
            list= populate.listIterator();
            int maxGETs= 0;
            while (list.hasNext ())
            {
                test= (JAXBElement)list.next();
                // Matching is by element local name, ignoring case, and all other elements are
                // skipped.
                if (test.getName().getLocalPart().equalsIgnoreCase("Get"))
                {
                    maxGETs++;
                }
            } // while (list.hasNext ())

            if (maxGETs> 0)
            {
                int current= 0;
                list= populate.listIterator();
                owsGets= new HTTPGet[maxGETs];
                while (list.hasNext ())
                {
                    test= (JAXBElement)list.next();
                    if (test.getName().getLocalPart().equalsIgnoreCase("Get"))
                    {
                        final RequestMethodType methodType= (RequestMethodType)test.getValue();
                        final HTTPGet owsGet= owsGets[current++]= new HTTPGet();
                        final RequestMethod owsRequestMethod= new RequestMethod();

                        final ReferenceAttribute owsRefAttr= new ReferenceAttribute();
                        owsRefAttr.setActuate(methodType.getActuate());
                        owsRefAttr.setArcrole(methodType.getArcrole());
                        owsRefAttr.setHref(methodType.getHref());
                        owsRefAttr.setRole(methodType.getRole());
                        owsRefAttr.setShow(methodType.getShow());
                        owsRefAttr.setTitle(methodType.getTitle());
                        owsRefAttr.setType(methodType.getType());
                        owsRequestMethod.setReferenceAttr(owsRefAttr);

                        owsRequestMethod.setConstraint (setDomain (methodType.getConstraint()));

                        owsGet.setGet(owsRequestMethod);
                    } // if (test.getName().getLocalPart().equalsIgnoreCase("Get"))
                } // while (list.hasNext ())
            } // if (maxGETs> 0)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsGets);
    } // setHTTPGets (final List populate)

    /**
     *  Create HTTPPost array from the jaxb Get/Post request method elements.
     *
     *  @param populate         The jaxb request method elements.
     *  @return owsPosts        The array of ows HTTPPost object.
     *
     */
    public static HTTPPost[] setHTTPPosts (final List<JAXBElement<RequestMethodType>> populate)
    {
        // Uses the same two passes as setHTTPGets, selecting Post elements instead.
        HTTPPost[] owsPosts= (HTTPPost[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            ListIterator list= (ListIterator)null;

            JAXBElement test= (JAXBElement)null;

            /*********************/
            /* Get the max POSTs */
            /*********************/
            list= populate.listIterator();
            int maxPOSTs= 0;
            while (list.hasNext ())
            {
                test= (JAXBElement)list.next();
                if (test.getName().getLocalPart().equalsIgnoreCase("Post"))
                {
                    maxPOSTs++;
                }
            } // while (list.hasNext ())

            if (maxPOSTs> 0)
            {
                int current= 0;
                list= populate.listIterator();
                owsPosts= new HTTPPost[maxPOSTs];
                while (list.hasNext ())
                {
                    test= (JAXBElement)list.next();
                    if (test.getName().getLocalPart().equalsIgnoreCase("Post"))
                    {
                        final RequestMethodType methodType= (RequestMethodType)test.getValue();
                        final HTTPPost owsPost= owsPosts[current++]= new HTTPPost();
                        final RequestMethod owsRequestMethod= new RequestMethod();

                        final ReferenceAttribute owsRefAttr= new ReferenceAttribute();
                        owsRefAttr.setActuate(methodType.getActuate());
                        owsRefAttr.setArcrole(methodType.getArcrole());
                        owsRefAttr.setHref(methodType.getHref());
                        owsRefAttr.setRole(methodType.getRole());
                        owsRefAttr.setShow(methodType.getShow());
                        owsRefAttr.setTitle(methodType.getTitle());
                        owsRefAttr.setType(methodType.getType());
                        owsRequestMethod.setReferenceAttr(owsRefAttr);

                        owsRequestMethod.setConstraint (setDomain (methodType.getConstraint()));

                        owsPost.setPost(owsRequestMethod);
                    } // if (test.getName().getLocalPart().equalsIgnoreCase("Post"))
                } // while (list.hasNext ())
            } // if (maxPOSTs> 0)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsPosts);
    } // setHTTPPosts (final List populate)

    /**
     *  Create ExtendedCapabilities object from the Object objects from OWS 1.0.0.
     *
     *  @param value                            The jaxb Object object from the OWS 1.0.0.
     *  @return owsExtendedCapabilities         The ows ExtendedCapabilities object.
     *
     */
    public static ExtendedCapabilitiesType setExtendedCapabilities (final Object value)
    {
        ExtendedCapabilities owsExtendedCapabilities= (ExtendedCapabilities)null;
        if (value!= null)
        {
            // The value is wrapped as the single element, with no type attribute.
            owsExtendedCapabilities= new ExtendedCapabilities();
            owsExtendedCapabilities.setAnyValue(new Object[] {value});
            owsExtendedCapabilities.setTypeAttribute(null);
        } // if (value!= null)
        return (owsExtendedCapabilities);
    } // setExtendedCapabilities (final Object value)

    /**
     *  Create Domain array from the jaxb Domain objects from the OWS 1.0.0.
     *
     *  @param populate         The jaxb Domain object.
     *  @return owsDomainTypes  The ows DomainType object.
     *
     */
    public static Domain[] setDomain (final List populate)
    {
        // Returns null for a null or empty list. Elements must be the OWS 1.0.0 DomainType.
        Domain[] owsDomainTypes= (Domain[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsDomainTypes= new Domain[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                final Domain owsDomain= owsDomainTypes[index]= new Domain();
                final net.opengeospatial.wps.ows.impl1_0_0.DomainType jaxbDomainType= (net.opengeospatial.wps.ows.impl1_0_0.DomainType)populate.get(index);
                owsDomain.setNameAttribute(jaxbDomainType.getName());
                // Each present kind creates a fresh possible-values object. When several are
                // present, the last in the order allowed values, any value, no values, values
                // reference is the one kept.
                if (jaxbDomainType.getAllowedValues()!= null)
                {
                    owsDomain.setPossibleValues(Domain.newPossibleValuesImpl());
                    owsDomain.getPossibleValues().setAllowedValuesOr(setAllowedValues(jaxbDomainType.getAllowedValues()));
                } // if (jaxbDomainType.getAllowedValues()!= null)
                if (jaxbDomainType.getAnyValue()!= null)
                {
                    owsDomain.setPossibleValues(Domain.newPossibleValuesImpl());
                    owsDomain.getPossibleValues().setAnyValueOr(setAnyValue(jaxbDomainType.getAnyValue()));
                } // if (jaxbDomainType.getAnyValue()!= null)
                if (jaxbDomainType.getNoValues()!= null)
                {
                    owsDomain.setPossibleValues(Domain.newPossibleValuesImpl());
                    // setNoValues returns an empty string as a marker.
                    owsDomain.getPossibleValues().setNoValueOr(setNoValues(jaxbDomainType.getNoValues()));
                } // if (jaxbDomainType.getNoValues()!= null)
                if (jaxbDomainType.getValuesReference()!= null)
                {
                    owsDomain.setPossibleValues(Domain.newPossibleValuesImpl());
                    owsDomain.getPossibleValues().setValuesReferenceOr(setValuesReference(jaxbDomainType.getValuesReference()));
                } // if (jaxbDomainType.getValuesReference()!= null)
                if (jaxbDomainType.getDefaultValue()!= null) owsDomain.setDefaultValue(setRange(jaxbDomainType.getDefaultValue()));
                if (jaxbDomainType.getMeaning()!= null) owsDomain.setMeaning(setDomainMetadata(jaxbDomainType.getMeaning()));
                if (jaxbDomainType.getDataType()!= null) owsDomain.setDataType(setDomainMetadata(jaxbDomainType.getDataType()));
                // The same rule applies to units: a UOM replaces a reference system when both are
                // present.
                if (jaxbDomainType.getReferenceSystem()!= null)
                {
                    owsDomain.setValuesUnit(Domain.newValuesUnitImpl());
                    owsDomain.getValuesUnit().setReferenceSystemOr(setDomainMetadata(jaxbDomainType.getReferenceSystem()));
                } // if (jaxbDomainType.getReferenceSystem()!= null)
                if (jaxbDomainType.getUOM()!= null)
                {
                    owsDomain.setValuesUnit(Domain.newValuesUnitImpl());
                    owsDomain.getValuesUnit().setUomOr(setDomainMetadata(jaxbDomainType.getUOM()));
                } // if (jaxbDomainType.getUOM()!= null)
                if (jaxbDomainType.getMetadata()!= null) owsDomain.setMetadata(setMetadata(jaxbDomainType.getMetadata()));
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsDomainTypes);
    } // setDomain (final List populate)

    /**
     *  Create MetadataType array from the jaxb Metadata objects from OWS 1.0.0.
     *
     *  @param populate           The jaxb MetadataType list.
     *  @return owsMetadataTypes  The array of ows MetadataType objects.
     *
     */
    public static MetadataType[] setMetadata (final List populate)
    {
        Metadata[] owsMetadataTypes= (Metadata[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsMetadataTypes= new Metadata[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                final Metadata owsMetadataType= owsMetadataTypes[index]= new Metadata();

                final net.opengeospatial.wps.ows.impl1_0_0.MetadataType jaxbMetadataType= (net.opengeospatial.wps.ows.impl1_0_0.MetadataType)populate.get(index);
                owsMetadataType.setAbout(jaxbMetadataType.getAbout());
                owsMetadataType.setActuate(jaxbMetadataType.getActuate());
                owsMetadataType.setArcrole(jaxbMetadataType.getArcrole());
                owsMetadataType.setHref(jaxbMetadataType.getHref());
                owsMetadataType.setRole(jaxbMetadataType.getRole());
                owsMetadataType.setShow(jaxbMetadataType.getShow());
                owsMetadataType.setTitle(jaxbMetadataType.getTitle());
                owsMetadataType.setType(jaxbMetadataType.getType());
                // The abstract metadata is wrapped in a one-element array, even when it is null.
                owsMetadataType.setMetadataValue(new Object[] {jaxbMetadataType.getAbstractMetaData()});

            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return owsMetadataTypes;
    } // setMetadata (final List populate)

    /**
     *  Create AllowedValues object from the jaxb AllowedValues object from OWS 1.0.0.
     *
     *  @param jaxbAllowedValues     The jaxb AllowedValues object from the OWS 1.0.0.
     *  @return allowedValues        The ows AllowedValuesType object.
     *
     */
    public static AllowedValuesType[] setAllowedValues (final AllowedValues jaxbAllowedValues)
    {
        // Returns null for null or empty input, and getValueOrRange must not be null. Each entry
        // becomes either a value or a range. An entry of neither type leaves an empty AllowedValue
        // in its slot.
        AllowedValue[] allowedValues= (AllowedValue[])null;
        if ((jaxbAllowedValues!= null)&&
            (jaxbAllowedValues.getValueOrRange().size()> 0))
        {
            allowedValues= new AllowedValue[jaxbAllowedValues.getValueOrRange().size()];
            for (int index= 0; index< jaxbAllowedValues.getValueOrRange().size(); index++)
            {
                final AllowedValue allowedValue= allowedValues[index]= new AllowedValue();
                if (jaxbAllowedValues.getValueOrRange().get(index) instanceof ValueType)
                {
                    allowedValue.setValueOr(setValue((ValueType)jaxbAllowedValues.getValueOrRange().get(index)));
                }
                if (jaxbAllowedValues.getValueOrRange().get(index) instanceof RangeType)
                {
                    allowedValue.setRangeOr(setRange((RangeType)jaxbAllowedValues.getValueOrRange().get(index)));
                }
            } // for (int index= 0; index< jaxbAllowedValues.getValueOrRange().size(); index++)
        } // if ((jaxbAllowedValues!= null)&&(jaxbAllowedValues.getValueOrRange().size()> 0))
        return (allowedValues);
    } // setAllowedValues (final AllowedValues jaxbAllowedValues)

    /**
     *  Extract the value from the ValueType objects convert it in String objects.
     *
     *  @param jaxbValue      The jaxb ValueType object.
     *  @return valueStr      The String object.
     *
     */
    public static String setValue (final ValueType jaxbValue)
    {
        if (jaxbValue!= null) return jaxbValue.getValue();
        return ((String)null);
    } // setValue (final ValueType jaxbValue)

    /**
     *  Create Range object from the jaxb RangeType objects from the OWS 1.0.0.
     *
     *  @param jaxbRange        The jaxb RangeType object.
     *  @return range           The ows Range object.
     *
     */
    public static org.tigris.frogs.ows.impl_1_0_0.RangeType setRange (final RangeType jaxbRange)
    {
        org.tigris.frogs.ows.impl_1_0_0.RangeType range= (org.tigris.frogs.ows.impl_1_0_0.RangeType)null;
        if (jaxbRange!= null)
        {
            range= new Range();
            range.setMaximalValue(setValue(jaxbRange.getMaximumValue()));
            range.setMinimalValue(setValue(jaxbRange.getMinimumValue()));
            range.setSpacing(setValue(jaxbRange.getSpacing()));
            // Closure strings are concatenated with no separator, and a null or empty list gives
            // "". Example: ["closed"] gives "closed".
            final StringBuffer rangeClosure= new StringBuffer();
            if (jaxbRange.getRangeClosure()!= null)
            {
                for (int index= 0; index< jaxbRange.getRangeClosure().size(); index++)
                {
                    rangeClosure.append(jaxbRange.getRangeClosure().get(index));
                } // for (int index= 0; index< jaxbRange.getRangeClosure().size(); index++)
            } // if (jaxbRange.getRangeClosure()!= null)
            range.setRangeClosure(rangeClosure.toString());
        } // if (jaxbRange!= null)
        return (range);
    } // setRange (final RangeType jaxbRange)

    /**
     *  Extract the any values from AnyValue.
     *
     *  @param jaxbAnyValue      The jaxb AnyValue object.
     *  @return valueStr         The String object.
     *
     */
    public static String setAnyValue (final AnyValue jaxbAnyValue)
    {
        // A non-null result only signals that AnyValue was present.
        if (jaxbAnyValue!= null) return new String("");
        return ((String)null);
    } // setAnyValue (final AnyValue jaxbAnyValue)

    /**
     *  Extract the any values from NoValues.
     *
     *  @param jaxbNoValues      The jaxb NoValues object.
     *  @return valueStr        The String Object.
     *
     */
    public static String setNoValues (final NoValues jaxbNoValues)
    {
        if (jaxbNoValues!= null) return new String("");
        return ((String)null);
    } // setNoValues (final NoValues jaxbNoValues)

    /**
     *  Extract the values from ValuesReference object.
     *
     *  @param jaxbValuesReference      The jaxb ValuesReference object.
     *  @return valuesRef               The ows ValuesReference object.
     *
     */
    public static ValuesReferenceType setValuesReference (final ValuesReference jaxbValuesReference)
    {
        org.tigris.frogs.ows.impl_1_0_0.ValuesReferenceType valuesRef= (org.tigris.frogs.ows.impl_1_0_0.ValuesReference)null;
        if (jaxbValuesReference!= null)
        {
            valuesRef= new org.tigris.frogs.ows.impl_1_0_0.ValuesReference();
            valuesRef.setReference(jaxbValuesReference.getReference());
            valuesRef.setValue(jaxbValuesReference.getValue());
        } // if (jaxbValuesReference!= null)
        return (valuesRef);
    } // setValuesReference (final ValuesReference jaxbValuesReference)

    /**
     *  Extract the values from DomainMetadataType object.
     *
     *  @param jaxbDomainMetadata       The jaxb DomainMetadataType object.
     *  @return domainMetadata          The own DomainMetadataType objects.
     *
     */
    public static DomainMetadataType setDomainMetadata (final net.opengeospatial.wps.ows.impl1_0_0.DomainMetadataType jaxbDomainMetadata)
    {
        DomainMetadata domainMetadata= (DomainMetadata)null;
        if (jaxbDomainMetadata!= null)
        {
            domainMetadata= new DomainMetadata();
            domainMetadata.setReference(jaxbDomainMetadata.getReference());
            domainMetadata.setValue(jaxbDomainMetadata.getValue());
        } // if (jaxbDomainMetadata!= null)
        return (domainMetadata);
    } // setDomainMetadata (final net.opengeospatial.wps.ows.impl1_0_0.DomainMetadataType jaxbDomainMetadata)

    /**
     *  Validate if the field is a numeric one.
     *
     *  @param procesInputs     The inputs of a given field.
     *  @param fieldName        The name of the input field.
     *
     */
    public static boolean isNumericField (final InputType[] procesInputs, final String fieldName)
    {
        // The first input whose argument name matches, ignoring case, decides the result. If that
        // input has no literal data the answer is false, even when a later input also matches.
        // Elements must not be null. Null arguments give false.
        boolean isNumeric= false;
        if ((procesInputs!= null)&&(fieldName!= null))
        {
            for (int index= 0; index< procesInputs.length; index++)
            {
                final Input procesInput= (Input)procesInputs[index];
                if ((procesInput.getArgumentName()!= null)&&
                    (procesInput.getArgumentName().equalsIgnoreCase(fieldName)== true))
                {
                    if ((procesInput.getInputFormChoice()!= null)&&
                        (procesInput.getInputFormChoice().getLiteralDataOr()!= null))
                    {
                        isNumeric= procesInput.getInputFormChoice().getLiteralDataOr().isNumeric();
                    } // if ((procesInput.getInputFormChoice()!= null)&&(procesInput.getInputFormChoice().getLiteralDataOr()!= null))
                    return (isNumeric);
                } // if ((procesInput.getArgumentName().equalsIgnoreCase(fieldName)== true))
           } // for (int index= 0; index< procesInputs.length; index++)
        } // if ((procesInputs!= null)&&(fieldName!= null))
        return (isNumeric);
    } // isNumericField (final InputType[] procesInputs, final String fieldName)

    /**
     *  Create DomainMetadataType array from the jaxb DomainMetadataType list obejcts.
     *
     *  @param populate                   The jaxb DomainMetadataType list.
     *  @return owsDomainMetadatas        The array of ows DomainMetadata objects.
     *
     */
    public static DomainMetadataType[] setDomainMetadata (final List populate)
    {
        DomainMetadata[] owsDomainMetadatas= (DomainMetadata[])null;
        if ((populate!= null)&&
            (populate.size()> 0))
        {
            owsDomainMetadatas= new DomainMetadata[populate.size()];
            for (int index= 0; index< populate.size(); index++)
            {
                // Elements must be the OWS 1.0.0 DomainMetadataType, and a null element leaves a
                // null slot.
                owsDomainMetadatas[index]= (DomainMetadata)setDomainMetadata((net.opengeospatial.wps.ows.impl1_0_0.DomainMetadataType)populate.get(index));
            } // for (int index= 0; index< populate.size(); index++)
        } // if ((populate!= null)&&(populate.size()> 0))
        return (owsDomainMetadatas);
    } // setDomainMetadata (final List populate)

    /**
     *  Create an OWSException object from the exception report.
     *
     *  @param jaxbError                The ows ExceptionReport objects.
     *  @param language                 The language linked to the request.
     *  @return ows                     The OWSException object.
     *
     */
    public static OWSException getExceptionReport (final ExceptionReport jaxbError, final String language)
    {
        // All exceptions in the report are read. The code and locator come from the first
        // exception that has them. Every text line of every exception is appended, each followed
        // by a newline. Example: texts "a" and "b" give "a\nb\n".
        boolean isNoErrorFound= true;
        OWSException ows= new OWSException();
        if ((jaxbError!= null)&&
            (jaxbError.getException()!= null)&&
            (jaxbError.getException().size()!= 0))
        {
            isNoErrorFound= false;
            final StringBuffer msg= new StringBuffer();
            ows.setDocumentErrors(null);
            ows.setLanguage(jaxbError.getLanguage());
            ows.setCodeError(null);
            ows.setLocator(null);
            for (int index= 0; index< jaxbError.getException().size(); index++)
            {
                final ExceptionType jaxbException= jaxbError.getException().get(index);
                if (ows.getCodeError()== null)
                    ows.setCodeError(jaxbException.getExceptionCode());
                if (ows.getLocator()== null)
                    ows.setLocator(jaxbException.getLocator());
                  if ((jaxbException.getExceptionText()!= null) && (jaxbException.getExceptionText().size()> 0))
                  {
                      for (int indexText= 0; indexText< jaxbException.getExceptionText().size(); indexText++)
                          msg.append(jaxbException.getExceptionText().get(indexText) + "\n");
                  }
            } // for (int index= 0; index< jaxbError.getException().size(); index++)
            ows.setMessage(msg.toString());
        } // if ((jaxbError!= null) && (jaxbError.getException()!= null) && (jaxbError.getException().size()!= 0))

        // A null or empty report is replaced by a no-applicable-code exception in the request
        // language, carrying the localized NoErrorFromServer message.
        if (isNoErrorFound== true)
        {
            ows= new OWSNoApplicableCodeException();
            ows.setLanguage(language);
            ows.setMessage(Localization.getResource().getText (language, Localization.getLocalizeErrorCode ("NoErrorFromServer")));
        } // if (isNoErrorFound== true)

        return (ows);
    } // getExceptionReport (final ExceptionReport jaxbError, final String language)

    /**
     *  Create an OWSException object from the ows ExceptionReportType.
     *
     *  @param exceptError            The ows ExceptionReportType.
     *  @return ows                   The OWSException object.
     *
     */
    public static OWSException getExceptionReport (final ExceptionReportType exceptError)
    {
        // Only the first exception of the report is read, and later ones are ignored.
        boolean isNoErrorFound= true;
        final String language= Language.getDefaultCode();
        OWSException ows= new OWSException();
        if (exceptError!= null)
        {
            // The report language set here is discarded when the report holds no exception,
            // because ows is replaced below.
            ows.setLanguage(exceptError.getLanguage());
            if ((exceptError.getException()!= null)&&(exceptError.getException().length> 0))
            {
                isNoErrorFound= false;
                final StringBuffer msg= new StringBuffer();
                ows.setDocumentErrors(null);
                ows.setCodeError(exceptError.getException()[0].getExceptionCode());
                ows.setLocator(exceptError.getException()[0].getLocator());
                if (exceptError.getException()[0].getText()!= null)
                {
                    for (int index= 0; index< exceptError.getException()[0].getText().length; index++)
                        msg.append(exceptError.getException()[0].getText()[index] + "\n");
                } //  if (exceptError.getException()[0].getText()!= null)
                ows.setMessage(msg.toString());
            } // if ((exceptError.getException()!= null)&&(exceptError.getException().length> 0))
        } // if (exceptError!= null)

        // The fallback message uses the default language code, not the language of the report.
        if (isNoErrorFound== true)
        {
            ows= new OWSNoApplicableCodeException();
            ows.setLanguage(language);
            ows.setMessage(Localization.getResource().getText (language, Localization.getLocalizeErrorCode ("NoErrorFromServer")));
        } // if (isNoErrorFound== true)

        return (ows);
    } // getExceptionReport (final ExceptionReportType exceptError)

    /**
     *  Validate if an execute instruction match the different field restriction.
     *
     *  @param dataInputs                   The dataInputs objects.
     *  @param processInputs                The processInputs objects.
     *  @param language                     The language linked to the request.
     *  @return execDataInputs              The dataInputs with an entry added for each optional input missing.
     *
     */
    public static DataInputsType[] validateFields  (final DataInputsType[] dataInputs, final InputType[] processInputs, String language) throws OWSException
    {
        // An invalid language is replaced by the default code, so every error raised below is
        // localized.
        if (Language.isValid(language)== false) language= Language.getDefaultCode();
        if (processInputs!= null)
        {
            for (int index= 0; index< processInputs.length; index++)
            {
                int indexField= -1;
                boolean isFieldExist= false;
                String identifierName= (String)null;
                final Input processInput= (Input)processInputs[index];

                // A null process input is reported as a server-side error. The checks below
                // dereference processInput, so they rely on this call not returning.
                if (processInput== null)
                    DocErrorHandler.throwServerSideMandatoryInput(language);

                // Check if process inputs make sense
                if (processInput.getIdentifier()!= null)
                    identifierName= processInput.getIdentifier().getValue();
                // Each process input must have a form choice that declares one of the three kinds.
                // Otherwise the process description itself is reported as incomplete, naming the
                // process input.
                if (processInput.isInputFormChoice()== false)
                    DocErrorHandler.throwServerSideMissingStructure(language, identifierName);
                if ((processInput.isBoundingBoxExpected()== false)&&
                    (processInput.isComplexDataExpected()== false)&&
                    (processInput.isLiteralDataExpected()== false))
                    DocErrorHandler.throwServerSideMissingStructure(language, identifierName);
                // This reset makes identifierName name the matched request field, not the process
                // input, in the errors raised below.
                identifierName= null;

                // Validate all the mandatory fields from the InputLiteralData
                if (processInput.isMandatory()== true)
                {
                    // Check if the mandatory field esists else throw an exception
                    if (dataInputs!= null)
                    {
                        // Identifiers are compared ignoring case, and request entries with no
                        // identifier are skipped. On a match, indexField is left at the matching
                        // position for the checks that follow.
                        for (indexField= 0; indexField< dataInputs.length; indexField++)
                        {
                            final DataInputsType dataInput= dataInputs[indexField];
                            if ((dataInput== null)||(dataInput.getIdentifier()== null)) continue;
                            if ((processInput.getIdentifier()!= null)&&
                                (dataInput.getIdentifier().getValue()!= null)&&
                                (dataInput.getIdentifier().getValue().equalsIgnoreCase(processInput.getIdentifier().getValue())== true))
                            {
                                isFieldExist= true;
                                identifierName= dataInput.getIdentifier().getValue();
                                break;
                            } // if (dataInput.getIdentifier().getValue().equalsIgnoreCase(processInput.getIdentifier().getValue())==true)
                        } // for (indexField= 0; indexField< dataInputs.length; indexField++)
                    } // if (dataInputs!= null)
                    // A mandatory input that is absent from the request is rejected. The error
                    // carries a null name when the process input has no identifier.
                    if (isFieldExist== false)
                    {
                        if (processInput.getIdentifier()== null)DocErrorHandler.throwMandatoryParameterName(language, null);
                        else DocErrorHandler.throwMandatoryParameterName(language, processInput.getIdentifier().getValue());
                    } // if (isFieldExist== false)

                    // Check if the request corresponds to the existing process
                    if (isFieldExist== true)
                    {
                        final DataInputs dataInput= (DataInputs)dataInputs[indexField];
                        if (dataInput== null)
                            DocErrorHandler.throwClientSideMandatoryInput(language, identifierName);
                        if (dataInput.isInputFormChoice()== false)
                            DocErrorHandler.throwClientSideMissingStructure(language, identifierName);
                        if ((dataInput.isBoundingBoxExpected()== false)&&
                            (dataInput.isComplexDataExpected() == false)&&
                            (dataInput.isComplexDataReferenceExpected()== false)&&
                            (dataInput.isLiteralDataExpected()== false))
                            DocErrorHandler.throwClientSideMissingStructure(language, identifierName);
                        // A complex input accepts either inline data or a reference. Bounding box
                        // and literal inputs must be given in exactly that form.
                        if ((processInput.isComplexDataExpected()== true) &&
                            (dataInput.isComplexDataExpected()== false)&&
                            (dataInput.isComplexDataReferenceExpected()== false))
                            DocErrorHandler.throwMissingComplexData(language, identifierName);
                        if ((processInput.isBoundingBoxExpected()== true) &&
                            (dataInput.isBoundingBoxExpected()== false))
                            DocErrorHandler.throwMissingBoundingBoxData(language, identifierName);
                        if ((processInput.isLiteralDataExpected()== true) &&
                            (dataInput.isLiteralDataExpected()== false))
                            DocErrorHandler.throwMissingLiteralData(language, identifierName);


                        boolean isMissingValue= true;
                        if (processInput.isMandatory()== true)
                        {
                            if (dataInput.isLiteralDataExpected()== true)
                            {
                                // A literal value counts as present only when it is not an empty
                                // string.
                                if (Utils.isEmptyString(dataInput.getInputFormChoice().getLiteralDataOr().getValue())== false)
                                    isMissingValue= false;
                            } // if (dataInput.isLiteralDataExpected()== true)
                            else if (dataInput.isComplexDataExpected()== true)
                            {
                                if ((dataInput.getInputFormChoice().getComplexDataOr().getAnyValue()!= null)&&
                                    (dataInput.getInputFormChoice().getComplexDataOr().getAnyValue().length> 0))
                                    isMissingValue= false;
                            } // else if (dataInput.isComplexDataExpected()== true)
                            else if (dataInput.isComplexDataReferenceExpected()== true)
                            {
                                if (Utils.isEmptyString(dataInput.getInputFormChoice().getComplexValueReferenceOr().getReference())== false)
                                    isMissingValue= false;
                            } // else if (dataInput.isComplexDataReferenceExpected()== true)
                            else if (dataInput.isBoundingBoxExpected()== true)
                            {
                                // A bounding box counts as present only when both corners are
                                // non-null and non-empty.
                                if ((dataInput.getInputFormChoice().getBoundingBoxDataOr().getLowerCorner()!= null)&&
                                    (dataInput.getInputFormChoice().getBoundingBoxDataOr().getUpperCorner()!= null)&&
                                    (dataInput.getInputFormChoice().getBoundingBoxDataOr().getLowerCorner().length> 0)&&
                                    (dataInput.getInputFormChoice().getBoundingBoxDataOr().getUpperCorner().length> 0))
                                      isMissingValue= false;
                            } // else if (dataInput.isBoundingBoxExpected()== true)
                            if (isMissingValue== true) DocErrorHandler.throwMissingValue(language, dataInput.getIdentifier());
                        } // if (processInput.isMandatory()== true)
                    } // if (isFieldExist== true)
                } // if (processInput.isMandatory()== true)
            }; // for (int index= 0; index< processInputs.length; index++)
        } // if (processInputs!= null)
        // Every request entry must name a declared process input, compared ignoring case.
        // processInputs must not be null whenever dataInputs is non-null, since its length is read
        // here.
        if (dataInputs!= null)
        {
            // Check for unknow process input field
            for (int indexField= 0; indexField< dataInputs.length; indexField++)
            {
                boolean isFieldExist= false;
                final DataInputsType dataInput= dataInputs[indexField];
                if ((dataInput== null)||(dataInput.getIdentifier()== null)) continue;
                for (int index= 0; index< processInputs.length; index++)
                {
                    final InputType procesInput= processInputs[index];
                    if ((procesInput!= null)&&
                        (procesInput.getIdentifier()!= null)&&
                        (procesInput.getIdentifier().getValue().equalsIgnoreCase(dataInput.getIdentifier().getValue())== true))
                    {
                        isFieldExist= true;break;
                    }
                } // for (int index= 0; index< processInputs.length; index++)
                if (isFieldExist== false ) DocErrorHandler.throwInvalidParameterName(language, dataInput.getIdentifier());
            } // for (int indexField= 0; indexField< dataInputs.length; indexField++)
        } // if (dataInputs!= null)
        // This pass builds an entry for each optional process input that the request lacks, filled
        // from the declared defaults. Mandatory inputs are skipped because the first pass already
        // required them.
        DataInputsType[] execDataInputs= dataInputs;
        if (processInputs!= null)
        {
            // Build default entries for the optional inputs missing from the request
            for (int index= 0; index< processInputs.length; index++)
            {
                int indexField= -1;
                boolean isFieldExist= false;
                final Input processInput= (Input)processInputs[index];
                // Unlike the first pass, this loop does not guard against a null process input. It
                // depends on the first pass having already rejected null entries.
                if (processInput.isMandatory()== true) continue;
                DataInputsType dataInput= (DataInputsType)null;
                if (execDataInputs!= null)
                {
                    for (indexField= 0; indexField< execDataInputs.length; indexField++)
                    {
                        dataInput= execDataInputs[indexField];
                        if ((dataInput== null)||(dataInput.getIdentifier()== null)) continue;
                        if ((processInput.getIdentifier()!= null)&&
                            (dataInput.getIdentifier().getValue()!= null)&&
                            (dataInput.getIdentifier().getValue().equalsIgnoreCase(processInput.getIdentifier().getValue())== true))
                        {
                            isFieldExist= true;break;
                        } // if (dataInput.getIdentifier().getValue().equalsIgnoreCase(processInput.getIdentifier().getValue())==true)
                    } // for (indexField= 0; indexField< execDataInputs.length; indexField++)
                } // if (execDataInputs!= null)
                // An entry is added only when the input has an identifier with a non-null value,
                // so an unnamed optional input gets no default.
                if ((isFieldExist== false)&&(processInput.getIdentifier()!= null)&&(processInput.getIdentifier().getValue()!= null))
                {
                    if (execDataInputs== null) execDataInputs= new DataInputsType[1];
                    else execDataInputs= (DataInputsType[])Utils.expandArray(execDataInputs, 1);
                    final DataInputs execAddInput= new DataInputs();
                    execAddInput.setIdentifier(processInput.getIdentifier());
                    execAddInput.setAbstract(processInput.getAbstract());
                    execAddInput.setTitle(processInput.getTitle());
                    execAddInput.setInputFormChoice(DataInputs.newValueFormChoiceImpl());
                    // Literal default: the first allowed value, or the minimum of the first
                    // allowed range if that entry holds a range. Otherwise the any-value marker is
                    // used, or else the values reference value. The declared default range is used
                    // only when the input has no values choice at all. Example: allowed values [5,
                    // 10] give "5", and a first range of 0 to 100 gives "0".
                    if (processInput.getInputFormChoice().getLiteralDataOr()!= null)
                    {
                        final ExecuteLiteralDataType executeLiteralData= new ExecuteLiteralData();
                        final InputLiteralData inputLiteralData= (InputLiteralData)processInput.getInputFormChoice().getLiteralDataOr();
                        if (inputLiteralData.getSupportedUOMs()!= null)
                            executeLiteralData.setUOM(inputLiteralData.getSupportedUOMs().getDefault());
                        if (inputLiteralData.getDataType()!= null)
                            executeLiteralData.setDataType(inputLiteralData.getDataType().getValue());
                        if (inputLiteralData.getValuesChoice()!= null)
                        {
                            if (inputLiteralData.getValuesChoice().getAllowedValues()!= null)
                            {
                                if (inputLiteralData.getValuesChoice().getAllowedValues().length> 0)
                                {
                                    if (inputLiteralData.getValuesChoice().getAllowedValues()[0].getValueOr()!= null)
                                        executeLiteralData.setValue(inputLiteralData.getValuesChoice().getAllowedValues()[0].getValueOr());
                                    else if (inputLiteralData.getValuesChoice().getAllowedValues()[0].getRangeOr()!= null)
                                        executeLiteralData.setValue(inputLiteralData.getValuesChoice().getAllowedValues()[0].getRangeOr().getMinimalValue());
                                } // if (inputLiteralData.getValuesChoice().getAllowedValues().length> 0)
                            } // if (inputLiteralData.getValuesChoice().getAllowedValues()!= null)
                            else if (inputLiteralData.getValuesChoice().getAnyValue()!= null)
                                executeLiteralData.setValue(Convert.objectToString(inputLiteralData.getValuesChoice().getAnyValue()));
                            else if (inputLiteralData.getValuesChoice().getValuesReference()!= null)
                                executeLiteralData.setValue(inputLiteralData.getValuesChoice().getValuesReference().getValue());
                        } // if (inputLiteralData.getValuesChoice()!= null)
                        else if (inputLiteralData.getDefaultValue()!= null)
                                executeLiteralData.setValue(inputLiteralData.getDefaultValue().getMinimalValue());
                        execAddInput.getInputFormChoice().setLiteralDataOr(executeLiteralData);
                    } // if (processInput.getInputFormChoice().getLiteralDataOr()!= null)
                    else if (processInput.getInputFormChoice().getBoundingBoxDataOr()!= null)
                    {
                        final ExecuteBoundingBoxDataType executeBoundingBoxData= new ExecuteBoundingBoxData();
                        // Only the default CRS is set, and both corners stay null.
                        executeBoundingBoxData.setCrsAttribute(processInput.getInputFormChoice().getBoundingBoxDataOr().getDefault());
                        execAddInput.getInputFormChoice().setBoundingBoxDataOr(executeBoundingBoxData);
                    } // else if (processInput.getInputFormChoice().getBoundingBoxDataOr()!= null)
                    else if (processInput.getInputFormChoice().getComplexDataOr()!= null)
                    {
                        final ExecuteComplexDataType executeComplexData= new ExecuteComplexData();
                        // Only the default encoding, format and schema are copied, with no
                        // content. The reference form is cleared so that the inline form is the
                        // only one set.
                        executeComplexData.setEncoding(processInput.getInputFormChoice().getComplexDataOr().getDefaultEncoding());
                        executeComplexData.setFormat(processInput.getInputFormChoice().getComplexDataOr().getDefaultFormat());
                        executeComplexData.setSchema(processInput.getInputFormChoice().getComplexDataOr().getDefaultSchema());
                        execAddInput.getInputFormChoice().setComplexDataOr(executeComplexData);
                        execAddInput.getInputFormChoice().setComplexValueReferenceOr(null);
                    } // else if (processInput.getInputFormChoice().getComplexDataOr()!= null)
                    // The new entry fills the slot that the growth above just added at the end.
                    execDataInputs[execDataInputs.length- 1]= execAddInput;
                } // if (isFieldExist== false)
            }; // for (int index= 0; index< processInputs.length; index++)
        } // if (processInputs!= null)
        return (execDataInputs);
    } // validateFields(final DataInputsType[] dataInputs, final InputType[] processInputs, String language)

    /**
     *  Remove undesirable characters from a string field.
     *
     *  @param newValue                     The string phrase.
     *  @return newValue                    The cleaned string.
     *
     */
    public static String clearUpDirtyString (String newValue)
    {
        // Removes every carriage return, line feed, tab and plain space. Other whitespace is kept,
        // and null passes through unchanged. Example: "1 234\t\n" becomes "1234".
        if (newValue!= null)
        {
            newValue= newValue.replaceAll("\r", "");
            newValue= newValue.replaceAll("\n", "");
            newValue= newValue.replaceAll("\t", "");
            newValue= newValue.replaceAll(" ", "");
        } // if (newValue!= null)
        return (newValue);
    } // clearUpDirtyString (String newValue)


    /**
     *  Validate the Store & Status requirements.
     *
     *  @param process                      The process object.
     *  @param execProcess                  The request object.
     *  @param language                     The language used during the request.
     *
     */
    public static void validateFlagsRule (final ProcessDeclarationRunnable process, final ExecuteRequestType execProcess, final String language) throws WPSLocalizationException
    {
        // Nothing is checked when either the process or the request is null.
        if ((process== null)||(execProcess== null)) return;
        validateFlagsRule (process.getStoreSupported(), execProcess.getStore(), process.getStatusSupported(), execProcess.getStatus(), language);
    } // validateFlagsRule (final ProcessDeclarationRunnable process, final ExecuteRequestType execProcess, final String language)

    /**
     *  Validate the Store & Status requirements.
     *
     *  @param processStore                 The value from the process store.
     *  @param execStore                    The store flag from the request.
     *  @param processStatus                The value from the process status.
     *  @param execStatus                   The status flag from the request.
     *  @param language                     The language used during the request.
     *
     */
    public static void validateFlagsRule (final boolean processStore, final boolean execStore, final boolean processStatus, final boolean execStatus, final String language) throws WPSLocalizationException
    {
        // Store and status may be requested only if the process supports them. A status request on
        // a status-capable process also requires store. Example: with status supported,
        // status=true and store=false fails with the storage error. The rules run in this order,
        // so the first failing rule decides which error is raised.
        if ((processStore== false)&&(execStore== true))
            DocErrorHandler.throwInvalidStore(language);
        if ((processStatus== false)&&(execStatus== true))
            DocErrorHandler.throwInvalidStatus(language);
        if ((processStatus== true)&&(execStatus== true)&&(execStore== false))
            DocErrorHandler.throwStatusRequiresStorage(language);
    } // validateFlagsRule (final boolean processStore, final boolean execStore, final boolean processStatus, final boolean execStatus, final String language)
} // WPSConversion
