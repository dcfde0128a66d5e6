/*
 * Holds a named resource with an optional description. JAXB binds it to resourceType, and it
 * appears nested inside PlugInType as the relative jar classes path.
 */
package org.tigris.frogs.xmlschema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resourceType", propOrder = {
    "resourceName",
    "resourceDescription"
})
public class ResourceType {

    @XmlElement(name = "resource-name", required = true)
    protected String resourceName;
    @XmlElement(name = "resource-description")
    protected String resourceDescription;
    // Unlike the other types, this attribute is not required, so getId can return null for a
    // resource read without one.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String value) {
        this.resourceName = value;
    }

    public String getResourceDescription() {
        return resourceDescription;
    }

    public void setResourceDescription(String value) {
        this.resourceDescription = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
