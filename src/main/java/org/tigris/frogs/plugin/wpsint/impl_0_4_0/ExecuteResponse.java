/*
 * Holds the state of an Execute response and answers name-based questions about its arrays. The
 * state is the version, status location, status and process identifier, plus three arrays: data
 * inputs, data outputs and output definitions. The list methods turn each array into a parallel
 * array of argument names. The lookup methods scan an array for the first entry whose name matches
 * without regard to case. The is…Expected methods call those lookups, pass the question to the
 * matched entry, and answer false when nothing matches. Elements are cast to the concrete
 * DataInputs, DataOutputs and OutputDefinitions classes, so the arrays must hold those classes.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;

/**
 * Ensemble describing the arguments of the request, response part.
 *
 *
 */
public class ExecuteResponse
implements ExecuteResponseType {

	private String version = null;
	private String location = null;
	/**
	 * Starts as a Status made from "NoStatus" rather than null, so getStatus returns an object
	 * until setStatus(null) is called.
	 */
	private Status status = new Status("NoStatus");
	private CodeType identifier = null;
	private DataOutputsType[] dataOutputs = null;
	private DataInputsType[] dataInputs = null;
	private OutputDefinitionsType[] outputs = null;


	/**
	 * Returns "" instead of null when no identifier is set, so callers can compare names without a
	 * null check.
	 */
	public String getArgumentName() {
		if (getIdentifier() == null) {
			return "";
		}
		return getIdentifier().getValue();
	}

	/**
	 * Returns null when no inputs are set. Otherwise it gives one name per slot at the same index,
	 * with null for null slots: [a, null, b] gives ["a", null, "b"]. An element that is not a
	 * DataInputs throws ClassCastException.
	 */
	public String[] getListDataInputsIdentifier () {
		String[] list = null;
		if (dataInputs != null) {
			list = new String[dataInputs.length];
			for (int index = 0; index < dataInputs.length; index++) {
				DataInputs dataInputTest = (DataInputs)dataInputs[index];
				if (dataInputTest != null) {
					list[index] = new String(dataInputTest.getArgumentName());
				}
				else {
					list[index] = null;
				}
			}
		}
		return list;
	}


	/**
	 * Returns null for an empty name, a null or empty array, or no match. If entries are named
	 * "Width" and "width", asking for "WIDTH" returns the first one.
	 */
	public DataInputs getDataInputFromFieldName(String fieldName) {
		DataInputs input = null;

		if (!Utils.isEmptyString(fieldName) && dataInputs != null && dataInputs.length > 0) {
			for (int index = 0; index < dataInputs.length; index++) {
				DataInputs inputTest = (DataInputs)dataInputs[index];
				if (inputTest != null && inputTest.getArgumentName().equalsIgnoreCase(fieldName) == true) {
					input = inputTest;
					break;
				}
			}
		}
		return input;

	}

	/**
	 * Same null and slot rules as getListDataInputsIdentifier, applied to the data outputs with
	 * elements cast to DataOutputs.
	 */
	public String[] getListDataOutputsIdentifier () {
		String[] list = null;
		if (dataOutputs != null) {
			list = new String[dataOutputs.length];
			for (int index = 0; index < dataOutputs.length; index++) {
				DataOutputs dataOutputTest = (DataOutputs)dataOutputs[index];
				if (dataOutputTest != null) {
					list[index] = new String(dataOutputTest.getArgumentName());
				}
				else {
					list[index] = null;
				}
			}
		}
		return list;
	}

	/**
	 * Same matching as getDataInputFromFieldName over the data outputs: the first case-insensitive
	 * match wins, otherwise null.
	 */
	public DataOutputs getDataOutputFromFieldName(String fieldName) {
		DataOutputs output = null;

		if (!Utils.isEmptyString(fieldName) && dataOutputs != null && dataOutputs.length > 0) {
			for (int index = 0; index < dataOutputs.length; index++) {
				DataOutputs outputTest = (DataOutputs)dataOutputs[index];
				if (outputTest != null && outputTest.getArgumentName().equalsIgnoreCase(fieldName) == true) {
					output = outputTest;
					break;
				}
			}
		}
		return output;

	}

	/**
	 * Same null and slot rules over the output definitions, with elements cast to
	 * OutputDefinitions.
	 */
	public String[] getListOutputDefinitionsIdentifier () {
		String[] list = null;
		if (outputs != null) {
			list = new String[outputs.length];
			for (int index = 0; index < outputs.length; index++) {
				OutputDefinitions outputDefTest = (OutputDefinitions)outputs[index];
				if (outputDefTest != null) {
					list[index] = new String(outputDefTest.getArgumentName());
				}
				else {
					list[index] = null;
				}
			}
		}
		return list;
	}


	/**
	 * Returns the first case-insensitive match among the output definitions, or null under the
	 * same conditions as the other lookups.
	 */
	public OutputDefinitions getOutputDefinitionFromFieldName(String fieldName) {
		OutputDefinitions output = null;

		if (!Utils.isEmptyString(fieldName) && outputs != null && outputs.length > 0) {
			for (int index = 0; index < outputs.length; index++) {
				OutputDefinitions outputTest = (OutputDefinitions)outputs[index];
				if (outputTest != null && outputTest.getArgumentName().equalsIgnoreCase(fieldName) == true) {
					output = outputTest;
					break;
				}
			}
		}
		return output;
	}



	public DataOutputsType[] getDataOutputs() {
		return this.dataOutputs;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show up in the
	 * list and lookup methods.
	 */
	public void setDataOutputs(DataOutputsType[] dataOutputs) {
		this.dataOutputs = dataOutputs;
	}

	public DataInputsType[] getDataInputs() {
		return this.dataInputs;
	}

	public void setDataInputs(DataInputsType[] dataInputs) {
		this.dataInputs = dataInputs;
	}


	public String getStatusLocation() {
		return this.location;
	}

	public void setStatusLocation(String location) {
		this.location = location;
	}

	public String getVersion() {
		return this.version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public CodeType getIdentifier() {
		return this.identifier;
	}

	public void setIdentifier(CodeType identifier) {
		this.identifier = identifier;
	}

	public OutputDefinitionsType[] getOutputsDefinition() {
		return this.outputs;
	}

	public void setOutputsDefinition(OutputDefinitionsType[] outputs) {
		this.outputs = outputs;
	}

	public Status getStatus() {
		return this.status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}


	/**
	 * Returns false both when no input has this name and when the matched input does not expect
	 * literal data; the result alone cannot tell these two cases apart.
	 */
	public boolean isDataInputLiteralDataExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataInputs inputTest = getDataInputFromFieldName(fieldName);
		if (inputTest != null) {
			isThisDataExpected = inputTest.isLiteralDataExpected();
		}
		return isThisDataExpected;
	}

	public boolean isDataInputBoundingBoxExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataInputs inputTest = getDataInputFromFieldName(fieldName);
		if (inputTest != null) {
			isThisDataExpected = inputTest.isBoundingBoxExpected();
		}
		return isThisDataExpected;
	}

	public boolean isDataInputComplexDataExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataInputs inputTest = getDataInputFromFieldName(fieldName);
		if (inputTest != null) {
			isThisDataExpected = inputTest.isComplexDataExpected();
		}
		return isThisDataExpected;
	}

	/**
	 * Same pattern for complex data given by reference; the sibling input checks above differ only
	 * in which check they pass to the entry.
	 */
	public boolean isDataInputComplexDataReferenceExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataInputs inputTest = getDataInputFromFieldName(fieldName);
		if (inputTest != null) {
			isThisDataExpected = inputTest.isComplexDataReferenceExpected();
		}
		return isThisDataExpected;
	}

	//OUTPUT Data

	public boolean isDataOutputLiteralDataExpected(String fieldName) {
		boolean isThisDataExpected = false;

		// The output checks mirror the input checks: they look the entry up with
		// getDataOutputFromFieldName and return false when it is absent.
		DataOutputs outputTest = getDataOutputFromFieldName(fieldName);
		if (outputTest != null) {
			isThisDataExpected = outputTest.isLiteralDataExpected();
		}
		return isThisDataExpected;
	}

	public boolean isDataOutputBoundingBoxExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataOutputs outputTest = getDataOutputFromFieldName(fieldName);
		if (outputTest != null) {
			isThisDataExpected = outputTest.isBoundingBoxExpected();
		}
		return isThisDataExpected;
	}

	public boolean isDataOutputComplexDataExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataOutputs outputTest = getDataOutputFromFieldName(fieldName);
		if (outputTest != null) {
			isThisDataExpected = outputTest.isComplexDataExpected();
		}
		return isThisDataExpected;
	}

	public boolean isDataOutputComplexDataReferenceExpected(String fieldName) {
		boolean isThisDataExpected = false;

		DataOutputs outputTest = getDataOutputFromFieldName(fieldName);
		if (outputTest != null) {
			isThisDataExpected = outputTest.isComplexDataReferenceExpected();
		}
		return isThisDataExpected;
	}



}
