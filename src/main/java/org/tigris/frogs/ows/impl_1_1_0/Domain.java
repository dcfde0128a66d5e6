/*
 * Holds a domain description: a name and either a value list or ranges, plus a default value,
 * metadata and further descriptive arrays. A builder calls the setters in any order, and writers
 * read the same fields back through the getters. Apart from getRange returning the concrete Range
 * type, every field is a plain reference with no derived state, and nothing keeps the fields
 * consistent with one another.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.MetadataType;

public class Domain implements DomainExtendedType {
	/**
	 * Every field starts null, so a domain holding only a name returns null from all other
	 * getters.
	 */
	private String nameAttribute = null;
	private String values[] = null;
	private MetadataType[] metadatas = null;
	/**
	 * These are concrete Range objects rather than RangeType, so only that class can be stored
	 * here.
	 */
	private Range[] ranges = null;
	private String defaultValue = null;
	private MetadataExtendedType[] anyValues = null;
	private String[] dataType = null;
	private String[] meaning = null;
	private MetadataExtendedType[] noValues = null;
	private String[] systemReference = null;
	private String[] uoms = null;
	private String[] valuesList = null;
	
	public MetadataType[] getMetadata() {
		return metadatas;
	}
	public String getNameAttribute() {
		return nameAttribute;
	}
	public String[] getValue() {
		return values;
	}
	public void setMetadata(MetadataType[] metadata) {
		metadatas = metadata;
	}
	public void setNameAttribute(String name) { 
		 nameAttribute = name;
	}
	
	public MetadataExtendedType[] getAnyValue() {
		return anyValues;
	}
	public String[] getDataType() {
		return dataType;
	}
	public String getDefault() { 
		return defaultValue;
	}
	public String[] getMeaning() {
		return meaning;
	}
	public MetadataExtendedType[] getNoValues() {
		return noValues;
	}
	public Range[] getRange() {
		return ranges;
	}
	public String[] getSystemReference() {
		return systemReference;
	}
	public String[] getUOM() {
		return uoms;
	}
	public String[] getValuesList() {
		return valuesList;
	}
	public void setAnyValue(MetadataExtendedType[] anyValues) {
		this.anyValues = anyValues;
	}
	public void setDataType(String[] dataType) {
		this.dataType = dataType;
	}
	public void setDefault(String defaultValue) { 
		this.defaultValue = defaultValue;
	}
	public void setMeaning(String[] meaning) {
		this.meaning = meaning;
	}
	public void setNoValues(MetadataExtendedType[] noValues) {
		this.noValues = noValues;
	}
	/**
	 * This assigns only the ranges and leaves the values alone. Setting both values and ranges
	 * keeps both, so the object does not enforce a choice between them.
	 */
	public void setRangeOnly(Range[] ranges) {
		this.ranges = ranges;
	}
	public void setSystemReference(String[] systemReference) {
		this.systemReference = systemReference;
	}
	public void setUOM(String[] uoms) {
		this.uoms = uoms;
	}
	/**
	 * Like setRangeOnly, this touches just its own field, and getValue returns what it stored.
	 */
	public void setValueOnly(String[] values) {
		this.values = values;
	}
	public void setValuesList(String[] valuesList) {
		this.valuesList = valuesList;
	}
}
