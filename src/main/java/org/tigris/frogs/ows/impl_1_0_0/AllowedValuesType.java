package org.tigris.frogs.ows.impl_1_0_0;

/**
 * Contract for one allowed value of a domain: either a single value or a range.
 */
public interface AllowedValuesType {

	public abstract String getValueOr();

	public abstract void setValueOr(String value);

	public abstract RangeType getRangeOr();

	public abstract void setRangeOr(RangeType range);
}
