package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * Accessors for the default format, encoding and schema of complex data.
 */
public interface SupportedComplexDataAttributesType {

	public String getDefaultFormat();
	public String getDefaultEncoding();
	public String getDefaultSchema();
	
	public void setDefaultFormat(String format);
	public void setDefaultEncoding(String encoding);
	public void setDefaultSchema(String schema);
	
}
