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
 * 
 *                 The "operationType" element contains the declaration of an operation: its name, url pattern,
 *                 description, static url, jar classes path and init parameters.
 *             
 * 
 * <p>Classe Java pour operationType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="operationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="operation-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="url-pattern" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="operation-description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="operation-static-url" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="is-operation-negociated" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="relative-operation-jar-classes-path" type="{http://tigris.org/frogs}resourceType"/>
 *         &lt;element name="init-param" type="{http://tigris.org/frogs}paramType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="is-getCapabilitiesPublishable" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://tigris.org/frogs}trimmedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "operationType", propOrder = {
    "operationName",
    "urlPattern",
    "operationDescription",
    "operationStaticUrl",
    "isOperationNegociated",
    "relativeOperationJarClassesPath",
    "initParam",
    "isGetCapabilitiesPublishable"
})
public class OperationType {

    // Fields must match propOrder, which mirrors the schema sequence; subclasses append their own
    // elements after these. Required fields stay null when absent unless the input is validated.
    @XmlElement(name = "operation-name", required = true)
    protected String operationName;
    // No adapter, so whitespace around the pattern is kept exactly as written.
    @XmlElement(name = "url-pattern", required = true)
    protected String urlPattern;
    @XmlElement(name = "operation-description")
    protected String operationDescription;
    // Optional; null when absent and an empty string when the element is empty.
    @XmlElement(name = "operation-static-url")
    protected String operationStaticUrl;
    // The false default applies only to an empty element; an absent one leaves null.
    @XmlElement(name = "is-operation-negociated", defaultValue = "false")
    protected Boolean isOperationNegociated;
    // Required path of the operation classes; null when absent without validation.
    @XmlElement(name = "relative-operation-jar-classes-path", required = true)
    protected ResourceType relativeOperationJarClassesPath;
    // Each item is an init-param element; the field is null until getInitParam runs or one is
    // read.
    @XmlElement(name = "init-param")
    protected List<ParamType> initParam;
    // Same rule: false only for an empty element, null when absent.
    @XmlElement(name = "is-getCapabilitiesPublishable", defaultValue = "false")
    protected Boolean isGetCapabilitiesPublishable;
    // An XML ID: the collapsed value must be a valid XML name and unique among every ID in the
    // document, including plugIn and param ids.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    /**
     * Obtient la valeur de la propriété operationName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationName() {
        return operationName;
    }

    /**
     * Définit la valeur de la propriété operationName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationName(String value) {
        this.operationName = value;
    }

    /**
     * Obtient la valeur de la propriété urlPattern.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUrlPattern() {
        return urlPattern;
    }

    /**
     * Définit la valeur de la propriété urlPattern.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUrlPattern(String value) {
        this.urlPattern = value;
    }

    /**
     * Obtient la valeur de la propriété operationDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationDescription() {
        return operationDescription;
    }

    /**
     * Définit la valeur de la propriété operationDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationDescription(String value) {
        this.operationDescription = value;
    }

    /**
     * Obtient la valeur de la propriété operationStaticUrl.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOperationStaticUrl() {
        return operationStaticUrl;
    }

    /**
     * Définit la valeur de la propriété operationStaticUrl.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOperationStaticUrl(String value) {
        this.operationStaticUrl = value;
    }

    /**
     * Obtient la valeur de la propriété isOperationNegociated.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsOperationNegociated() {
        // Null when the element is absent; compare with Boolean.TRUE instead of unboxing.
        return isOperationNegociated;
    }

    /**
     * Définit la valeur de la propriété isOperationNegociated.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsOperationNegociated(Boolean value) {
        this.isOperationNegociated = value;
    }

    /**
     * Obtient la valeur de la propriété relativeOperationJarClassesPath.
     * 
     * @return
     *     possible object is
     *     {@link ResourceType }
     *     
     */
    public ResourceType getRelativeOperationJarClassesPath() {
        // Null only if the required element was missing from unvalidated input.
        return relativeOperationJarClassesPath;
    }

    /**
     * Définit la valeur de la propriété relativeOperationJarClassesPath.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceType }
     *     
     */
    public void setRelativeOperationJarClassesPath(ResourceType value) {
        this.relativeOperationJarClassesPath = value;
    }

    /**
     * Gets the value of the initParam property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the initParam property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInitParam().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ParamType }
     * 
     * 
     */
    public List<ParamType> getInitParam() {
        // Never returns null; the list created here is the one marshalled, and an empty list
        // writes no init-param elements.
        if (initParam == null) {
            initParam = new ArrayList<ParamType>();
        }
        return this.initParam;
    }

    /**
     * Obtient la valeur de la propriété isGetCapabilitiesPublishable.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsGetCapabilitiesPublishable() {
        // Null when absent, not false.
        return isGetCapabilitiesPublishable;
    }

    /**
     * Définit la valeur de la propriété isGetCapabilitiesPublishable.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsGetCapabilitiesPublishable(Boolean value) {
        this.isGetCapabilitiesPublishable = value;
    }

    /**
     * Obtient la valeur de la propriété id.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Définit la valeur de la propriété id.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        // Stored as given: marshalling does not collapse it and uniqueness is not checked here.
        this.id = value;
    }

}
