package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.MetadataType;
import org.tigris.frogs.plugin.wpsint.Code;

/**
 * Describes one process. It holds operation data copied from the client session, plus declared
 * inputs, outputs, identifier and metadata. String operation fields keep the "#NotDefined#"
 * placeholder until they are set.
 */
public class ProcessDeclaration extends ExecuteResponseDeclarationType {

	// Specific field
	private String operationName = "#NotDefined#";
	private String operationLanguage = Language.getDefaultCode();
	private String operationDescription = "#NotDefined#";
	private String operationRequestName = "#NotDefined#";
	private String operationServerName = "#NotDefined#";
	private String operationServerSOAPName = "#NotDefined#";
	private String operationStaticUrl = "#NotDefined#";
	private String operationUrlPattern = "#NotDefined#";
	private boolean operationNegociable = false;
	private boolean operationPublishable = false;
	private boolean operationSoapRequested = false;
	private String abstractText = "";
	private String title = "";
	private String version = "1.0.0";
	private boolean stored = false;
	private boolean status = false;
	private InputType[] inputs = null;
	private OutputType[] outputs = null;
	/**
	 * Defaults to "undefined", so getProcessName returns that until a subclass sets another
	 * identifier. setIdentifier can also set it to null.
	 */
	private CodeType identifier = new Code("undefined");
	private MetadataType[] metadatas = null;
	
	// Session part
	private WpsSession wpsSession = null;
	
	/**
	 * To know the runtime operation name of the Process
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * To know the runtime operation name of the Process
	 */
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * To know the runtime operation description of the Process
	 */
	public String getOperationDescription() {
		return operationDescription;
	}

