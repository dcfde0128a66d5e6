/*
 * Contract for a holder pairing one HTTP GET binding with one HTTP POST binding.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public interface HTTPExtendedType {
    public HTTPGetExtendedType getHTTPGet();
    public  void setHTTPGet(HTTPGetExtendedType value);

    public HTTPPostExtendedType getHTTPPost();
    public void setHTTPPost(HTTPPostExtendedType value);
}
