/*
 * Keeps an ordered list of per-request hit records: add appends a record, getRequest finds one by
 * id ignoring case, and getHits sums the hit counts of every record.
 */
package org.tigris.frogs.framework;

import java.util.ArrayList;
import java.util.ListIterator;

public class RequestsStatistic {

	private ArrayList<RequestStatistic> listRequest = new ArrayList<RequestStatistic>();

	public ListIterator<RequestStatistic> getList() {
		return listRequest.listIterator();
	}

	public RequestStatistic add(String id, String name, String description, int hits) {
		RequestStatistic request = new RequestStatistic(id, name, description, hits);
		listRequest.add(request);
		return request;
	}

	public RequestStatistic getRequest(String id) {
		ListIterator<RequestStatistic> itePlugIn = listRequest.listIterator();
		while (itePlugIn.hasNext()) {
			RequestStatistic classStored = itePlugIn.next();
			// Case is ignored, so "abc" finds a record added as "ABC". When two ids match, the one
			// added first wins, and no match gives null.
			if (classStored.getId().equalsIgnoreCase(id))
				return classStored;
		}
		return null;
	}

	public int getHits() {
		// Adds up every record's hits, so records with 3 and 5 give 8, and an empty list gives 0.
		int hits = 0;
		ListIterator<RequestStatistic> itePlugIn = listRequest.listIterator();
		while (itePlugIn.hasNext()) {
			RequestStatistic classStored = itePlugIn.next();
			hits += classStored.getHits();
		}
		return hits;
	}

	public int size() {
		return listRequest.size();
	}

}
