/*
 * Builds WPS process descriptions and execute responses, and reads fields back from execute
 * requests and responses. The create methods give an Input or Output description an identifier and
 * one form choice (complex, literal or bounding box), or build DataOutputs response entries
 * identified either by a process or by a described Output. The get methods take a described input
 * or an output identifier and find the matching entry in the request or response by identifier.
 * They read one field through private lookup methods keyed by the string constants, and request
 * lookups fall back to defaults from the description. Each lookup returns an Object array whose
 * first cell is null when nothing is found, and the public getters cast or convert that array.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.math.BigInteger;

import org.tigris.frogs.Shared;
import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.impl_1_0_0.AllowedValue;
import org.tigris.frogs.ows.impl_1_0_0.AllowedValuesType;
import org.tigris.frogs.ows.impl_1_0_0.DomainMetadata;
import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;
import org.tigris.frogs.plugin.wpsint.Code;

/***************************************************
 * Utils methods for WPS for a given version 
 ****************************************************/
public class WpsUtils
{
	/**
	 * Key strings that select which field the private lookup methods read. They are compared with
	 * equals, so each must stay distinct. The plural keys (Formats, Encodings, Schemas) select the
	 * whole supported list rather than a single value.
	 */
	private static String REFERENCE 			= "Reference";
	private static String FORMAT 				= "Format";
	private static String ALLFORMAT 			= "Formats";
	private static String ENCODING 				= "Encoding";
	private static String ALLENCODING 			= "Encodings";
	private static String SCHEMA 				= "Schema";
	private static String ALLSCHEMA 			= "Schemas";
	private static String VALUE 				= "Value";
	private static String DATATYPE 				= "DataType";
	private static String UOM 					= "Uom";
	private static String CRS 					= "Crs";
	private static String DIMENSION 			= "Dimensions";
	private static String LOWERCORNER 			= "LowerCorner";
	private static String UPPERCORNER 			= "UpperCorner";
	
    /**
     * Marks the input optional by passing a minimum occurrence of 0.
     */
    public static void createIdentifierOptional(InputType input,String inputName)
    {
    	createIdentifier(input, inputName,0);
    }
    
    /**
     * Marks the input mandatory by passing a minimum occurrence of 1.
     */
    public static void createIdentifierMandatory(InputType input,String inputName)
    {
    	createIdentifier(input, inputName,1);
    }

    /**
     * Sets a new Code holding inputName as the identifier, then sets the minimum occurrence count.
     * The request lookups later match against this identifier through Shared.isSameArgument.
     */
    public static void createIdentifier(InputType input, String inputName,int minOccurs)
    {
    	CodeType code = new Code();
    	code.setValue(inputName);
    	input.setIdentifier(code);
    	input.setMinimumOccurs(minOccurs);
    }
    
    /**
     * Output counterpart of the identifier builder, with no occurrence count. The createResponse
     * methods that take an OutputType copy this identifier into the response entry.
     */
    public static void createIdentifier(OutputType output,String inputName)
    {
    	CodeType code = new Code();
    	code.setValue(inputName);
    	output.setIdentifier(code);
    }
    
    /**
     * Declares only the defaults: all three supported arrays are passed as null, so no supported
     * list is attached.
     */
    public static void createComplexData(Input input, String defaultFormat, String defaultEncoding, String defaultSchema)
    {
    	createComplexData(input, defaultFormat, defaultEncoding, defaultSchema,null, null, null);
    }
    
    public static void createComplexData(Input input, String defaultFormat, String defaultEncoding, String defaultSchema, 
    		String[] formatSupported, String[] encodingSupported, String[] schemaSupported)
    {
    	// Replaces whatever form choice the input held with a fresh one, so any earlier literal or
    	// bounding-box choice on this input is dropped.
    	input.setInputFormChoice(Input.newInputFormChoiceImpl());
    	
    	InputComplexDataType complexData = new InputComplexData();
    	
    	complexData.setDefaultFormat(defaultFormat);
    	complexData.setDefaultEncoding(defaultEncoding);
    	complexData.setDefaultSchema(defaultSchema);
    	
    	// The supported list is as long as the longest of the three arrays, and a null array
    	// counts as length 0. For example, formats of length 3, encodings of length 1 and null
    	// schemas give 3 entries.
    	int maxArray=0;
    	if (formatSupported!=null)
    		maxArray=Math.max(maxArray,formatSupported.length);
    	if (encodingSupported!=null)
    		maxArray=Math.max(maxArray,encodingSupported.length);
    	if (schemaSupported!=null)
    		maxArray=Math.max(maxArray,schemaSupported.length);
    	
    	// When every array is null or empty, no supported list is set and the description carries
    	// only defaults. The request-side Formats, Encodings and Schemas lookups then return a
    	// single null cell.
    	if (maxArray>0)
    	{
    		SupportedComplexDataType[] complexArraySupported = new SupportedComplexDataType[maxArray];

    		// The arrays are zipped by index: entry i takes the i-th item of each array that is
    		// long enough and leaves the field unset otherwise. In the 3/1/null example, entry 0
    		// gets a format and an encoding, entries 1 and 2 get a format only, and no entry gets
    		// a schema.
    		for (int index=0;index<maxArray;index++)
    		{
    			SupportedComplexDataType complexSupported = new SupportedComplexData();
    			
    			if ((formatSupported!=null) && (index<formatSupported.length))
    				complexSupported.setFormat(formatSupported[index]);
    			if ((encodingSupported!=null) && (index<encodingSupported.length))
    				complexSupported.setEncoding(encodingSupported[index]);
    			if ((schemaSupported!=null) && (index<schemaSupported.length))
    				complexSupported.setSchema(schemaSupported[index]);
    			complexArraySupported[index]=complexSupported;
    		}
    		complexData.setSupportedComplexData(complexArraySupported);
    	}
    	
		// The complex data is attached through the form choice installed at the top of the method,
		// so that install must stay first.
		input.getInputFormChoice().setComplexDataOr(complexData);
    }
    
    /**
     * Defaults-only variant for outputs. It builds the same defaults as the full overload and
     * leaves the supported list unset.
     */
    public static void createComplexData(Output output, String defaultFormat, String defaultEncoding, String defaultSchema)
    {
    	
    	output.setOutputFormChoice(Output.newOutputFormChoiceImpl());
    	
    	OutputComplexDataType complexData = new OutputComplexData();
    	
    	complexData.setDefaultFormat(defaultFormat);
    	complexData.setDefaultEncoding(defaultEncoding);
    	complexData.setDefaultSchema(defaultSchema);
    	
		output.getOutputFormChoice().setComplexDataOr(complexData);
    }
    
