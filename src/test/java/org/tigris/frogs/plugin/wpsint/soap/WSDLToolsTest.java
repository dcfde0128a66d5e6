/*
 * Writes a WSDL for a service named Echoing with one process Buffer taking a string parameter
 * distance. It saves the WSDL to a temporary file and reads it back with readWSDL. The test then
 * collects the name of every xsd:element in the first schema of the types section.
 */
package org.tigris.frogs.plugin.wpsint.soap;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.wsdl.Definition;
import javax.wsdl.extensions.schema.Schema;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A WSDL written with its schema reads back with the elements of each process.
 */
public class WSDLToolsTest {

    @Test
    public void writesTheSchemaOfTheWsdl() throws Exception {
        WSDLTools wsdl = new WSDLTools("Echoing", "http://localhost/server");
        ArrayList<WSDLElement> inputs = new ArrayList<WSDLElement>();
        inputs.add(WSDLTools.createParameterStringType("distance"));
        wsdl.writeProcess("Buffer", "describe", "execute", inputs);
        wsdl.writeService("Echoing service");
        // The temporary file is deleted when the JVM exits.
        File file = File.createTempFile("wps", ".wsdl");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            wsdl.writeWSDL(out);
        }
        Definition read = wsdl.readWSDL(file.toURI().toString());
        // Takes the first extensibility element of the types section as the schema.
        Schema schema = (Schema) read.getTypes().getExtensibilityElements().get(0);
        NodeList elements = schema.getElement().getElementsByTagNameNS("http://www.w3.org/2001/XMLSchema", "element");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < elements.getLength(); i++) {
            names.append(((Element) elements.item(i)).getAttribute("name")).append(' ');
        }
        // The trailing space after each name means ExecuteProcess_Buffer must be directly followed
        // by distance, in document order.
        assertTrue(names.toString(), names.toString().contains("ExecuteProcess_Buffer distance "));
        // The schema must also declare a DocumentReturn element.
        assertTrue(names.toString(), names.toString().contains("DocumentReturn"));
    }
}
