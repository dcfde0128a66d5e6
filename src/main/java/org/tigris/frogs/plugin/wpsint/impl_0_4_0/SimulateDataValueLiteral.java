/*
 * Pairs an input identifier with literal data, built at construction from value, data type and
 * unit of measure, and exposes both through SimulateDataValueType.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class SimulateDataValueLiteral implements SimulateDataValueType {

	private String identifier = "";
	private ExecuteLiteralData literal = null;

	public SimulateDataValueLiteral(String identifier, String value, String dataType, String uom) {
		this.identifier = identifier;
		literal = new ExecuteLiteralData(value, dataType, uom);
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * The caller receives ExecuteLiteralData typed as Object.
	 */
	public Object getData() {
		return literal;
	}

}
