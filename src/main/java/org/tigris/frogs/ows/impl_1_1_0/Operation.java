package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.MetadataType;

/**
 * OperationExtendedType already extends MetadataGroupType, so naming it again adds no further
 * methods to implement.
 */
public class Operation implements OperationExtendedType , MetadataGroupType{

    /**
     * Subclasses such as OperationGetCapabilities override getNameAttribute, so for them this
     * field can be set yet is never reported.
     */
    private String name = null;
    /**
     * Every array field is stored and returned by reference without copying. Null means the
     * property was never set, as opposed to an empty array.
     */
    private DCPExtendedType[] dcp = null;
    private MetadataType[] metadata = null;
    private DomainExtendedType[] parameter = null;
    private DomainExtendedType[] constraint = null;
    /**
     * Backs getAnyValue and setAnyValue.
     */
    private MetadataExtendedType[] anyValues = null;
    private String[] dataType = null;
    private String[] meaning = null;
    private MetadataExtendedType[] noValues = null;
    private String[] systemReference = null;
    /**
     * Backs getUOM and setUOM.
     */
    private String[] uoms = null;
    private String[] valuesList = null;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNameAttribute() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNameAttribute(String value) {
        this.name = value;
    }

    public DomainExtendedType[] getConstraint() {
        return constraint;
    }

    public DCPExtendedType[] getDCP() {
        return dcp;
    }

    public MetadataType[] getMetadata() {
        return metadata;
    }

    public DomainExtendedType[] getParameter() {
        return parameter;
    }

    public void setConstraint(DomainExtendedType[] value) {
        this.constraint = value;
    }

    public void setDCP(DCPExtendedType[] value) {
        this.dcp = value;
    }

    public void setMetadata(MetadataType[] value) {
        this.metadata = value;
    }

    public void setParameter(DomainExtendedType[] value) {
        this.parameter = value;
    }

    public MetadataExtendedType[] getAnyValue() {
        return anyValues;
    }

    /**
     * Gets the value of the dataType property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getDataType() {
        return dataType;
    }

    /**
     * Gets the value of the meaning property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getMeaning() {
        return meaning;
    }

    /**
     * Gets the value of the noValues property.
     *
     * @return possible object is
     * {@link MetadataExtendedType }
     */
    public MetadataExtendedType[] getNoValues() {
        return noValues;
    }

    /**
     * Gets the value of the systemReference property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getSystemReference() {
        return systemReference;
    }

    /**
     * Gets the value of the uOM property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getUOM() {
        return uoms;
    }

    /**
     * Gets the value of the valuesList property.
     *
     * @return possible object is
     * {@link String }
     */
    public String[] getValuesList() {
        return valuesList;
    }

    /**
     * Sets the value of the anyValue property.
     *
     * @param value allowed object is
     *              {@link MetadataExtendedType }
     */
    public void setAnyValue(MetadataExtendedType[] value) {
        this.anyValues = value;
    }

    /**
     * Sets the value of the dataType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDataType(String[] value) {
        this.dataType = value;
    }

    /**
     * Sets the value of the meaning property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMeaning(String[] value) {
        this.meaning = value;
    }

    /**
     * Sets the value of the noValues property.
     *
     * @param value allowed object is
     *              {@link MetadataExtendedType }
     */
    public void setNoValues(MetadataExtendedType[] value) {
        this.noValues = value;
    }

    /**
     * Sets the value of the systemReference property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSystemReference(String[] value) {
        this.systemReference = value;
    }

    /**
     * Sets the value of the uOM property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUOM(String[] value) {
        this.uoms = value;
    }

    /**
     * Sets the value of the valuesList property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValuesList(String[] value) {
        this.valuesList = value;
    }

}
