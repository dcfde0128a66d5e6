/*
 * Tracks a process execution: its status name, its completion percentage and the exceptions
 * recorded on failure. Status names are matched against the five constants without regard to case.
 * isErrors reports true only when the status is the failed one and exceptions have been set
 * through setExceptionsOnFailed.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.Utils;

public class Status implements StatusType {
	
	public static final String STATUS_PROCESS_ACCEPTED = "ProcessAccepted";
	public static final String STATUS_STARTED = "ProcessStarted";
	public static final String STATUS_PROCESS_SUCCESSDED = "ProcessSucceeded";
	public static final String STATUS_PROCES_FAILED = "ProcessFailed";
	public static final String NO_STATUS = "NoStatus";
	/**
	 * NO_STATUS is the default, and setStatus falls back to it whenever it is given an empty
	 * value.
	 */
	private String status = NO_STATUS;
	private int percent = 0;
	private OWSException[] owsEx = null; 
	
	public Status(String status) {
		super();
		setStatus(status);
	}
	
	public boolean isErrors() {
		boolean isErr = false;
		
		// For example, "processfailed" with one exception gives true, while "ProcessFailed" with a
		// null or empty array gives false, as does any other status that has exceptions.
		if (owsEx != null && owsEx.length > 0 && status.equalsIgnoreCase(STATUS_PROCES_FAILED)) isErr = true;
		
		return isErr;
	}

	public OWSException[] getExceptionsOnFailed() {
		return owsEx;
	}

	public void setExceptionsOnFailed(OWSException[] owsEx) {
		this.owsEx = owsEx;
	}

	public int getPercentCompleted() {
		return percent;
	}

	public void setPercentCompleted(int percent) {
		this.percent = percent;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
		// When Utils.isEmptyString reports the value empty, it is replaced with NO_STATUS.
		if (Utils.isEmptyString(this.status)) this.status = NO_STATUS;
	}
	
	public boolean isGoodStatus() {
		// Accepts only the five constant names, ignoring case. For example, "processstarted" gives
		// true and "Running" gives false.
		if (status.equalsIgnoreCase(STATUS_PROCESS_ACCEPTED) || status.equalsIgnoreCase(STATUS_STARTED) || status.equalsIgnoreCase(STATUS_PROCESS_SUCCESSDED) || status.equalsIgnoreCase(STATUS_PROCES_FAILED) || status.equalsIgnoreCase(NO_STATUS)) return true;
		else return false;
	}

}
