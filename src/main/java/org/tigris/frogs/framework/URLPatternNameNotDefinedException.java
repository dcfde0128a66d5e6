package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

/**
 * Exception return in the the ExceptionReport from the WEB SERVICE layer.
 */
public class URLPatternNameNotDefinedException extends OWSException {
  /**
   * Fixed value keeps serialized instances compatible across builds of this class.
   */
  static final long serialVersionUID = 666030666L;
  
   /**
    *  Default public constructor.
    */
   public URLPatternNameNotDefinedException() {
   }

   /**
    *  Public constructor.
    *  
    *  @param message   Message summary text for the exception.
    */
   public URLPatternNameNotDefinedException(String message) {
      super(message);
   }   
}
