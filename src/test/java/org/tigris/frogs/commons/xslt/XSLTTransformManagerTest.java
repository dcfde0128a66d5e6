/*
 * Runs a one-parameter stylesheet through the transform manager, then calls it with no stylesheet
 * to check the error code and its message. The manager is set up with "FR", and the message
 * checked is the French one.
 */
package org.tigris.frogs.commons.xslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Stylesheet parameters and the localized errors of the transform manager.
 */
public class XSLTTransformManagerTest {

    private static final String XSL = "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
        + "<xsl:param name=\"who\"/><xsl:template match=\"/\"><r><xsl:value-of select=\"$who\"/></r></xsl:template></xsl:stylesheet>";

    @Test
    public void parameterReachesStylesheetAndErrorsAreLocalized() throws Exception {
        XSLTTransformManager manager = new XSLTTransformManager(null, false, "FR",
            System.getProperty("java.io.tmpdir") + File.separator + "tmpTransform_", ".xml");
        ArrayList params = new ArrayList();
        params.add(new XSLTTransformManagerParam("who", "FROGS", false));
        // The stylesheet writes $who inside r, so "FROGS" must come out as <r>FROGS</r>; the whole
        // output is the failure message.
        String out = manager.transform(new ByteArrayInputStream(XSL.getBytes("UTF-8")), "<a/>", params).toString("UTF-8");
        assertTrue(out, out.contains("<r>FROGS</r>"));
        try {
            // This call has no stylesheet argument, so it must throw with code XSLTNOTGIVEN.
            manager.transform("<a/>", params);
            fail("no stylesheet given");
        } catch (XSLTTransformManagerException ex) {
            assertEquals("XSLTNOTGIVEN", ex.getCodeError());
            assertEquals("Aucune feuille de style XSLT n'a \u00e9t\u00e9 donn\u00e9e.", ex.getMessage());
        }
    }
}
