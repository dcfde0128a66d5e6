/*
 * Describes a Spring-style plug-in: its identity, encoding, mime type, flags, global parameters,
 * registry URLs and operations. JAXB binds it to spring-plugInType, and SpringFramework reuses it
 * as the root element content. Scalar values have getters and setters. Each repeated element is
 * held in a list that is created on first access and returned live, so callers fill it by adding
 * to the list rather than by calling a setter. Operations nest SpringPlugInOperation objects,
 * which in turn hold their requests.
 */
package org.tigris.frogs.xmlschema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Every bound field must appear in propOrder, and this order is the order used when writing.
 * Operations come last, after the flags and lists.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "spring-plugInType", propOrder = {
    "plugInVersion",
    "plugInName",
    "plugInDisplayName",
    "plugInClassName",
    "plugInDescription",
    "plugInEncoding",
    "plugInMimetype",
    "isPlugInDisabled",
    "isGetCapabilitiesToBeCheckedOnLoad",
    "globalParam",
    "cat2RegistryServerUrl",
    "isAllowedToPublish",
    "operation"
})
public class SpringPlugInType {

    // Trimmed and whitespace-collapsed on read, so "  1.2 " becomes "1.2".
    @XmlElement(name = "plugIn-version", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String plugInVersion;
    @XmlElement(name = "plugIn-name", required = true)
    protected String plugInName;
    @XmlElement(name = "plugIn-display-name", required = true)
    protected String plugInDisplayName;
    @XmlElement(name = "plugIn-class-name", required = true)
    protected String plugInClassName;
    @XmlElement(name = "plugIn-description")
    protected String plugInDescription;
    // When this element is absent the field stays null, not UTF-8; the default only reaches the
    // generated schema and empty elements.
    @XmlElement(name = "plugIn-encoding", defaultValue = "UTF-8")
    protected String plugInEncoding;
    @XmlElement(name = "plugIn-mimetype", defaultValue = "text/xml")
    protected String plugInMimetype;
    @XmlElement(name = "is-plugIn-disabled", defaultValue = "false")
    protected Boolean isPlugInDisabled;
    // The mixed case in the element name must be matched exactly in the XML.
    @XmlElement(name = "is-GetCapabilities-to-be-checked-on-load", defaultValue = "false")
    protected Boolean isGetCapabilitiesToBeCheckedOnLoad;
    @XmlElement(name = "global-param")
    protected List<ParamType> globalParam;
    // Each cat2-registry-server-url element adds one string, so several URLs keep their document
    // order.
    @XmlElement(name = "cat2-registry-server-url")
    protected List<String> cat2RegistryServerUrl;
    @XmlElement(name = "is-allowed-to-publish", defaultValue = "false")
    protected Boolean isAllowedToPublish;
    // No annotation, so the element name is the field name, operation; each one is read as a
    // SpringPlugInOperation.
    protected List<SpringPlugInOperation> operation;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;
    // A required attribute named version, separate from the plugIn-version child element. The two
    // can hold different values.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String version;

    public String getPlugInVersion() {
        return plugInVersion;
    }

    public void setPlugInVersion(String value) {
        this.plugInVersion = value;
    }

    public String getPlugInName() {
        return plugInName;
    }

    public void setPlugInName(String value) {
        this.plugInName = value;
    }

    public String getPlugInDisplayName() {
        return plugInDisplayName;
    }

    public void setPlugInDisplayName(String value) {
        this.plugInDisplayName = value;
    }

    public String getPlugInClassName() {
        return plugInClassName;
    }

    public void setPlugInClassName(String value) {
        this.plugInClassName = value;
    }

    public String getPlugInDescription() {
        return plugInDescription;
    }

    public void setPlugInDescription(String value) {
        this.plugInDescription = value;
    }

    public String getPlugInEncoding() {
        return plugInEncoding;
    }

    public void setPlugInEncoding(String value) {
        this.plugInEncoding = value;
    }

    public String getPlugInMimetype() {
        return plugInMimetype;
    }

    public void setPlugInMimetype(String value) {
        this.plugInMimetype = value;
    }

    public Boolean isIsPlugInDisabled() {
        return isPlugInDisabled;
    }

    public void setIsPlugInDisabled(Boolean value) {
        this.isPlugInDisabled = value;
    }

    public Boolean isIsGetCapabilitiesToBeCheckedOnLoad() {
        return isGetCapabilitiesToBeCheckedOnLoad;
    }

    public void setIsGetCapabilitiesToBeCheckedOnLoad(Boolean value) {
        this.isGetCapabilitiesToBeCheckedOnLoad = value;
    }

    // Created on first call and returned live, so callers add parameters directly to it; there is
    // no setter to replace the list.
    public List<ParamType> getGlobalParam() {
        if (globalParam == null) {
            globalParam = new ArrayList<ParamType>();
        }
        return this.globalParam;
    }

    public List<String> getCat2RegistryServerUrl() {
        if (cat2RegistryServerUrl == null) {
            cat2RegistryServerUrl = new ArrayList<String>();
        }
        return this.cat2RegistryServerUrl;
    }

    public Boolean isIsAllowedToPublish() {
        return isAllowedToPublish;
    }

    public void setIsAllowedToPublish(Boolean value) {
        this.isAllowedToPublish = value;
    }

    // Returns the same live list on each call, so operations added here are marshalled, and the
    // list is never null.
    public List<SpringPlugInOperation> getOperation() {
        if (operation == null) {
            operation = new ArrayList<SpringPlugInOperation>();
        }
        return this.operation;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
