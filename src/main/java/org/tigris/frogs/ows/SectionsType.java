package org.tigris.frogs.ows;

/**
 * Holds the requested section names as a string array.
 */
public interface SectionsType {

	/**
	 * @return
	 * @uml.property  name="sections"
	 */
	public String[] getSections();

	/**
	 * @param sections
	 * @uml.property  name="sections"
	 */
	public void setSections(String[] sections);

}
