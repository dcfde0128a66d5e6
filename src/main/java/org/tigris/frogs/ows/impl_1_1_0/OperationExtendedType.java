/*
 * Contract for one operation entry: its name, DCP entries, parameter and constraint domains, and
 * metadata, layered on the metadata group accessors.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.MetadataType;

public interface OperationExtendedType extends MetadataGroupType {
    /**
     * OperationGetCapabilities and OperationStatus override this to return a fixed name whatever
     * setNameAttribute was given.
     */
    public String getNameAttribute();

    public void setNameAttribute(String value);

    public DCPExtendedType[] getDCP();

    public void setDCP(DCPExtendedType[] value);

    public DomainExtendedType[] getParameter();

    public void setParameter(DomainExtendedType[] value);

    public DomainExtendedType[] getConstraint();

    public void setConstraint(DomainExtendedType[] value);

    public MetadataType[] getMetadata();

    public void setMetadata(MetadataType[] value);
}
