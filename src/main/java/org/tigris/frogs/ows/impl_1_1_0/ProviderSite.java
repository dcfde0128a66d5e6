package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ProviderSiteType;
import org.tigris.frogs.ows.ReferenceAttributeType;

/**
 * Same shape as OnlineResource but typed as ProviderSiteType, so the two cannot stand in for each
 * other where that type is required.
 */
public class ProviderSite implements ProviderSiteType {

    /**
     * The attribute and the text value are independent; either may be null, and neither setter
     * checks the other.
     */
    private ReferenceAttributeType onlineResourceAttribute = null;
    private String value = null;


    /**
     * Gets the value of the onlineResourceAttribute property.
     *
     * @return possible object is
     * {@link ReferenceAttributeType }
     */
    public ReferenceAttributeType getOnlineResourceAttribute() {
        return onlineResourceAttribute;
    }

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the onlineResourceAttribute property.
     *
     * @param value allowed object is
     *              {@link ReferenceAttributeType }
     */
    public void setOnlineResourceAttribute(ReferenceAttributeType value) {
        this.onlineResourceAttribute = value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

}
