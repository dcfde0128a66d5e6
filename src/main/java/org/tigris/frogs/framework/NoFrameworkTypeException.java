/*
 * Declares a separate OWSException subtype, so this failure can be caught on its own, with an
 * optional message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class NoFrameworkTypeException extends OWSException
{
    static final long serialVersionUID = 666021666L;

    public NoFrameworkTypeException()
    {
        super();
    }

    public NoFrameworkTypeException(String message)
    {
        super(message);
    }
}
