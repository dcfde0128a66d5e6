/*
 * Declares a distinct OWSException subtype, built empty or with a message, for callers to tell
 * this failure apart.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class IDNotUniqueException extends OWSException
{
    static final long serialVersionUID = 666015666L;

    public IDNotUniqueException()
    {
        super();
    }

    public IDNotUniqueException(String message)
    {
        super(message);
    }
}
