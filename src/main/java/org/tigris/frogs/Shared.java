package org.tigris.frogs;

import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;

public class Shared {
	
	/**
     * Check to see if the values of two codes are the same.
     * Return true or false.
     * @return True if they are the same.
     */
    public static boolean isSameArgument(CodeType input, CodeType argument) {
    	// False when either code is null, including when both are; otherwise Utils.isEqualTo
    	// decides on the two values.
    	boolean isSame = false;
        if ((input != null) && (argument != null)) {
        	isSame = Utils.isEqualTo(input.getValue(), argument.getValue());
        }
        return isSame;
    }
}
