package org.tigris.frogs.parsers.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.framework.XMLExceptionDocument;
import org.tigris.frogs.ows.OWSMissingParameterValueException;

/**
 * OWS exception reports: an exception of the core written as a report and read back.
 */
public class AnalyseTest {

    /** A request without REQUEST, reported as the framework does (SpringServices.raiseOWSExceptionError) */
    private static String reportMissingRequest(String language, String owsVersion) throws Throwable {
        OWSException ex = new OWSMissingParameterValueException(null, null, null, new Kvp().getKVP(Kvp.KVP_RequestName).toLowerCase(), language);
        XMLExceptionDocument xmlDoc = new XMLExceptionDocument(owsVersion == null ? ex.getOwsVersion() : owsVersion);
        xmlDoc.setCodeError(ex.getCodeError());
        xmlDoc.setLanguage(ex.getLanguage());
        xmlDoc.setLocator(ex.getLocator());
        xmlDoc.setText(ex.getMessage());
        xmlDoc.setThrowable(ex);
        return xmlDoc.serialize().toString("UTF-8");
    }

    @Test
    public void missingRequestComesOutAsLocalizedReport() throws Throwable {
        String xml = reportMissingRequest("EN", null);
        assertTrue(xml, xml.contains("version=\"0.3.20\"") && xml.contains("language=\"en\""));
        assertTrue(xml, xml.contains("exceptionCode=\"MissingParameterValue\"") && xml.contains("locator=\"request\""));
        assertTrue(xml, xml.contains(">A mandatory parameter is missing or has no value.</"));
        xml = reportMissingRequest("FR", null);
        assertTrue(xml, xml.contains("language=\"fr\"") && xml.contains("locator=\"request\""));
        assertTrue(xml, xml.contains(">Un param\u00e8tre obligatoire est absent ou n'a pas de valeur.</"));
    }

    @Test
    public void parsedReportBecomesException() throws Throwable {
        for (String version : new String[] { Analyse.OWS_VERSION_1_0_0, Analyse.OWS_VERSION_1_1_0 }) {
            DocumentSerializer serializer = new DocumentSerializer();
            Object report = serializer.unmarshall(new ByteArrayInputStream(reportMissingRequest("FR", version).getBytes("UTF-8")), true);
            assertEquals(0, serializer.getDocumentErrors().getCountErrorsAll());
            assertEquals(version, Analyse.getVersion(report));
            OWSException ex = Analyse.createExceptionReport(report);
            assertEquals(version, ex.getOwsVersion());
            assertEquals("MissingParameterValue", ex.getCodeError());
            assertEquals("request", ex.getLocator());
            assertEquals("fr", ex.getLanguage());
            assertEquals("Un param\u00e8tre obligatoire est absent ou n'a pas de valeur.", ex.getMessage());
        }
    }

    @Test
    public void strictParsingRefusesCharactersAroundTheDocument() throws Throwable {
        String text = "HTTP/1.1 500\n" + XMLExceptionDocument.createHardcodeOwsError("FR", "Code\"<1>", "a\nb", "x < y & z &amp; \u0001w", null) + "--";
        DocumentSerializer serializer = new DocumentSerializer();
        assertNull(serializer.unmarshall(new ByteArrayInputStream(text.getBytes("UTF-8")), true));
        assertTrue(serializer.getDocumentErrors().getCountErrorsAll() > 0);
        OWSException ex = Analyse.createExceptionReport(serializer.unmarshall(new ByteArrayInputStream(text.getBytes("UTF-8")), false));
        assertEquals(0, serializer.getDocumentErrors().getCountErrorsAll());
        assertEquals("Code1", ex.getCodeError());
        assertEquals("a b", ex.getLocator());
        assertEquals("x < y & z & w", ex.getMessage().trim());
        // A well-formed document that is no exception report is not taken for one
        assertNull(serializer.unmarshall(new ByteArrayInputStream("<Capabilities/>".getBytes("UTF-8")), true));
        assertNotNull(serializer.getDocumentErrors());
    }
}
