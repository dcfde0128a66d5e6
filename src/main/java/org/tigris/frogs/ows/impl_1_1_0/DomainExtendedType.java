/*
 * Contract for a domain with a name, values, ranges, a default and metadata. It extends
 * MetadataGroupType, so implementers also supply that interface's members.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.MetadataType;

public interface DomainExtendedType extends MetadataGroupType {

	public abstract String getNameAttribute();

	public abstract void setNameAttribute(String nameAttribute);

	public abstract String[] getValue();

	/**
	 * Paired with getValue, even though the names differ. Implementations store the array, and the
	 * getter returns it.
	 */
	public abstract void setValueOnly(String values[]);

	public abstract Range[] getRange();

	public abstract void setRangeOnly(Range ranges[]);
	
	public abstract String getDefault();
	
	public abstract void setDefault(String defaultValue);

	public abstract MetadataType[] getMetadata();

	public abstract void setMetadata(MetadataType[] metadata);
}
