package org.tigris.frogs.ows.impl_1_0_0;

/**
 * The HTTP platform of an operation; null until set.
 */
public class DCP implements DCPType {
	private HTTPType http = null;
	public HTTPType getHTTP() {
		return http;
	}
	public void setHTTP(HTTPType http) {
		this.http = http;
	}
}
