package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ReferenceAttributeType;
import org.tigris.frogs.ows.ReferenceType;

/**
 * <p>Java class for Reference complex type.
 */
public class Reference implements ReferenceType {

    /**
     * All three fields are independent and null until set.
     */
    private ReferenceAttributeType referenceAttr = null;
    private String abstractRef = null;
    /**
     * Returned by getFormatMimeType, whose Javadoc calls it the format property; no setter checks
     * that it is a well-formed MIME type.
     */
    private String formatMimeType = null;

    /**
     * Gets the value of the abstractRef property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAbstractRef() {
        return abstractRef;
    }

    public void setAbstractRef(String value) {
        this.abstractRef = value;
    }

    /**
     * Gets the value of the format property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFormatMimeType() {
        return formatMimeType;
    }

    public void setFormatMimeType(String value) {
        this.formatMimeType = value;
    }

    /**
     * Gets the value of the referenceAttr property.
     *
     * @return possible object is
     * {@link ReferenceAttributeType }
     */
    public ReferenceAttributeType getReferenceAttr() {
        return referenceAttr;
    }

    public void setReferenceAttr(ReferenceAttributeType value) {
        this.referenceAttr = value;
    }

}
