/*
 * Holds resource identifiers in the order they were added, finds them by id ignoring case, and
 * lists their names.
 */
package org.tigris.frogs.framework;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * 
 * A list of ResourceID.
 * 
 */
public class ResourceIDs {

	private ArrayList<ResourceID> ids = null;

	/**
	 * Constructor
	 */
	public ResourceIDs() {
		ids = new ArrayList<ResourceID>();
	}

	public void add(String id, String name, String description) {
		ids.add(new ResourceID(id, name, description));
	}

	public ResourceID getResource(String id) {

		ResourceID classStored;
		// This is a linear scan that returns the first entry whose id equals the argument ignoring
		// case, or null when none matches.
		ListIterator<ResourceID> listPlugIn = ids.listIterator();
		while (listPlugIn.hasNext()) {
			classStored = listPlugIn.next();
			if (classStored.getId().equalsIgnoreCase(id))
				return classStored;
		}
		return null;
	}

	/**
	 * 
	 * @return the names of all resources, or null when there is none
	 */
	public String[] getResourcesName() {
		String names[] = null;

		// With no entries the method returns null, not an empty array, so callers must check for
		// null before using the result.
		if (ids.size() > 0) {
			int index = 0;
			names = new String[ids.size()];

			ResourceID classStored;
			ListIterator<ResourceID> listPlugIn = ids.listIterator();

			while (listPlugIn.hasNext()) {
				classStored = listPlugIn.next();
				// Names are filled in list order, so names[i] belongs to the i-th resource added.
				names[index++] = new String(classStored.getName());
			}

		}
		return names;
	}

	public ResourceID validateUsername(String id) {

		ResourceID classStored;
		// Uses the same case-insensitive first-match lookup as getResource, giving the same result
		// for the same id.
		ListIterator<ResourceID> listPlugIn = ids.listIterator();
		while (listPlugIn.hasNext()) {
			classStored = listPlugIn.next();
			if (classStored.getId().equalsIgnoreCase(id))
				return classStored;
		}
		return null;

	}

	public boolean isResourceExist(String id) {
		if (getResource(id) != null)
			return true;
		return false;

	}

	public int size() {
		return ids.size();
	}

}