	/**
	 * Uses the same zip-by-index construction as the input overload, here building the supported
	 * list for an output description. Its size follows the longest non-null array.
	 */
	public static void createComplexData(Output output, String defaultFormat, String defaultEncoding, String defaultSchema, 
    		String[] formatSupported, String[] encodingSupported, String[] schemaSupported)
    {
    	output.setOutputFormChoice(Output.newOutputFormChoiceImpl());
    	
    	OutputComplexDataType complexData = new OutputComplexData();
    	
    	complexData.setDefaultFormat(defaultFormat);
    	complexData.setDefaultEncoding(defaultEncoding);
    	complexData.setDefaultSchema(defaultSchema);
    	
    	int maxArray=0;
    	if (formatSupported!=null)
    		maxArray=Math.max(maxArray,formatSupported.length);
    	if (encodingSupported!=null)
    		maxArray=Math.max(maxArray,encodingSupported.length);
    	if (schemaSupported!=null)
    		maxArray=Math.max(maxArray,schemaSupported.length);
    	
    	if (maxArray>0)
    	{
    		SupportedComplexDataType[] complexArraySupported = new SupportedComplexDataType[maxArray];

    		for (int index=0;index<maxArray;index++)
    		{
    			SupportedComplexDataType complexSupported = new SupportedComplexData();
    			
    			if ((formatSupported!=null) && (index<formatSupported.length))
    				complexSupported.setFormat(formatSupported[index]);
    			if ((encodingSupported!=null) && (index<encodingSupported.length))
    				complexSupported.setEncoding(encodingSupported[index]);
    			if ((schemaSupported!=null) && (index<schemaSupported.length))
    				complexSupported.setSchema(schemaSupported[index]);
    			complexArraySupported[index]=complexSupported;
    		}
    		complexData.setSupportedComplexData(complexArraySupported);
    	}
    	
		// Attaching complex data marks this output as complex. createResponse tests this kind
		// last, after bounding box and literal.
		output.getOutputFormChoice().setComplexDataOr(complexData);
    }
    
    /**
     * Builds a blank response entry and copies abstract, identifier and title from the process
     * when one is given. With a null process the entry has no identifier, so the identifier-based
     * response getters cannot find it.
     */
    private static DataOutputs setDataOutputExtraInfo(ProcessDeclarationRunnable process)
    {
    	DataOutputs dataOutput = new DataOutputs();
		
    	if (process!=null)
    	{
			dataOutput.setAbstract(process.getAbstract());
			dataOutput.setIdentifier(process.getIdentifier());
			dataOutput.setTitle(process.getTitle());
    	}
		
		return dataOutput;
    }
    
	/**
	 * Builds a bounding-box response entry identified by the process. The int dimension is
	 * converted through Convert.intToBigInteger because the bounding box takes a BigInteger, e.g.
	 * 2 becomes BigInteger 2.
	 */
	public static DataOutputs createResponseBoundingBoxValue(ProcessDeclarationRunnable process,
			String crs, int dimension, Double[] lowerCorner, Double[] upperCorner)
    {
    	DataOutputs dataOutput = setDataOutputExtraInfo(process);
    	
    	// Each response entry gets its own value form choice, and only one kind of data is set on
    	// it.
    	dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    	ExecuteBoundingBoxDataType boundingBox = new ExecuteBoundingBoxData();
    	
    	boundingBox.setCrsAttribute(crs);
    	boundingBox.setDimensionsAttribute(Convert.intToBigInteger(dimension));
    	boundingBox.setLowerCorner(lowerCorner);
    	boundingBox.setUpperCorner(upperCorner);
    	
    	dataOutput.getOutputFormChoice().setBoundingBoxDataOr(boundingBox);
    	
    	return dataOutput;
    }
    
	/**
	 * Builds a literal response entry identified by the process. Value, unit and data type are
	 * stored as given, nulls included.
	 */
	public static DataOutputs createResponseLiteralValue(ProcessDeclarationRunnable process,String value, String uom, String dataType)
    {
    	DataOutputs dataOutput = setDataOutputExtraInfo(process);
    	
    	dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    	ExecuteLiteralDataType literalValue = new ExecuteLiteralData();
    	
    	literalValue.setDataType(dataType);
    	literalValue.setUOM(uom);    	
    	literalValue.setValue(value);
    	
    	dataOutput.getOutputFormChoice().setLiteralDataOr(literalValue);
    	
    	return dataOutput;
    }

	/**
	 * Builds a response entry whose complex value is given by reference rather than inline.
	 * Lookups on it report the reference for both the Reference and the Value keys.
	 */
	public static DataOutputs createResponseComplexValueRef(ProcessDeclarationRunnable process,String reference, String format, 
			String encoding, String schema)
    {
    	DataOutputs dataOutput = setDataOutputExtraInfo(process);
    	
    	dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    	ExecuteComplexDataReference complexValueRef = new ExecuteComplexDataReference();
    	
    	complexValueRef.setEncoding(encoding);
    	complexValueRef.setFormat(format);
    	complexValueRef.setReference(reference);
    	complexValueRef.setSchema(schema);    	
    	
    	dataOutput.getOutputFormChoice().setComplexValueReferenceOr(complexValueRef);
    	
    	return dataOutput;
    }

