/*
 * Declares a distinct OWSException subtype for callers to catch on its own, with an optional
 * message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class PlugInException extends OWSException
{
    static final long serialVersionUID = 666025666L;

    public PlugInException()
    {
        super();
    }

    public PlugInException(String message)
    {
        super(message);
    }
}
