/*
 * Records one raw validation event as passed to DocumentErrors.add: a severity code, a JAXB
 * ValidationEventLocator that may be null, and the message text that DocumentErrors.addDone later
 * parses into categories.
 */
package org.tigris.frogs.ows.reportexception;

import javax.xml.bind.ValidationEventLocator;

public class DocumentError
{
	private int severity = 0;
	private ValidationEventLocator locator = null;
	private String message = "";

	public DocumentError(int severe, ValidationEventLocator loc, String msg)
	{
		severity = severe;
		locator = loc;
		message = msg;
	}
	public int getSeverity()
	{
		return severity;
	}
	public ValidationEventLocator getLocator()
	{
		return locator;
	}
	public String getMessage()
	{
		return message;
	}
	/**
	 * These four queries return fixed values in this class whatever the message says.
	 */
	public boolean isUnexpected()
	{
		return false;
	}
	public boolean isElementMissingFlaged()
	{
		return false;
	}
	public String getMessageElementMissing()
	{
		return "";
	}
	public String getMessageAttributeMissing()
	{
		return "";
	}
}
