/*
 * Declares its own OWSException subtype so callers can catch this case separately, built with or
 * without a message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class NoServiceNoVersionException extends OWSException
{
    static final long serialVersionUID = 666024666L;

    public NoServiceNoVersionException()
    {
        super();
    }

    public NoServiceNoVersionException(String message)
    {
        super(message);
    }
}
