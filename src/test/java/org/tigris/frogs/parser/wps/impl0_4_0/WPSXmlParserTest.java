/*
 * Exercises WPSXmlParser for WPS 0.4.0. load takes a stream and a strict flag and returns the
 * bound object, or null on failure, and getDocumentErrors holds the problems of the last load.
 * serialize writes a JAXB element in a chosen character encoding. Each parser is reused across
 * loads, which shows the error count starting again at each load.
 */
package org.tigris.frogs.parser.wps.impl0_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBElement;

import net.opengeospatial.wps.impl0_4_0.Capabilities;
import net.opengeospatial.wps.impl0_4_0.ExecuteResponseType;
import net.opengeospatial.wps.impl0_4_0.ObjectFactory;
import net.opengeospatial.wps.impl0_4_0.StatusType;
import net.opengeospatial.wps.ows.impl1_0_0.CodeType;

import org.junit.Test;

/**
 * The WPS 0.4.0 parser: strict and lenient reading, documents that are not WPS, writing.
 */
public class WPSXmlParserTest {

    /**
     * The documents have no XML declaration, so they are encoded as UTF-8, the XML default.
     */
    private static ByteArrayInputStream xml(String text) throws Exception {
        return new ByteArrayInputStream(text.getBytes("UTF-8"));
    }

    @Test
    public void strictValidatesWhatLenientReads() throws Exception {
        WPSXmlParser parser = new WPSXmlParser();
        // the required version attribute is missing
        String noVersion = "<wps:Capabilities xmlns:wps=\"http://www.opengeospatial.net/wps\"/>";
        // The lenient read accepts the document without version and gives Capabilities; the strict
        // read of the same text gives null and records errors.
        assertTrue(parser.load(xml(noVersion), false) instanceof Capabilities);
        assertNull(parser.load(xml(noVersion), true));
        assertTrue(parser.getDocumentErrors().getCountErrorsAll() > 0);
        String valid = "<wps:Capabilities xmlns:wps=\"http://www.opengeospatial.net/wps\" version=\"0.4.0\"/>";
        assertTrue(parser.load(xml(valid), true) instanceof Capabilities);
        // Zero after the earlier failed load shows that each load resets the error count.
        assertEquals(0, parser.getDocumentErrors().getCountErrorsAll());
    }

    @Test
    public void documentThatIsNotWpsGivesNull() throws Exception {
        WPSXmlParser parser = new WPSXmlParser();
        String owsReport = "<ows:ExceptionReport xmlns:ows=\"http://www.opengis.net/ows\" version=\"1.0.0\"/>";
        // A well-formed document in the OWS namespace is not WPS, so even the lenient read gives
        // null with errors; text that is not XML does the same.
        assertNull(parser.load(xml(owsReport), false));
        assertTrue(parser.getDocumentErrors().getCountErrorsAll() > 0);
        assertNull(parser.load(xml("not xml"), false));
        assertTrue(parser.getDocumentErrors().getCountErrorsAll() > 0);
    }

    @Test
    public void serializesWithTheEncodingAndReadsBackTheRawElement() throws Exception {
        WPSXmlParser parser = new WPSXmlParser();
        ExecuteResponseType response = new ExecuteResponseType();
        response.setVersion("0.4.0");
        CodeType identifier = new CodeType();
        // É lies outside ASCII but inside ISO-8859-1, so reading it back shows the chosen encoding
        // was really used for the bytes.
        identifier.setValue("\u00c9cho");
        response.setIdentifier(identifier);
        StatusType status = new StatusType();
        status.setProcessSucceeded("done");
        response.setStatus(status);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // createExecuteResponse wraps the response in its root JAXBElement so it can be written as
        // a document.
        parser.serialize(new ObjectFactory().createExecuteResponse(response), out, "ISO-8859-1");
        assertTrue(out.toString("ISO-8859-1").contains("encoding=\"ISO-8859-1\""));
        // A strict read of this root gives the JAXBElement wrapper, not the response itself, hence
        // getValue before the identifier is read.
        Object back = parser.load(new ByteArrayInputStream(out.toByteArray()), true);
        assertEquals("\u00c9cho", ((ExecuteResponseType) ((JAXBElement<?>) back).getValue()).getIdentifier().getValue());
    }
}
