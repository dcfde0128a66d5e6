package org.tigris.frogs.ows.impl_1_0_0;

/**
 * A domain metadata; it holds a value and a reference like ValuesReference.
 */
public class DomainMetadata extends ValuesReference implements DomainMetadataType {
}
