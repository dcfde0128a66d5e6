/*
 * Adds an about string and an untyped array of value objects to the reference-attribute contract.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.ReferenceAttributeType;

public interface MetadataExtendedType extends ReferenceAttributeType {

    public String getAbout();

    public void setAbout(String value);

    public Object[] getValue();

    public void setValue(Object[] value);

}
