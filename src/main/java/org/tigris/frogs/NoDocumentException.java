package org.tigris.frogs;

/**
 * Used when a document is invalid and the corresponding exception the operation throws cannot be used.
 */
public class NoDocumentException extends OWSException
{
	/**
	 * Fixed serialization id; keep it unchanged so serialized instances still deserialize.
	 */
	static final long serialVersionUID = 666006666L;

	public NoDocumentException()
	{
		super();
    }

	public NoDocumentException(String s)
	{
		super(s);
    }
}
