package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.BoundingBoxType;

/**
 * BoundingBoxDataType
 * An ExecuteBoundingBoxData element is an xml encoded bounding box.
 */
public interface ExecuteBoundingBoxDataType extends BoundingBoxType
{ 
  // Nothing to do  
}
