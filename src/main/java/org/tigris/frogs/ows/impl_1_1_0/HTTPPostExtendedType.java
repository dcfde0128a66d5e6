/*
 * Accessor contract for the single request method bound to HTTP POST.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public interface HTTPPostExtendedType {
    public RequestMethodExtendedType getPost();

    public void setPost(RequestMethodExtendedType value);

}
