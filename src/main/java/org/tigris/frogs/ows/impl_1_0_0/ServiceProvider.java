/*
 * Holds the service provider section: a provider name, a site object and a contact object. A
 * caller fills it through the setters and reads it back through matching getters, with no
 * validation in between.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ProviderSiteType;
import org.tigris.frogs.ows.ServiceContactType;
import org.tigris.frogs.ows.ServiceProviderType;

public class ServiceProvider implements ServiceProviderType {
    /**
     * getProviderName and setProviderName use this field, so the name has no separate storage
     * under the accessor's name.
     */
    private String name=null;
    private ProviderSiteType onlineResource=null;
    private ServiceContactType serviceContact=null;
    public String getProviderName() {
        return name;
        }
    public void setProviderName(String providerName) {
        name=providerName;
        }
    public  ProviderSiteType getOnlineResource() {
		return onlineResource;
    }
    public  void setOnlineResource(ProviderSiteType onlineResource) {
        this.onlineResource=onlineResource;
    }
    public  ServiceContactType getServiceContact() {
		return serviceContact;
}
    public  void setServiceContact(ServiceContactType providerContact) {
        serviceContact=providerContact;
    }
        
}
