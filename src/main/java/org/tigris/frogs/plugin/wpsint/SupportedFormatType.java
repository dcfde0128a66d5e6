/*
 * Exposes the list of supported formats as a string array.
 */
package org.tigris.frogs.plugin.wpsint;

public interface SupportedFormatType 
{
    public String[]  getFormats();
}
