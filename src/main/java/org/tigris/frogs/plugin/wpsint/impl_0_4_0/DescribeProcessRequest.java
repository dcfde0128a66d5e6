package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * DescribeProcess request fields: service, version and the identifiers of the processes to
 * describe. All are null until set, and the identifier array is kept by reference.
 */
public class DescribeProcessRequest implements DescribeProcessRequestType
{
	private String version = null;
	private String service = null;
	private CodeType[] identifier = null;

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getService()
	{
		return service;
	}

	public void setService(String service)
	{
		this.service = service;
	}

	public CodeType[] getIdentifier()
	{
		return identifier;
	}

	public void setIdentifier(CodeType[] identifier)
	{
		this.identifier = identifier;
	}

}
