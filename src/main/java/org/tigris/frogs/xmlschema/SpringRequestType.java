/*
 * Holds one request entry of a Spring-style operation, which JAXB binds to springRequestType. Each
 * field maps to a child element, plus a required id attribute. The getters and setters only store
 * and return the values. Its elements match RequestType except for the counter element that
 * RequestType also has.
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
@XmlType(name = "springRequestType", propOrder = {
    "requestName",
    "requestDisplayName",
    "requestDescription",
    "isPretestingIgnored",
    "requestClassName"
})
public class SpringRequestType {

    // Required in the schema, but JAXB does not by default reject input without it, so the getter
    // can still return null.
    @XmlElement(name = "request-name", required = true)
    protected String requestName;
    @XmlElement(name = "request-display-name", required = true)
    protected String requestDisplayName;
    @XmlElement(name = "request-description")
    protected String requestDescription;
    // When this element is absent the field stays null rather than false.
    @XmlElement(name = "is-pretesting-ignored", defaultValue = "false")
    protected Boolean isPretestingIgnored;
    @XmlElement(name = "request-class-name", required = true)
    protected String requestClassName;
    // Trimmed and collapsed on read. It must be unique within the document, since it is declared
    // as an XML ID.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    public String getRequestName() {
        return requestName;
    }

    public void setRequestName(String value) {
        this.requestName = value;
    }

    public String getRequestDisplayName() {
        return requestDisplayName;
    }

    public void setRequestDisplayName(String value) {
        this.requestDisplayName = value;
    }

    public String getRequestDescription() {
        return requestDescription;
    }

    public void setRequestDescription(String value) {
        this.requestDescription = value;
    }

    // May return null, so unboxing it straight into a boolean can throw NullPointerException.
    public Boolean isIsPretestingIgnored() {
        return isPretestingIgnored;
    }

    public void setIsPretestingIgnored(Boolean value) {
        this.isPretestingIgnored = value;
    }

    public String getRequestClassName() {
        return requestClassName;
    }

    public void setRequestClassName(String value) {
        this.requestClassName = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
