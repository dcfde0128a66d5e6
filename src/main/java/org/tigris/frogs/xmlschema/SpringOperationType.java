/*
 * Holds one operation of a Spring-style plug-in, which JAXB binds to springOperationType. Scalar
 * fields map to elements and are exposed through plain getters and setters. The repeated
 * init-param elements are collected in a list that has only a lazily creating getter.
 * SpringPlugInOperation extends this type with its request entries.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "springOperationType", propOrder = {
    "operationName",
    "urlPattern",
    "operationDescription",
    "operationStaticUrl",
    "isOperationNegociated",
    "initParam",
    "isGetCapabilitiesPublishable"
})
public class SpringOperationType {

    // Required in the generated schema, but JAXB does not by default reject input that lacks it,
    // so the field may still be null.
    @XmlElement(name = "operation-name", required = true)
    protected String operationName;
    @XmlElement(name = "url-pattern", required = true)
    protected String urlPattern;
    @XmlElement(name = "operation-description")
    protected String operationDescription;
    @XmlElement(name = "operation-static-url")
    protected String operationStaticUrl;
    // A missing element leaves this null, not false, because the field has no initializer.
    @XmlElement(name = "is-operation-negociated", defaultValue = "false")
    protected Boolean isOperationNegociated;
    // Each init-param element in the XML becomes one ParamType in this list, kept in document
    // order.
    @XmlElement(name = "init-param")
    protected List<ParamType> initParam;
    // The element name keeps its mixed case exactly, so the XML must spell it
    // is-getCapabilitiesPublishable.
    @XmlElement(name = "is-getCapabilitiesPublishable", defaultValue = "false")
    protected Boolean isGetCapabilitiesPublishable;
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String value) {
        this.operationName = value;
    }

    public String getUrlPattern() {
        return urlPattern;
    }

    public void setUrlPattern(String value) {
        this.urlPattern = value;
    }

    public String getOperationDescription() {
        return operationDescription;
    }

    public void setOperationDescription(String value) {
        this.operationDescription = value;
    }

    public String getOperationStaticUrl() {
        return operationStaticUrl;
    }

    public void setOperationStaticUrl(String value) {
        this.operationStaticUrl = value;
    }

    public Boolean isIsOperationNegociated() {
        return isOperationNegociated;
    }

    public void setIsOperationNegociated(Boolean value) {
        this.isOperationNegociated = value;
    }

    // There is no setter: the list is created on first call and the same live list is returned
    // each time, so callers add or remove entries through it directly. For example,
    // getInitParam().add(p) followed by marshalling writes p as an init-param element.
    public List<ParamType> getInitParam() {
        if (initParam == null) {
            initParam = new ArrayList<ParamType>();
        }
        return this.initParam;
    }

    public Boolean isIsGetCapabilitiesPublishable() {
        return isGetCapabilitiesPublishable;
    }

    public void setIsGetCapabilitiesPublishable(Boolean value) {
        this.isGetCapabilitiesPublishable = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

}
