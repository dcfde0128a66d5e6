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
 * 
 *                 The "paramType" element contains a parameter declaration.
 * 
 *                 The param-name element contains the name of a parameter.
 * 
 *                 The param-value element contains the value of a parameter.
 * 
 *                 The param-description element is used to provide text describing the parameter.
 *             
 * 
 * <p>Classe Java pour paramType complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="paramType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="param-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="param-value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="param-description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://tigris.org/frogs}trimmedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paramType", propOrder = {
    "paramName",
    "paramValue",
    "paramDescription"
})
public class ParamType {

    // Only param-name is required; value and description are optional and null when absent.
    @XmlElement(name = "param-name", required = true)
    protected String paramName;
    // An empty param-value yields an empty string while an absent one yields null, so callers can
    // tell them apart.
    @XmlElement(name = "param-value")
    protected String paramValue;
    @XmlElement(name = "param-description")
    protected String paramDescription;
    // Optional here, unlike operation and plugIn ids; when present it is collapsed on read and
    // must be a unique, valid XML ID in the document.
    @XmlAttribute
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    protected String id;

    /**
     * Obtient la valeur de la propriété paramName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParamName() {
        return paramName;
    }

    /**
     * Définit la valeur de la propriété paramName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParamName(String value) {
        this.paramName = value;
    }

    /**
     * Obtient la valeur de la propriété paramValue.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParamValue() {
        // Null when param-value is absent, empty string when it is empty.
        return paramValue;
    }

    /**
     * Définit la valeur de la propriété paramValue.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParamValue(String value) {
        this.paramValue = value;
    }

    /**
     * Obtient la valeur de la propriété paramDescription.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParamDescription() {
        return paramDescription;
    }

    /**
     * Définit la valeur de la propriété paramDescription.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParamDescription(String value) {
        this.paramDescription = value;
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
        // Null when the attribute is absent.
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
        // Stored as given; marshalling does not collapse it and uniqueness is not checked here.
        this.id = value;
    }

}
