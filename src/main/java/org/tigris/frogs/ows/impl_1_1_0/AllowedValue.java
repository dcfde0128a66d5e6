/*
 * Holds the allowed values for a domain as two attribute strings (type and semantic) plus two
 * arrays: internal values and single values. Each is read and replaced through its own getter and
 * setter. No member combines or checks the two arrays, so a caller may fill either, both or
 * neither.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.AllowedValueType;
import org.tigris.frogs.ows.InternalValueType;
import org.tigris.frogs.ows.SingleValueType;

public class AllowedValue implements AllowedValueType {
	/**
	 * The attribute strings start null, meaning "not given". Callers must tell that apart from an
	 * empty string themselves.
	 */
	private String typeAttribute = null;
	private String semanticAttribute = null;
	/**
	 * The setters store the passed arrays themselves. A caller that keeps and later edits an array
	 * changes what this object returns.
	 */
	private InternalValueType[] internalValue =null;
	private SingleValueType[] singleValue =null;
	public  String getSemanticAttribute() {
		return semanticAttribute;
	}
	public  String getTypeAttribute() {
		return typeAttribute;
	}
	public  void setSemanticAttribute(String semanticAttribute) {
		this.semanticAttribute=semanticAttribute;
	}
	public  void setTypeAttribute(String typeAttribute) {
		this.typeAttribute=typeAttribute;
	}
	public  InternalValueType[] getInternalValue() {
		return internalValue;
	}
	public  void setInternalValue(InternalValueType[] internalValue) {
		this.internalValue=internalValue;
	}
	public  SingleValueType[] getSingleValue() {
		return singleValue;
	}
	public  void setSingleValue(SingleValueType[] singleValue) {
	 this.singleValue=singleValue;
	}
}
