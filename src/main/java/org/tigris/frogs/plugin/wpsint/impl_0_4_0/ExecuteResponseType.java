/*
 * Declares the get/set pairs an Execute response exposes: version, status location, status,
 * process identifier, and the arrays of data inputs, data outputs and output definitions.
 * ExecuteResponse implements it and adds name lookups over those arrays.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * Ensemble decrivant les arguments de la reponse Execute
 *
 */
public interface ExecuteResponseType {

	public String getVersion();
	public void setVersion(String version);
	public String getStatusLocation();
	public void setStatusLocation(String location);
	public Status getStatus();
	public void setStatus(Status status);
	public CodeType getIdentifier();
	public void setIdentifier(CodeType identifier);
	public DataInputsType[] getDataInputs();
	public void setDataInputs(DataInputsType[] dataInputs);
	public DataOutputsType[] getDataOutputs();
	public void setDataOutputs(DataOutputsType[] dataOutputs);
	public OutputDefinitionsType[] getOutputsDefinition();
	public void setOutputsDefinition(OutputDefinitionsType[] outputs);

}
