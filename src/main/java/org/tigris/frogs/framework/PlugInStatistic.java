package org.tigris.frogs.framework;

/**
 * Statistics of one configured plug-in: the statistics of its operations.
 */
public class PlugInStatistic {

	private final String id;
	private final String name;
	private final String version;
	private final String description;
	private final boolean disabled;
	private final OperationStatistics operation = new OperationStatistics();

	/**
	 * Constructor
	 * @param id the plug-in id
	 * @param name the plug-in name
	 * @param version the plug-in version
	 * @param description the plug-in description
	 * @param disabled true when the plug-in is disabled
	 */
	public PlugInStatistic(String id, String name, String version, String description, boolean disabled) {
		this.id = id;
		this.name = name;
		this.version = version;
		this.description = description;
		this.disabled = disabled;
	}

	/**
	 * @return the plug-in id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the statistics of the operations of this plug-in
	 */
	public OperationStatistics getOperation() {
		return operation;
	}

	/**
	 * @return the hits of all operations of this plug-in
	 */
	public int getHits() {
		return operation.getHits();
	}

}
