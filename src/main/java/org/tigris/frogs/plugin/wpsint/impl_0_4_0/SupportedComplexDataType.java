package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * Accessors for the format, encoding and schema of one supported complex data entry.
 */
public interface SupportedComplexDataType {

	public String getFormat();
	public String getEncoding();
	public String getSchema();
	
	public void setFormat(String format);
	public void setEncoding(String encoding);
	public void setSchema(String schema);
	
}
