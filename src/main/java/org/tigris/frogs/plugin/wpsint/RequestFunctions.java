/*
 * Builds OWS keyword and code objects from plain strings, returning null instead of an empty
 * object when there is nothing to hold; getKeywordsType delegates its type code to getCodeType.
 */
package org.tigris.frogs.plugin.wpsint;

import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.KeywordsType;
import org.tigris.frogs.ows.impl_1_1_0.Keywords;

public class RequestFunctions
{
	public static KeywordsType getKeywordsType(String[] listKeywords, String codeSpace, String codeType)
	{
		KeywordsType keywords = null;
		// A null list yields null even if a code space or type is given.
		if (listKeywords!=null)
		{
			keywords = new Keywords();
			keywords.setKeywords(listKeywords);
			keywords.setTypeCode(getCodeType(codeSpace, codeType));
		}
		
		return keywords;
	}

	public static KeywordsType getKeywordsType(String[] listKeywords)
	{
		return getKeywordsType(listKeywords, null, null);
	}

	
	public static CodeType getCodeType(String codeSpace, String value)
	{
		CodeType codeType = null;
		// Only non-null fields are set; e.g. (null, "x") gives a code with value x and no code
		// space.
		if (codeSpace!=null || value!=null)
		{
			codeType = new org.tigris.frogs.ows.impl_1_1_0.Code();
			if (codeSpace!=null)
				codeType.setCodeSpaceAttribute(codeSpace);
			if (value!=null)
				codeType.setValue(value);
			
		}
		return codeType;
	}
}
