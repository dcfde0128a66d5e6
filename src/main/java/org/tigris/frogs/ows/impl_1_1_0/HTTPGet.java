/*
 * Mutable holder for the request method reached by HTTP GET, null until setGet stores one.
 */
package org.tigris.frogs.ows.impl_1_1_0;

/**
 * <p>Java class for HTTPGet complex type.
 */
public class HTTPGet implements HTTPGetExtendedType {
    private RequestMethodExtendedType request = null;


    public RequestMethodExtendedType getGet() {
        return request;
    }

    /**
     * Keeps the caller's object itself, so later changes to it show through getGet.
     */
    public void setGet(RequestMethodExtendedType value) {
        this.request = value;
    }

}
