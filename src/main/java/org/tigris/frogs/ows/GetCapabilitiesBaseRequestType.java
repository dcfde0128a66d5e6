package org.tigris.frogs.ows;

/**
 * The parts of a GetCapabilities request common to all OWS versions.
 */
public interface GetCapabilitiesBaseRequestType {
}
