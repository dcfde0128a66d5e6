/*
 * Holds the session data of an incoming request and admits only the three WPS request names. A new
 * instance can be built empty or copied from client session data. Every request name, including
 * the copied one, passes through the validating setter, so an empty or unknown name fails with an
 * OWS error in the session's language.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSNullSessionException;

/**
 * Session data of a WPS request, limited to the WPS operations.
 */
public class WPSStandardSessionDataRequested extends StandardSessionDataRequested
{
    public WPSStandardSessionDataRequested()
    {
        super();

    }

    /**
     * Copies the client session data, validating the request name.
     *
     * @param clientData
     * @throws OWSException
     */
    public WPSStandardSessionDataRequested(StandardSessionDataRequestedType clientData) throws OWSException
    {
        super();
        if (clientData == null)
            throw new OWSNullSessionException();
        // The language is copied first because the request-name check below reports errors in
        // getLanguage(), so it must already hold the client's value.
        super.setLanguage(clientData.getLanguage());
        super.setOperationDescription(clientData.getOperationDescription());
        super.setOperationName(clientData.getOperationName());
        super.setOperationNegociable(clientData.isOperationNegociable());
        super.setOperationPublishable(clientData.isOperationPublishable());
        // The overridden setter is called rather than super's, so copied data goes through the
        // same name check as any later change.
        setRequestName(clientData.getRequestName());
        super.setServerName(clientData.getServerName());
        super.setSoapRequested(clientData.isSoapRequested());
        super.setSOAPServerName(clientData.getSOAPServerName());
        super.setStaticUrlPattern(clientData.getStaticUrl());
        super.setUrlPattern(clientData.getUrlPattern());
    }

    @Override
    public void setRequestName(String requestName) throws OWSException
    {
        // An empty name is reported as a missing parameter value, which is kept apart from a name
        // that is present but unknown.
        if (Utils.isEmptyString(requestName))
        {
            PlugInErrorHandler.throwMissingParameterValue(getLanguage());
        }
        if (!isRequestNameValid(requestName))
        {
            PlugInErrorHandler.throwOperationNotSupported(getLanguage());
        }
        super.setRequestName(requestName);
    }

    protected boolean isRequestNameValid(String requestName)
    {
        // The comparison ignores case, so "execute" or "GETCAPABILITIES" are accepted; it is
        // reached from setRequestName only after the empty-name check.
        if (requestName.equalsIgnoreCase("GetCapabilities")
 || requestName.equalsIgnoreCase("Execute")
 || requestName.equalsIgnoreCase("DescribeProcess"))
            return true;
        return false;
    }
}
