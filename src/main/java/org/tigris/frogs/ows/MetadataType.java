package org.tigris.frogs.ows;

/**
 * Metadata referenced by a link (the xlink attributes) or given as content, about a subject.
 */
public interface MetadataType extends ReferenceAttributeType {

	/**
	 * @return what the metadata is about
	 */
	public String getAbout();

	/**
	 * @return the metadata content
	 */
	public Object[] getMetadataValue();
}
