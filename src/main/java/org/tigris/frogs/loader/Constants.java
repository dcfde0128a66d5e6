package org.tigris.frogs.loader;

/**
 * Constants of the loader package.
 */
public class Constants {

  /** The package. */
  public static final String PACKAGE = "org.tigris.frogs.loader";
  
}
