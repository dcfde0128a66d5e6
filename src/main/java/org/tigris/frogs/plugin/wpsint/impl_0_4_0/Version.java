/*
 * Holds the release string that the GetCapabilities code reports as the service version.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public class Version {
	
	public static final String RELEASE = "0.4.0";
	
}
