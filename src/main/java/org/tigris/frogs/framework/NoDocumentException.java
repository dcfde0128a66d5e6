/*
 * Declares its own OWSException subtype for callers to catch separately, created empty or with a
 * message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class NoDocumentException extends OWSException
{
    static final long serialVersionUID = 666020666L;

    public NoDocumentException()
    {
        super();
    }

    public NoDocumentException(String message)
    {
        super(message);
    }
}
