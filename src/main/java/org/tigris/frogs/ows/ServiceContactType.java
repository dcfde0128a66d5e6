package org.tigris.frogs.ows;

/**
 * Contact for the service. Person and position are plain strings, contact details sit in a
 * ContactInfoType, and the role is a CodeType rather than free text.
 */
public interface ServiceContactType {

	/**
     * @return  Returns the individualName.
     * @uml.property  name="individualName"
     */
    public String getIndividualName();

    /**
     * @param individualName  The individualName to set.
     * @uml.property  name="individualName"
     */
    public void setIndividualName(String individualName);

    /**
     * @return  Returns the positionName.
     * @uml.property  name="positionName"
     */
    public String getPositionName();

    /**
     * @param positionName  The positionName to set.
     * @uml.property  name="positionName"
     */
    public void setPositionName(String positionName);

    /**
     * @return
     * @uml.property  name="contactInfo"
     * @uml.associationEnd  
     */
    public ContactInfoType getContactInfo();

    /**
     * @param contactInfo
     * @uml.property  name="contactInfo"
     */
    public void setContactInfo(ContactInfoType contactInfo);

    /**
     * @return
     * @uml.property  name="role"
     */
    public CodeType getRole();

    /**
     * @param role
     * @uml.property  name="role"
     */
    public void setRole(CodeType role);

}
