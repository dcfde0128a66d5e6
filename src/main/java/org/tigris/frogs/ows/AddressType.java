package org.tigris.frogs.ows;

/**
 * Postal and electronic mail address of a contact. Delivery points and mail addresses are lists.
 */
public interface AddressType {

	/**
	 * @return the delivery points (street lines)
	 */
	public String[] getDeliveryPoint();

	/**
	 * @param deliveryPoint the delivery points to set
	 */
	public void setDeliveryPoint(String[] deliveryPoint);

	/**
	 * @return the city
	 */
	public String getCity();

	/**
	 * @param city the city to set
	 */
	public void setCity(String city);

	/**
	 * @return the administrative area (state, province)
	 */
	public String getAdministrativeArea();

	/**
	 * @param administrativeArea the administrative area to set
	 */
	public void setAdministrativeArea(String administrativeArea);

	/**
	 * @return the postal code
	 */
	public String getPostalCode();

	/**
	 * @param postalCode the postal code to set
	 */
	public void setPostalCode(String postalCode);

	/**
	 * @return the country
	 */
	public String getCountry();

	/**
	 * @param country the country to set
	 */
	public void setCountry(String country);

	/**
	 * @return the electronic mail addresses
	 */
	public String[] getElectronicMailAddress();

	/**
	 * @param electronicMailAddress the electronic mail addresses to set
	 */
	public void setElectronicMailAddress(String[] electronicMailAddress);
}
