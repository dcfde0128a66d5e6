/*
 * Declares its own OWSException subtype so this failure can be caught on its own, with an optional
 * message text.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class InvalidReportServiceVersionException extends OWSException
{
    static final long serialVersionUID = 666018666L;

    public InvalidReportServiceVersionException()
    {
        super();
    }

    public InvalidReportServiceVersionException(String message)
    {
        super(message);
    }
}
