package org.tigris.frogs.ows;

/**
 * Seven string properties whose names match the XLink attributes href, role, arcrole, title, show,
 * actuate and type. No value checks are declared, so any string can be set.
 */
public interface ReferenceAttributeType {

	/**
	 * @return
	 * @uml.property  name="actuate"
	 */
	public String getActuate();
	
	/**
	 * @param actuate
	 * @uml.property  name="actuate"
	 */
	public void setActuate(String actuate);
	
	/**
	 * @return
	 * @uml.property  name="arcrole"
	 */
	public String getArcrole();

	/**
	 * @param arcrole
	 * @uml.property  name="arcrole"
	 */
	public void setArcrole(String arcrole);
	
	/**
	 * @return
	 * @uml.property  name="href"
	 */
	public String getHref();
	
	/**
	 * @param href
     * @uml.property  name="href"
     */
	public void setHref(String href);
	
	/**
	 * @return
     * @uml.property  name="role"
     */
	public String getRole();
	
	/**
	 * @param role
     * @uml.property  name="role"
     */
	public void setRole(String role);
	
	/**
	 * @return
     * @uml.property  name="show"
     */
	public String getShow();
	
	/**
	 * @param show
     * @uml.property  name="show"
     */
	public void setShow(String show);
	
	/**
	 * @return
     * @uml.property  name="title"
     */
	public String getTitle();
	
	/**
	 * @param title
     * @uml.property  name="title"
     */
	public void setTitle(String title);
	
	/**
	 * @return
     * @uml.property  name="type"
     */
	public String getType();
	
	/**
	 * @param type
     * @uml.property  name="type"
     */
	public void setType(String type);
	
	
}
