/*
 * Holds a plug-in's service name, version and descriptor, plus a key derived from service and
 * version. setUniqueKey builds that key from the current fields through generateUniqueKey.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.xmlschema.FrogsPlugIn;

public class PlugInInfo
{
    public String service = null;
    public String version = null;
    public String uniqueKey = null;

    public FrogsPlugIn plugInType = null;
    /**
     * Source of padding characters, so at most four '0's can be taken from it.
     */
    private byte zeroBytes[] = {'0', '0', '0', '0'};

    public PlugInInfo()
    {
        super();
    }

    public FrogsPlugIn getPlugIn()
    {
        return (this.plugInType);
    }


    public void setPlugIn(FrogsPlugIn plugInType)
    {
        this.plugInType = plugInType;
    }

    public String getService()
    {
        return service;
    }

    public void setService(String service)
    {
        this.service = service;
    }

    public String getUniqueKey()
    {
        return (this.uniqueKey);
    }

    /**
     * Service and version must be set first. The key is not recomputed when either changes later.
     */
    public void setUniqueKey()
    {
        this.uniqueKey = generateUniqueKey(this.getService(), this.getVersion());
    }

    /**
     * Version must be non-null, or split throws NullPointerException.
     */
    public String generateUniqueKey(String service, String version)
    {

        String newVersion = new String();

        String listNumbers[] = version.split("\\.", 3);
        for (int index = 0; index < listNumbers.length; index++)
        {
            listNumbers[index] = listNumbers[index].trim();
            // Parts shorter than four characters get leading zeros, so an empty part becomes
            // "0000". Longer parts are kept whole.
            if (listNumbers[index].length() < 4)
            {
                String zerosLead = new String(zeroBytes, 0, (4 - listNumbers[index].length()));
                newVersion = newVersion + zerosLead + listNumbers[index] + ".";
            }
            else
            {
                newVersion = newVersion + listNumbers[index] + ".";
            }
        }

        // For service "pay" and version "1.2" this gives "SERV-pay_VERS-0001.0002.", which ends
        // with a dot.
        return (new StringBuilder("SERV-").append(service).append("_").append("VERS-").append(newVersion).toString());
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
