package org.tigris.frogs.impl;

/**
  * Frogs release identifier
 */
public class Version {
    /**
     * Not final, so callers read the value at runtime instead of inlining it.
     */
    public static String RELEASE = "1.0.0";
}
