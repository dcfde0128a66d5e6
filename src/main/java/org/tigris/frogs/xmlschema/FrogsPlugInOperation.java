package org.tigris.frogs.xmlschema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 The "frogsPlugInOperation" element contains the data of a plugIn operation and its requests.
 *             
 * 
 * <p>Classe Java pour frogsPlugInOperation complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="frogsPlugInOperation">
 *   &lt;complexContent>
 *     &lt;extension base="{http://tigris.org/frogs}operationType">
 *       &lt;sequence>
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
@XmlType(name = "frogsPlugInOperation", propOrder = {
    "request"
})
public class FrogsPlugInOperation
    extends OperationType
{

    // Request elements are written after all inherited operationType elements, since base class
    // properties come first; each is named request after the field.
    protected List<FrogsPlugInOperationRequest> request;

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
        // Never returns null; an empty list created here marshals as no request elements and is
        // shared with later callers.
        if (request == null) {
            request = new ArrayList<FrogsPlugInOperationRequest>();
        }
        return this.request;
    }

}
