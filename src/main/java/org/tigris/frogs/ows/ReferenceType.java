package org.tigris.frogs.ows;

/**
 * A reference given by its attributes, plus an abstract text and the MIME type of the referenced
 * format, each as a separate property.
 */
public interface ReferenceType {

	/**
	 * @return
	 * @uml.property  name="referenceAttr"
	 * @uml.associationEnd  
	 */
	public ReferenceAttributeType getReferenceAttr();

	/**
	 * @param referenceAttr
	 * @uml.property  name="referenceAttr"
	 */
	public void setReferenceAttr(ReferenceAttributeType referenceAttr);

    /**
     * @return  Returns the abstractRef.
     * @uml.property  name="abstractRef"
     */
    public String getAbstractRef();

    /**
     * @param abstractRef  The abstractRef to set.
     * @uml.property  name="abstractRef"
     */
    public void setAbstractRef(String abstractRef);

	/**
     * @return  Returns the formatMimeType.
     * @uml.property  name="formatMimeType"
     */
    public String getFormatMimeType();

    /**
     * @param formatMimeType  The formatMimeType to set.
     * @uml.property  name="formatMimeType"
     */
    public void setFormatMimeType(String formatMimeType);

}
