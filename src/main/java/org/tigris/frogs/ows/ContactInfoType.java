package org.tigris.frogs.ows;

/**
 * How to reach a contact: phone, address, online resource, hours of service and instructions.
 */
public interface ContactInfoType {

	/**
	 * @return the phone numbers
	 */
	public PhoneType getPhone();

	/**
	 * @param phone the phone numbers to set
	 */
	public void setPhone(PhoneType phone);

	/**
	 * @return the address
	 */
	public AddressType getAddress();

	/**
	 * @param address the address to set
	 */
	public void setAddress(AddressType address);

	/**
	 * @return the online resource
	 */
	public OnlineResourceType getOnlineResource();

	/**
	 * @param onlineResource the online resource to set
	 */
	public void setOnlineResource(OnlineResourceType onlineResource);

	/**
	 * @return the hours of service
	 */
	public String getHoursOfService();

	/**
	 * @param hoursOfService the hours of service to set
	 */
	public void setHoursOfService(String hoursOfService);

	/**
	 * @return the contact instructions
	 */
	public String getContactInstructions();

	/**
	 * @param contactInstructions the contact instructions to set
	 */
	public void setContactInstructions(String contactInstructions);
}
