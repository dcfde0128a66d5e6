package org.tigris.frogs.framework;

/**
 * Externalize the version value.
 * 
 */
public class Version {

  //Release version value
  public static String RELEASE = "1.0.0";
}
