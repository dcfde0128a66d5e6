/*
 * Mutable code value paired with an optional code space, implementing CodeType; every constructor
 * funnels through the two-argument one, so omitted parts stay null.
 */
package org.tigris.frogs.plugin.wpsint;

import org.tigris.frogs.ows.CodeType;

public class Code implements CodeType 
{
	private   String codeSpace;
	private   String name;
	
	public Code()
	{
		this(null, null);
	}
	
	public Code(String name)
	{
		this(name, null);
	}
	
	/**
	 * Argument order is value first, then code space.
	 */
	public Code(String name, String codespace)
	{
		this.setValue(name);
		this.setCodeSpaceAttribute(codespace);
	}
	
	public String getCodeSpaceAttribute()
	{
		return codeSpace;
	}
	public String getValue()
	{
		return name;
	}
	public void setCodeSpaceAttribute(String codeSpace)
	{
		this.codeSpace = codeSpace;
	}
	public void setValue(String name)
	{
		this.name = name;
	}
}
