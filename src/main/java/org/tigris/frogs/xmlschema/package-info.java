/**
 * Puts the package's JAXB-mapped classes, such as WebAppType, in one XML namespace, with their
 * child elements namespace-qualified.
 */
@XmlSchema(namespace = "frogs.tigris.org/XMLSchema", elementFormDefault = XmlNsForm.QUALIFIED)
package org.tigris.frogs.xmlschema;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
