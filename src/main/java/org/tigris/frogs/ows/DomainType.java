package org.tigris.frogs.ows;

/**
 * A named parameter or constraint of an operation.
 */
public interface DomainType {
}