	/**
	 * To know the runtime operation description of the Process
	 */
	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}

	/**
	 * To know the runtime operation language of the Process
	 */
	public String getOperationLanguage() {
		return operationLanguage;
	}

	/**
	 * To know the runtime operation language of the Process
	 */
	public void setOperationLanguage(String operationLanguage) {
		this.operationLanguage = operationLanguage;
	}

	/**
	 * To know whether the runtime operation of the Process is negociable
	 */
	public boolean isOperationNegociable() {
		return operationNegociable;
	}

	/**
	 * To know whether the runtime operation of the Process is negociable
	 */
	public void setOperationNegociable(boolean operationNegociable) {
		this.operationNegociable = operationNegociable;
	}

	/**
	 * To know the runtime publication status of the Process
	 */
	public boolean isOperationPublishable() {
		return operationPublishable;
	}

	/**
	 * To know the runtime publication status of the Process
	 */
	public void setOperationPublishable(boolean operationPublishable) {
		this.operationPublishable = operationPublishable;
	}

	/**
	 * To know the runtime operation request name of the Process
	 */
	public String getOperationRequestName() {
		return operationRequestName;
	}

	/**
	 * To know the runtime operation request name of the Process
	 */
	public void setOperationRequestName(String operationRequestName) {
		this.operationRequestName = operationRequestName;
	}

	/**
	 * To know the runtime operation server name of the Process
	 */
	public String getOperationServerName() {
		return operationServerName;
	}

	/**
	 * To know the runtime operation server name of the Process
	 */
	public void setOperationServerName(String operationServerName) {
		this.operationServerName = operationServerName;
	}

	/**
	 * To know the runtime operation server SOAP name of the Process
	 */
	public String getOperationServerSOAPName() {
		return operationServerSOAPName;
	}

	/**
	 * To know the runtime operation server SOAP name of the Process
	 */
	public void setOperationServerSOAPName(String operationServerSOAPName) {
		this.operationServerSOAPName = operationServerSOAPName;
	}

	/**
	 * To know the runtime operation SOAP status of the Process
	 */
	public boolean isOperationSoapRequested() {
		return operationSoapRequested;
	}

	/**
	 * To know the runtime operation SOAP status of the Process
	 */
	public void setOperationSoapRequested(boolean operationSoapRequested) {
		this.operationSoapRequested = operationSoapRequested;
	}

	/**
	 * To know the runtime operation static Url of the Process
	 */
	public String getOperationStaticUrl() {
		return operationStaticUrl;
	}

	/**
	 * To know the runtime operation static Url of the Process
	 */
	public void setOperationStaticUrl(String operationStaticUrl) {
		this.operationStaticUrl = operationStaticUrl;
	}

	/**
	 * To know the runtime operation Url patterns of the Process
	 */
	public String getOperationUrlPattern() {
		return operationUrlPattern;
	}

	/**
	 * To know the runtime operation Url patterns of the Process
	 */
	public void setOperationUrlPattern(String operationUrlPattern) {
		this.operationUrlPattern = operationUrlPattern;
	}
	
	public boolean getStoreSupported() {
		return this.stored;
	}
	
	public void setStoreSupported(boolean stored) {
		this.stored = stored;
	}
	
	public boolean getStatusSupported() {
		return this.status;
	}
	
	public void setStatusSupported(boolean status) {
		this.status = status;
	}
	
	public InputType[] getInputs() {
		return inputs;
	}
	
	public void setInputs(InputType[] inputs) {
		this.inputs = inputs;
	}
	
	public OutputType[] getOutputs() {
		return outputs;
	}
	
	public void setOutputs(OutputType[] outputs) {
		this.outputs = outputs;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public String getAbstract() {
		return this.abstractText;
	}
	
	public MetadataType[] getMetadata() {
		return this.metadatas;
	}
	
	public String getVersion() {
		return this.version;
	}
	
	public CodeType getIdentifier() {
		return this.identifier;
	}
	
	/**
	 * Descriptive fields can only be set by subclasses or by this package. Everything else can
	 * only read them.
	 */
	protected void setAbstract(String abstractText) {
		this.abstractText = abstractText;
	}
	
	protected void setTitle(String title) {
		this.title = title;
	}
	
	protected void setVersion(String version) {
		this.version = version;
	}
	
	protected void setIdentifier(CodeType identifier) {
		this.identifier = identifier;
	}
	
	protected void setMetadata(MetadataType[] metadatas) {
		this.metadatas = metadatas;
	}
	
	public final WpsSession getSession() {
		return wpsSession;
	}
	
	public void setSession(WpsSession wpsSession) throws Exception {
		this.wpsSession = wpsSession;
	}	
	

	/**
	 * To test minimal criteria to process direct form algorithm
	 */
	protected boolean ValidateMinimalDirectRules() {
		return ValidateMinimalDirectRules(getOutputs());
	}

	/**
	 * To test minimal criteria to process direct form algorithm
	 */
	protected static boolean ValidateMinimalDirectRules(OutputType[] outputs) {
		// Accepts only exactly one output that is non-null, has an output form choice and expects
		// complex data. For example, zero outputs, two outputs or a null array all give false.
		// Each entry must be an Output, or the cast throws.
		boolean isReturned = false;
		
		if( (outputs!=null)&&(outputs.length == 1) ) {
		    Output output = (Output)outputs[0];
		    if( 	(output!=null)		    		
		    		&&(output.isOutputFormChoice())
		    		&&(output.isComplexDataExpected())) {
		    	isReturned = true;
		    }
		}
		
		return isReturned;
	}
	
	/**
	 * To know if the executed process must be return directly or not.
	 */
	public boolean isExecutedProcessMustBeReturnedDirectly() {
		return isExecutedProcessMustBeReturnedDirectly(this.getOutputs(), this.getStoreSupported());
	}

	/**
	 * To know if the executed process must be return directly or not.
	 */
	public static boolean isExecutedProcessMustBeReturnedDirectly(OutputType[] outputs, boolean store) {
		// True only when the direct rules hold and storing is not supported. For example, one
		// complex output with store=false gives true; the same output with store=true gives false.
		boolean isReturned = false;
		
		// Must follow minimal direct rules
		if(ValidateMinimalDirectRules(outputs)) {
			// Test if storage not supported (need to be returned directly)
			if(!store) {
				isReturned = true;
			}
		}
		
		return isReturned;
	}
	
	/**
	 * Used to retrieve the process name.
	 * 
	 */
	public String getProcessName() {
		// A null identifier gives the empty string, but a set identifier may still return a null
		// value.
		if(getIdentifier()==null) return "";
		return getIdentifier().getValue();
	}
	
	/**
	 * Return the list of the inputs identifier.
	 * 
	 */
	public String[] getListInputsIdentifier() {
		// Returns null when inputs are null. A null input leaves null at the same index, so
		// positions match the inputs array.
		String[] list = null;
		
		if(getInputs()!=null) {
		    list = new String[getInputs().length];
		    for(int index=0; index< getInputs().length; index++) {
		    	Input input = (Input)getInputs()[index];
		    	if(input!=null) {
		    	    list[index] = new String(input.getArgumentName());
		    	} else {
			    	list[index] = null;
		    	}
		    }
		}
		
		return list;
	}

	/**
	 * Return the list of the outputs identifier.
	 * 
	 */
	public String[] getListOutputsIdentifier() {
		// Same layout as the inputs list: null when outputs are null, and null kept at the index
		// of a null output.
		String[] list = null;
		
		if(getOutputs()!=null) {
		    list = new String[getOutputs().length];
		    for(int index=0; index< getOutputs().length; index++) {
		    	Output output = (Output)getOutputs()[index];
		    	if(output!=null) {
		    		list[index] = new String(output.getArgumentName());
		    	} else {
			    	list[index] = null;
		    	}
		    }
		}
		
		return list;
	}

	/**
	 * To know an input from fieldname.
	 * 
	 * @param fieldName
	 * @return null if none
	 */
	public InputType getInputFromFieldName(String fieldName) {
		// Returns the first input whose name matches, ignoring case. A null fieldName never
		// matches, because equalsIgnoreCase(null) is false.
		if(getInputs()!=null) {
		    for(int index=0; index< getInputs().length; index++) {
		    	Input input = (Input)getInputs()[index];
		    	if( (input!=null)&&(input.getArgumentName().equalsIgnoreCase(fieldName)) ) {
		    		return input;
		    	}
		    }
		}
		
		return null;
	}

	/**
	 * To know an output from fieldname.
	 * 
	 * @param fieldName
	 * @return null if none
	 */
	public OutputType getOutputFromFieldName(String fieldName) {
		// Returns the first output whose name matches, ignoring case, or null if none does.
		if(getOutputs()!=null) {
		    for(int index=0; index< getOutputs().length; index++) {
		    	Output output = (Output)getOutputs()[index];
		    	if( (output!=null)&&(output.getArgumentName().equalsIgnoreCase(fieldName)) ) {
		    		return output;
		    	}
		    }
		}
		
		return null;
	}
	
	/**
	 * To know if a literal Data is expected by fieldname.
	 */
	public boolean isLiteralDataExpected(String fieldName) {
		// False when no input has this name, when it has no form choice, or when that choice has
		// no literal data.
		boolean isThisDataExpected = false;

    	Input input = (Input)getInputFromFieldName(fieldName);
    	if( (input!=null)
    		&&(input.getInputFormChoice()!=null)
    		&&(input.getInputFormChoice().getLiteralDataOr()!=null) ) {
    		isThisDataExpected = true;
    	}			

		return isThisDataExpected;
	}

	/**
	 * To know if a Bounding Box Data is expected by fieldname.
	 */
	public boolean isBoundingBoxExpected(String fieldName) {
		boolean isThisDataExpected = false;

    	Input input = (Input)getInputFromFieldName(fieldName);
    	if( (input!=null)
    		&&(input.getInputFormChoice()!=null)
    		&&(input.getInputFormChoice().getBoundingBoxDataOr()!=null) ) {
    		isThisDataExpected = true;
    	}			

		return isThisDataExpected;
	}
	
	/**
	 * To know if a complex Data is expected by fieldname.
	 */
	public boolean isComplexDataExpected(String fieldName) {
		boolean isThisDataExpected = false;

    	Input input = (Input)getInputFromFieldName(fieldName);
    	if( (input!=null)
    		&&(input.getInputFormChoice()!=null)
    		&&(input.getInputFormChoice().getComplexDataOr()!=null) ) {
    		isThisDataExpected = true;
    	}			

		return isThisDataExpected;
	}

	/**
	 * Returns the number of field that must be provided at the time of the call.
	 */
	public int getCountMandatoryField() {
		// Null entries and optional inputs are not counted. For example, inputs {mandatory, null,
		// optional} gives 1.
		int count = 0;
		
		if(getInputs()!=null) {
		    for(int index=0; index< getInputs().length; index++) {
		    	Input input = (Input)getInputs()[index];
		    	if((input!=null)&&(input.isMandatory())) {
			    	count++;
		    	}
		    }
		}
		
		return count;
	}
	
	/**
	 * To simulate call process.
	 * 
	 * @param clientData
	 * @param inits
	 * @param process
	 * @param simulateValues
	 * @throws Throwable
	 */
    public static void simulateCallProcess(StandardSessionDataRequestedType clientData, InitParameters inits,ProcessDeclarationRunnable process, SimulateDataValueType[] simulateValues) throws Throwable {
		// Both checks run before the try block, so terminate is not called when either one fails.
		if(process==null) {
			throw new Exception("No process to simulate");
		}
		if(clientData==null) {
			throw new Exception("No standard session to simulate");
		}
		try {
			// Transmit standard session data
			process.setOperationDescription( clientData.getOperationDescription() );
			process.setOperationLanguage( clientData.getLanguage() );
			process.setOperationName( clientData.getOperationName() );
			process.setOperationNegociable( clientData.isOperationNegociable() );
			process.setOperationPublishable( clientData.isOperationPublishable() );
			process.setOperationRequestName( clientData.getRequestName() );
			process.setOperationServerName( clientData.getServerName() );
			process.setOperationServerSOAPName( clientData.getSOAPServerName() );
			process.setOperationSoapRequested( clientData.isSoapRequested() );
			process.setOperationStaticUrl( clientData.getStaticUrl() );
			process.setOperationUrlPattern( clientData.getUrlPattern() );
			// Each simulation gets a new WpsSession built from the given init parameters.
			process.setSession( new WpsSession(inits,new ServiceSession()) );
						
	
			// Initiates
			process.initialize();
			process.test();
			
			// In order to test
			ExecuteRequest exec = new ExecuteRequest();
			
	        // Marks the request as a simulation. Service and version are fixed to WPS 0.4.0.
	        exec.setSimulation(true);
			exec.setIdentifier( process.getIdentifier() );
			exec.setService("WPS");
			exec.setVersion("0.4.0");
			exec.setStatus( process.getStatusSupported() );
			exec.setStore( process.getStoreSupported() );
			// Example inputs are built from the declared inputs and the supplied simulate values.
			// Outputs are built from the declared outputs.
			exec.setInputs(WPSConversion.setDataInputsExample(process.getInputs(),simulateValues));
			exec.setOutputs(WPSConversion.setOutputDefinitionsExample(process.getOutputs()));
			
			process.run(exec);
		} catch(Throwable ex) {
			System.err.println("Problem during simulation raised.");
			// For an OWSException, its message is printed before the trace. Either way, the same
			// throwable is rethrown.
			if(ex instanceof OWSException) {
				OWSException owsBased = (OWSException)ex;
				System.err.println(owsBased.getMessage());
				owsBased.printStackTrace();
			} else {
				ex.printStackTrace();
			}
			throw ex;
		} finally {
			// Runs after a failure in any step inside the try block, including the setters and
			// initialize, as well as after a successful run.
			process.terminate();
		}
    }

}
