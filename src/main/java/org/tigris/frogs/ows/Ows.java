package org.tigris.frogs.ows;

import org.tigris.frogs.OWSException;

/**
 *
 * This class provides the functionalities to manage the ows service
 * 
 */
public class Ows {

    /**
     * Constants Exception
     */
    private static final String[] ConstantsException = {
        "FROGS.OWS" };

    /**
     * Exception is legal ?
     * 
     * @param ex -
     *            exception checked
     * @return if message is legal Ows format
     * 
     */
    public static boolean isOWSMessage(Throwable ex) {
        // True only for an OWSException or one of its subclasses. A null argument gives false.
        boolean bOk = false;

        if (ex != null) {
            if (ex instanceof OWSException) {
                bOk = true;
            }
        }

        return bOk;
    }

    /**
     * Exception is legal ?
     * 
     * @param message -
     *            message checked
     * @return if message is legal
     * 
     */
    public static boolean isOWSMessage(String message) {
        // Case-sensitive prefix test against each entry of ConstantsException. A null message
        // gives false.
        boolean bOk = false;

        if (message != null) {
            for (int i = 0; i < ConstantsException.length; i++) {

                if (message.startsWith(ConstantsException[i])) {
                    bOk = true;
                    break;
                }
            }
        }

        return bOk;
    }

    /**
     * Getter MessageOnly
     * 
     * @param message -
     *            full exception message
     * @return message only
     */
    public static String getOWSMessageOnly(String message) {
        // For a message with a known prefix, returns the trimmed text after the first colon.
        // Example: "FROGS.OWS.Exception.Timeout: too slow" gives "too slow". Returns null for a
        // null message, an unknown prefix or a missing colon.
        String msgOnly = null;

        if (message != null) {
            for (int i = 0; i < ConstantsException.length; i++) {

                if (message.startsWith(ConstantsException[i])) {
                    int posSemiColumn = message.indexOf(":");
                    if (posSemiColumn != -1) {
                        posSemiColumn++;
                        msgOnly = new String(message.substring(posSemiColumn).trim());
                    }
                    // Stops at the first matching prefix, whether or not a colon was found.
                    break;
                }
            }// for
        }

        return msgOnly;
    }

} // Ows
