package org.tigris.frogs.commons;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

/**
 * Provides encoding and decoding methods using the functions provided in <code>sun.misc</code>.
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
        BASE64Encoder enc = new BASE64Encoder();
        return enc.encode(buf);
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
        BASE64Decoder dec = new BASE64Decoder();
        return dec.decodeBuffer(encoded_buf);
    }
}
