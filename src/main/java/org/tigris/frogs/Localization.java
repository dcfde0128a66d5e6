package org.tigris.frogs;

import org.tigris.frogs.resource.LocalizationBundle;

/**
 * Managing a single unique FROGS LocalizationBundle object.
 */
public class Localization
{
   public static final String RESOURCE_BASED_KEY = "FROGS.";
   /**
    * Each key extends the shared prefix; e.g. this one is "FROGS.OWS.Exception.".
    */
   public static final String RESOURCE_OWS_KEY   = RESOURCE_BASED_KEY+"OWS.Exception.";
   public static final String RESOURCE_JAXB_KEY  = RESOURCE_BASED_KEY+"JAXB.Exception.";
   public static final String RESOURCE_XML_KEY   = RESOURCE_BASED_KEY+"XML.";
   public static final String RESOURCE_XSLT_KEY  = RESOURCE_BASED_KEY+"XSLT.";

   // Fields
   private static LocalizationBundle internalResource = null;

   /**
    * Empty constructor
    */
   public Localization() {}

   /**
    * Get the localization object
    * @return An instance of the localized object
    */
   public static synchronized LocalizationBundle getResource()
   {
      // The bundle is built on first use and then reused.
      if (internalResource == null)
         internalResource = new LocalizationBundle();
      return internalResource;
   }

   /**
    * Drop the local object so it is created again on next use.
    */
   public static synchronized void refreshResource()
   {
      // After this call, the next getResource builds a new bundle.
      if (internalResource != null)
         internalResource = null;
   }
}
