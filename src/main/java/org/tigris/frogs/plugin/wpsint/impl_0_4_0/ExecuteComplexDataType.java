/*
 * Extends the AnyTypeType contract with paired getters and setters for the format, encoding and
 * schema of complex data.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.AnyTypeType;

/**
 * ExecuteComplexDataType
 */
public interface ExecuteComplexDataType extends AnyTypeType
{  
  String getFormat();
  
  String getEncoding();
  
  String getSchema();
  
  void setFormat(String format);
  
  void setEncoding( String encoding );
  
  void setSchema( String schema );
}
