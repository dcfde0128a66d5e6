/*
 * Runnable that adds hooks to begin its thread, check completion, and end it.
 */
package org.tigris.frogs;

public interface RunnableWorker extends Runnable {

	public void beginThread();

	public boolean isThreadDone();
	
	public void endThread();
}
