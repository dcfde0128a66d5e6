/*
 * Mutable record of the party responsible for a service: a person's name, their position, contact
 * details and a coded role. All four fields start null and are set independently, so any
 * combination may be absent. Setters store values as given and getters return them unchanged, with
 * no checks on content.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.ContactInfoType;
import org.tigris.frogs.ows.ServiceContactType;

/**
 * <p>Java class for ResponsiblePartySubsetType complex type.
 */
public class ServiceContact implements ServiceContactType {
    private String individualName = null;
    private String positionName = null;
    private ContactInfoType contactInfo = null;
    /**
     * Role held as a code value rather than free text, unlike the two name fields.
     */
    private CodeType role = null;


    public ContactInfoType getContactInfo() {
        return contactInfo;
    }

    public String getIndividualName() {
        return individualName;
    }

    public String getPositionName() {
        return positionName;
    }

    public CodeType getRole() {
        return role;
    }

    public void setContactInfo(ContactInfoType value) {
        this.contactInfo = value;
    }

    public void setIndividualName(String value) {
        this.individualName = value;
    }

    public void setPositionName(String value) {
        this.positionName = value;
    }

    public void setRole(CodeType value) {
        this.role = value;
    }

}
