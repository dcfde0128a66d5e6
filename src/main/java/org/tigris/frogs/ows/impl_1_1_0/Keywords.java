/*
 * Mutable pair of a keyword list and a code typing it; both start null and are returned exactly as
 * stored.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.KeywordsType;

/**
 * <p>Java class for Keywords type.
 */
public class Keywords implements KeywordsType {
    private CodeType typeCode = null;
    /**
     * Kept by reference, so editing the array after setKeywords changes what getKeywords returns.
     */
    private String[] keywords = null;


    public String[] getKeywords() {
        return keywords;
    }

    public CodeType getTypeCode() {
        return typeCode;
    }

    public void setKeywords(String[] value) {
        this.keywords = value;
    }

    public void setTypeCode(CodeType value) {
        this.typeCode = value;
    }

}
