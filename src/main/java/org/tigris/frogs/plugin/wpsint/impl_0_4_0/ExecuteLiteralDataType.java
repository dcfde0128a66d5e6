/*
 * Declares paired string getters and setters for a literal value, its data type and its UOM.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * ExecuteLiteralDataType
 * An ExecuteLiteralData in an xsd:string.
 */
public interface ExecuteLiteralDataType
{
  String getValue();

  void setValue( String value );

  String getDataType();
  
  void setDataType(String dataType);
  
  String getUOM();
  
  void setUOM(String uOM);
}
