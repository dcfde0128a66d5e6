/*
 * Common view of a simulated input value: its identifier plus its data object.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

public interface SimulateDataValueType {
	
    public String getIdentifier();
    /**
     * The runtime class tells which kind of data this is.
     */
    public Object getData();
    
}
