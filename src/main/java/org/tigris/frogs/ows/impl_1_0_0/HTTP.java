package org.tigris.frogs.ows.impl_1_0_0;

/**
 * The GET and POST entries of an operation. The arrays are kept by reference; null until set.
 */
public class HTTP implements HTTPType {
	private HTTPGetType[] httpGets = null;
	private HTTPPostType[] httpPosts = null;
	public HTTPGetType[] getHTTPGetOr() {
		return httpGets;
	}
	public void setHTTPGetOr(HTTPGetType[] httpGets) {
		this.httpGets = httpGets;
	}
	public HTTPPostType[] getHTTPPostOr() {
		return httpPosts;
	}
	public void setHTTPPostOr(HTTPPostType[] httpPosts) {
		this.httpPosts = httpPosts;
	}
}
