package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.ServiceSession;

/**
 * WPS session. Holds two objects: the init parameters and the service session.
 */
public class WpsSession
{
    /**
     * Both fields stay null after the empty constructor, and the getters return null until set.
     */
    private InitParameters initParam = null;

    private ServiceSession session = null;

    /**
     * Empty constructor.
     * 
     */
    public WpsSession()
    {
    }

    /**
     * Basic Constructor.
     * 
     * @param initParam
     *            init parameters
     * @param session
     *            service session
     */
    public WpsSession(InitParameters initParam, ServiceSession session)
    {
        // Neither argument is checked, so either may be null.
        setInitParam(initParam);
        setSession(session);
    }

    /**
     * @return initParam.
     */
    public InitParameters getInitParam()
    {
        return initParam;
    }

    /**
     * @param initParam
     *            initParam to set.
     */
    public void setInitParam(InitParameters initParam)
    {
        this.initParam = initParam;
    }

    /**
     * @return session.
     */
    public ServiceSession getSession()
    {
        return session;
    }

    /**
     * @param session
     *            session to set.
     */
    public void setSession(ServiceSession session)
    {
        this.session = session;
    }

}
