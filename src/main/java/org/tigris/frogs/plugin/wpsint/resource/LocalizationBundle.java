package org.tigris.frogs.plugin.wpsint.resource;

/**
 * Resource bundle for WPS plugin.
 * 
 */
public class LocalizationBundle extends org.tigris.frogs.resource.LocalizationBundle {

	/**
	 * Header identifying this class.
	 */
	private static String _HEADER = "org.tigris.frogs.plugin.wpsint.resource.LocalizationBundle";
	
	/**
	 * Class constructor
	 */
	public LocalizationBundle() {}
	
	/* (non-Javadoc)
	 * @see org.tigris.frogs.resource.LocalizationBundle#getHeaderClass()
	 */
	public String getHeaderClass() {
		// The header matches this class's qualified name, which differs from the impl_0_4_0 bundle
		// only by package.
		return _HEADER;
	}
	
}
