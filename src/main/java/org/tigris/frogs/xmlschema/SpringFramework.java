/*
 * Gives the root element springFramework the content of SpringPlugInType, so a whole document can
 * be unmarshalled straight into this class.
 */
package org.tigris.frogs.xmlschema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "springFramework")
public class SpringFramework
    extends SpringPlugInType
{


}
