package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for a domain metadata (meaning, data type, unit of measure): a value with an optional
 * reference to its definition.
 */
public interface DomainMetadataType {

	public abstract String getValue();

	public abstract void setValue(String value);

	public abstract String getReference();

	public abstract void setReference(String reference);
}
