/*
 * Holds one problem whose message names a disallowed tag: the tag name, the full parser message,
 * and a position left at 0,0 unless the four-argument constructor supplies column and line.
 */
package org.tigris.frogs.ows.reportexception;

public class DocumentOperationNotSupported
{
	public String getName = "";
	public String getOriginalError = "";
	public DocumentErrorPosition getPosition = new DocumentErrorPosition();
	public DocumentOperationNotSupported(String name, String originalError)
	{
		getName = name;
		getOriginalError = originalError;
	}
	public DocumentOperationNotSupported(String name, String originalError, int column, int line)
	{
		getName = name;
		getOriginalError = originalError;
		getPosition.ColumnNumber = column;
		getPosition.LineNumber = line;
	}
	public DocumentOperationNotSupported()
	{
	}
}
