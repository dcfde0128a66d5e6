package org.tigris.frogs.ows;

/**
 * Identification of the service, with all getters first and all setters after. Title, abstract and
 * fees are single strings. Keywords, service type versions and access constraints are arrays, so
 * several of each can be listed. The abstract property is named owsAbstract because abstract is a
 * Java keyword.
 */
public interface ServiceIdentificationType {

	/**
     * @return  Returns the title.
     * @uml.property  name="title"
     */
    public String getTitle();

    /**
     * @return  Returns the abstract.
     * @uml.property  name="owsAbstract"
     */
    public String getOwsAbstract();

    /**
     * @return  Returns the keywords.
     * @uml.property  name="keywords"
     * @uml.associationEnd  
     */
    public KeywordsType[] getKeywords();

    /**
     * @return  Returns the serviceTypeCode.
     * @uml.property  name="serviceTypeCode"
     * @uml.associationEnd  inverse="owner:org.tigris.frogs.ows.CodeType"
     */
    public CodeType getServiceTypeCode();

    /**
     * @return  Returns the serviceTypeVersion.
     * @uml.property  name="serviceTypeVersion"
     */
    public String[] getServiceTypeVersion();

    /**
     * @return  Returns the fees.
     * @uml.property  name="fees"
     */
    public String getFees();

    /**
     * @return  Returns the accessConstraints.
     * @uml.property  name="accessConstraints"
     */
    public String[] getAccessConstraints();

    /**
     * @param title  The title to set.
     * @uml.property  name="title"
     */
    public void setTitle(String title);

    /**
     * @param owsAbstract  The abstract to set.
     * @uml.property  name="owsAbstract"
     */
    public void setOwsAbstract(String owsAbstract);

    /**
     * @param keywords  The keywords to set.
     * @uml.property  name="keywords"
     */
    public void setKeywords(KeywordsType[] keywords);

    /**
     * @param serviceTypeCode  The serviceTypeCode to set.
     * @uml.property  name="serviceTypeCode"
     */
    public void setServiceTypeCode(CodeType serviceTypeCode);

    /**
     * @param serviceTypeVersion  The serviceTypeVersion to set.
     * @uml.property  name="serviceTypeVersion"
     */
    public void setServiceTypeVersion(String[] serviceTypeVersion);

    /**
     * @param fees  The fees to set.
     * @uml.property  name="fees"
     */
    public void setFees(String fees);

    /**
     * @param accessConstraints  The accessConstraints to set.
     * @uml.property  name="accessConstraints"
     */
    public void setAccessConstraints(String[] accessConstraints);

}
