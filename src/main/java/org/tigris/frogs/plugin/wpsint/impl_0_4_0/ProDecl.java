/*
 * Demonstration process that prints a line at each lifecycle step. main creates it and calls
 * initialize, startSession, test, run and terminate in that order. Anything thrown along the way
 * is caught and its stack trace printed, so later steps are skipped.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OWSExceptionVersion1_0_0;
import org.tigris.frogs.ServiceSession;

public class ProDecl extends ProcessDeclarationRunnable {
	private WpsSession session = null;
	
	public ProDecl() {
		super();
	}
	
	public void initialize() throws OWSExceptionVersion1_0_0, OWSException, Throwable {
		System.out.println("Initiazing...");
	}

	public void run(ExecuteRequestType executeProcess) throws OWSExceptionVersion1_0_0, OWSException, Throwable {
		System.out.println("I am running...done");
	}

	public void startSession(WpsSession session) throws OWSExceptionVersion1_0_0, OWSException, Throwable {
		// The session is kept in a private field, and no other method in this class reads it.
		this.session=session;
		System.out.println("Starting session");
	}

	public void terminate() {
		System.out.println("Terminate");
	}

	public void test() throws OWSExceptionVersion1_0_0, OWSException, Throwable {
		System.out.println("Testing");
	}


	public static void main(String[] args) {
		try{
			ProDecl procClass = new ProDecl();
			procClass.initialize();
			
			procClass.startSession(new WpsSession(new InitParameters(), new ServiceSession()));
			
			procClass.test();
			// A null request is passed; this run ignores its argument, so that causes no failure
			// here.
			procClass.run(null);
			procClass.terminate();
		}catch(Throwable ex) {
			ex.printStackTrace();
		}
	}
	

}
