package org.tigris.frogs.plugin.wpsint.soap;

import org.tigris.frogs.OWSException;

public class WSDLToolsException extends OWSException {

	/**
	 * A fixed serial version keeps serialized instances compatible across builds of this class.
	 */
	static final long serialVersionUID = 66627824953566L;
	/**
	 * Constructs a new <code>WSDLToolsException</code> with no
	 * detail message.
	 */
	public WSDLToolsException() {
		super();
	}
	
	/**
	 * Constructs a <code>WSDLToolsException</code> with the specified
	 * detail message. A detail message is a String that describes this
	 * particular exception.
	 * 
	 * @param  s the detail message
	 */
	public WSDLToolsException(String s) {
		super(s);
	}
	
}
