/*
 * Holds the complex input settings: default encoding, format and schema, plus an array of
 * supported complex data types. Each getter returns the stored value, or null when it is unset,
 * and setSupportedComplexData keeps the caller's array reference.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * inherit from SupportedComplexDataAttributes
 *
 */
public class InputComplexData
implements InputComplexDataType {
	private String defaultEncoding = null;
	private String defaultFormat = null;
	private String defaultSchema = null;
	private SupportedComplexDataType[] supportedComplexData = null;


	public String getDefaultEncoding() {
		return defaultEncoding;
	}

	public String getDefaultFormat() {
		return defaultFormat;
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public void setDefaultEncoding(String defaultEncoding) {
		this.defaultEncoding = defaultEncoding;
	}

	public void setDefaultFormat(String defaultFormat) {
		this.defaultFormat = defaultFormat;
	}

	public void setDefaultSchema(String defaultSchema) {
		this.defaultSchema = defaultSchema;
	}

	public SupportedComplexDataType[] getSupportedComplexData() {
		return supportedComplexData;
	}

	public void setSupportedComplexData(
			SupportedComplexDataType[] supportedComplexData) {
		this.supportedComplexData = supportedComplexData;
	}
}
