package org.tigris.frogs.ows;

/**
 * Same shape as OnlineResourceType: a string value with a ReferenceAttributeType.
 */
public interface ProviderSiteType {

	/**
	 * @return
	 * @uml.property  name="onlineResourceAttribute"
	 * @uml.associationEnd  
	 */
	public ReferenceAttributeType getOnlineResourceAttribute();
	
	/**
	 * @param onlineResourceAttribute
	 * @uml.property  name="onlineResourceAttribute"
	 */
	public void setOnlineResourceAttribute(ReferenceAttributeType onlineResourceAttribute);

	/**
	 * @return
	 * @uml.property  name="value"
	 */
	public String getValue();
	
	/**
	 * @param value
	 * @uml.property  name="value"
	 */
	public void setValue(String value);

}
