/*
 * Contract for a values reference that pairs a value string with a reference string, each read and
 * written separately.
 */
package org.tigris.frogs.ows.impl_1_0_0;

public interface ValuesReferenceType {

	public abstract String getValue();

	public abstract void setValue(String value);

	public abstract String getReference();

	public abstract void setReference(String reference);
}
