/*
 * Stores an arbitrary array of objects with an optional type attribute, through plain getter and
 * setter pairs.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.AnyTypeType;

public class AnyValue implements AnyTypeType{
	
	/**
	 * Null until set. Elements may be of any class, so readers must check types before casting.
	 */
	private Object any[]=null;
	private String attr=null;
	
	public Object[] getAnyValue() {
		return any;
	}
	
	public String getTypeAttribute() {
		return attr;
	}
	
	public void setAnyValue(Object any[]) {
		this.any = any;
	}
	
	public void setTypeAttribute(String attr) {
		this.attr = attr;
	}

}
