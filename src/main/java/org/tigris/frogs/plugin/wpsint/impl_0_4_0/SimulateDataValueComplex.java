/*
 * Pairs an input identifier with inline complex data, built at construction from values, format,
 * encoding and schema, and exposes both through SimulateDataValueType.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class SimulateDataValueComplex implements SimulateDataValueType {

	private String identifier = "";
	private ExecuteComplexData complex = null;

	public SimulateDataValueComplex(String identifier, Object[] values, String format, String encoding, String schema) {
		this.identifier = identifier;
		complex = new ExecuteComplexData(values, format, encoding, schema);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * The caller receives ExecuteComplexData typed as Object.
	 */
	public Object getData() {
		return complex;
	}

}
