/*
 * Keeps a synchronized list of named values that callers store, overwrite, look up and remove,
 * with names compared ignoring case; add and modify share one update-or-append path, and each
 * entry is a DataCachedValue.
 */
package org.tigris.frogs;

import java.util.ListIterator;
import java.util.Vector;

/**
 * tool used to collect data in order to improve the CPU usage
 */
public class DataCached {

	protected Vector<DataCachedValue> initCached = new Vector<DataCachedValue>();

	
	public void add(String name, Object value)
	throws DataCachedNameEmptyException
	{
		modify(name, value);
	}

	
	/**
	 * Overwrites the first entry whose name matches ignoring case, keeping its stored spelling;
	 * only when none matches does it append, so the empty-name check in DataCachedValue runs only
	 * for new names.
	 */
	public  synchronized void modify(String name, Object value)
	throws DataCachedNameEmptyException
	{
		ListIterator listParams = initCached.listIterator();
		DataCachedValue paramValue;

		while (listParams.hasNext()) {
			paramValue = (DataCachedValue) listParams.next();
			if (paramValue.getName().equalsIgnoreCase(name)) {
				paramValue.setValue(value);
				return;
			}
		}

		paramValue = new DataCachedValue(name, value);
		initCached.add(paramValue);

	}

	public  synchronized void remove(String name) {
		ListIterator listParams = initCached.listIterator();
		DataCachedValue paramValue;

		while (listParams.hasNext()) {
			paramValue = (DataCachedValue) listParams.next();
			if (paramValue.getName().equalsIgnoreCase(name)) {
				listParams.remove();
				break;
			}
		}
		
	}
	
	public  synchronized void removeAll() {
//		 Very important to make this method synchronize
		initCached.clear();
		
	}
	
	
	
	public  synchronized Object getValue(String name){

		ListIterator listParams = initCached.listIterator();
		DataCachedValue paramValue;
		while (listParams.hasNext()) {
			paramValue = (DataCachedValue) listParams.next();
			if (paramValue.getName().equalsIgnoreCase(name)) {
				return paramValue.getValue();
			}
		}
		// Null comes back both for an absent name and for a name stored with a null value;
		// isNameExist tells them apart.
		return null;
	}
	
	public  synchronized boolean isNameExist(String name){

		ListIterator listParams = initCached.listIterator();
		DataCachedValue paramValue;
		while (listParams.hasNext()) {
			paramValue = (DataCachedValue) listParams.next();
			if (paramValue.getName().equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

}
