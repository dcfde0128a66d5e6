package org.tigris.frogs.framework;

/**
 * One configured resource (for example a package-delagate entry): its id, name and description.
 */
public class ResourceID {

	private final String id;
	private final String name;
	private final String description;

	/**
	 * Constructor
	 * @param id the resource id
	 * @param name the resource name
	 * @param description the resource description
	 */
	public ResourceID(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	/**
	 * @return the resource id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the resource name
	 */
	public String getName() {
		return name;
	}

}
