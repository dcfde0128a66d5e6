/*
 * Thrown by ParameterValue when a parameter name is empty; it carries only an optional message.
 */
package org.tigris.frogs;

public class ParameterNameEmptyException extends OWSException {

	static final long serialVersionUID = 666008666L;

	public ParameterNameEmptyException() {
		super();
    }
    
	public ParameterNameEmptyException(String str) {
		super(str);
    }
}
