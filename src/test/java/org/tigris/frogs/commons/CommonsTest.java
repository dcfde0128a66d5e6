package org.tigris.frogs.commons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The commons helpers that depend on the JDK or on a library.
 */
public class CommonsTest {

    @Test
    public void base64RoundTripAcrossLineBreaks() throws Exception {
        byte[] data = new byte[200];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        String encoded = Base64.Encode(data);
        assertEquals("dXNlcjpwYXNzd29yZA==", Base64.Encode("user:password".getBytes("UTF-8")));
        assertArrayEquals(data, Base64.Decode(encoded));
    }
}
