package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * One supported combination of format, encoding and schema for complex data. All three are null
 * until set.
 */
public class SupportedComplexData implements SupportedComplexDataType {

	private String format = null;
	private String encoding = null;
	private String schema = null;

	public String getFormat() {
		return format;
	}

	public String getEncoding() {
		return encoding;
	}

	public String getSchema() {
		return schema;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

}
