/*
 * Public static strings for release, prefix and namespace; FULLNAMESPACE is joined once at class
 * load.
 */
package org.tigris.frogs.ows.impl_1_0_0;

public class Version {
    public static String RELEASE="1.0.0";
	public static String PREFIX="xmlns:ows";
	public static String NAMESPACE="http://www.opengeospatial.net/ows";
	/**
	 * Built when the class loads, as the prefix, an equals sign and the namespace in double
	 * quotes. The fields are not final, so changing PREFIX or NAMESPACE later leaves this string
	 * as it was.
	 */
	public static String FULLNAMESPACE=PREFIX + "=\"" + NAMESPACE + "\""; 

}
