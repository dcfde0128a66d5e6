/*
 * Write side of a process status: its state name, its completion percentage and its failure
 * exceptions.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;

public interface StatusType {

	public void setStatus(String status);
	public void setPercentCompleted(int percent);
	public void setExceptionsOnFailed(OWSException[] owsEx);
	
}
