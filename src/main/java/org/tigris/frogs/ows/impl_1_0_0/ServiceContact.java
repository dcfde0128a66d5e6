/*
 * Groups a service contact's details into two strings, a contact-info object and a role code. The
 * fields are independent and start null. Each getter returns exactly what its setter stored, so
 * callers building a contact can fill only the parts they have.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.ContactInfoType;
import org.tigris.frogs.ows.ServiceContactType;

public class ServiceContact implements ServiceContactType{
    /**
     * Any of these may remain null. Consumers such as document writers must skip or default the
     * missing ones rather than assume all four are present.
     */
    private String individualName=null;
	private String positionName=null;
    private ContactInfoType contactInfo=null;
    private CodeType role=null;
	public  ContactInfoType getContactInfo() {
		return contactInfo;
	}
	public  String getIndividualName() {
		return individualName;
	}
	public  String getPositionName() {
	  return  positionName;
	}
	public  CodeType getRole() {
		return role;
	}
	public  void setContactInfo(ContactInfoType contactInfo) {
	  this.contactInfo=contactInfo;
	}
	public  void setIndividualName(String individualName) {
	   this.individualName=individualName;
	}
	public  void setPositionName(String positionName) {
	  this.positionName=positionName;
	}
	public  void setRole(CodeType role) {
	  this.role=role;
	}
}
