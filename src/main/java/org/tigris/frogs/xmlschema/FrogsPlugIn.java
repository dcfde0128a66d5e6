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
 *                 The "frogsPlugIn" element contains the data of a plugIn and its operations.
 *             
 * 
 * <p>Classe Java pour frogsPlugIn complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="frogsPlugIn">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="plugIn-version" type="{http://tigris.org/frogs}trimmedString"/>
 *         &lt;element name="plugIn-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="plugIn-display-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="plugIn-description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="relative-plugIn-jar-classes-path" type="{http://tigris.org/frogs}resourceType"/>
 *         &lt;element name="plugIn-class-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="is-most-recent-plugIn" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="plugIn-encoding" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="plugIn-mimetype" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="plugIn-url-main-page" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="is-plugIn-disabled" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="is-plugIn-cached" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="plugIn-exception-code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="is-plugIn-for-validation-only" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="operation" type="{http://tigris.org/frogs}frogsPlugInOperation" maxOccurs="unbounded" minOccurs="0"/>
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
@XmlType(name = "frogsPlugIn", propOrder = {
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
    "isPlugInForValidationOnly",
    "operation"
})
public class FrogsPlugIn {

    // Fields must stay named as in propOrder, which mirrors the schema sequence; a name listed
    // there without a matching field stops the JAXB context from being built. The adapter trims
    // the version and collapses inner whitespace, so " 1.0 " reads as "1.0".
    @XmlElement(name = "plugIn-version", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String plugInVersion;
    // Required only when the input is validated; otherwise a missing element leaves the field
    // null. The name keeps surrounding whitespace because no adapter applies.
    @XmlElement(name = "plugIn-name", required = true)
    protected String plugInName;
    @XmlElement(name = "plugIn-display-name", required = true)
    protected String plugInDisplayName;
    @XmlElement(name = "plugIn-description")
    protected String plugInDescription;
    // Required path of the plugIn classes; stays null when absent and the input is not validated.
    @XmlElement(name = "relative-plugIn-jar-classes-path", required = true)
    protected ResourceType relativePlugInJarClassesPath;
    @XmlElement(name = "plugIn-class-name", required = true)
    protected String plugInClassName;
    // No default: null when the element is absent, so the getter result must not be unboxed
    // without a check.
    @XmlElement(name = "is-most-recent-plugIn")
    protected Boolean isMostRecentPlugIn;
    // The default is used only for a present but empty element; an absent element leaves null, not
    // UTF-8.
    @XmlElement(name = "plugIn-encoding", defaultValue = "UTF-8")
    protected String plugInEncoding;
    // Same rule as the encoding: text/xml only for an empty element, null when it is absent.
    @XmlElement(name = "plugIn-mimetype", defaultValue = "text/xml")
    protected String plugInMimetype;
    @XmlElement(name = "plugIn-url-main-page")
    protected String plugInUrlMainPage;
    // The false defaults here and below apply only to empty elements; absent ones leave the
    // Boolean null.
    @XmlElement(name = "is-plugIn-disabled", defaultValue = "false")
    protected Boolean isPlugInDisabled;
    @XmlElement(name = "is-plugIn-cached", defaultValue = "false")
    protected Boolean isPlugInCached;
    // Required, but like the other required elements it is not enforced without validation.
    @XmlElement(name = "plugIn-exception-code", required = true)
    protected String plugInExceptionCode;
    @XmlElement(name = "is-plugIn-for-validation-only", defaultValue = "false")
    protected Boolean isPlugInForValidationOnly;
    // No annotation, so each item is an element named after the field, operation, in document
    // order. The field is null until getOperation runs or an operation element is read.
    protected List<FrogsPlugInOperation> operation;
    // An XML ID: its collapsed value must be a valid XML name and unique among all ID values in
    // one document, operation and param ids included.
    @XmlAttribute(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    /**
     * Obtient la valeur de la propriété plugInVersion.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInVersion() {
        return plugInVersion;
    }

    /**
     * Définit la valeur de la propriété plugInVersion.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInVersion(String value) {
        // Values set in code are marshalled unchanged; only values read from XML are trimmed and
        // collapsed.
        this.plugInVersion = value;
    }

    /**
     * Obtient la valeur de la propriété plugInName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInName() {
        return plugInName;
    }

    /**
     * Définit la valeur de la propriété plugInName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInName(String value) {
        this.plugInName = value;
    }

    /**
     * Obtient la valeur de la propriété plugInDisplayName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInDisplayName() {
        return plugInDisplayName;
    }

    /**
     * Définit la valeur de la propriété plugInDisplayName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInDisplayName(String value) {
        this.plugInDisplayName = value;
    }

    /**
     * Obtient la valeur de la propriété plugInDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInDescription() {
        return plugInDescription;
    }

    /**
     * Définit la valeur de la propriété plugInDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInDescription(String value) {
        this.plugInDescription = value;
    }

    /**
     * Obtient la valeur de la propriété relativePlugInJarClassesPath.
     * 
     * @return
     *     possible object is
     *     {@link ResourceType }
     *     
     */
    public ResourceType getRelativePlugInJarClassesPath() {
        return relativePlugInJarClassesPath;
    }

    /**
     * Définit la valeur de la propriété relativePlugInJarClassesPath.
     * 
     * @param value
     *     allowed object is
     *     {@link ResourceType }
     *     
     */
    public void setRelativePlugInJarClassesPath(ResourceType value) {
        this.relativePlugInJarClassesPath = value;
    }

    /**
     * Obtient la valeur de la propriété plugInClassName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInClassName() {
        return plugInClassName;
    }

    /**
     * Définit la valeur de la propriété plugInClassName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInClassName(String value) {
        this.plugInClassName = value;
    }

    /**
     * Obtient la valeur de la propriété isMostRecentPlugIn.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsMostRecentPlugIn() {
        // Null when the element was absent; compare with Boolean.TRUE rather than unboxing.
        return isMostRecentPlugIn;
    }

    /**
     * Définit la valeur de la propriété isMostRecentPlugIn.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsMostRecentPlugIn(Boolean value) {
        this.isMostRecentPlugIn = value;
    }

    /**
     * Obtient la valeur de la propriété plugInEncoding.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInEncoding() {
        return plugInEncoding;
    }

    /**
     * Définit la valeur de la propriété plugInEncoding.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInEncoding(String value) {
        this.plugInEncoding = value;
    }

    /**
     * Obtient la valeur de la propriété plugInMimetype.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInMimetype() {
        return plugInMimetype;
    }

    /**
     * Définit la valeur de la propriété plugInMimetype.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInMimetype(String value) {
        this.plugInMimetype = value;
    }

    /**
     * Obtient la valeur de la propriété plugInUrlMainPage.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInUrlMainPage() {
        return plugInUrlMainPage;
    }

    /**
     * Définit la valeur de la propriété plugInUrlMainPage.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInUrlMainPage(String value) {
        this.plugInUrlMainPage = value;
    }

    /**
     * Obtient la valeur de la propriété isPlugInDisabled.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsPlugInDisabled() {
        // Null, not false, when the element is absent.
        return isPlugInDisabled;
    }

    /**
     * Définit la valeur de la propriété isPlugInDisabled.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPlugInDisabled(Boolean value) {
        this.isPlugInDisabled = value;
    }

    /**
     * Obtient la valeur de la propriété isPlugInCached.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsPlugInCached() {
        // Null, not false, when absent; the default applies only to an empty element.
        return isPlugInCached;
    }

    /**
     * Définit la valeur de la propriété isPlugInCached.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPlugInCached(Boolean value) {
        this.isPlugInCached = value;
    }

    /**
     * Obtient la valeur de la propriété plugInExceptionCode.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlugInExceptionCode() {
        return plugInExceptionCode;
    }

    /**
     * Définit la valeur de la propriété plugInExceptionCode.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlugInExceptionCode(String value) {
        this.plugInExceptionCode = value;
    }

    /**
     * Obtient la valeur de la propriété isPlugInForValidationOnly.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsPlugInForValidationOnly() {
        // Null when the element is absent, despite the false default.
        return isPlugInForValidationOnly;
    }

    /**
     * Définit la valeur de la propriété isPlugInForValidationOnly.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsPlugInForValidationOnly(Boolean value) {
        this.isPlugInForValidationOnly = value;
    }

    /**
     * Gets the value of the operation property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the operation property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOperation().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FrogsPlugInOperation }
     * 
     * 
     */
    public List<FrogsPlugInOperation> getOperation() {
        // Never returns null: the first call on an object with no list stores an empty one, which
        // marshals as no operation elements.
        if (operation == null) {
            operation = new ArrayList<FrogsPlugInOperation>();
        }
        return this.operation;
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
        // Stored as given; the adapter does not collapse it on marshalling, and uniqueness is not
        // checked here.
        this.id = value;
    }

}
