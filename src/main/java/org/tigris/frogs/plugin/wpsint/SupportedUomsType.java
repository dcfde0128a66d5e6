/*
 * Exposes the list of supported units of measure as strings.
 */
package org.tigris.frogs.plugin.wpsint;

public interface SupportedUomsType
{
    public String[]  getUoms();
}
