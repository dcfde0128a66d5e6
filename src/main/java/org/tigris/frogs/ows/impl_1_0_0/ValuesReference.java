package org.tigris.frogs.ows.impl_1_0_0;

/**
 * A value paired with a reference string; both null until set.
 */
public class ValuesReference implements ValuesReferenceType {
	private String value = null;
	private String reference = null;
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getReference() {
		return reference;
	}
	public void setReference(String reference) {
		this.reference = reference;
	}
}
