package org.tigris.frogs.commons;

import org.tigris.frogs.OWSException;

/**
 * <code>XmlCannotCreateNodeException</code> is an exception that will be raised
 * while a module cannot create a Node from a Document
 * 
 */
public class XmlCannotCreateNodeException extends OWSException {

    static final long serialVersionUID = 666953566L;
	
	public XmlCannotCreateNodeException() {
		super();
	}
	
	/**
	 * Carries a message passed to OWSException, for example "Cannot create node" from Xml.
	 */
	public XmlCannotCreateNodeException(String s) {
		super(s);
	}
}
