/*
 * Contract for a DCP entry that carries one HTTP block.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public interface DCPExtendedType {
	public abstract HTTPExtendedType getHTTP();
	
	public abstract void setHTTP(HTTPExtendedType http);
}
