/*
 * Constants naming the release and the XML namespace prefix and URI for this binding.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public class Version {
	
    public static String RELEASE = "1.1.0";
    public static String PREFIX = "xmlns:ows";
    public static String NAMESPACE = "http://www.opengeospatial.net/ows";
	/**
	 * Joins prefix and quoted namespace into one attribute declaration; built at class load, so
	 * later changes to PREFIX or NAMESPACE do not reach it.
	 */
	public static String FULLNAMESPACE = PREFIX+"=\""+NAMESPACE+"\"";
}
