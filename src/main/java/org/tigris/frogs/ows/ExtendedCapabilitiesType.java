package org.tigris.frogs.ows;

/**
 * Service-specific capabilities added to the operations metadata, held as content of any type.
 */
public interface ExtendedCapabilitiesType extends AnyTypeType {
}
