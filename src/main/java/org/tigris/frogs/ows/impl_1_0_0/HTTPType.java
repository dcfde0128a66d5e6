package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for the HTTP addresses of an operation: any number of GET and of POST entries.
 */
public interface HTTPType {

	public abstract HTTPGetType[] getHTTPGetOr();

	public abstract void setHTTPGetOr(HTTPGetType[] httpGets);

	public abstract HTTPPostType[] getHTTPPostOr();

	public abstract void setHTTPPostOr(HTTPPostType[] httpPosts);
}
