/*
 * Holds one DCP entry that wraps a single HTTP block.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public class DCP implements DCPExtendedType {
	private HTTPExtendedType http=null;
	public  HTTPExtendedType getHTTP() {
		return http;
	}
	public  void setHTTP(HTTPExtendedType http) {
		this.http=http;
	}
	
}
