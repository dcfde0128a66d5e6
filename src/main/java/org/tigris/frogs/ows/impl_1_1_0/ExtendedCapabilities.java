/*
 * Reuses AnyValue's object array and type attribute as the extended-capabilities content.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ExtendedCapabilitiesType;

public class ExtendedCapabilities extends org.tigris.frogs.ows.impl_1_1_0.AnyValue implements ExtendedCapabilitiesType{
}
