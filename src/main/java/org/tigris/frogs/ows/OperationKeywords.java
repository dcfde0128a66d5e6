package org.tigris.frogs.ows;

/**
 * Each accessor returns a fixed index of OperationTypes: 0, 1, 2 and 3 in declaration order.
 * Reordering or inserting names changes what every accessor returns.
 */
public class OperationKeywords {

    /**
     * Operation type
     */
    private static String[] OperationTypes = { "GetCapabilities",
            "DescribeProcess", "Execute", "Status" };

    /**
     * @return Returns the GetCapabilities.
     */
    public static String GetCapabilities() {
        return OperationTypes[0];
    }

    /**
     * @return Returns the DescribeProcess.
     */
    public static String DescribeProcess() {
        return OperationTypes[1];
    }

    /**
     * @return Returns the Execute.
     */
    public static String Execute() {
        return OperationTypes[2];
    }

    /**
     * @return Returns the Status.
     */
    public static String Status() {
        return OperationTypes[3];
    }

} // OperationKeywords
