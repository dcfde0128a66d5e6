package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for an HTTP POST entry: the request method reached with POST.
 */
public interface HTTPPostType {

	public abstract RequestMethodType getPost();

	public abstract void setPost(RequestMethodType post);
}
