/*
 * Holds a code value with its optional code space attribute, each read and set through a getter
 * and setter.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.CodeType;

public class Code implements CodeType{
	private String codeSpace=null;
	private String value = null;
	public  String getCodeSpaceAttribute() {
		return codeSpace;
	}
	public  String getValue() {
		return value;
	}
	public  void setCodeSpaceAttribute(String codeSpace) {
		this.codeSpace=codeSpace;
	}
	public  void setValue(String value) {
		this.value=value;
	}
}
