package org.tigris.frogs.ows;

/**
 * Provider of the service: the name as a string, the site as a ProviderSiteType and the contact as
 * a ServiceContactType.
 */
public interface ServiceProviderType {

	/**
     * @return  Returns the providerName.
     * @uml.property  name="providerName"
     */
    public String getProviderName();

    /**
     * @param providerName  The providerName to set.
     * @uml.property  name="providerName"
     */
    public void setProviderName(String providerName);

    /**
     * @return
     * @uml.property  name="onlineResource"
     * @uml.associationEnd  
     */
    public ProviderSiteType getOnlineResource();

    /**
     * @param onlineResource
     * @uml.property  name="onlineResource"
     */
    public void setOnlineResource(ProviderSiteType onlineResource);

    /**
     * @return
     * @uml.property  name="serviceContact"
     * @uml.associationEnd  
     */
    public ServiceContactType getServiceContact();

    /**
     * @param serviceContact
     * @uml.property  name="serviceContact"
     */
    public void setServiceContact(ServiceContactType serviceContact);

}
