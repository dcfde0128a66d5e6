package org.tigris.frogs.commons;

import org.tigris.frogs.OWSException;

/**
 * <code>XmlNullDocumentException</code> is an exception that will be raised
 * while a xml document creation,
 * that is returning a null result for some reason.
 * 
 */
public class XmlNullDocumentException extends OWSException {

    static final long serialVersionUID = 666953566L;
	
	public XmlNullDocumentException() {
		super();
	}
	
	/**
	 * Carries a message passed to OWSException; Xml uses "A document is required".
	 */
	public XmlNullDocumentException(String s) {
		super(s);
	}
}
