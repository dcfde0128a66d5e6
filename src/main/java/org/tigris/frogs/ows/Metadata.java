package org.tigris.frogs.ows;

/**
 * Metadata with its xlink attributes, what it is about and its content. The content is the same
 * property that the OWS 1.1.0 Metadata calls value.
 */
public class Metadata extends org.tigris.frogs.ows.impl_1_1_0.Metadata implements MetadataType {

	/**
	 * @return the metadata content
	 */
	public Object[] getMetadataValue() {
		return getValue();
	}

	/**
	 * @param metadataValue the metadata content to set
	 */
	public void setMetadataValue(Object[] metadataValue) {
		setValue(metadataValue);
	}
}
