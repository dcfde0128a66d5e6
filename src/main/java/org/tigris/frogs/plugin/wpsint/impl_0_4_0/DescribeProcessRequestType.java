/*
 * Describes a process-description request: version, service name and an array of process
 * identifiers.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

public interface DescribeProcessRequestType 
{
	public String getVersion();
	public void setVersion(String version);
	
	public String getService();
	public void setService(String service);
	
	public CodeType[] getIdentifier();
	public void setIdentifier(CodeType[] identifier);
	
}
