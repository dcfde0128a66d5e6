package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.plugin.wpsint.impl_0_4_0.resource.LocalizationBundle;

public class Localization 
{
	public static final String LocalizeError = "WPS.0.4.0.Exception.";
	
	/**
	 * <b>getLocalizeErrorCode:</b> build the localization key of an error code.
	 *
	 * @param errorCode, the error code to append to the error key prefix.
	 *
	 * @return the localization key of the error.
	 */
	public static String getLocalizeErrorCode(String errorCode)
	{
		// E.g. "42" gives "WPS.0.4.0.Exception.42".
		return LocalizeError+errorCode;
	}
	
	private static LocalizationBundle internalResource=null;
	
	/**
	 * <b>getResource:</b> get the localize resource, created on first use with the context class loader of the current thread.
	 *
	 * @return a LocalizationBundle object.
	 */
	public static synchronized LocalizationBundle getResource()
	{
		// Built once and cached. The class loader comes from whichever thread calls this first and
		// stays in use until refreshResource.
		if(internalResource==null)
		{
			internalResource=new LocalizationBundle();
			internalResource.setClassLoader(Thread.currentThread().getContextClassLoader());
		}
		return internalResource;
	}
	
	/**
	 * Drops the cached bundle so the next getResource builds a new one with the calling thread's
	 * loader.
	 */
	public static synchronized void refreshResource()
	{
		if(internalResource!=null)
		{
			internalResource=null;
		}
	}
}
