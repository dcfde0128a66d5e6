package org.tigris.frogs.ows;

/**
 * A distributed computing platform through which an operation is reached.
 */
public interface DCPType {
}
