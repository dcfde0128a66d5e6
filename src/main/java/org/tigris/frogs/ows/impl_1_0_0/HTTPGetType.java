package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for an HTTP GET entry: the request method reached with GET.
 */
public interface HTTPGetType {

	public abstract RequestMethodType getGet();

	public abstract void setGet(RequestMethodType get);
}
