/*
 * Holds one named value plus an ordered list of nested name/value attributes, each itself a
 * KvpDataInputFieldInfo. KvpDataInputFields creates one of these per parsed field and adds the
 * field's '@' attributes here. Name lookups ignore case and return the first match. Index lookups
 * walk the list from the start.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.util.ArrayList;
import java.util.ListIterator;

import org.tigris.frogs.commons.Utils;

public class KvpDataInputFieldInfo
{
	private String name="";
	private String value="";
	/**
	 * Raw list that only ever receives KvpDataInputFieldInfo objects, because every lookup casts
	 * its elements to that type.
	 */
	private ArrayList listAttributes=new ArrayList();
	
	public KvpDataInputFieldInfo()
	{
		
	}
	
	public KvpDataInputFieldInfo(String name,String value)
	{
		setName(name);
		setValue(value);
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name=name;
	}

	public String getValue()
	{
		return value;
	}
	
	public void setValue(String value)
	{
		this.value=value;
	}
	
	/**
	 * A null argument is skipped but still returned. Duplicate names are kept in insertion order.
	 */
	public  KvpDataInputFieldInfo addAttribute(KvpDataInputFieldInfo param)
	{
		if(param!=null)
		{
			listAttributes.add(param);
		}
		return param;
	}
	
	public  KvpDataInputFieldInfo addAttribute(String name,String value)
	{
		return addAttribute(new KvpDataInputFieldInfo(name,value));
	}
	
	public KvpDataInputFieldInfo getAttribute(String name)
	{
		KvpDataInputFieldInfo classStored;
		ListIterator listPlugIn=listAttributes.listIterator();
	    while (listPlugIn.hasNext())
	    {
	      // get next attribute in the list
	      classStored=(KvpDataInputFieldInfo)listPlugIn.next();
	      // The first case-insensitive match wins, so if "crs" was added before "CRS", asking for
	      // either name returns "crs". The method returns null when no name matches.
	      if(classStored.getName().equalsIgnoreCase(name))
	      {
	    	  return classStored;
	      }
	    }
	  return null;
	}
	
	public String getAttributeValue(String name)
	{
		  KvpDataInputFieldInfo attr=getAttribute(name);
		  if(attr!=null)
		  {
			  return attr.getValue();
		  }
		return null;
	}
	
	public KvpDataInputFieldInfo getAttribute(int index)
	{
		int loop=0;
		KvpDataInputFieldInfo classStored;
		ListIterator listPlugIn=listAttributes.listIterator();
	    while (listPlugIn.hasNext())
	    {
	      // get next attribute in the list
	      classStored=(KvpDataInputFieldInfo)listPlugIn.next();
	      // The counter advances once per element, so a negative or too-large index runs off the
	      // end and yields null instead of throwing.
	      if((loop++)==index)
	      {
	    	  return classStored;
	      }
	    }
	  return null;
	}
	
	public String getAttributeValue(int index)
	{
		  KvpDataInputFieldInfo attr=getAttribute(index);
		  if(attr!=null)
		  {
			  return attr.getValue();
		  }
		return null;
	}
	
	public String[] getAttributeNames()
	{
		  String[] methods=null;
		  // With no attributes the result is null, not an empty array, so callers must check for
		  // null.
		  if(sizeAttributes()>0)
		  {
			  int index=0;
			  methods=new String[sizeAttributes()];
			  KvpDataInputFieldInfo classStored;
			  ListIterator listPlugIn=listAttributes.listIterator();
			  while (listPlugIn.hasNext())
			  {
				 classStored=(KvpDataInputFieldInfo)listPlugIn.next();
				 methods[index++]=new String(classStored.getName());
			  }
		  }
		  return methods;
	}
	
	public boolean isAttributeNameExist(String name)
	{
		if(getAttribute(name)!=null)
		{
			return true;
		}
		return false;
	}
	
	public boolean isAttributeNameContainValue(String name)
	{
		if(getAttribute(name)!=null)
		{
			// True only when the attribute exists and its value is non-empty according to
			// Utils.isEmptyString.
			return getAttribute(name).isContainValue();
		}
		return false;
	}
	
    public int sizeAttributes()
    {
      return listAttributes.size();
    }
    
    public boolean isContainAttributes()
    {
    	if(sizeAttributes()>0)
    	{
    		return true;
    	}
    	return false;
    }
    
    public boolean isContainValue()
    {
    	return !Utils.isEmptyString(getValue());
    }
    
    public void clearAttributes()
    {
      listAttributes.clear();
    }
    
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(getName()+"=["+getValue()+"]\n");
		for(int inxAttr=0;inxAttr<sizeAttributes();inxAttr++)
		{
			// Each attribute prints through its own toString, so nesting is rendered recursively;
			// name "a", value "1" with attribute b=2 gives "a=[1]\n b=[2]\n".
			buf.append(" "+getAttribute(inxAttr).toString());
		}
		return buf.toString();
	}
}
