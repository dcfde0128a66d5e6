package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for a parameter or constraint of an operation; Domain holds its content.
 */
public interface DomainType {
}
