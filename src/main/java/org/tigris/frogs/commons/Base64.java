package org.tigris.frogs.commons;

import java.io.IOException;

/**
 * Provides encoding and decoding methods using the MIME Base64 coder of <code>java.util.Base64</code>.
 * <p/>
 */
public class Base64 {
    /**
     * Default constructor
     */
    public Base64() {

    }

    /**
     * Encodes using the Base64 encoding scheme.
     * <p/>
     *
     * @param buf the byte array to be encoded
     * @return the encoded string.
     */
    public static String Encode(byte[] buf) {
        return java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes()).encodeToString(buf);
    }

    /**
     * Decodes using the Base64 encoding scheme.
     * <p/>
     *
     * @param encoded_buf the encoded string to be decoded
     * @return the decoded byte array.
     */
    public static byte[] Decode(String encoded_buf) throws IOException {
        // The input may contain line breaks like those produced by Encode. Malformed input
        // surfaces as IOException.
        try {
            return java.util.Base64.getMimeDecoder().decode(encoded_buf);
        } catch (IllegalArgumentException ex) {
            throw new IOException(ex.getMessage(), ex);
        }
    }
}
