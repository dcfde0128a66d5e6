/*
 * Declares a distinct OWSException subtype so handlers can catch this one case apart, carrying an
 * optional message.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.OWSException;

public class MoreThanOneMostRecentPerServiceException extends OWSException
{
    static final long serialVersionUID = 666019666L;

    public MoreThanOneMostRecentPerServiceException()
    {
        super();
    }

    public MoreThanOneMostRecentPerServiceException(String message)
    {
        super(message);
    }
}
