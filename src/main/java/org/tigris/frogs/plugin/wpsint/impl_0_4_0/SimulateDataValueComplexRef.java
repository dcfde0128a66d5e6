/*
 * Pairs an input identifier with complex data given by reference, built at construction from a
 * reference string, format, encoding and schema, and exposes both through SimulateDataValueType.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class SimulateDataValueComplexRef implements SimulateDataValueType {

	private String identifier = "";
	private ExecuteComplexDataReference complexRef = null;

	public SimulateDataValueComplexRef(String identifier, String reference, String format, String encoding, String schema) {
		this.identifier = identifier;
		complexRef = new ExecuteComplexDataReference(reference, format, encoding, schema);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * The caller receives ExecuteComplexDataReference typed as Object.
	 */
	public Object getData() {
		return complexRef;
	}

}
