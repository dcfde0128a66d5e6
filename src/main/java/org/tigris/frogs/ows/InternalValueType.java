package org.tigris.frogs.ows;

/**
 * An interval of values: minimum, maximum and resolution, with its closure.
 */
public interface InternalValueType {
}
