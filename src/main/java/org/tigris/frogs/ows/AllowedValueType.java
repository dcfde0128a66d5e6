package org.tigris.frogs.ows;

/**
 * Values a parameter may take: single values and intervals, with the type and meaning of the values.
 */
public interface AllowedValueType {
}
