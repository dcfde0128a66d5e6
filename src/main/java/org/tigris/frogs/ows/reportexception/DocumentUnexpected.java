/*
 * Holds one uncategorised or fatal problem: its message text plus a position that stays 0,0 when
 * no column and line are given.
 */
package org.tigris.frogs.ows.reportexception;

public class DocumentUnexpected
{
	public String getMessage = "";
	public DocumentErrorPosition getPosition = new DocumentErrorPosition();
	public DocumentUnexpected(String msg)
	{
		getMessage = msg;
	}
	public DocumentUnexpected(String msg, int column, int line)
	{
		getMessage = msg;
		getPosition.ColumnNumber = column;
		getPosition.LineNumber = line;
	}
	public DocumentUnexpected()
	{
	}
}
