/*
 * Contract for a value range made of closure, minimum, maximum and spacing, all as strings, each
 * with a getter and setter. The strings pass through without being interpreted.
 */
package org.tigris.frogs.ows.impl_1_0_0;

public interface RangeType {
    public abstract String getRangeClosure();
    public abstract String getMinimalValue();
    public abstract String getMaximalValue();
	public abstract String getSpacing();
	public abstract void setRangeClosure(String closureAttribute);
	public abstract void setMinimalValue(String minimumValue);
	public abstract void setMaximalValue(String maximumValue);
	public abstract void setSpacing(String spacing);
}
