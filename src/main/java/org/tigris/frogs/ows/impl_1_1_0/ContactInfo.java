/*
 * Collects contact details in five parts: phone, address, online resource, hours of service and
 * contact instructions. Each is a separately settable field that starts null. Nothing requires any
 * of them, so a contact with only a phone number is valid here. Readers such as response writers
 * must check each part for null before output.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.AddressType;
import org.tigris.frogs.ows.ContactInfoType;
import org.tigris.frogs.ows.OnlineResourceType;
import org.tigris.frogs.ows.PhoneType;

public class ContactInfo implements ContactInfoType {
	/**
	 * The three structured parts are interface types, so any implementation of those interfaces
	 * can be plugged in.
	 */
	private PhoneType phone=null;
    private AddressType  address=null;
    private OnlineResourceType onlineResource=null;
    private String hoursOfService=null;
    private String contactInstructions=null;
	public  AddressType getAddress() {
		return address;
	}
	public  void setAddress(AddressType address) {
		this.address=address;
	}
	public  String getContactInstructions() {
		return contactInstructions;
	}
	public  void setContactInstructions(String contactInstructions) {
		this.contactInstructions=contactInstructions;
	}
	public  String getHoursOfService() {
		return hoursOfService;
	}
	public  void setHoursOfService(String hoursOfService) {
		this.hoursOfService=hoursOfService;
	}
	public  OnlineResourceType getOnlineResource() {
		return onlineResource;
	}
	public  void setOnlineResource(OnlineResourceType onlineResource) {
		this.onlineResource=onlineResource;
	}
	public  PhoneType getPhone() {
		return phone;
	}
	public  void setPhone(PhoneType phone) {
		this.phone=phone;
	}
    
}
