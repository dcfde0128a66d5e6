/*
 * Subclass of the shared localization bundle whose getHeaderClass reports this class's own fully
 * qualified name as the header that identifies the bundle.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0.resource;

public class LocalizationBundle extends org.tigris.frogs.resource.LocalizationBundle {
	
	/**
	 * Header identifying this class.
	 */
	private static String _HEADER = "org.tigris.frogs.plugin.wpsint.impl_0_4_0.resource.LocalizationBundle";
	
	/**
	 * Class constructor
	 */
	public LocalizationBundle() {}
	
	/* (non-Javadoc)
	 * @see org.tigris.frogs.resource.LocalizationBundle#getHeaderClass()
	 */
	public String getHeaderClass() {
		return _HEADER;
	}	
	
}
