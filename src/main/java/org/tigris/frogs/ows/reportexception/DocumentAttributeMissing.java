package org.tigris.frogs.ows.reportexception;

/**
 * Attribute problem found in a document. There is no equals or hashCode, so every instance is its
 * own set entry. Position stays 0,0 without column and line.
 */
public class DocumentAttributeMissing
{
	public String getName = "";
	public String getOriginalError = "";
	public DocumentErrorPosition getPosition = new DocumentErrorPosition();
	public DocumentAttributeMissing(String name, String originalError)
	{
		getName = name;
		getOriginalError = originalError;
	}
	public DocumentAttributeMissing(String name, String originalError, int column, int line)
	{
		getName = name;
		getOriginalError = originalError;
		getPosition.ColumnNumber = column;
		getPosition.LineNumber = line;
	}
	public DocumentAttributeMissing()
	{
	}
}
