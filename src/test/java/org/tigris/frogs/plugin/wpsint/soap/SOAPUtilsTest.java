/*
 * Builds a SOAP envelope in the 1.1 or the 1.2 namespace around an ExecuteProcess_EvaluateTexture
 * element and checks what SOAPUtils.retrieveSoapRequest takes from it. It then checks that
 * SOAPResponse answers a SOAP 1.2 request in SOAP 1.2, and that a fault made by createXmlSoapFault
 * reads back with its fault string.
 */
package org.tigris.frogs.plugin.wpsint.soap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * SOAP 1.1 and 1.2 requests, responses and faults of the WPS SOAP binding.
 */
public class SOAPUtilsTest {

    /**
     * The SOAP 1.1 envelope namespace; only the namespace tells isSoap12 which version a request
     * uses.
     */
    private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

    /**
     * The body element name is split at '_' into method ExecuteProcess and identifier
     * EvaluateTexture. The last path segment of its namespace gives the operation
     * TextureCalculator, and child TCLAY becomes the KVP value "10".
     */
    private static SOAPRequest request(String envelopeNamespace) throws Exception {
        String envelope = "<?xml version='1.0' encoding='UTF-8'?>"
                + "<e:Envelope xmlns:e=\"" + envelopeNamespace + "\"><e:Body>"
                + "<t:ExecuteProcess_EvaluateTexture xmlns:t=\"http://wpsint.tigris.org/soap/TextureCalculator\">"
                + "<t:TCLAY>10</t:TCLAY></t:ExecuteProcess_EvaluateTexture></e:Body></e:Envelope>";
        return SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(envelope.getBytes("UTF-8")));
    }

    @Test
    public void readsSoap11AndSoap12Requests() throws Exception {
        for (String namespace : new String[] {SOAP11, SOAP12}) {
            SOAPRequest request = request(namespace);
            // No stored exception means the envelope was read without error.
            assertNull(request.getLastException());
            assertEquals(SOAP12.equals(namespace), request.isSoap12());
            assertEquals("ExecuteProcess", request.getMethodFound());
            assertEquals("EvaluateTexture", request.getIdentifierFound());
            assertEquals("TextureCalculator", request.getOperationFound());
            assertEquals("10", request.getKvpValues().getStringValue("TCLAY"));
        }
    }

    @Test
    public void answersSoap12InSoap12AndReadsItsFaults() throws Exception {
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        document.write("<wps/>".getBytes("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The reply element is the request element's name with Response added, wrapped in the SOAP
        // 1.2 namespace.
        SOAPResponse.sendResponse(request(SOAP12), out, document);
        String response = out.toString("UTF-8");
        assertTrue(response, response.contains(SOAP12) && response.contains("ExecuteProcess_EvaluateTextureResponse"));
        String fault = SOAPUtils.createXmlSoapFault("no such process", "detail", true);
        // The fault string given at creation must come back unchanged.
        assertEquals("no such process", SOAPUtils.retrieveSoapFault(new ByteArrayInputStream(fault.getBytes("UTF-8"))).getFaultString());
    }
}
