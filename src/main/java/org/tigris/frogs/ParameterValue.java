package org.tigris.frogs;

import org.tigris.frogs.commons.Utils;

/**
 * A named parameter with an optional value and description. The name is fixed once built; only the
 * value and description have setters.
 */
public class ParameterValue {

	private String name = null;
	private String value = null;
	private String description = null;

	/**
	 *  Set up the name, value and description of the parameter
	 */
	protected ParameterValue(String name, String value, String description) throws ParameterNameEmptyException{
		// Rejected before any field is assigned, so no instance exists with an empty name.
		if (Utils.isEmptyString(name)) {
			throw new ParameterNameEmptyException(
					"You must have a parameter name");
		}
		this.description = description;
		this.value = value;
		this.name = name;
	}

	/**
	 * Get the Description
	 * @return Description.
	 */
	protected String getDescription() {
		return description;
	}

	/**
	 * Get the parameter name
	 * @return Name.
	 */
	protected String getName() {
		return name;
	}

	/**
	 * Get the parameter value
	 * @return Value.
	 */
	protected String getValue() {
		return value;
	}

	/**
	 * Set the parameter value
	 * @param newValue The new value.
	 */
	protected void setValue(String newValue) {
		this.value = newValue;
	}

	/**
	 * Set the parameter description
	 * @param newDescription The new description.
	 */
	protected void setDescription(String newDescription) {
		this.description = newDescription;
	}
}
