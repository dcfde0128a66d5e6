package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * <p>
 * Set of attributes for ensuring data identification, for referring to, and comparing data.
 * </p>
 */
public interface OutputDefinitionsType
{
	/**
	 * The abstract human-readable description of the output/result, which may be used for browsing and display applications. This attribute is optional. 
	 */
	public String getAbstract();
	
	/**
	 * The identifier is the internal name of the field the plugIn (algorithm) need to perform his job. 
	 */
	public CodeType getIdentifier();
	
	/**
	 * The human-readable name for the output/result, which may be used for browsing and display applications. This attribute is mandatory.
	 */
	public String getTitle();
	
	/**
	 * Unit of measure of the associated quantity value.
	 */	
	public String getUom();
	
	/**
	 * Raw data data format, that may be used for classifying raw data of a given data type. This value is optional.
	 */
	public String getFormat();
	
	/**
	 * Raw data encoding type such as UTF-8. This value is optional.
	 */
	public String getEncoding();
	
	/**
	 * Raw data schema identifying unique raw data type. This value is optional.
	 */
	public String getSchema();
	
	/**
	 * Unique unit of measure of the associated quantity value.
	 * @param uom
	 */
	public void setUom(String uom);
	
	/**
	 * Sets the data format, that may be used for classifying raw data that has a given data type.
	 * @param format is the data format.
	 */
	public void setFormat(String format);
	
	/**
	 * Sets the unique raw data encoding type.
	 * @param encoding is the unique raw data encoding.
	 */
	public void setEncoding(String encoding);

	/**
	 * Sets the unique raw data schema to identify a data type.
	 * @param schema is the unique raw data schema.
	 */
	public void setSchema(String schema);	

	/**
	 * human-readable descriptions of the output. This is a simple abstract text describing this output as required by a human user or software tool.
	 * @param abstractType contains a description of the output.
	 */
	public void setAbstract(String abstractType);
	
	/**
	 * human-readable shorthand references for this output. This is a simple title string provided by the service for human referenced to this output.
	 * @param title contains the output title.
	 */
	public void setTitle(String title);
	
	/** 
	 * set the identifier value of the output.
	 * @param identifier is a CodeType data structure which hold all information
	 * about the identifier.
	 */
	public void setIdentifier(CodeType identifier);
}
