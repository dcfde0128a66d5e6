/*
 * Holds the GET and POST request descriptions for one HTTP entry; either may stay null when that
 * method is absent.
 */
package org.tigris.frogs.ows.impl_1_1_0;

public class HTTP implements HTTPExtendedType {
	private HTTPGetExtendedType httpGet=null;
	private HTTPPostExtendedType httpPost=null;
	public  HTTPGetExtendedType getHTTPGet() {
		return httpGet;
	}
	public  HTTPPostExtendedType getHTTPPost() {
		return httpPost;
	}
	public  void setHTTPGet(HTTPGetExtendedType httpGet) {
		this.httpGet=httpGet;
	}
	public  void setHTTPPost(HTTPPostExtendedType httpPost) {
		this.httpPost=httpPost;
	}
	
}
