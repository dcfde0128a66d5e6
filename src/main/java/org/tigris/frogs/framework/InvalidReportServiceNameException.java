/*
 * Declares a separate OWSException subtype for callers to catch apart from the others, carrying
 * only an optional message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class InvalidReportServiceNameException extends OWSException
{
    static final long serialVersionUID = 666017666L;

    public InvalidReportServiceNameException()
    {
        super();
    }

    public InvalidReportServiceNameException(String message)
    {
        super(message);
    }
}
