/*
 * Holds one plug-in description, which JAXB binds to the XML type plugInType. Each protected field
 * maps to one child element, except id, which maps to an attribute. Because access is by field,
 * JAXB reads and writes the fields directly during unmarshalling and marshalling, and the getters
 * and setters only serve application code. The nested relativePlugInJarClassesPath element is read
 * into a ResourceType, and propOrder fixes the order in which the child elements are written.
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
 * FIELD access makes JAXB bind every non-static, non-transient field, so a new field becomes an
 * element unless it is annotated otherwise. Each new field must also be added to propOrder, or
 * JAXB rejects the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "plugInType", propOrder = {
    "plugInVersion",
    "plugInName",
    "plugInDisplayName",
    "plugInDescription",
    "relativePlugInJarClassesPath",
    "plugInClassName",
    "isMostRecentPlugIn",
    "plugInEncoding",
    "plugInMimetype",
    "plugInUrlMainPage",
    "isPlugInDisabled",
    "isPlugInCached",
    "plugInExceptionCode",
    "isPlugInForValidationOnly"
})
public class PlugInType {

    // The collapsing adapter trims the text and squeezes inner whitespace runs to one space, so "
    // 2.0 " in the XML is read as "2.0".
    @XmlElement(name = "plugIn-version", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String plugInVersion;
    @XmlElement(name = "plugIn-name", required = true)
    protected String plugInName;
    @XmlElement(name = "plugIn-display-name", required = true)
    protected String plugInDisplayName;
    @XmlElement(name = "plugIn-description")
    protected String plugInDescription;
    // Read as a nested element with its own resource-name and resource-description children, not
    // as plain text.
    @XmlElement(name = "relative-plugIn-jar-classes-path", required = true)
    protected ResourceType relativePlugInJarClassesPath;
    @XmlElement(name = "plugIn-class-name", required = true)
    protected String plugInClassName;
    // Unlike the flags further down, this element has no defaultValue, and when it is missing the
    // field stays null.
    @XmlElement(name = "is-most-recent-plugIn")
    protected Boolean isMostRecentPlugIn;
    // The field has no initializer, so when the element is missing it stays null rather than
    // UTF-8, and callers that need the default must apply it themselves.
    @XmlElement(name = "plugIn-encoding", defaultValue = "UTF-8")
    protected String plugInEncoding;
    @XmlElement(name = "plugIn-mimetype", defaultValue = "text/xml")
    protected String plugInMimetype;
    @XmlElement(name = "plugIn-url-main-page")
    protected String plugInUrlMainPage;
    // Boolean wrappers can hold null, so unboxing the result of the matching is-getter into a
    // boolean throws NullPointerException when the element was absent.
    @XmlElement(name = "is-plugIn-disabled", defaultValue = "false")
    protected Boolean isPlugInDisabled;
    @XmlElement(name = "is-plugIn-cached", defaultValue = "false")
    protected Boolean isPlugInCached;
    @XmlElement(name = "plugIn-exception-code", required = true)
    protected String plugInExceptionCode;
    @XmlElement(name = "is-plugIn-for-validation-only", defaultValue = "false")
    protected Boolean isPlugInForValidationOnly;
    // Trimmed and collapsed like the version. As an XML ID, the value must be unique across the
    // whole document so that it can be the target of ID references.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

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

    public String getPlugInDescription() {
        return plugInDescription;
    }

    public void setPlugInDescription(String value) {
        this.plugInDescription = value;
    }

    // Returns the held ResourceType object itself, so changes made through it show up in this
    // plug-in.
    public ResourceType getRelativePlugInJarClassesPath() {
        return relativePlugInJarClassesPath;
    }

    public void setRelativePlugInJarClassesPath(ResourceType value) {
        this.relativePlugInJarClassesPath = value;
    }

    public String getPlugInClassName() {
        return plugInClassName;
    }

    public void setPlugInClassName(String value) {
        this.plugInClassName = value;
    }

    // JAXB's naming for Boolean properties produces the doubled isIs prefix, and the result may be
    // null.
    public Boolean isIsMostRecentPlugIn() {
        return isMostRecentPlugIn;
    }

    public void setIsMostRecentPlugIn(Boolean value) {
        this.isMostRecentPlugIn = value;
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

    public String getPlugInUrlMainPage() {
        return plugInUrlMainPage;
    }

    public void setPlugInUrlMainPage(String value) {
        this.plugInUrlMainPage = value;
    }

    public Boolean isIsPlugInDisabled() {
        return isPlugInDisabled;
    }

    public void setIsPlugInDisabled(Boolean value) {
        this.isPlugInDisabled = value;
    }

    public Boolean isIsPlugInCached() {
        return isPlugInCached;
    }

    public void setIsPlugInCached(Boolean value) {
        this.isPlugInCached = value;
    }

    public String getPlugInExceptionCode() {
        return plugInExceptionCode;
    }

    public void setPlugInExceptionCode(String value) {
        this.plugInExceptionCode = value;
    }

    public Boolean isIsPlugInForValidationOnly() {
        return isPlugInForValidationOnly;
    }

    public void setIsPlugInForValidationOnly(Boolean value) {
        this.isPlugInForValidationOnly = value;
    }

    public String getId() {
        return id;
    }

    // The value is stored exactly as given; the collapsing applies only when JAXB reads the
    // attribute from XML.
    public void setId(String value) {
        this.id = value;
    }

}
