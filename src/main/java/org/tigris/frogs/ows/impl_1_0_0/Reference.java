/*
 * Holds a reference to an external resource: a reference attribute, an abstract text and a format
 * MIME type. Each is read and replaced on its own through its getter and setter.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.ReferenceAttributeType;
import org.tigris.frogs.ows.ReferenceType;

public class Reference implements ReferenceType {
	/**
	 * All three start null, so a reference built without setters has no target, abstract or
	 * format.
	 */
	private ReferenceAttributeType referenceAttr = null;
	private String abstractRef=null;
	private String formatMimeType=null;
    
	public  String getAbstractRef() {
        return abstractRef;
	}

	public  void setAbstractRef(String abstractRef) {
		this.abstractRef=abstractRef;
	}

	public  String getFormatMimeType() {
		return formatMimeType;
	}

	public  void setFormatMimeType(String formatMimeType) {
		this.formatMimeType=formatMimeType;
	}

	public  ReferenceAttributeType getReferenceAttr() {
		return referenceAttr;
	}
	public  void setReferenceAttr(ReferenceAttributeType referenceAttr) {
		this.referenceAttr=referenceAttr;
	}
}
