package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

/**
 * Exception return in the the ExceptionReport from the WEB SERVICE layer.
 */
public class URLPatternNameDuplicatedException extends OWSException {
  /**
   * Fixed value keeps serialized instances compatible across builds of this class.
   */
  static final long serialVersionUID = 666029666L;
  
   /**
    *  Default public constructor.
    */
   public URLPatternNameDuplicatedException() {
   }

   /**
    *  Public constructor.
    *  
    *  @param message   Message summary text for the exception.
    */
   public URLPatternNameDuplicatedException(String message) {
      super(message);
   }   
}
