package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * ExecuteLiteralData
 * A literal input value, always held as a string, with the data type and unit of measure that tell
 * how to read it.
 */
public class ExecuteLiteralData implements ExecuteLiteralDataType
{

  /**
   * All fields stay null until set.
   */
  private String value = null;

  private String dataType = null;

  private String uOM = null;

  /**
   * Constructor.
   */
  public ExecuteLiteralData()
  {
	// Nothing to do
  }

  /**
   * Constructor.
   * @param value
   * @param dataType
   * @param uOM
   */
  public ExecuteLiteralData(String value, String dataType, String uOM)
  {
    this.value = value;
    this.dataType = dataType;
    this.uOM = uOM;
  }

  public String getValue()
  {
     return this.value;
  }

  public String getDataType()
  {
     return this.dataType;
  }

  public String getUOM()
  {
     return this.uOM;
  }

  /**
   * @param value
   */
  public void setValue(String value)
  {
     this.value = value;
  }

  /**
   * @param dataType
   */
  public void setDataType(String dataType)
  {
     this.dataType = dataType;
  }

  /**
   * @param uOM
   */
  public void setUOM(String uOM)
  {
     this.uOM = uOM;
  }
}
