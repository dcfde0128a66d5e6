package org.tigris.frogs.xmlschema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 The "frogsPlugInOperationRequest" element contains a request of a plugIn operation.
 *             
 * 
 * <p>Classe Java pour frogsPlugInOperationRequest complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="frogsPlugInOperationRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://tigris.org/frogs}requestType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "frogsPlugInOperationRequest")
public class FrogsPlugInOperationRequest
    extends RequestType
{


}
