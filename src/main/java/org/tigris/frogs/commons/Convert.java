package org.tigris.frogs.commons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Static conversions between arrays, streams, strings and numbers. Text is encoded and decoded
 * with the default charset, see {@link Constants.Charsets#getDefault()}.
 * The objectToXxx conversions read the values of a KVP request: a value of the requested type
 * passes through, a String is trimmed and parsed, and null or an unparsable value gives 0
 * (false for a boolean).
 */
public class Convert {

    private static final Charset CHARSET = Charset.forName(Constants.Charsets.getDefault());

    /**
     * A readable list of the names, e.g. "[SERVICE, REQUEST]".
     * @param values the names, may be null
     * @return the list, or "null" for a null array
     */
    public static String formatArrayToString(String[] values) {
        return Arrays.toString(values);
    }

    /**
     * Joins the values into one string, separated by a space as in an XML list.
     * @param values the values, may be null
     * @return the joined values, "" for a null array
     */
    public static String arrayToString(Object[] values) {
        StringBuffer buf = new StringBuffer();
        if (values != null) {
            for (int index = 0; index < values.length; index++) {
                if (index > 0) buf.append(' ');
                buf.append(String.valueOf(values[index]));
            }
        }
        return buf.toString();
    }

    /**
     * Reads the remaining bytes of the stream without consuming them: the stream is reset to
     * where it was, so it can be read again.
     * @param in the stream
     * @return the remaining bytes
     */
    public static byte[] arrayInputStreamToByteArray(ByteArrayInputStream in) throws IOException {
        in.mark(in.available());
        byte[] bytes = in.readAllBytes();
        in.reset();
        return bytes;
    }

    /**
     * Copies the remaining bytes of the stream, which is left readable.
     * @param in the stream
     * @return a new output stream holding the bytes
     */
    public static ByteArrayOutputStream arrayInputStreamToArrayOutputStream(ByteArrayInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(arrayInputStreamToByteArray(in));
        return out;
    }

    /**
     * Decodes the remaining bytes of the stream, which is left readable.
     * @param in the stream
     * @return the text
     */
    public static String arrayInputStreamToString(ByteArrayInputStream in) throws IOException {
        return new String(arrayInputStreamToByteArray(in), CHARSET);
    }

    /**
     * @param value a text, may be null
     * @return a stream of the encoded text, null for null
     */
    public static ByteArrayInputStream stringToInputStream(String value) {
        if (value == null) return null;
        return new ByteArrayInputStream(value.getBytes(CHARSET));
    }

    /**
     * @param value an integer number as text
     * @return the number
     * @throws NumberFormatException if the value is not an integer number
     */
    public static BigInteger stringToBigInteger(String value) {
        return new BigInteger(value);
    }

    /**
     * @param value an int
     * @return the same value as a BigInteger
     */
    public static BigInteger intToBigInteger(int value) {
        return BigInteger.valueOf(value);
    }

    /**
     * @param value a BigInteger, null for an absent value
     * @return its int value, or -1 (unset) for null
     */
    public static int bigIntegerToInt(BigInteger value) {
        if (value == null) return -1;
        return value.intValue();
    }

    /**
     * A ByteArrayInputStream passes through; byte[], a ByteArrayOutputStream and text are
     * wrapped, any other object through its toString().
     * @param value the object, may be null
     * @return the stream, null for null
     */
    public static ByteArrayInputStream objectToArrayInputStream(Object value) {
        if (value == null) return null;
        if (value instanceof ByteArrayInputStream) return (ByteArrayInputStream) value;
        if (value instanceof byte[]) return new ByteArrayInputStream((byte[]) value);
        if (value instanceof ByteArrayOutputStream) return new ByteArrayInputStream(((ByteArrayOutputStream) value).toByteArray());
        return stringToInputStream(value.toString());
    }

    /**
     * A Boolean passes through; a number is true when not 0; text is true for "true", "1",
     * "yes" or "on" in any case.
     * @param value the object, may be null
     * @return the boolean, false for null
     */
    public static boolean objectToBoolean(Object value) {
        if (value == null) return false;
        if (value instanceof Boolean) return ((Boolean) value).booleanValue();
        if (value instanceof Number) return ((Number) value).doubleValue() != 0;
        String text = value.toString().trim();
        return text.equalsIgnoreCase("true") || text.equals("1")
            || text.equalsIgnoreCase("yes") || text.equalsIgnoreCase("on");
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static byte objectToByte(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.byteValue();
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static short objectToShort(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.shortValue();
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static int objectToInteger(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.intValue();
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static long objectToLong(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.longValue();
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static float objectToFloat(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.floatValue();
    }

    /**
     * @param value a number or its text, may be null
     * @return the value, 0 for null or an unparsable text
     */
    public static double objectToDouble(Object value) {
        Number number = objectToNumber(value);
        return (number == null) ? 0 : number.doubleValue();
    }

    /**
     * A String passes through; byte[] and byte streams are decoded (an input stream is left
     * readable); any other object gives its toString().
     * @param value the object, may be null
     * @return the text, null for null
     */
    public static String objectToString(Object value) {
        if (value == null || value instanceof String) return (String) value;
        if (value instanceof byte[]) return new String((byte[]) value, CHARSET);
        if (value instanceof ByteArrayOutputStream) return new String(((ByteArrayOutputStream) value).toByteArray(), CHARSET);
        if (value instanceof ByteArrayInputStream) {
            try {
                return arrayInputStreamToString((ByteArrayInputStream) value);
            } catch (IOException ex) {
                // not thrown by a ByteArrayInputStream
            }
        }
        return value.toString();
    }

    /**
     * A Number passes through; text is trimmed and parsed as an integer, else as a decimal.
     * @return the number, null for null or an unparsable text
     */
    private static Number objectToNumber(Object value) {
        if (value == null || value instanceof Number) return (Number) value;
        String text = value.toString().trim();
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException ex) {
            try {
                return Double.valueOf(text);
            } catch (NumberFormatException exDecimal) {
                return null;
            }
        }
    }
}
