/*
 * Adds a list of request entries to an operation. The request elements are written after all of
 * the inherited SpringOperationType elements.
 */
package org.tigris.frogs.xmlschema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "springPlugInOperation", propOrder = {
    "request"
})
public class SpringPlugInOperation
    extends SpringOperationType
{

    // The field has no annotation, so each entry is read from and written to an element named
    // request.
    protected List<SpringRequestType> request;

    public List<SpringRequestType> getRequest() {
        if (request == null) {
            request = new ArrayList<SpringRequestType>();
        }
        return this.request;
    }

}
