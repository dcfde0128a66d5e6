/*
 * Keeps one value range as four strings: closure, minimum, maximum and spacing. Each getter
 * returns what its setter last stored.
 */
package org.tigris.frogs.ows.impl_1_0_0;

public class Range implements RangeType{
	/**
	 * Everything stays text. Nothing parses the bounds or checks that the minimum is at most the
	 * maximum, so a range like min "10", max "5" is accepted unchanged.
	 */
	private String closureAttribute=null;
	private String minimumValue=null;
	private String maximumValue=null;
	private String spacing=null;
	public  String getMaximalValue() {
		return maximumValue;
	}
	public  void setMaximalValue(String maximumValue) {
		this.maximumValue=maximumValue;
	}
	public  String getMinimalValue() {
		return minimumValue;
	}
	public  void setMinimalValue(String minimumValue) {
		this.minimumValue=minimumValue;
	}
	public  String getRangeClosure() {
		return closureAttribute;
	}
	public  void setRangeClosure(String closureAttribute) {
		this.closureAttribute=closureAttribute;
	}
	public  String getSpacing() {
		return spacing;
	}
	public  void setSpacing(String spacing) {
		this.spacing=spacing;
	}
}
