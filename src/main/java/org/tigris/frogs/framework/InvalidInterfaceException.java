/*
 * Declares an OWSException subtype of its own, so handlers can catch this case alone, carrying an
 * optional message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class InvalidInterfaceException extends OWSException
{
    static final long serialVersionUID = 666016666L;

    public InvalidInterfaceException()
    {
        super();
    }

    public InvalidInterfaceException(String message)
    {
        super(message);
    }
}
