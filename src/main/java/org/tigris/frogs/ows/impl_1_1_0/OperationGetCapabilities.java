/*
 * Operation whose name getter always answers the GetCapabilities keyword, ignoring
 * setNameAttribute.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.OperationKeywords;

public class OperationGetCapabilities extends Operation {
    /**
     * Set once per instance at construction; the inherited name field still takes setter input but
     * this getter never reads it.
     */
    private String operationName = OperationKeywords.GetCapabilities();

    public String getNameAttribute() {
        return operationName;
    }
}
