package org.tigris.frogs.ows;

/**
 * Pairs a string value with a ReferenceAttributeType. The two properties are set independently of
 * each other.
 */
public interface OnlineResourceType {

    /**
     * @return  Returns the onlineResourceAttribute.
     * @uml.property  name="onlineResourceAttribute"
     */
    public ReferenceAttributeType getOnlineResourceAttribute();

    /**
     * @param onlineResourceAttribute  The onlineResourceAttribute to set.
     * @uml.property  name="onlineResourceAttribute"
     */
    public void setOnlineResourceAttribute(ReferenceAttributeType onlineResourceAttribute);

    /**
     * @return  Returns the value.
     * @uml.property  name="value"
     */
    public String getValue();

    /**
     * @param value  The value to set.
     * @uml.property  name="value"
     */
    public void setValue(String value);

}
