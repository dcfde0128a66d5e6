/*
 * Holds one missing-element problem built by DocumentErrors: the element name, an optional second
 * name read from the message (stored in getMissingValue), the full parser message, and a position
 * left at 0,0 unless the five-argument constructor sets it.
 */
package org.tigris.frogs.ows.reportexception;

public class DocumentElementMissing
{
	public String getName = "";
	public String getMissingValue = "";
	public String getOriginalError = "";
	public DocumentErrorPosition getPosition = new DocumentErrorPosition();
	public DocumentElementMissing(String name, String value, String originalError)
	{
		getName = name;
		getOriginalError = originalError;
		getMissingValue = value;
	}
	public DocumentElementMissing(String name, String value, String originalError, int column, int line)
	{
		getName = name;
		getMissingValue = value;
		getOriginalError = originalError;
		getPosition.ColumnNumber = column;
		getPosition.LineNumber = line;
	}
	public DocumentElementMissing()
	{
	}
}
