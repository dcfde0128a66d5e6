package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * Plain holder whose four values all start null and are set independently. The defaults are not
 * checked against the supported list.
 */
public class OutputComplexData implements OutputComplexDataType
{
	/**
	 * Default complex input data value shall be encoded the same as this data.
	 * If the parent element was a list and the encoding was not specified for an
	 * item in this list, the parent encoding shall be used. If the parent element
	 * was not a list and the encoding was not specified for this complex input data,
	 * the default encoding shall be actually the same as this attribute value.
	 */
	private String defaultEncoding=null;
	
	/**
	 * Default complex input data value shall be encoded in this format. If the
     * parent element was a list and the encoding was not specified for an item
     * in this list, the parent encoding shall be used. If the parent element
     * was not a list and the format was not specified for the data, the default
     * format shall be actually the same as this attribute value.
	 */
	private String defaultFormat=null;
	
	/**
	 * Default schema of the complex data value.
	 */
	private String defaultSchema=null;

	/**
	 * List of complex data which the complex input take, contains all
	 * SourceCode produce by the PlugIn which will give to the user
	 * informations to give what complex data is excepted. 
	 */
	private SupportedComplexDataType[] supportedComplexData=null;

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
	
    public SupportedComplexDataType[] getSupportedComplexData()
    {
    	return this.supportedComplexData;
    }
    
    /**
     * Keeps the caller's array itself, so later changes to its elements show through
     * getSupportedComplexData; null means nothing is supported.
     */
    public void setSupportedComplexData(SupportedComplexDataType[] supportedComplexData)
    {
    	this.supportedComplexData=supportedComplexData;
    }
}
