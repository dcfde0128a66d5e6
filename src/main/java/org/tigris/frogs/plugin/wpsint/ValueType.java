/*
 * Minimal value description exposing only its datatype name.
 */
package org.tigris.frogs.plugin.wpsint;

public interface ValueType
{
	/**
	 * 
	 * Property : Datatype
	 * 
	 */
	public 	String  getDatatype();

}
