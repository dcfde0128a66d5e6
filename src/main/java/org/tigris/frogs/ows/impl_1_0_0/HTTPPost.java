package org.tigris.frogs.ows.impl_1_0_0;

/**
 * An HTTP POST entry; null until set.
 */
public class HTTPPost implements HTTPPostType {
	private RequestMethodType post = null;
	public RequestMethodType getPost() {
		return post;
	}
	public void setPost(RequestMethodType post) {
		this.post = post;
	}
}
