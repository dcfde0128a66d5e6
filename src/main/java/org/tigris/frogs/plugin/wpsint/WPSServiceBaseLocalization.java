/*
 * Holds one lazily built localization bundle shared process-wide; getResource creates it on first
 * use and refreshResource drops it so the next call rebuilds it.
 */
package org.tigris.frogs.plugin.wpsint;

import org.tigris.frogs.plugin.wpsint.resource.LocalizationBundle;

public class WPSServiceBaseLocalization
{
	private static LocalizationBundle internalResource = null;
	
	public static synchronized LocalizationBundle getResource()
	{
		if (internalResource==null)
		{
			internalResource = new LocalizationBundle();
			// The loader comes from whichever thread makes the first call after creation or
			// refresh.
			internalResource.setClassLoader(Thread.currentThread().getContextClassLoader());
		}
		return internalResource;
	}
	
	public static synchronized void refreshResource()
	{
		if (internalResource != null)
			internalResource = null;
	}
	
}
