package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

/**
 * Exception return in the the ExceptionReport from the WEB SERVICE layer.
 */
public class VersionNotMatchException extends OWSException {
  /**
   * Fixed so serialized instances stay compatible across builds of this class.
   */
  static final long serialVersionUID = 666031666L;
  
   /**
    *  Default public constructor.
    */
   public VersionNotMatchException() {
   }

   /**
    *  Public constructor.
    *  
    *  @param message   Message summary text for the exception.
    */
   public VersionNotMatchException(String message) {
      super(message);
   }   
}
