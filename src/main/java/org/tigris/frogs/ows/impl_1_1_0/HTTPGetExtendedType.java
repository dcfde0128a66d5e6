/*
 * Accessor contract for the single request method bound to HTTP GET.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public interface HTTPGetExtendedType {
    public RequestMethodExtendedType getGet();

        public void setGet(RequestMethodExtendedType value);

}
