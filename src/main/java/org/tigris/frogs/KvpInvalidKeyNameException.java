package org.tigris.frogs;

/**
 * Used when a key name is invalid for requested object.
 */
public class KvpInvalidKeyNameException extends OWSException
{
	/**
	 * Fixed serialization id; keep it unchanged so serialized instances still deserialize.
	 */
	static final long serialVersionUID = 666005666L;

	public KvpInvalidKeyNameException()
	{
		super();
    }

	public KvpInvalidKeyNameException(String s)
	{
		super(s);
    }
}
