/*
 * OWSException subtype that DataCachedValue throws when a cache entry would get an empty name.
 */
package org.tigris.frogs;

public class DataCachedNameEmptyException extends OWSException {

	
	static final long serialVersionUID= 666008666L;
	
	public DataCachedNameEmptyException() { super(); }
	public DataCachedNameEmptyException(String s) { super(s); }
	
}
