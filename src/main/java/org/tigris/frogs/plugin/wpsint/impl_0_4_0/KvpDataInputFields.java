package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.util.ArrayList;
import java.util.ListIterator;

import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Utils;

/**
 * Ordered list of top-level fields parsed from a data inputs string; fields with the same name are
 * all kept.
 */
public class KvpDataInputFields
{
	private ArrayList listFields=new ArrayList();
	
	public KvpDataInputFields()
	{
		listFields=new ArrayList();
	}
	
	/**
	 * The string is formated following this format.<br>
	 * Field1=val1;Field2=val2;field2=val3@attr1=va11@attr2=val2;Field3=val4.<br>
	 * Our process data field is composed with a list of KeyName=Value pair separated by a ";".<br>
	 * Each value can be followed by a list of atributes. An atribute is a KeyName=Value pair separated
	 * by '@' which is extracted from the field value (left part of the atribute character).<br>
	 * <br><i>WARRNING: This function uses Io.URLDecoder() to decode the field and attribute values.</i>
	 * @param dataInputs is a string formated like a HTTP get QueryString.
	 */
	public KvpDataInputFields(String dataInputs)
	{
		listFields=new ArrayList();
		// Null or empty input leaves the list empty.
		if(!Utils.isEmptyString(dataInputs))
		{
			// Extract all field and values attributes.
			String[] fieldsName=dataInputs.split(";");
			// Splitting happens before Io.URLDecoder runs, so a raw ';' or '@' inside a value acts
			// as a separator. Names are trimmed but never decoded.
			for(int fieldIndex=0;fieldIndex<fieldsName.length;fieldIndex++)
			{
				// Only the first '=' splits, so "a=b=c" gives name "a" and value "b=c". A part
				// with no '=', or with '=' first, is dropped.
				int posEqual=fieldsName[fieldIndex].indexOf("=");
				// Check if the name has at least one character
				if(posEqual>0)
				{
					// If the name is valid extract it and add the data to the field array.
					String fieldName=fieldsName[fieldIndex].substring(0,posEqual).trim();
					// A name made only of spaces trims to empty, and the whole part is dropped.
					if(!Utils.isEmptyString(fieldName)) // If key not exist so continue
					{
						String leftOver=fieldsName[fieldIndex].substring(posEqual+1);
						// Check if attributes come with the data field
						int posAt=leftOver.indexOf("@");
						// The value ends at the first '@'; e.g.
						// "field2=val3@attr1=va11@attr2=val2" gives value "val3" and the
						// attributes attr1 and attr2.
						if(posAt!=-1) // Attributes exist so extract it
						{
							// First extract the value
							String value=leftOver.substring(0,posAt);
							// and the all attributes if value exist
							String[] attributes=leftOver.substring(posAt).split("@");
							// Extract the keyname and value from the attribute string and put in the attributtes array
							KvpDataInputFieldInfo attribute=add(fieldName,Io.URLDecoder(value)); 
							// The split text starts with '@', so the first piece is empty and is
							// skipped below because it has no '='.
							for(int attrIndex=0;attrIndex<attributes.length;attrIndex++)
							{
								int posAttrEqual=attributes[attrIndex].indexOf("=");
								// Check if the atribut name has at least one character
								if(posAttrEqual>0)
								{
									String attrName=attributes[attrIndex].substring(0,posAttrEqual).trim();
									if(!Utils.isEmptyString(attrName)) // If key not exist so continue
									{
										attribute.addAttribute(attrName,Io.URLDecoder(attributes[attrIndex].substring(posAttrEqual+1)));
									}
									else
									{
										// Reached when the attribute name is only spaces; it is
										// kept with an empty name and a null value.
										attribute.addAttribute(attrName,null);
									}
								}
							}
						}
						else
						{
							add(fieldName,Io.URLDecoder(leftOver));
						}
					}
				}
			}
		}
	}
	
	public  KvpDataInputFieldInfo add(KvpDataInputFieldInfo param)
	{
		if(param!=null)
		{
			listFields.add(param);
		}
		return param;
	}
	
	public  KvpDataInputFieldInfo add(String name,String value)
	{
		return add(new KvpDataInputFieldInfo(name,value));
	}
	
	/**
	 * Ignores case and returns the first field with that name, or null.
	 */
	public KvpDataInputFieldInfo getName(String name)
	{
		KvpDataInputFieldInfo classStored;
		ListIterator listPlugIn=listFields.listIterator();
	    while (listPlugIn.hasNext())
	    {
	      // get next field in the list
	      classStored=(KvpDataInputFieldInfo)listPlugIn.next();
	      if(classStored.getName().equalsIgnoreCase(name))
	      {
	    	  return classStored;
	      }
	    }
	  return null;
	}
	
	/**
	 * Linear walk; a negative or out-of-range index gives null.
	 */
	public KvpDataInputFieldInfo getName(int index)
	{
		int loop=0;
		KvpDataInputFieldInfo classStored;
		ListIterator listPlugIn=listFields.listIterator();
	    while (listPlugIn.hasNext())
	    {
	      // get next field in the list
	      classStored=(KvpDataInputFieldInfo)listPlugIn.next();
	      if((loop++)==index)
	      {
	    	  return classStored;
	      }
	    }
	  return null;
	}
	
	/**
	 * Returns null rather than an empty array when there are no fields.
	 */
	public String[] getNames()
	{
		  String[] methods=null;
		  if(size()>0)
		  {
			  int index=0;
			  methods=new String[size()];
			  KvpDataInputFieldInfo classStored;
			  ListIterator listPlugIn=listFields.listIterator();
			  while (listPlugIn.hasNext())
			  {
				 classStored=(KvpDataInputFieldInfo)listPlugIn.next();
				 methods[index++]=new String(classStored.getName());
			  }
		  }
		  return methods;
	}
	
	public boolean isNameExist(String name)
	{
		if(getName(name)!=null)
		{
			return true;
		}
		return false;
	}
	
    public int size()
    {
      return listFields.size();
    }
    
    public void clear()
    {
      listFields.clear();
    }
    
    public boolean isEmpty()
    {
    	if(size()>0)
    	{
    		return false;
    	}
    	return true;
    }
    
	/**
	 * Prints "nothing" when empty, otherwise each field's text back to back.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		if(size()==0)
		{
			buf.append("nothing");
		}
		else
		{
			for(int inx=0;inx<size();inx++)
			{
				buf.append(getName(inx).toString());
			}
		}
		return buf.toString();
	}
}
