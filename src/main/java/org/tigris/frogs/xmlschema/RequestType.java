/*
 * Holds one request entry, which JAXB binds to the XML type requestType. Its fields map directly
 * to child elements, plus a required id attribute, and the accessors just read or replace them.
 * Compared with SpringRequestType, it adds a counter element at the end.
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

/**
 * propOrder must name every bound field; the order listed is the order in which elements are
 * written, so counter is always emitted last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "requestType", propOrder = {
    "requestName",
    "requestDisplayName",
    "requestDescription",
    "isPretestingIgnored",
    "requestClassName",
    "counter"
})
public class RequestType {

    @XmlElement(name = "request-name", required = true)
    protected String requestName;
    @XmlElement(name = "request-display-name", required = true)
    protected String requestDisplayName;
    @XmlElement(name = "request-description")
    protected String requestDescription;
    // When this element is absent the field remains null rather than false, so callers must test
    // for null before unboxing.
    @XmlElement(name = "is-pretesting-ignored", defaultValue = "false")
    protected Boolean isPretestingIgnored;
    @XmlElement(name = "request-class-name", required = true)
    protected String requestClassName;
    // No name is given, so the element name defaults to the field name, counter. When the element
    // is missing the field stays null, not 0.
    @XmlElement(defaultValue = "0")
    protected Integer counter;
    // The id is trimmed and whitespace-collapsed on read, and it must be unique in the document
    // because it is declared as an XML ID.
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

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer value) {
        this.counter = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
