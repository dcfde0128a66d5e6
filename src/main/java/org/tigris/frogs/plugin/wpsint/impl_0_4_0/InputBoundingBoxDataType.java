package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

/**
 *
 * inherit from SupportedCRSs
 *
 */
public interface InputBoundingBoxDataType
		extends SupportedCRSsType {
}
