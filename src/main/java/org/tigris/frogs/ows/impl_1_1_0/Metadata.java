package org.tigris.frogs.ows.impl_1_1_0;

/**
 * Adds about and value to the reference attributes inherited from ReferenceAttribute.
 */
public class Metadata extends ReferenceAttribute implements MetadataExtendedType {

    private String about = null;
    /**
     * Held by reference and null until set; an empty array and null are different states.
     */
    private Object[] value = null;


    /**
     * Gets the value of the about property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAbout() {
        return about;
    }

    public Object[] getValue() {
        return value;
    }

    public void setAbout(String value) {
        this.about = value;
    }

    public void setValue(Object[] value) {
        this.value = value;
    }

}
