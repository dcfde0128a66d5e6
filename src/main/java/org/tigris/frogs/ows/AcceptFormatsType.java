package org.tigris.frogs.ows;

/**
 * The output formats a GetCapabilities request accepts.
 */
public interface AcceptFormatsType {
}
