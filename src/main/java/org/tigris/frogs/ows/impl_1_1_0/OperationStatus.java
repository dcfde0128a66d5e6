/*
 * Operation whose name getter always answers the Status keyword, ignoring setNameAttribute.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.OperationKeywords;

public class OperationStatus extends Operation{
    /**
     * Set once per instance at construction; the inherited name field still takes setter input but
     * this getter never reads it.
     */
    private String operationName = OperationKeywords.Status();

    public String getNameAttribute() {
        return operationName;
    }
}
