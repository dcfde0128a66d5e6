/*
 * Builds one shared LocalizationBundle on demand and looks up error texts in it under a fixed key
 * prefix. getResource creates the bundle on its first call and ties it to that thread's context
 * class loader; refreshResource drops it, so the next call rebuilds it with whichever loader is
 * current then. Both are synchronized on the class, so two first calls cannot build two bundles.
 */
package org.tigris.frogs.framework;

import org.tigris.frogs.framework.resource.LocalizationBundle;

public class Localization
{

    private static LocalizationBundle internalResource = null;

    public Localization()
    {
        super();
    }

    public static synchronized LocalizationBundle getResource()
    {
        if (internalResource == null)
        {
            // First access, set the class loader
            internalResource = new LocalizationBundle();
            internalResource.setClassLoader(Thread.currentThread().getContextClassLoader());
        }
        return internalResource;
    }

    public static synchronized void refreshResource()
    {
        if (internalResource != null)
        {
            internalResource = null;
        }
    }

    public static String getErrorText(String code, String language)
    {
        // The key is the prefix plus the code, so code 12 looks up FROGS.OWS.PlugIn.Exception.12.
        return getResource().getText(language, getErrorKey() + code);
    }

    public static String getErrorTextSubs(String code, String value, String language)
    {
        return getResource().replaceSubs(language, getErrorKey() + code, value);
    }

    public static String getErrorTextSubs(String code, String[] values, String language)
    {
        return getResource().replaceSubs(language, getErrorKey() + code, values);
    }

    private static String getErrorKey()
    {
        return "FROGS.OWS.PlugIn.Exception.";
    }
}
