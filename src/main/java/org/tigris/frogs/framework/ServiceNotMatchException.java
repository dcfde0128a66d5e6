/*
 * Exception type under OWSException that only passes an optional message to its parent
 * constructors.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class ServiceNotMatchException extends OWSException {

	static final long serialVersionUID = 666026666;

	public ServiceNotMatchException() {
		super();
	}

	public ServiceNotMatchException(String s) {
		super(s);
	}

}
