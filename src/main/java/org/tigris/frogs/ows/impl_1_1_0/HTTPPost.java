/*
 * Mutable holder for the request method reached by HTTP POST, null until setPost stores one.
 */
package org.tigris.frogs.ows.impl_1_1_0;

/**
 * <p>Java class for HTTPPost complex type.
 */
public class HTTPPost implements HTTPPostExtendedType {

    private RequestMethodExtendedType request = null;

    public RequestMethodExtendedType getPost() {
        return request;
    }

    /**
     * Keeps the caller's object itself, so later changes to it show through getPost.
     */
    public void setPost(RequestMethodExtendedType value) {
        this.request = value;
    }

}
