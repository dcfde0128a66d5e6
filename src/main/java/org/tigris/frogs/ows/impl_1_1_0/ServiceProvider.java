/*
 * Mutable description of the organisation offering a service: its name, provider site and contact.
 * Each accessor pair reads or replaces one field, and every field is null at first.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ProviderSiteType;
import org.tigris.frogs.ows.ServiceContactType;
import org.tigris.frogs.ows.ServiceProviderType;

public class ServiceProvider implements ServiceProviderType {

    private String name = null;
    /**
     * Public as well as reachable through accessors, so code may assign it directly without
     * setOnlineResource.
     */
    public ProviderSiteType onlineResource = null;
    public ServiceContactType serviceContact = null;


    public String getProviderName() {
        return name;
    }

    public void setProviderName(String value) {
        this.name = value;
    }

    public ProviderSiteType getOnlineResource() {
        return onlineResource;
    }

    public void setOnlineResource(ProviderSiteType value) {
        this.onlineResource = value;
    }

    public ServiceContactType getServiceContact() {
        return serviceContact;
    }

    public void setServiceContact(ServiceContactType value) {
        this.serviceContact = value;
    }


}
