package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for the distributed computing platform of an operation; only HTTP is defined.
 */
public interface DCPType {

	public abstract HTTPType getHTTP();

	public abstract void setHTTP(HTTPType http);
}
