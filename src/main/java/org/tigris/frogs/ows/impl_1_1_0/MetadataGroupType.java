package org.tigris.frogs.ows.impl_1_1_0;

/**
 * Every property here is an array, so each may repeat. Operation stores each array as given
 * without copying, and null there means the property was never set, which is not the same as an
 * empty array.
 */
public interface MetadataGroupType {

    /**
     * Gets the value of the anyValue property.
     *
     * @return possible object is
     * {@link MetadataExtendedType }
     */
    public MetadataExtendedType[] getAnyValue();

    /**
     * Sets the value of the anyValue property.
     *
     * @param value allowed object is
     *              {@link MetadataExtendedType }
     */
    public void setAnyValue(MetadataExtendedType[] value);

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getDataType();

    /**
     * Sets the value of the dataType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDataType(String[] value);

    /**
     * Gets the value of the meaning property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getMeaning();

    /**
     * Sets the value of the meaning property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMeaning(String[] value);

    /**
     * Gets the value of the noValues property.
     *
     * @return possible object is
     * {@link MetadataExtendedType }
     */
    public MetadataExtendedType[] getNoValues();

    /**
     * Sets the value of the noValues property.
     *
     * @param value allowed object is
     *              {@link MetadataExtendedType }
     */
    public void setNoValues(MetadataExtendedType[] value);

    /**
     * Gets the value of the systemReference property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getSystemReference();

    /**
     * Sets the value of the systemReference property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSystemReference(String[] value);

    /**
     * Gets the value of the uOM property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getUOM();

    /**
     * Sets the value of the uOM property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUOM(String[] value);

    /**
     * Gets the value of the valuesList property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getValuesList();

    /**
     * Sets the value of the valuesList property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValuesList(String[] value);

}
