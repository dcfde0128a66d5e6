package org.tigris.frogs.commons;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * This class contains basics to extract stack trace information from a Exception.
 */
public class ExceptionTrace {
    public ExceptionTrace() {
    }

    /**
     * Gets the stack trace element sequence as a String.
     *
     * @param throwable the Throwable to extract trace data from.
     * @return the stack trace element sequence as a String, contains the message of the exception and the whole stack of call.
     */
    public static String getStackTraceAsString(Throwable throwable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Auto-flush is on, so every line printStackTrace emits is in the buffer before toString
        // reads it.
        PrintWriter pw = new PrintWriter(baos, true);

        throwable.printStackTrace(pw);

        // The bytes are decoded with the platform default charset, the same one the PrintWriter
        // used to write them.
        return baos.toString();
    }

    /**
     * Gets the stack trace element sequence as a String array, with more information.
     *
     * @param e throwable the Throwable to extract trace data from.
     * @return array of string element containing more info. on the stack call.
     */
    public static String[] getStack(Throwable e) {
        String[] trace = null;

        if (e != null) {
            StackTraceElement[] stackTraces = e.getStackTrace();

            if (stackTraces != null && stackTraces.length > 0) {
                trace = new String[stackTraces.length];

                for (int lcv = 0; lcv < stackTraces.length; lcv++) {
                    String extractedData = new String();
                    String fullClassName = stackTraces[lcv].getClassName();
                    String packageName = extractPackageName(fullClassName);
                    String simpleClassName = extractSimpleClassName(fullClassName);

                    // The file name can be null and then prints as "null". The line number is
                    // negative when it is unknown or the frame is native.
                    extractedData += "Filename: " + stackTraces[lcv].getFileName() + " ; ";
                    extractedData += "Line number: " + stackTraces[lcv].getLineNumber() + " ; ";
                    extractedData += "Package name: " + (("".equals(packageName)) ? "[default package]" : packageName) + " ; ";
                    extractedData += "Full class name: " + fullClassName + " ; ";
                    extractedData += "Simple class name: " + simpleClassName + " ; ";
                    extractedData += "Direct class name: " + extractDirectClassName(simpleClassName) + " ; ";
                    extractedData += "Method name: " + stackTraces[lcv].getMethodName() + " ; ";
                    extractedData += "Native method?: " + stackTraces[lcv].isNativeMethod() + " ; ";
                    extractedData += "toString(): " + stackTraces[lcv].toString();

                    trace[lcv] = new String(extractedData);
                }
            }
        }
        return trace;
    }

    /**
     * Private method to extract the package name of a full class name.
     *
     * @param fullClassName the full class name.
     * @return String the package name of the full class name.
     */
    private static String extractPackageName(String fullClassName) {
        String packageName = "";

        if ((null != fullClassName) && !"".equals(fullClassName)) {
            int index = fullClassName.lastIndexOf('.');

            if (0 >= index) {
                packageName = "";
            } else {
                packageName = fullClassName.substring(0, index);
            }
        } else {
            packageName = "";
        }

        return packageName;
    }

    /**
     * Private method to extract the simple class name of a full class name.
     *
     * @param fullClassName the full class name.
     * @return String the simple class name of the full class name.
     */
    private static String extractSimpleClassName(String fullClassName) {
        String simpleClassName = "";

        if ((null != fullClassName) && !"".equals(fullClassName)) {
            int index = fullClassName.lastIndexOf('.');

            if (0 > index) {
                simpleClassName = fullClassName;
            } else {
                index++;
                simpleClassName = fullClassName.substring(index);
            }
        }

        return simpleClassName;
    }

    /**
     * Private method to extract the direct class name of a simple class name.
     *
     * @param simpleClassName the simple class name
     * @return String the direct class name
     */
    private static String extractDirectClassName(String simpleClassName) {
        String directClassName = "";

        if ((null != simpleClassName) && !"".equals(simpleClassName)) {
            int index = simpleClassName.lastIndexOf('$');

            if (0 > index) {
                directClassName = simpleClassName;
            } else {
                index++;
                directClassName = simpleClassName.substring(index);
            }
        }

        return directClassName;
    }

    /**
     * Delegates the retrieval of the exception message to {@link org.tigris.frogs.commons.Utils#getExceptionMessage}
     * @param e exception, throwable to extract message.
     * @return exception's message.
     */
    public static String getMessage(Throwable e) {
        return Utils.getExceptionMessage(e);
    }
}
