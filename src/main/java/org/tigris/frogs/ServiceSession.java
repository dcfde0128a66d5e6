package org.tigris.frogs;

import org.tigris.frogs.commons.Utils;

/**
 * Session data for one service call, from a web container or a direct call. The cache is optional:
 * dataCached stays null unless one is created or supplied.
 */
public class ServiceSession {

	private boolean isWebCalled = false;
	private String id = null;
	/**
	 * Times and interval start at 0 and are stored as given, with no check of order or range.
	 */
	private long creationTime = 0;
	private long lastAccessedTime = 0;
	private int maxInactiveInterval = 0;
	private boolean isNew = false;
	private DataCached dataCached = null;

	/**
	 * Create the object
	 * @see createCaching method 
	 */
	public ServiceSession() {
	}
	
	/**
	 * Create the object
	 * @param isCachingToBeCreated Create the some caching in the object.
	 * @see createCaching method 
	 */
	public ServiceSession(boolean isCachingToBeCreated) {
		// Without the flag no cache exists, and getDataCached returns null.
		if (isCachingToBeCreated) {
			createCaching();
		}
	}

	/**
	 * Create the object
	 * @param isWebCalled Was called from a web call
	 * @param id the ID of the calling session
	 * @param creationTime the time this object was created.
	 * @param lastAccessedTime The last accessible time for this object
	 * @param maxInactiveInterval The maximum time for this object can be inactive
	 * @param isNew Is this object a new construction or still useable or an old object
	 * @param isCachingToBeCreated Should this object have some caching to keep data
	 * @see createCaching method
	 */
	public ServiceSession(boolean isWebCalled, String id, long creationTime,
			long lastAccessedTime,
			int maxInactiveInterval, boolean isNew,
			boolean isCachingToBeCreated) {
		// Cache creation comes first; the setters after it never touch dataCached.
		if (isCachingToBeCreated) {
			createCaching();
		}
		setCreationTime(creationTime);
		setId(id);
		setLastAccessedTime(lastAccessedTime);
		setMaxInactiveInterval(maxInactiveInterval);
		setNew(isNew);
		setWebCall(isWebCalled);
	}

	/**
	 * Create the object.
	 * @param isWebCalled Was called from a web call
	 * @param id the ID of the calling session
	 * @param creationTime the time this object was created.
	 * @param lastAccessedTime The last accessible time for this object
	 * @param maxInactiveInterval The maximum time for this object can be inactive
	 * @param isNew Is this object a new construction or still useable or an old object
	 * @param dataCached The caching data to keep in this object
	 */
	public ServiceSession(boolean isWebCalled, String id, long creationTime,
			long lastAccessedTime,
			int maxInactiveInterval, boolean isNew,
			DataCached dataCached) {
		// Stores the caller's DataCached reference, not a copy, so both sides share its content;
		// null leaves the session with no cache.
		setDataCached(dataCached);
		setCreationTime(creationTime);
		setId(id);
		setLastAccessedTime(lastAccessedTime);
		setMaxInactiveInterval(maxInactiveInterval);
		setNew(isNew);
		setWebCall(isWebCalled);
	}

	/**
	 * Get the time this object was created. 
	 * @return Creation Time
	 */
	public long getCreationTime() {
		return creationTime;
	}

	/**
	 * Set the time this object was created.  
	 */
	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	/**
	 * Get the object ID
	 * @return ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the object ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Is the object new or old
	 * @return  New or old
	 */
	public boolean isNew() {
		return isNew;
	}

	/**
	 * Set if this is a new object or old
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * Identify is this object was created from a web or direct call
	 * @return web or direct call
	 */
	public boolean isWebCall() {
		return isWebCalled;
	}

	/**
	 * Set if this object was created from a web or direct call
	 */
	public void setWebCall(boolean isWebCalled) {
		this.isWebCalled = isWebCalled;
	}

	/**
	 * Get the last accessible time of the object
	 * @return Last accessible time
	 */
	public long getLastAccessedTime() {
		return lastAccessedTime;
	}

	/**
	 * Set the last accessible time of the object
	 */
	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}

	/**
	 * How long can this object remain useable and not still around
	 * @return maximum of time
	 */
	public int getMaxInactiveInterval() {
		return maxInactiveInterval;
	}

	/**
	 * Set How long can this object remain useable and not still around
	 */
	public void setMaxInactiveInterval(int maxInactiveInterval) {
		this.maxInactiveInterval = maxInactiveInterval;
	}

	/**
	 * Get the caching data
	 * @see DataCached
	 */
	public DataCached getDataCached() {
		return dataCached;
	}

	/**
	 * Set the caching data
	 * @see DataCached
	 */
	public void setDataCached(DataCached dataCached) {
		this.dataCached = dataCached;
	}

	/**
	 * Create the some caching for the object, by creating a 
	 * DataCached object.
	 * If exist already, remove all of all values and createa new object.
	 * @see DataCached
	 */
	public void createCaching() {
		// removeAll runs on the old object itself, so anyone still holding it sees it emptied too.
		if (dataCached != null) {
			dataCached.removeAll();
			dataCached = null;
		}
		dataCached = new DataCached();
	}

	/**
	 * Create an unique ID to relate to this object.
	 */
	public static String createUniqueID() {
		// Only returns the ID; the caller must pass it to setId to bind it to a session.
		return Utils.getUniqueID();
	}
}
