/*
 * Holds the provider's site as an optional text value plus an online-resource reference attribute.
 * The two fields are set and read independently, with no rule tying one to the other.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ProviderSiteType;
import org.tigris.frogs.ows.ReferenceAttributeType;

public class ProviderSite implements ProviderSiteType{    
	/**
	 * Both fields start null and stay null until a setter runs, so writers must tolerate either
	 * being absent.
	 */
	private ReferenceAttributeType onlineResourceAttribute = null;
	private String value=null;
    public  ReferenceAttributeType getOnlineResourceAttribute() {
        return onlineResourceAttribute;
        }
    public  String getValue() {
        return value;
        }
    public  void setOnlineResourceAttribute(ReferenceAttributeType onlineResourceAttribute) {
        this.onlineResourceAttribute=onlineResourceAttribute;
        }
    public  void setValue(String value) {
        this.value=value;
        }
}