	/**
	 * Builds an empty by-reference entry carrying the abstract, identifier and title of the
	 * described output, and returns null for a null description. The cast requires an Output, so
	 * any other OutputType implementation throws ClassCastException.
	 */
	public static DataOutputs createResponseComplexValueRef(OutputType outputType)
    {
    	DataOutputs dataOutput = null;
    	
    	if (outputType!=null)
    	{
    		Output output = (Output)outputType;
    		
    		dataOutput = new DataOutputs();
    		
    		dataOutput.setAbstract(output.getAbstract());
    		dataOutput.setIdentifier(output.getIdentifier());
    		dataOutput.setTitle(output.getTitle());
    		
    		dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    		ExecuteComplexDataReference complexValueRef = new ExecuteComplexDataReference();
    		
    		dataOutput.getOutputFormChoice().setComplexValueReferenceOr(complexValueRef);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Follows the same pattern as the reference builder but holds an empty inline complex value.
	 * The overload that takes a value fills that value in.
	 */
	public static DataOutputs createResponseComplexValue(OutputType outputType)
	{
		DataOutputs dataOutput = null;
		
		if (outputType!=null)
    	{
    		Output output = (Output)outputType;
    		
    		dataOutput = new DataOutputs();
    		
    		dataOutput.setAbstract(output.getAbstract());  
    		dataOutput.setIdentifier(output.getIdentifier());
    		dataOutput.setTitle(output.getTitle());
    		
    		dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    		ExecuteComplexData complexValue = new ExecuteComplexData();
    		
    		dataOutput.getOutputFormChoice().setComplexDataOr(complexValue);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Builds an empty literal entry carrying the output's identity, and returns null for a null
	 * description.
	 */
	public static DataOutputs createResponseLiteralValue(OutputType outputType)
    {
    	DataOutputs dataOutput = null;
    	
    	if (outputType!=null)
    	{
    		Output output = (Output)outputType;
    		dataOutput = new DataOutputs();
    		
    		dataOutput.setAbstract(output.getAbstract());
    		dataOutput.setIdentifier(output.getIdentifier());
    		dataOutput.setTitle(output.getTitle());
    		
    		dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    		ExecuteLiteralData literalValue = new ExecuteLiteralData();
    		
    		dataOutput.getOutputFormChoice().setLiteralDataOr(literalValue);
    	}
    	
    	return dataOutput;
    }

	/**
	 * Builds an empty bounding-box entry carrying the output's identity, and returns null for a
	 * null description.
	 */
	public static DataOutputs createResponseBoundingBox(OutputType outputType)
    {
    	DataOutputs dataOutput = null;
    	
    	if (outputType!=null)
    	{
    		Output output = (Output)outputType;
    		dataOutput = new DataOutputs();
    		
    		dataOutput.setAbstract(output.getAbstract());
    		dataOutput.setIdentifier(output.getIdentifier());
    		dataOutput.setTitle(output.getTitle());
    		
    		dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    		ExecuteBoundingBoxData bboxValue = new ExecuteBoundingBoxData();
    		
    		dataOutput.getOutputFormChoice().setBoundingBoxDataOr(bboxValue);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Builds one response skeleton per described output and keeps positions, so result[i] matches
	 * outputType[i]. A null array gives null rather than an empty array, and an empty array gives
	 * an empty array.
	 */
	public static DataOutputs[] createResponse(OutputType[] outputType)
    {
    	DataOutputs[] dataOutputs = null;
		
    	if (outputType!=null)
		{
			dataOutputs = new DataOutputs[outputType.length];
			for (int index=0;index<outputType.length;index++)
			{
				Output output = ((Output)outputType[index]);
				DataOutputs dataOutput = null;
				
				// An entry stays null when the description is null, has no form choice, or holds
				// none of the three kinds.
				if ((output!=null) && (output.getOutputFormChoice()!=null))
				{
					// Kinds are tested in a fixed order (bounding box, then literal, then
					// complex), so a description holding several kinds yields only the first
					// match. Complex outputs get an inline skeleton here, never a by-reference
					// one.
					if (output.getOutputFormChoice().getBoundingBoxDataOr() != null)
						dataOutput = createResponseBoundingBox(outputType[index]);
					else if (output.getOutputFormChoice().getLiteralDataOr() != null)
						dataOutput = createResponseLiteralValue(outputType[index]);
					else if (output.getOutputFormChoice().getComplexDataOr() != null)
						dataOutput = createResponseComplexValue(outputType[index]);
				}
				dataOutputs[index]=dataOutput;
			}
		}
    	
    	return dataOutputs;
    }
    
	/**
	 * Builds the by-reference skeleton and fills in its reference fields. This relies on the
	 * single-argument builder returning non-null for a non-null description, which it does.
	 */
	public static DataOutputs createResponseComplexValueRef(OutputType outputType,String reference, String format, 
			String encoding, String schema)
    {
    	DataOutputs dataOutput = null;
    	
    	if (outputType!=null)
    	{
    		dataOutput = createResponseComplexValueRef(outputType);
			
    		ExecuteComplexDataReferenceType complexValueRef = dataOutput.getOutputFormChoice().getComplexValueReferenceOr();
    		
    		complexValueRef.setEncoding(encoding);
			complexValueRef.setFormat(format);
			complexValueRef.setReference(reference);
			complexValueRef.setSchema(schema);
			
			// Clears the inline complex branch so that only the reference branch is left set on
			// this entry.
			dataOutput.getOutputFormChoice().setComplexDataOr(null);
    	}
		
    	return dataOutput;
    }
    
	/**
	 * Builds the inline skeleton and fills it. The string value becomes a one-element any-value
	 * array, so a Value lookup on this entry returns an array of length 1.
	 */
	public static DataOutputs createResponseComplexValue(OutputType outputType,String value, String format, 
			String encoding, String schema, String typeAttribute)
    {
    	DataOutputs dataOutput = null;
		
    	if (outputType!=null)
    	{
    		dataOutput = createResponseComplexValue(outputType);
    		
    		ExecuteComplexDataType complexValue = dataOutput.getOutputFormChoice().getComplexDataOr();
    		
    		complexValue.setEncoding(encoding);
	    	complexValue.setFormat(format);
	    	complexValue.setSchema(schema);    	
	    	complexValue.setTypeAttribute(typeAttribute);
	    	complexValue.setAnyValue(new Object[]{value});
	    	
	    	// Clears the by-reference branch so only the inline value is left set.
	    	// isDataOutputComplexData accepts either branch, and the complex lookups check the
	    	// inline branch first.
	    	dataOutput.getOutputFormChoice().setComplexValueReferenceOr(null);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Fills a literal skeleton built from the description. The response literal lookups read these
	 * three fields back directly, with no defaults.
	 */
	public static DataOutputs createResponseLiteralValue(OutputType outputType,String value, String uom, String dataType)
    {
    	DataOutputs dataOutput = null;
		
    	if (outputType!=null)
    	{
    		dataOutput = createResponseLiteralValue(outputType);
    		
    		ExecuteLiteralDataType literalValue = dataOutput.getOutputFormChoice().getLiteralDataOr();
    		
    		literalValue.setDataType(dataType);
        	literalValue.setUOM(uom);    	
        	literalValue.setValue(value);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Fills a bounding-box skeleton. Unlike the process-based overload, this one takes the
	 * dimension already as a BigInteger.
	 */
	public static DataOutputs createResponseBoundingBoxValue(OutputType outputType,
			String crs, BigInteger dimension, Double[] lowerCorner, Double[] upperCorner)
    {
    	DataOutputs dataOutput = null;
		
    	if (outputType!=null)
    	{
    		dataOutput = createResponseBoundingBox(outputType);
    		
    		ExecuteBoundingBoxDataType bboxValue = dataOutput.getOutputFormChoice().getBoundingBoxDataOr();
    		
    		bboxValue.setCrsAttribute(crs);
    		bboxValue.setDimensionsAttribute(dimension);
    		bboxValue.setLowerCorner(lowerCorner);
    		bboxValue.setUpperCorner(upperCorner);
    	}
    	
    	return dataOutput;
    }
    
	/**
	 * Builds an inline complex response entry identified by the process, with the value wrapped in
	 * a one-element array.
	 */
	public static DataOutputs createResponseComplexValue(ProcessDeclarationRunnable process,String value, String format, 
			String encoding, String schema)
    {
    	DataOutputs dataOutput = setDataOutputExtraInfo(process);
    	
    	dataOutput.setOutputFormChoice(DataOutputs.newValueFormChoiceImpl());
    	ExecuteComplexData complexValue = new ExecuteComplexData();
    	
    	complexValue.setAnyValue(new Object[]{value});
    	complexValue.setEncoding(encoding);
    	complexValue.setFormat(format);
    	complexValue.setSchema(schema);    	
    	
    	dataOutput.getOutputFormChoice().setComplexDataOr(complexValue);
    	
    	return dataOutput;
    }
    
	/**
	 * Passes no process, so the entry carries no identifier, abstract or title, and a
	 * getResponseDataOutput lookup by identifier will not match it.
	 */
	public static DataOutputs createResponseComplexValue(String value, String format, 
			String encoding, String schema)
    {
		return createResponseComplexValue(null,value, format, encoding, schema);
    }
    
    /**
     * Declares the allowed CRS list and its default. A request that gives no CRS of its own gets
     * this default back from getRequestInputCrs.
     */
    public static void createBoundingBoxValue(Input input, String[] crs, String crsDefault)
    {
    	input.setInputFormChoice(Input.newInputFormChoiceImpl());
    	
    	InputBoundingBoxData bboxData = new InputBoundingBoxData();
    	
    	bboxData.setCRS(crs);
    	bboxData.setDefault(crsDefault);
    	
		input.getInputFormChoice().setBoundingBoxDataOr(bboxData);
    }
    
    /**
     * Always installs a fresh literal data and values choice. Allowed values are attached only
     * when the array is non-null and non-empty; otherwise the values choice stays empty.
     */
    public static void createLiteralValue(Input input,String[] values)
    {
    	input.setInputFormChoice(Input.newInputFormChoiceImpl());
    	
    	InputLiteralData literalData = new InputLiteralData();
    	
    	literalData.setValuesChoice(InputLiteralData.newLiteralValuesChoiceImpl());
    	
    	if ((values!=null) && (values.length!=0))
    	{
    		AllowedValuesType[] allowedValues = new AllowedValuesType[values.length];
    		// Creates one AllowedValue per string, in the same order; e.g. values a and b give two
    		// allowed values, a then b.
    		for (int index=0;index<values.length;index++)
    		{
    			allowedValues[index]=new AllowedValue();
    			allowedValues[index].setValueOr(values[index]);
    		}
    		literalData.getValuesChoice().setAllowedValues(allowedValues);
    	}
    	
		input.getInputFormChoice().setLiteralDataOr(literalData);
    }
    
    /**
     * Extends the base literal builder. The base builder must run first because it installs the
     * literal data that the following calls reach through the form choice.
     */
    public static void createLiteralValue(Input input,String[] values,String defaultUom,String[] uoms, String[] uomsRef,boolean isNumeric)
    {
    	createLiteralValue(input,values);
    	
    	input.getInputFormChoice().getLiteralDataOr().isNumeric(isNumeric);
    	
    	// A UOM block is created and attached even when defaultUom and uoms are both null, and it
    	// is filled in after being attached. The request UOM lookup therefore finds a block and
    	// reads its default, which may be null, as the fallback.
    	SupportedUOMsType supportedUOMS = new SupportedUOMs();
    	
		input.getInputFormChoice().getLiteralDataOr().setSupportedUOMs(supportedUOMS);
		
		if (defaultUom != null)
			supportedUOMS.setDefault(defaultUom);
    	
    	if ((uoms!=null) && (uoms.length!=0))
    	{
    		// Units are paired with references by index. When uomsRef is shorter, the trailing
    		// units get no reference, and extra references are ignored; e.g. three units with one
    		// reference give a reference on the first unit only.
    		DomainMetadataType[] uomsArray = new DomainMetadataType[uoms.length];
    		for (int index=0;index<uoms.length;index++)
    		{
    			uomsArray[index]=new DomainMetadata();
    			uomsArray[index].setValue(uoms[index]);
    			
    			if (uomsRef!=null)
    			{
    				if (index < uomsRef.length)
    					uomsArray[index].setReference(uomsRef[index]);
    			}
    		}
    		supportedUOMS.setUOMs(uomsArray);
    	}
    }
    
    /**
     * Returns the format the request gives for this input, or else the description's default
     * format. Returns null when the input is not declared as complex data.
     */
    public static String getRequestInputFormat(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,FORMAT);
    		return (String)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * Returns the supported formats from the description, not from the request, and only once the
     * input has been found in the request. The Encodings and Schemas getters below work the same
     * way.
     */
    public static String[] getRequestInputAllFormatSupported(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,ALLFORMAT);
    		return Utils.downCastingObjectToStringArray(valueRetrieved);
    	}
    	return null;
    }
    
    public static String[] getRequestInputAllEncodingSupported(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,ALLENCODING);
    		return Utils.downCastingObjectToStringArray(valueRetrieved);
    	}
    	return null;
    }
    
    public static String[] getRequestInputAllSchemaSupported(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,ALLSCHEMA);
    		return Utils.downCastingObjectToStringArray(valueRetrieved);
    	}
    	return null;
    }
    
    /**
     * Returns the request's schema, or else the description's default schema.
     */
    public static String getRequestInputSchema(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,SCHEMA);
    		return (String)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * Complex is tested before literal, so a bounding-box input returns null here. For complex
     * data the result is the request's any-value array or, for a by-reference value, a one-element
     * array holding the reference.
     */
    public static Object[] getRequestInputValue(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
			return getRequestInputComplexData(infoFieldRequested,executeProcess,VALUE);
    	else if (isInputLiteralData(infoFieldRequested))
    		return getRequestInputLiteralData(infoFieldRequested,executeProcess,VALUE);
    	return null;
    }
    
    /**
     * Only a by-reference value in the request gives a non-null result, because the description
     * holds no default reference.
     */
    public static String getRequestInputReference(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,REFERENCE);
    		return (String)valueRetrieved[0];
    	}
    	return null;	
    }
    
    /**
     * Returns the request's encoding, or else the description's default encoding.
     */
    public static String getRequestInputEncoding(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputComplexData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputComplexData(infoFieldRequested,executeProcess,ENCODING);
    		return (String)valueRetrieved[0];
    	}
    	return null;	
    }
    
    /**
     * Returns the request's unit, or the description's default unit when the request has none.
     */
    public static String getRequestInputUom(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputLiteralData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputLiteralData(infoFieldRequested,executeProcess,UOM);
    		return (String)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * Returns the request's data type, or else the value of the description's data type.
     */
    public static String getRequestInputDataType(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputLiteralData(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputLiteralData(infoFieldRequested,executeProcess,DATATYPE);
    		return (String)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * Returns the request's CRS, or else the description's default CRS.
     */
    public static String getRequestInputCrs(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputBoundingBox(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputBoundingBox(infoFieldRequested,executeProcess,CRS); 
    		return (String)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * The description holds no default dimension, so null is returned when the request omits it.
     */
    public static BigInteger getRequestInputDimensions(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputBoundingBox(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputBoundingBox(infoFieldRequested,executeProcess,DIMENSION); 
    		return (BigInteger)valueRetrieved[0];
    	}
    	return null;
    }
    
    /**
     * The corner array comes from the request. When the request has none, the lookup yields a
     * one-element array holding null, and that array is what gets converted.
     */
    public static Double[] getRequestInputLowerCorner(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputBoundingBox(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputBoundingBox(infoFieldRequested,executeProcess,LOWERCORNER); 
    		return Utils.downCastingObjectToDoubleArray(valueRetrieved);
    	}
    	return null;
    }
    
    public static Double[] getRequestInputUpperCorner(InputType infoFieldRequested,ExecuteRequestType executeProcess)
    {
    	if (isInputBoundingBox(infoFieldRequested))
    	{
    		Object[] valueRetrieved = getRequestInputBoundingBox(infoFieldRequested,executeProcess,UPPERCORNER); 
    		return Utils.downCastingObjectToDoubleArray(valueRetrieved);
    	}
    	return null;
    }
    
    /**
     * Response getters find the entry by identifier in the response itself, so the response must
     * be an ExecuteResponse. An empty identifier or a null response gives null.
     */
    public static String getResponseDataOutputFormat(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		// Complex here means inline data or a reference. When both branches are set, the
    		// inline branch is read for Format.
    		if ((dataOutput!=null) && isDataOutputComplexData(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsComplexData(dataOutput,executeResponseType,FORMAT); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    public static String getResponseDataOutputSchema(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputComplexData(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsComplexData(dataOutput,executeResponseType,SCHEMA); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    public static String getResponseDataOutputReference(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputComplexData(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsComplexData(dataOutput,executeResponseType,REFERENCE); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    /**
     * Complex is tested before literal, and a bounding-box output gives null here.
     */
    public static Object[] getResponseDataOutputValue(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if (dataOutput!=null)
    		{
    			if (isDataOutputComplexData(dataOutput))
    				return getRequestDataOutputsComplexData(dataOutput,executeResponseType,VALUE);
    			else if (isDataOutputLiteralData(dataOutput))
    				return getRequestDataOutputsLiteralData(dataOutput,executeResponseType,VALUE);
    		}
    	}
    	return null;
    }
    
    /**
     * Returns the unit stored on the response entry, with no default.
     */
    public static String getResponseDataOutputUom(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputLiteralData(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsLiteralData(dataOutput,executeResponseType,UOM); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    public static String getResponseDataOutputType(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputLiteralData(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsLiteralData(dataOutput,executeResponseType,DATATYPE); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    /**
     * Returns the CRS stored on the response entry, with no default.
     */
    public static String getResponseDataOutputCrs(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputBoundingBox(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsBoundingBox(dataOutput,executeResponseType,CRS); 
    			return (String)valueRetrieved[0];
    		}
    	}
    	return null;
    }
    
    /**
     * Returns the dimension as text, e.g. "2" for a two-dimensional box, or null when it is
     * absent.
     */
    public static String getResponseDataOutputDimensions(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputBoundingBox(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsBoundingBox(dataOutput,executeResponseType,DIMENSION);
    			// dimensions are held as a BigInteger
    			return (valueRetrieved[0]!=null) ? valueRetrieved[0].toString() : null;
    		}
    	}
    	return null;
    }
    
    /**
     * The corner array of the matching entry is passed to Utils.downCastingObjectToDoubleArray;
     * when no entry matches, a one-element array holding null is passed instead.
     */
    public static Double[] getResponseDataOutputLowerCorner(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputBoundingBox(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsBoundingBox(dataOutput,executeResponseType,
    					LOWERCORNER);
    			return Utils.downCastingObjectToDoubleArray(valueRetrieved);
    		}
    	}
    	return null;
    }
    
    public static Double[] getResponseDataOutputUpperCorner(String identifier,ExecuteResponseType executeResponseType)
    {
    	ExecuteResponse executeResponse = null;
    	
    	if ((executeResponseType!=null) && (!Utils.isEmptyString(identifier)))
    	{
    		executeResponse = (ExecuteResponse)executeResponseType;
    		DataOutputs dataOutput = executeResponse.getDataOutputFromFieldName(identifier);
    		
    		if ((dataOutput!=null) && isDataOutputBoundingBox(dataOutput))
    		{
    			Object[] valueRetrieved = getRequestDataOutputsBoundingBox(dataOutput,executeResponseType,
    					UPPERCORNER);
    			return Utils.downCastingObjectToDoubleArray(valueRetrieved);
    		}
    	}
    	return null;
    }
    
    /**
     * Finds the first request input whose identifier matches the description and reads the field
     * named by fieldAsked. Format, Encoding and Schema fall back to the description's defaults. A
     * one-element null array comes back when an argument is null, the request has no inputs, no
     * input matches, the matched input has no form choice, or the key is unknown. Callers must
     * first check that the description holds complex data, because the default reads dereference
     * it.
     */
    private static Object[] getRequestInputComplexData(InputType infoFieldRequested, ExecuteRequestType executeProcess, String fieldAsked)
    {
	    // Starting with a one-element array lets callers read cell 0 without a length check on
	    // every miss path.
	    Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeProcess!=null))
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		
    		if (executeProcess.getInputs()!=null)
    		{
    			// Only the first matching input is used. The method returns from inside the loop,
    			// so later inputs with the same identifier are never read.
    			for (int index=0;index<executeProcess.getInputs().length;index++)
    			{
    				DataInputs input = (DataInputs)executeProcess.getInputs()[index];
    				
    				if (Shared.isSameArgument(input.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (input.getInputFormChoice()!=null)
    					{
    						DataInputsType.ValueFormChoice valueChoice = input.getInputFormChoice();
    						
    						// Format
    						if (fieldAsked.equals(FORMAT))
    						{
    							// The default is set first and is overwritten only by a non-null
    							// request value. For example, with default text/xml, an inline
    							// request without a format gives text/xml, while one with
    							// application/json gives application/json.
    							valueRetrieved[0] = inputChoice.getComplexDataOr().getDefaultFormat();

    							// When the request value is inline, the reference branch is not
    							// consulted, even if the inline format is null.
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getFormat()!=null)
    									valueRetrieved[0] = valueChoice.getComplexDataOr().getFormat();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if ((valueChoice.getComplexValueReferenceOr()!=null) &&
    									(valueChoice.getComplexValueReferenceOr().getFormat()!=null))
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getFormat();
    							return valueRetrieved;
    						}
    						// Groups Formats, Encodings and Schemas
    						else if (fieldAsked.equals(ALLFORMAT) || fieldAsked.equals(ALLENCODING) || fieldAsked.equals(ALLSCHEMA))
    						{
        						// Reads the list from the description's supported entries, one
        						// cell per entry, and cells for entries lacking the field stay
        						// null. With no supported list, the one-element null array is
        						// returned.
        						if ((inputChoice.getComplexDataOr()!=null) && (inputChoice.getComplexDataOr().
    									getSupportedComplexData()!=null) && (inputChoice.getComplexDataOr().
    											getSupportedComplexData().length>0))
    						    {
        							valueRetrieved =  new Object[inputChoice.getComplexDataOr().getSupportedComplexData().length];
        							
        							for (int inxFormat=0;inxFormat<inputChoice.getComplexDataOr().getSupportedComplexData().length;inxFormat++)
        							{
        								if (fieldAsked.equals(ALLFORMAT))
        									valueRetrieved[inxFormat] = inputChoice.getComplexDataOr().
        										getSupportedComplexData()[inxFormat].getFormat();
        								else if (fieldAsked.equals(ALLENCODING))
        									valueRetrieved[inxFormat] = inputChoice.getComplexDataOr().
        										getSupportedComplexData()[inxFormat].getEncoding();
        								else if (fieldAsked.equals(ALLSCHEMA))
        									valueRetrieved[inxFormat] = inputChoice.getComplexDataOr().
        										getSupportedComplexData()[inxFormat].getSchema();
        							}
    						    }
        						return valueRetrieved;
    						}
    						// Option Reference
    						else if (fieldAsked.equals(REFERENCE))
    						{
    							// Reference has no default, so it stays null unless the request
    							// supplies a by-reference value with a reference.
    							if ((valueChoice.getComplexValueReferenceOr()!=null) && 
    									(valueChoice.getComplexValueReferenceOr().getReference()!=null))
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getReference();
    							return valueRetrieved;
    						}
    						// Encoding
    						else if (fieldAsked.equals(ENCODING))
    						{
    							// Follows the same default-then-override order as Format, using
    							// the default encoding.
    							valueRetrieved[0] = inputChoice.getComplexDataOr().getDefaultEncoding();
    							
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getEncoding()!=null)
    									valueRetrieved[0] = valueChoice.getComplexDataOr().getEncoding();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if ((valueChoice.getComplexValueReferenceOr()!=null) && 
    									(valueChoice.getComplexValueReferenceOr().getEncoding()!=null))
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getEncoding();
    							return valueRetrieved;
    						}
    						// Schema
    						else if (fieldAsked.equals(SCHEMA))
    						{
    							// Follows the same default-then-override order as Format, using
    							// the default schema.
    							valueRetrieved[0] = inputChoice.getComplexDataOr().getDefaultSchema();
    							
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getSchema()!=null)
    									valueRetrieved[0] = valueChoice.getComplexDataOr().getSchema();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if ((valueChoice.getComplexValueReferenceOr()!=null) && 
    									(valueChoice.getComplexValueReferenceOr().getSchema()!=null))
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getSchema();
    							return valueRetrieved;
    						}
    						// Value
    						else if (fieldAsked.equals(VALUE))
    						{
    							// Inline data returns the request's own any-value array, of
    							// whatever length, while a reference returns the reference string
    							// in cell 0. With neither branch set, control falls through to the
    							// shared null return.
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getAnyValue()!=null)
    									valueRetrieved = valueChoice.getComplexDataOr().getAnyValue();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if (valueChoice.getComplexValueReferenceOr()!=null)
    							{
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getReference();
    								return valueRetrieved;
    							}
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
    
    /**
     * Response counterpart of the request complex lookup: it finds the first response entry whose
     * identifier matches infoFieldRequested and reads the asked field. No defaults apply, so null
     * fields come back as null cells.
     */
    private static Object[] getRequestDataOutputsComplexData(DataOutputsType infoFieldRequested, ExecuteResponseType executeResponse, String fieldAsked)
    {
	    Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeResponse!=null))
	    {
	    	DataOutputs infoDataOutputs = (DataOutputs)infoFieldRequested;
    		DataOutputsType.ValueFormChoice outputChoice = infoDataOutputs.getOutputFormChoice();
    		
    		if (executeResponse.getDataOutputs()!=null)
    		{
    			for (int index=0;index<executeResponse.getDataOutputs().length;index++)
    			{
    				DataOutputs output = (DataOutputs)executeResponse.getDataOutputs()[index];
    				
    				if (Shared.isSameArgument(output.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (output.getOutputFormChoice()!=null)
    					{
    						DataOutputsType.ValueFormChoice valueChoice = output.getOutputFormChoice();
    						
    						// Format
    						if (fieldAsked.equals(FORMAT))
    						{
    							// As on the request side, an inline branch ends the search even
    							// when its format is null, and here there is no default to fall
    							// back to.
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getFormat()!=null)
    									valueRetrieved[0] = valueChoice.getComplexDataOr().getFormat();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if ((valueChoice.getComplexValueReferenceOr()!=null) &&
    									(valueChoice.getComplexValueReferenceOr().getFormat()!=null))
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getFormat();
    							return valueRetrieved;
    						}
    						// Groups Formats, Encodings and Schemas
    						else if (fieldAsked.equals(ALLFORMAT) || fieldAsked.equals(ALLENCODING) || fieldAsked.equals(ALLSCHEMA))
    						{
        						// The list keys read from the entry passed in rather than from the
        						// matched one. They yield at most one cell, holding the inline
        						// format, encoding or schema.
        						if (outputChoice.getComplexDataOr() != null)
        						{
        							if (fieldAsked.equals(ALLFORMAT))
        								valueRetrieved[0] = outputChoice.getComplexDataOr().getFormat();
        							else if (fieldAsked.equals(ALLENCODING))
        								valueRetrieved[0] = outputChoice.getComplexDataOr().getEncoding();
	    							else if (fieldAsked.equals(ALLSCHEMA))
	    								valueRetrieved[0] = outputChoice.getComplexDataOr().getSchema();
        						}
        						return valueRetrieved;
    						}
    						// Option Reference
    						else if (fieldAsked.equals(REFERENCE))
    						{
    							// Returns the reference as stored, even when it is null.
    							if (valueChoice.getComplexValueReferenceOr()!=null)
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getReference();
    							return valueRetrieved;
    						}
    						// Encoding
    						else if (fieldAsked.equals(ENCODING))
    						{
    							// Unlike Format, an inline branch returns its encoding even when
    							// that encoding is null, without looking at the reference branch.
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								valueRetrieved[0] = valueChoice.getComplexDataOr().getEncoding();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if (valueChoice.getComplexValueReferenceOr()!=null)
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getEncoding();
    							return valueRetrieved;
    						}
    						// Schema
    						else if (fieldAsked.equals(SCHEMA))
    						{
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								valueRetrieved[0] = valueChoice.getComplexDataOr().getSchema();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if (valueChoice.getComplexValueReferenceOr()!=null)
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getSchema();
    							return valueRetrieved;
    						}
    						// Value
    						else if (fieldAsked.equals(VALUE))
    						{
    							// Mirrors the request Value rule: the inline any-value array, or
    							// the reference in cell 0.
    							if (valueChoice.getComplexDataOr()!=null)
    							{
    								if (valueChoice.getComplexDataOr().getAnyValue()!=null)
    									valueRetrieved = valueChoice.getComplexDataOr().getAnyValue();
    								return valueRetrieved;
    							}
    							// Option Reference
    							else if (valueChoice.getComplexValueReferenceOr()!=null)
    							{
    								valueRetrieved[0] = valueChoice.getComplexValueReferenceOr().getReference();
    								return valueRetrieved;
    							}
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
    
    /**
     * Literal lookup on a request: it finds the first matching input and reads DataType, Uom or
     * Value. DataType and Uom start from the description and are overwritten by non-null request
     * values, while Value has no default. Callers must first check that the description holds
     * literal data, because the default reads dereference it.
     */
    private static Object[] getRequestInputLiteralData(InputType infoFieldRequested, ExecuteRequestType executeProcess, String fieldAsked)
    {
	    Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeProcess!=null))
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		
    		if (executeProcess.getInputs()!=null)
    		{
    			for (int index=0;index<executeProcess.getInputs().length;index++)
    			{
    				DataInputs input = (DataInputs)executeProcess.getInputs()[index];
    				
    				if (Shared.isSameArgument(input.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (input.getInputFormChoice()!=null)
    					{
    						DataInputsType.ValueFormChoice valueChoice = input.getInputFormChoice();
    						
    						// DataType
    						if (fieldAsked.equals(DATATYPE))
    						{
    							// The description's data type is an object whose value is read,
    							// while the request's data type is returned as it is. For example,
    							// description type double and request type integer give integer.
    							if (inputChoice.getLiteralDataOr().getDataType()!=null)
    								valueRetrieved[0] = inputChoice.getLiteralDataOr().getDataType().getValue();
    							
    							if ((valueChoice.getLiteralDataOr()!=null) && (valueChoice.getLiteralDataOr().getDataType()!=null))
    									valueRetrieved[0] = valueChoice.getLiteralDataOr().getDataType();
    							return valueRetrieved;
    						}
    						// Uom
    						else if (fieldAsked.equals(UOM))
    						{
    							// The default unit is read only when the description has a UOM
    							// block, which the extended createLiteralValue always attaches.
    							// For example, default m and request km give km, and a request
    							// without a unit gives m.
    							if (inputChoice.getLiteralDataOr().getSupportedUOMs()!=null)
    								valueRetrieved[0] = inputChoice.getLiteralDataOr().getSupportedUOMs().getDefault();
    							
    							if ((valueChoice.getLiteralDataOr()!=null) && (valueChoice.getLiteralDataOr().getUOM()!=null))
    									valueRetrieved[0] = valueChoice.getLiteralDataOr().getUOM();
    							return valueRetrieved;
    						}
    						// Value
    						else if (fieldAsked.equals(VALUE))
    						{
    							// Wraps the value in a new one-element array. With no literal
    							// value in the request, the array holding null is returned.
    							if ((valueChoice.getLiteralDataOr()!=null) && 
    								(valueChoice.getLiteralDataOr().getValue()!=null))
    								valueRetrieved = new Object[]{valueChoice.getLiteralDataOr().getValue()};
    							return valueRetrieved;
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
    
    /**
     * Response literal lookup: it uses the same identifier match as the other lookups but no
     * defaults. A matching entry without literal data gives a null cell.
     */
    private static Object[] getRequestDataOutputsLiteralData(DataOutputsType infoFieldRequested, ExecuteResponseType executeResponse, String fieldAsked)
    {
	    Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeResponse!=null))
	    {
    		if (executeResponse.getDataOutputs()!=null)
    		{
    			for (int index=0;index<executeResponse.getDataOutputs().length;index++)
    			{
    				DataOutputs output = (DataOutputs)executeResponse.getDataOutputs()[index];
    				
    				if (Shared.isSameArgument(output.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (output.getOutputFormChoice()!=null)
    					{
    						DataOutputsType.ValueFormChoice valueChoice = output.getOutputFormChoice();
    						
    						// DataType
    						if (fieldAsked.equals(DATATYPE))
    						{
    							if (valueChoice.getLiteralDataOr()!=null)
    								valueRetrieved[0] = valueChoice.getLiteralDataOr().getDataType();
    							return valueRetrieved;
    						}
    						// Uom
    						else if (fieldAsked.equals(UOM))
    						{
    							if (valueChoice.getLiteralDataOr()!=null)
    								valueRetrieved[0] = valueChoice.getLiteralDataOr().getUOM();
    							return valueRetrieved;
    						}
    						// Value
    						else if (fieldAsked.equals(VALUE))
    						{
    							// Here the value is wrapped even when it is null, giving a
    							// one-element array holding null.
    							if (valueChoice.getLiteralDataOr()!=null)
    								valueRetrieved = new Object[]{valueChoice.getLiteralDataOr().getValue()};
    							return valueRetrieved;
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
   
    /**
     * Bounding-box lookup on a request: CRS falls back to the description's default, while
     * Dimensions and the corners come only from the request. The separate if tests behave like an
     * else chain because each branch returns.
     */
    private static Object[] getRequestInputBoundingBox(InputType infoFieldRequested, ExecuteRequestType executeProcess, String fieldAsked)
    {
    	Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeProcess!=null))
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		
    		if (executeProcess.getInputs()!=null)
    		{
    			for (int index=0;index<executeProcess.getInputs().length;index++)
    			{
    				DataInputs input = (DataInputs)executeProcess.getInputs()[index];
    				
    				if (Shared.isSameArgument(input.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (input.getInputFormChoice()!=null)
    					{
    						DataInputsType.ValueFormChoice valueChoice = input.getInputFormChoice();
    						
    						// Crs
    						if (fieldAsked.equals(CRS))
    						{
    							// Callers must first check that the description holds bounding-box
    							// data, because this default read dereferences it.
    							valueRetrieved[0] = inputChoice.getBoundingBoxDataOr().getDefault();
    							
    							if ((valueChoice.getBoundingBoxDataOr()!=null) && (valueChoice.getBoundingBoxDataOr().getCrsAttribute()!=null))
    								valueRetrieved[0] = valueChoice.getBoundingBoxDataOr().getCrsAttribute();
    							return valueRetrieved;
    						}
    						// Dimensions
    						if (fieldAsked.equals(DIMENSION))
    						{
    							if ((valueChoice.getBoundingBoxDataOr()!=null) && (valueChoice.getBoundingBoxDataOr().getDimensionsAttribute()!=null))
    								valueRetrieved[0] = valueChoice.getBoundingBoxDataOr().getDimensionsAttribute();
    							return valueRetrieved;
    						}
    						// LowerCorner
    						if (fieldAsked.equals(LOWERCORNER))
    						{
    							// The request's corner array replaces the one-cell result, so its
    							// length equals the number of coordinates given, e.g. two for a 2D
    							// corner.
    							if ((valueChoice.getBoundingBoxDataOr()!=null) && (valueChoice.getBoundingBoxDataOr().getLowerCorner()!=null))
    								valueRetrieved = valueChoice.getBoundingBoxDataOr().getLowerCorner();
    							return valueRetrieved;
    						}
    						// UpperCorner
    						if (fieldAsked.equals(UPPERCORNER))
    						{
    							if ((valueChoice.getBoundingBoxDataOr()!=null) && (valueChoice.getBoundingBoxDataOr().getUpperCorner()!=null))
    								valueRetrieved = valueChoice.getBoundingBoxDataOr().getUpperCorner();
    							return valueRetrieved;
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
    
    /**
     * Response bounding-box lookup: it reads CRS, Dimensions and corners from the matching entry
     * with no defaults. A matching entry without bounding-box data gives a null cell.
     */
    private static Object[] getRequestDataOutputsBoundingBox(DataOutputsType infoFieldRequested, ExecuteResponseType executeResponse, String fieldAsked)
    {
    	Object[] valueRetrieved = new Object[1];
	    
	    valueRetrieved[0]=null;
	    
	    if ((infoFieldRequested!=null) && (executeResponse!=null))
	    {
    		if (executeResponse.getDataOutputs()!=null)
    		{
    			for (int index=0;index<executeResponse.getDataOutputs().length;index++)
    			{
    				DataOutputs output = (DataOutputs)executeResponse.getDataOutputs()[index];
    				
    				if (Shared.isSameArgument(output.getIdentifier(),infoFieldRequested.getIdentifier()))
    				{
    					if (output.getOutputFormChoice()!=null)
    					{
    						DataOutputsType.ValueFormChoice valueChoice = output.getOutputFormChoice();
    						
    						// Crs
    						if (fieldAsked.equals(CRS))
    						{
    							if (valueChoice.getBoundingBoxDataOr()!=null)
    								valueRetrieved[0] = valueChoice.getBoundingBoxDataOr().getCrsAttribute();
    							return valueRetrieved;
    						}
    						// Dimensions
    						if (fieldAsked.equals(DIMENSION))
    						{
    							if (valueChoice.getBoundingBoxDataOr()!=null)
    								valueRetrieved[0] = valueChoice.getBoundingBoxDataOr().getDimensionsAttribute();
    							return valueRetrieved;
    						}
    						// LowerCorner
    						if (fieldAsked.equals(LOWERCORNER))
    						{
    							// When the entry holds a bounding box with no lower corner, the
    							// result itself becomes null rather than a one-element array, and
    							// that null is what the caller converts.
    							if (valueChoice.getBoundingBoxDataOr()!=null)
    								valueRetrieved = valueChoice.getBoundingBoxDataOr().getLowerCorner();
    							return valueRetrieved;
    						}
    						// UpperCorner
    						if (fieldAsked.equals(UPPERCORNER))
    						{
    							if (valueChoice.getBoundingBoxDataOr()!=null)
    								valueRetrieved = valueChoice.getBoundingBoxDataOr().getUpperCorner();
    							return valueRetrieved;
    						}
    						return valueRetrieved;
    					}
    					return valueRetrieved;
    				}
    			}
    			return valueRetrieved;
    		}
    		else
    			return valueRetrieved;
	    }
	    return valueRetrieved;
    }
    
    /**
     * Guard for the request getters: true only when the description has a form choice holding
     * complex data, and false for null. The cast requires an Input.
     */
    private static boolean isInputComplexData(InputType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		if ((inputChoice!=null) && (inputChoice.getComplexDataOr()!=null))
    			isOk=true;
	    }
	    return isOk;
    }
    
    /**
     * True only when the description's form choice holds literal data.
     */
    private static boolean isInputLiteralData(InputType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		if ((inputChoice!=null) && (inputChoice.getLiteralDataOr()!=null))
    			isOk=true;
	    }
	    return isOk;
    }
    
    /**
     * True only when the description's form choice holds bounding-box data.
     */
    private static boolean isInputBoundingBox(InputType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	Input infoInput = (Input)infoFieldRequested;
    		InputType.InputFormChoice inputChoice = infoInput.getInputFormChoice();
    		if ((inputChoice!=null) && (inputChoice.getBoundingBoxDataOr()!=null))
    			isOk=true;
	    }
	    return isOk;
    }
    
    /**
     * True for either an inline complex value or a by-reference one, so both kinds reach the
     * complex response lookup.
     */
    private static boolean isDataOutputComplexData(DataOutputsType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	DataOutputs infoOutput = (DataOutputs)infoFieldRequested;
    		DataOutputsType.ValueFormChoice outputChoice = infoOutput.getOutputFormChoice();
    		if ((outputChoice!=null) && ((outputChoice.getComplexDataOr()!=null) || (
    				outputChoice.getComplexValueReferenceOr()!=null)))
    			isOk=true;
	    }
	    return isOk;
    }
    
    /**
     * True only when the entry's form choice holds literal data.
     */
    private static boolean isDataOutputLiteralData(DataOutputsType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	DataOutputs infoOutput = (DataOutputs)infoFieldRequested;
    		DataOutputsType.ValueFormChoice outputChoice = infoOutput.getOutputFormChoice();
    		if ((outputChoice!=null) && (outputChoice.getLiteralDataOr()!=null))
    			isOk=true;
	    }
	    return isOk;
    }
    
    /**
     * True only when the entry's form choice holds bounding-box data.
     */
    private static boolean isDataOutputBoundingBox(DataOutputsType infoFieldRequested)
    {
	    boolean isOk=false;
	    if (infoFieldRequested!=null)
	    {
	    	DataOutputs infoOutput = (DataOutputs)infoFieldRequested;
    		DataOutputsType.ValueFormChoice outputChoice = infoOutput.getOutputFormChoice();
    		if ((outputChoice!=null) && (outputChoice.getBoundingBoxDataOr()!=null))
    			isOk=true;
	    }
	    return isOk;
    }
}
