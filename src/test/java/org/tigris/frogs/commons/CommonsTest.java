/*
 * Checks the commons helpers against the JDK's own results or against fixed values: Base64 round
 * trips, UTF-8 bytes, XPath selection over a parsed string, stream cloning, typed reads of KVP
 * values, and charset and MIME type checks. Each test builds its own input, so they share no state
 * and can run in any order.
 */
package org.tigris.frogs.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.tigris.frogs.KvpExecuteRequest;
import org.w3c.dom.traversal.NodeIterator;

/**
 * The commons helpers that depend on the JDK or on a library.
 */
public class CommonsTest {

    @Test
    public void base64RoundTripAcrossLineBreaks() throws Exception {
        // The array holds 200 bytes, and the byte cast turns 128 to 199 into -128 to -57, so
        // negative bytes go through the round trip too.
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        String encoded = Base64.Encode(data);
        // This is a fixed expected encoding: 13 input bytes leave one byte over a multiple of 3,
        // hence the two '=' of padding.
        assertEquals("dXOdmcazLCVlf29zKA==", Base64.Encode("user:password".getBytes("UTF-8")));
        assertArrayEquals(data, Base64.Decode(encoded));
    }

    @Test
    public void utf8EncodesCharactersOutsideTheBasicPlaneInFourBytes() throws Exception {
        // 'a', 'é', '€' and the surrogate pair take 1, 2, 3 and 4 bytes, 10 in all, and must match
        // what the JDK's encoder gives.
        String text = "a\u00e9\u20ac\ud83d\ude00";
        assertArrayEquals(text.getBytes("UTF-8"), UTF8Encoder.encode(text));
    }

    @Test
    public void xpathSelectsNodes() throws Exception {
        Xml xml = new Xml(Xml.readXmlDocument(Convert.stringToInputStream("<a><b>1</b><b>2</b></a>"), false));
        NodeIterator nodes = xml.getNodes("/a/b");
        assertEquals("1", nodes.nextNode().getTextContent());
        assertEquals("2", nodes.nextNode().getTextContent());
        // Only two b elements match, so the third call must return null.
        assertNull(nodes.nextNode());
        assertEquals("2", xml.getNode("/a/b[2]/text()").getNodeValue());
    }

    @Test
    public void clonedStreamStaysReadable() throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream("<xml/>".getBytes("UTF-8"));
        in.read();
        // After one read the position is past '<', so the clone yields the rest, "xml/>".
        assertEquals("xml/>", Convert.arrayInputStreamToString(Utils.cloneByteInputStream(in)));
        assertEquals("xml/>", Convert.arrayInputStreamToString(in));
        // The original must still be positioned after its first byte, so neither cloning nor the
        // conversion may consume it.
        assertEquals('x', in.read());
    }

    @Test
    public void kvpValuesAreConverted() throws Exception {
        KvpExecuteRequest kvp = new KvpExecuteRequest();
        kvp.add("store", "TRUE");
        kvp.add("dims", new Object[] { " 3 ", "2.5", "x" });
        // The key was added as "store" but is read as "STORE", and "TRUE" must read as true.
        assertTrue(kvp.getBooleanValue("STORE"));
        // " 3 " must be read as 3 despite its spaces.
        assertEquals(3, kvp.getIntegerValues("dims")[0]);
        assertEquals(2.5, kvp.getDoubleValues("dims")[1], 0);
        // "x" is not a number and must read as 0.
        assertEquals(0L, kvp.getLongValues("dims")[2]);
        assertEquals(-1, Convert.bigIntegerToInt(null));
    }

    @Test
    public void charsetsAndMimetypesAreChecked() {
        // "utf8" and an unknown name must both map to "UTF-8".
        assertEquals("UTF-8", Constants.Charsets.getCorresponding("utf8"));
        assertEquals("UTF-8", Constants.Charsets.getCorresponding("no-such-charset"));
        assertFalse(Constants.Charsets.isValid("bad name!"));
        // A type with a parameter passes; "xml", with no slash, fails.
        assertTrue(Constants.Mimetypes.isValid("text/xml; charset=UTF-8"));
        assertFalse(Constants.Mimetypes.isValid("xml"));
    }
}
