package org.tigris.frogs.framework;

/**
 * Statistics of one configured operation: the statistics of its requests.
 */
public class OperationStatistic {

	private final String id;
	private final String name;
	private final String description;
	private final RequestsStatistic request = new RequestsStatistic();

	/**
	 * Constructor
	 * @param id the operation id
	 * @param name the operation name
	 * @param description the operation description
	 */
	public OperationStatistic(String id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	/**
	 * @return the operation id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the statistics of the requests of this operation
	 */
	public RequestsStatistic getRequest() {
		return request;
	}

	/**
	 * @return the hits of all requests of this operation
	 */
	public int getHits() {
		return request.getHits();
	}

}
