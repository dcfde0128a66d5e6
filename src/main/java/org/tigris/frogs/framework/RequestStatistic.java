package org.tigris.frogs.framework;

/**
 * Statistics of one configured request: the number of times it was served.
 */
public class RequestStatistic {

	private final String id;
	private final String name;
	private final String description;
	private final int hits;

	/**
	 * Constructor
	 * @param id the request id
	 * @param name the request name
	 * @param description the request description
	 * @param hits the number of times the request was served
	 */
	public RequestStatistic(String id, String name, String description, int hits) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.hits = hits;
	}

	/**
	 * @return the request id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the number of times the request was served
	 */
	public int getHits() {
		return hits;
	}

}
