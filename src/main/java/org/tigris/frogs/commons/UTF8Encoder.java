/*
 * Encodes a Java string to UTF-8 bytes by hand, turning each surrogate pair into one four-byte
 * sequence. A main method checks the result against the JDK's own UTF-8 encoder over every char
 * value outside the surrogate range.
 */
package org.tigris.frogs.commons;

import java.io.UnsupportedEncodingException;

/**
 * Encodes strings as UTF-8 bytes.
 */
public class UTF8Encoder {

    public static final char BOM = '\ufeff';
    public static final boolean DEBUGGING = true;

    /**
    * Encode the given string as UTF-8.
    *
    * @param input String the string to encode
    * @return byte[] the encoded string as UTF-8
    */
    public static byte[] encode(String input)
    {
        // Preallocate byte[] of worst-case size
        byte[] output = new byte[input.length() * 3];

        // j counts bytes written; three bytes per char always suffices, because a surrogate pair
        // spends four bytes on two chars.
        int j = 0;
        for (int i = 0; i < input.length(); i++)
        {
            int c = input.charAt(i);

            if (c < 0x80)
            {
                output[j++] = (byte) c;
            }
            else if (c < 0x800)
            {
                // Two bytes for U+0080 to U+07FF: 'é' (0xE9) gives 0xC3 0xA9.
                output[j++] = (byte) (0xc0 | (c >> 6));
                output[j++] = (byte) (0x80 | (c & 0x3f));
            }
            else if (Character.isHighSurrogate((char) c) && i + 1 < input.length() && Character.isLowSurrogate(input.charAt(i + 1)))
            {
                // The pair is combined into one code point and i is advanced past the low
                // surrogate; U+1F600 gives F0 9F 98 80.
                c = Character.toCodePoint((char) c, input.charAt(++i));
                output[j++] = (byte) (0xf0 | (c >> 18));
                output[j++] = (byte) (0x80 | ((c >> 12) & 0x3f));
                output[j++] = (byte) (0x80 | ((c >> 6) & 0x3f));
                output[j++] = (byte) (0x80 | (c & 0x3f));
            }
            else
            {
                // Remaining chars, including a surrogate without its partner, take three bytes:
                // U+20AC gives E2 82 AC.
                output[j++] = (byte) (0xe0 | (c >> 12));
                output[j++] = (byte) (0x80 | ((c >> 6) & 0x3f));
                output[j++] = (byte) (0x80 | (c & 0x3f));
            }
        }

        // Chop off the unused part.
        byte[] chopped = new byte[j];

        System.arraycopy(output, 0, chopped, 0, j);
        return chopped;
    }

    public static void main(String[] args)
        throws UnsupportedEncodingException
    {
        // generate a complete coverage of characters, except for the surrogate range
        // 0xd800 - 0xdfff, which is blanked out
        String test = "";
        char[] oneOfAlmostEverything = new char[1 << 16];
        for (int i = 0; i <= 0xffff; i++)
            oneOfAlmostEverything[i] = (char) i;
        // Surrogates are zeroed because the JDK replaces an unpaired surrogate with '?', which
        // would make the two outputs differ.
        for (int i = 0xdc00; i <= 0xdfff; i++)
            oneOfAlmostEverything[i] = 0;
        for (int i = 0xd800; i <= 0xdbff; i++)
            oneOfAlmostEverything[i] = 0;

        test += new String(oneOfAlmostEverything);

        byte[] encodedByJava, encodedByUs;
        encodedByJava = (test).getBytes("UTF-8");
        encodedByUs = encode(test);

        boolean allOk = true;

        if (encodedByUs.length != encodedByJava.length)
        {
            System.out.println("oops, different lengths");
            allOk = false;
        }

        // Bytes are compared only over the shorter length, so a length mismatch cannot index past
        // either array.
        int safe = java.lang.Math.min(encodedByJava.length, encodedByUs.length);

        for (int i = 0; i < safe; i++)
            if (encodedByUs[i] != encodedByJava[i])
            {
                // Integer.toHexString sign-extends a negative byte, so 0xC3 prints as ffffffc3.
                System.out.println("oops "
                        + encodedByJava[i] + "[" + Integer.toHexString(encodedByJava[i]) + "] "
                        + encodedByUs[i] + "[" + Integer.toHexString(encodedByUs[i]) + "]");
                allOk = false;
            }

        System.out.println("UTF8Encoder " + (allOk ? "worked" : "failed"));
    }

}
