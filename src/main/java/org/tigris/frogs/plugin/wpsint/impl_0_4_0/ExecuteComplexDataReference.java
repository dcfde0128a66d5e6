package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * ExecuteComplexDataReference additional element to support reference 
 * An ExecuteComplexDataReference element.
 */
public class ExecuteComplexDataReference implements ExecuteComplexDataReferenceType
{
 
  /**
   * All four fields stay null until set. The constructor takes reference, format, encoding and
   * schema in that order. That order differs from the field order, and all four are Strings, so
   * swapped arguments still compile.
   */
  private String format = null;  
  
  private String reference = null; 
  
  private String schema = null;  
  
  private String encoding = null;

  /**
   * Constructor.
   */
  public ExecuteComplexDataReference()
  {     
	// Nothing to do
  }
  
  /**
   * Constructor.
   * @param reference
   * @param format
   * @param encoding
   * @param schema
   */
  public ExecuteComplexDataReference(String reference, String format, String encoding, String schema)
  {    
    // The values are stored as given, with no validation.
    this.reference = reference;
    this.format = format;
    this.encoding = encoding;
    this.schema = schema;
  }
 
  
  public String getFormat()
  {
  	 return this.format;
  }
  
  public String getReference()
  {
     return this.reference;
  }
  
  public String getSchema()
  {
  	 return this.schema;
  }
  
  public String getEncoding()
  {
  	 return this.encoding;
  }

  /**
   * @param format
   */
  public void setFormat(String format)
  {
  	this.format = format; 
  }
  
  /**
   * @param reference
   */
  public void setReference(String reference)
  {
  	 this.reference = reference;
  }
  
  /**
   * @param schema
   */
  public void setSchema(String schema)
  {
  	 this.schema = schema;
  }
  
  /**
   * @param encoding
   */
  public void setEncoding(String encoding)
  {
  	 this.encoding = encoding;
  }  
}
