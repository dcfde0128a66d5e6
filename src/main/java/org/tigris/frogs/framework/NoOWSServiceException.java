/*
 * Declares a distinct OWSException subtype for callers to catch on its own, carrying an optional
 * message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class NoOWSServiceException extends OWSException
{
    static final long serialVersionUID = 666023666L;

    public NoOWSServiceException()
    {
        super();
    }

    public NoOWSServiceException(String message)
    {
        super(message);
    }
}
