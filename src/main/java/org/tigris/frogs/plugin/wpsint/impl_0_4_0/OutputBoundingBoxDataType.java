/*
 * Bounding-box output form that adds no members to SupportedCRSsType.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public interface OutputBoundingBoxDataType extends SupportedCRSsType
{
}
