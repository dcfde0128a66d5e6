package org.tigris.frogs.commons;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Shared values of the documents the framework reads and writes: character sets and mime types.
 */
public class Constants {

    /**
     * Character sets. Names are those that both Java and an XML declaration accept.
     */
    public static class Charsets {

        private static final String UTF_8 = "UTF-8";

        /**
         * @return "UTF-8"
         */
        public static String getUTF_8() {
            return UTF_8;
        }

        /**
         * The default charset of the documents written, UTF-8, as the hard-coded exception
         * report declares it.
         * @return "UTF-8"
         */
        public static String getDefault() {
            return UTF_8;
        }

        /**
         * Is the charset name known to this Java runtime?
         * @param charset a charset name, e.g. "UTF-8" or "ISO-8859-1"
         * @return false for null, an empty, illegal or unsupported name
         */
        public static boolean isValid(String charset) {
            if (Utils.isEmptyString(charset)) {
                return false;
            }
            try {
                return Charset.isSupported(charset);
            } catch (IllegalArgumentException ex) {
                return false;
            }
        }

        /**
         * The Java name of a charset given by an IANA or XML encoding name (aliases included),
         * e.g. "utf8" gives "UTF-8".
         * @param charset a charset name
         * @return the canonical Java name, or the default charset when the name is not valid
         */
        public static String getCorresponding(String charset) {
            if (!isValid(charset)) {
                return getDefault();
            }
            return Charset.forName(charset).name();
        }
    }

    /**
     * Mime types.
     */
    public static class Mimetypes {

        private static final String XML = "text/xml";

        private static final String FORM_URL_ENCODED = "application/x-www-form-urlencoded";

        /** type/subtype, optionally followed by parameters such as "; charset=UTF-8" */
        private static final Pattern MIMETYPE = Pattern.compile(
                "[A-Za-z0-9][\\w!#$&^.+-]*/[A-Za-z0-9][\\w!#$&^.+-]*(\\s*;.*)?");

        /**
         * @return the mime type of XML documents, "text/xml"
         */
        public static String getXml() {
            return XML;
        }

        /**
         * The default mime type of the documents written: the XML one.
         * @return "text/xml"
         */
        public static String getDefault() {
            return XML;
        }

        /**
         * @return the mime type of a KVP (HTML form) POST, "application/x-www-form-urlencoded"
         */
        public static String getFormUrlEncoded() {
            return FORM_URL_ENCODED;
        }

        /**
         * Is the value a mime type (type/subtype, with optional parameters)?
         * @param mimetype the value to check
         * @return false for null, an empty or malformed value
         */
        public static boolean isValid(String mimetype) {
            if (Utils.isEmptyString(mimetype)) {
                return false;
            }
            return MIMETYPE.matcher(mimetype.trim()).matches();
        }
    }
}
