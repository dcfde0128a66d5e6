/*
 * Pins this Operation subclass's name to whatever OperationKeywords.Status() returns when an
 * instance is created.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.OperationKeywords;

public class OperationStatus extends Operation{
    private String operationName = OperationKeywords.Status();
    public String getNameAttribute() {
        return operationName;
    }
}
