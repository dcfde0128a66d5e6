package org.tigris.frogs.ows.impl_1_0_0;

/**
 * One allowed value of a domain, a single value or a range; both null until set.
 */
public class AllowedValue implements AllowedValuesType {
	private String value = null;
	private RangeType range = null;
	public String getValueOr() {
		return value;
	}
	public void setValueOr(String value) {
		this.value = value;
	}
	public RangeType getRangeOr() {
		return range;
	}
	public void setRangeOr(RangeType range) {
		this.range = range;
	}
}
