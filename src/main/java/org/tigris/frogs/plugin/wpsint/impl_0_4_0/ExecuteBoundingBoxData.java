package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.math.BigInteger;

/**
 * BoundingBoxDataType
 * An ExecuteBoundingBoxData element is an xml encoded bounding box.
 */
public class ExecuteBoundingBoxData implements ExecuteBoundingBoxDataType
{
 
  /**
   * All fields stay null until they are set, through either the constructor or the setters.
   */
  private String crs = null;  
  
  private BigInteger dimension = null; 
  
  /**
   * The corner arrays are kept by reference. Neither the setters nor the getters copy them, so a
   * caller that changes an array changes this box.
   */
  private Double[] lowerCorner = null;  
  
  private Double[] upperCorner = null;

  /**
   * Constructor.
   */
  public ExecuteBoundingBoxData()
  {     
	// Nothing to do
  }
  
  /**
   * Constructor.
   * @param lowerCorner
   * @param upperCorner
   * @param dimension
   * @param crs
   */
  public ExecuteBoundingBoxData(Double[] lowerCorner, Double[] upperCorner, BigInteger dimension, String crs)
  {    
    // No check is made that the corner lengths match the dimension or each other.
    this.crs = crs;
    this.dimension = dimension;
    this.upperCorner = upperCorner;
    this.lowerCorner = lowerCorner;
  }
 
  
  public String getCrsAttribute()
  {
  	 return this.crs;
  }
  
  public BigInteger getDimensionsAttribute()
  {
  	 return this.dimension;
  }
  
  public Double[] getLowerCorner()
  {
  	 return this.lowerCorner;
  }
  
  public Double[] getUpperCorner()
  {
  	 return this.upperCorner;
  }

  /**
   * @param crs
   */
  public void setCrsAttribute(String crs)
  {
  	this.crs = crs; 
  }
  
  /**
   * @param dimension
   */
  public void setDimensionsAttribute(BigInteger dimension)
  {
  	 this.dimension = dimension;
  }
  
  /**
   * @param lowerCorner
   */
  public void setLowerCorner(Double[] lowerCorner)
  {
  	 this.lowerCorner = lowerCorner;
  }
  
  /**
   * @param upperCorner
   */
  public void setUpperCorner(Double[] upperCorner)
  {
  	 this.upperCorner = upperCorner;
  }  
}
