package org.tigris.frogs.xmlschema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *                 The "frogsPlugInOperationProfile" element contains the data of an operation together with
 *                 the version and name of its plugIn and its requests.
 *             
 * 
 * <p>Classe Java pour anonymous complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{http://tigris.org/frogs}operationType">
 *       &lt;sequence>
 *         &lt;element name="plugIn-version" type="{http://tigris.org/frogs}trimmedString"/>
 *         &lt;element name="plugIn-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="request" type="{http://tigris.org/frogs}frogsPlugInOperationRequest" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "plugInVersion",
    "plugInName",
    "request"
})
@XmlRootElement(name = "frogsPlugInOperationProfile")
public class FrogsPlugInOperationProfile
    extends OperationType
{

    // A root element, so it can be read on its own; these elements follow all inherited
    // operationType elements. The version is trimmed and collapsed, so " 2.1 " reads as "2.1".
    @XmlElement(name = "plugIn-version", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String plugInVersion;
    // Not adapted, so whitespace around the name is kept, unlike the version; required only under
    // validation.
    @XmlElement(name = "plugIn-name", required = true)
    protected String plugInName;
    // Each item is an element named request; null until getRequest runs or a request element is
    // read.
    protected List<FrogsPlugInOperationRequest> request;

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
        // Set values are marshalled unchanged; only values read from XML are collapsed.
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
     * Gets the value of the request property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the request property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRequest().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FrogsPlugInOperationRequest }
     * 
     * 
     */
    public List<FrogsPlugInOperationRequest> getRequest() {
        // Never returns null; the list created here is the one marshalled.
        if (request == null) {
            request = new ArrayList<FrogsPlugInOperationRequest>();
        }
        return this.request;
    }

}
