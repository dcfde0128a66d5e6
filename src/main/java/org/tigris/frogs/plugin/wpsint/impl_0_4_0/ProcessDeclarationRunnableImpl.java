/*
 * Concrete runnable process whose four lifecycle methods all do nothing. It can therefore be
 * instantiated and used only for the declaration state it inherits.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSExceptionVersion1_0_0;

public class ProcessDeclarationRunnableImpl extends ProcessDeclarationRunnable {
	
	public ProcessDeclarationRunnableImpl() {
		super();
	}

	public void initialize() throws OWSExceptionVersion1_0_0, Throwable {
	}

	public void run(ExecuteRequestType executeProcess) throws OWSExceptionVersion1_0_0, Throwable {
	}

	public void terminate() {
	}

	public void test() throws OWSExceptionVersion1_0_0, Throwable {
	}


}
