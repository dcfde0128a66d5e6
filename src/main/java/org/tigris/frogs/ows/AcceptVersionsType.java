package org.tigris.frogs.ows;

/**
 * The versions a GetCapabilities request accepts.
 */
public interface AcceptVersionsType {
}
