/*
 * Adds four lifecycle hooks to a process declaration. simulateCallProcess calls initialize, test
 * and run in order, and calls terminate in a finally block.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSExceptionVersion1_0_0;

public abstract class ProcessDeclarationRunnable extends ProcessDeclaration {
	
	public abstract void initialize() throws OWSExceptionVersion1_0_0, Throwable;
	public abstract void test() throws OWSExceptionVersion1_0_0, Throwable;
	public abstract void run(ExecuteRequestType executeProcess) throws OWSExceptionVersion1_0_0, Throwable;
	public abstract void terminate();

}
