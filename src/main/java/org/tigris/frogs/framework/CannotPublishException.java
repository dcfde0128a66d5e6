/*
 * Declares a distinct OWSException subtype for callers to catch on its own, with an optional
 * message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class CannotPublishException extends OWSException
{
    static final long serialVersionUID = 666032666L;

    public CannotPublishException()
    {
        super();
    }

    public CannotPublishException(String message)
    {
        super(message);
    }
}
