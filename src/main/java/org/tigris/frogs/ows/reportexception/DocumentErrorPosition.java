/*
 * Line and column of a reported problem; both default to 0.
 */
package org.tigris.frogs.ows.reportexception;

public class DocumentErrorPosition
{
	public int ColumnNumber = 0;
	public int LineNumber = 0;
	public DocumentErrorPosition()
	{
	}
}
