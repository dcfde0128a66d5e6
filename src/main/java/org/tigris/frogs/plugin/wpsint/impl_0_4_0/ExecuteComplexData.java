package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * ExecuteComplexData
 * A complex input value given inline: its content objects (text or XML elements) with the format,
 * encoding and schema that describe them.
 */
public class ExecuteComplexData implements ExecuteComplexDataType
{

  /**
   * All fields stay null until set. The content array is kept by reference.
   */
  private Object[] anyValue = null;

  private String typeAttribute = null;

  private String format = null;

  private String encoding = null;

  private String schema = null;

  /**
   * Constructor.
   */
  public ExecuteComplexData()
  {
	// Nothing to do
  }

  /**
   * Constructor.
   * @param values
   * @param format
   * @param encoding
   * @param schema
   */
  public ExecuteComplexData(Object[] values, String format, String encoding, String schema)
  {
    this.anyValue = values;
    this.format = format;
    this.encoding = encoding;
    this.schema = schema;
  }

  public Object[] getAnyValue()
  {
     return this.anyValue;
  }

  public String getTypeAttribute()
  {
     return this.typeAttribute;
  }

  public String getFormat()
  {
     return this.format;
  }

  public String getEncoding()
  {
     return this.encoding;
  }

  public String getSchema()
  {
     return this.schema;
  }

  /**
   * @param anyValue
   */
  public void setAnyValue(Object[] anyValue)
  {
     this.anyValue = anyValue;
  }

  /**
   * @param typeAttribute
   */
  public void setTypeAttribute(String typeAttribute)
  {
     this.typeAttribute = typeAttribute;
  }

  /**
   * @param format
   */
  public void setFormat(String format)
  {
     this.format = format;
  }

  /**
   * @param encoding
   */
  public void setEncoding(String encoding)
  {
     this.encoding = encoding;
  }

  /**
   * @param schema
   */
  public void setSchema(String schema)
  {
     this.schema = schema;
  }
}
