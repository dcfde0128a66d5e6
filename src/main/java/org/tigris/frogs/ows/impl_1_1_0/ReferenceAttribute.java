/*
 * Holds the seven XLink attributes of a reference behind the ReferenceAttributeType contract. Each
 * attribute has a plain getter and setter that store and return the string as given, with no check
 * of its value and no link between attributes, so any subset may be set in any order.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

/**
 * The xlink attributes of a reference; each is null until set.
 */
public class ReferenceAttribute implements ReferenceAttributeType {
	private String actuate = null;
	private String arcrole = null;
	private String href = null;
	private String role = null;
	private String show = null;
	private String title = null;
	/**
	 * Kept as free text, so a value outside those XLink defines is stored and returned unchanged.
	 */
	private String type = null;
	public String getActuate() {
		return actuate;
	}
	public void setActuate(String actuate) {
		this.actuate = actuate;
	}
	public String getArcrole() {
		return arcrole;
	}
	public void setArcrole(String arcrole) {
		this.arcrole = arcrole;
	}
	public String getHref() {
		return href;
	}
	public void setHref(String href) {
		this.href = href;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public String getShow() {
		return show;
	}
	public void setShow(String show) {
		this.show = show;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
