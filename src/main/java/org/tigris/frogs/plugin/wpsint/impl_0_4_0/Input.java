/*
 * Describes one process input: identifier, title, abstract, minimum occurrence count, and an
 * optional form choice saying whether literal, bounding box or complex data is accepted.
 * Constructors that take a name hand identifier setup to WpsUtils, and name matching ignores case.
 * The nested InputFormChoiceImpl holds the three form slots, and the is…Expected methods test each
 * slot on its own.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;

public class Input
implements InputType {


	private String abstractType = null;
	private CodeType identifier = null;
	/**
	 * -1 means unset. isMandatory treats it, and 0, as optional, while 1 or more makes the input
	 * mandatory.
	 */
	private int minimumOccurs = -1;
	private String title = null;

	private InputFormChoice inputFormChoice = null;

	public Input() {
		super();
	}


	/**
	 * Returns "" when no identifier exists, for example after the no-argument constructor.
	 */
	public String getArgumentName() {
		if (getIdentifier() == null) {
			return "";
		}
		return getIdentifier().getValue();
	}

	/**
	 * Returns false whenever either name is empty or the identifier is missing, so two empty names
	 * never match; "Width" matches "WIDTH".
	 */
	public boolean isMatched(String identifierName) {

		if(getIdentifier() == null || Utils.isEmptyString(getArgumentName()) || Utils.isEmptyString(identifierName)) {
			return false;
		}
		return getArgumentName().equalsIgnoreCase(identifierName);
	}


	public Input(String inputName) {
		WpsUtils.createIdentifierMandatory(this, inputName);
	}


	/**
	 * The flag only chooses between the WpsUtils mandatory and optional identifier helpers.
	 */
	public Input(String inputName, boolean isMandatory) {

		if (isMandatory == true) {
			WpsUtils.createIdentifierMandatory(this, inputName);
		}
		else {
			WpsUtils.createIdentifierOptional(this, inputName);
		}
	}


	/**
	 * Passes the count straight to WpsUtils.createIdentifier.
	 */
	public Input(String inputName, int minOccurs) {
		WpsUtils.createIdentifier(this, inputName, minOccurs);
	}


	public InputFormChoice getInputFormChoice() {
		return inputFormChoice;
	}

	/**
	 * True when a choice object is set, even if all its slots are null.
	 */
	public boolean isInputFormChoice() {
		if(inputFormChoice == null) {
			return false;
		}
		return true;
	}

	public void setInputFormChoice(InputFormChoice inputFormChoice) {
		this.inputFormChoice = inputFormChoice;
	}

	public CodeType getIdentifier() {
		return identifier;
	}

	public void setIdentifier(CodeType identifier) {
		this.identifier = identifier;
	}


	public String getAbstract() {
		return abstractType;
	}


	public void setAbstract(String abstractType) {
		this.abstractType = abstractType;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public int getMinimumOccurs() {
		return minimumOccurs;
	}
	public boolean isMandatory() {
		if(getMinimumOccurs() > 0) {
			return true;
		}
		return false;
	}


	public void setMinimumOccurs(int minimumOccurs) {
		this.minimumOccurs = minimumOccurs;
	}

	/**
	 * Returns a new choice with all three slots null; callers fill the slot that applies.
	 */
	public static InputFormChoice newInputFormChoiceImpl() {
		return new InputFormChoiceImpl();
	}

	/**
	 * Nothing limits the choice to one slot, so more than one is…Expected method may return true
	 * for the same input.
	 */
	public static class InputFormChoiceImpl implements InputType.InputFormChoice {

		private InputBoundingBoxDataType boundingBoxData = null;
		private InputComplexDataType complexData = null;
		private InputLiteralDataType literalData = null;

		public InputFormChoiceImpl() {
			super();
		}

		public InputBoundingBoxDataType getBoundingBoxDataOr() {
			return boundingBoxData;
		}


		public void setBoundingBoxDataOr(InputBoundingBoxDataType boundingBoxData) {
			this.boundingBoxData = boundingBoxData;
		}


		public InputComplexDataType getComplexDataOr() {
			return complexData;
		}


		public void setComplexDataOr(InputComplexDataType complexData) {
			this.complexData = complexData;
		}


		public InputLiteralDataType getLiteralDataOr() {
			return literalData;
		}


		public void setLiteralDataOr(InputLiteralDataType literalData) {
			this.literalData = literalData;
		}

	}


	/**
	 * False when there is no choice object or its literal slot is null; the two checks below work
	 * the same way for their slots.
	 */
	public boolean isLiteralDataExpected() {
		boolean isThisDataExpected = false;

		if (inputFormChoice != null && inputFormChoice.getLiteralDataOr() != null ) {
			isThisDataExpected = true;
		}
		return isThisDataExpected;
	}

	public boolean isBoundingBoxExpected() {
		boolean isThisDataExpected = false;

		if (inputFormChoice != null && inputFormChoice.getBoundingBoxDataOr() != null ) {
			isThisDataExpected = true;
		}
		return isThisDataExpected;
	}

	public boolean isComplexDataExpected() {
		boolean isThisDataExpected = false;

		if (inputFormChoice != null && inputFormChoice.getComplexDataOr() != null ) {
			isThisDataExpected = true;
		}
		return isThisDataExpected;
	}
}
