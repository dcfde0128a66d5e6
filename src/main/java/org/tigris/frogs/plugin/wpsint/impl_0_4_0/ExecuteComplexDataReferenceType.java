package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 * ExecuteComplexDataReference additional element to support reference 
 * An ExecuteComplexDataReference element.
 */
public interface ExecuteComplexDataReferenceType
{ 
  /**
   * The reference points to the input data. Format, encoding and schema describe the data it
   * points to.
   */
  String getReference();

  void setReference(String reference);

  String getFormat();

  void setFormat(String format);

  String getEncoding();

  void setEncoding(String encoding);

  String getSchema();
  
  void setSchema(String schema);
  
}
