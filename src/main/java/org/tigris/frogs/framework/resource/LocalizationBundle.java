package org.tigris.frogs.framework.resource;

/**
 * LocalizationBundle is derived from {@link org.tigris.frogs.resource.LocalizationBundle} and
 * reports its own class name as header class.
 *
 */
public class LocalizationBundle extends org.tigris.frogs.resource.LocalizationBundle {
    /**
     * Must equal this class's fully qualified name, since getHeaderClass returns it as the header
     * class.
     */
    private static String _HEADER = "org.tigris.frogs.framework.resource.LocalizationBundle";
    
    public LocalizationBundle() {
    }
    
    public String getHeaderClass() {
        return _HEADER;
    }
}
