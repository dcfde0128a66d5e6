package org.tigris.frogs.ows.impl_1_1_0;

/**
 * Bounds and spacing are plain strings. Nothing in this contract parses them or requires the
 * minimum not to exceed the maximum, so callers convert and compare them.
 */
public interface Range {

    /**
     * Gets the value of the closure property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClosureAttribute();

    /**
     * Sets the value of the closure property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClosureAttribute(String value);

    /**
     * Gets the value of the minimumValue property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMinimumValue();

    /**
     * Sets the value of the minimumValue property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMinimumValue(String value);

    /**
     * Gets the value of the maximumValue property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMaximumValue();

    /**
     * Sets the value of the maximumValue property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMaximumValue(String value);

    /**
     * Gets the value of the spacing property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSpacing();

    /**
     * Sets the value of the spacing property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSpacing(String value);

}
