/*
 * Contract for reading and replacing an array of runnable process declarations.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public interface ProcessOfferingsType {
	public ProcessDeclarationRunnable[] getProcesses();
	public void setProcesses(ProcessDeclarationRunnable[] processes);
}
