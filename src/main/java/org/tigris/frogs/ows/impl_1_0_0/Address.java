/*
 * Holds a contact's delivery points, city, administrative area, postal code, country and e-mail
 * addresses for the AddressType contract. Each field has one getter and one setter that store and
 * return values as given, with no checks or copies and no link between fields, so they may be set
 * in any order.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.AddressType;

/**
 * Address of a contact. The arrays are kept by reference; every field is null until set.
 */
public class Address implements AddressType {
	/**
	 * The getter hands back this same array, so a caller that edits its elements changes this
	 * object too.
	 */
	private String[] deliveryPoint = null;
	private String city = null;
	private String administrativeArea = null;
	private String postalCode = null;
	private String country = null;
	private String[] electronicMailAddress = null;
	public String[] getDeliveryPoint() {
		return deliveryPoint;
	}
	/**
	 * Passing null puts the field back to its unset state; no setter here rejects null.
	 */
	public void setDeliveryPoint(String[] deliveryPoint) {
		this.deliveryPoint = deliveryPoint;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getAdministrativeArea() {
		return administrativeArea;
	}
	public void setAdministrativeArea(String administrativeArea) {
		this.administrativeArea = administrativeArea;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String[] getElectronicMailAddress() {
		return electronicMailAddress;
	}
	public void setElectronicMailAddress(String[] electronicMailAddress) {
		this.electronicMailAddress = electronicMailAddress;
	}
}
