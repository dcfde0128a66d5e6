package org.tigris.frogs.ows.impl_1_0_0;

/**
 * An HTTP GET entry; null until set.
 */
public class HTTPGet implements HTTPGetType {
	private RequestMethodType get = null;
	public RequestMethodType getGet() {
		return get;
	}
	public void setGet(RequestMethodType get) {
		this.get = get;
	}
}
