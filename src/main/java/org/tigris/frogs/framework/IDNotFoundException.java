/*
 * Declares a separate OWSException subtype for callers to catch on its own, with or without a
 * message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class IDNotFoundException extends OWSException
{
    static final long serialVersionUID = 666014666L;

    public IDNotFoundException()
    {
        super();
    }

    public IDNotFoundException(String message)
    {
        super(message);
    }

}
