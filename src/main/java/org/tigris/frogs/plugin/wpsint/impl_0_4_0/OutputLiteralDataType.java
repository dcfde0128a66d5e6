package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;

/**
 * <p>
 * This type defines an output interpretation of the contained or referenced literal value. When the interpretation element is not
 * present, the contained data shall be interpreted according to rules defined by the application, independent of any interpretation
 * rules defined by this International Standard.
 * </p>
 */
public interface OutputLiteralDataType
{
	
	/**
	 * Data format definition including the format identifier, and optional name and reference.
	 * @return a domainMetadataType object which contains identifier and reference on literal data which will be used.
	 */
	public DomainMetadataType getDataType();
	
	/**
	 * Set a new domain Metadata type object which describe the literal data used by
	 * the output.
	 * @param domainMetadata is set to specify the literal data used by the output.
	 */
	public void setDataType(DomainMetadataType domainMetadata);
	
	/**
	 * Supported units of measure (UOMs) for associated quantity value.
	 * @return a object which contains all supported unit of measure.
	 */
	public SupportedUOMsType getSupportedUOMs();
	
	/**
	 * Set a new supported units of measure object which describe the associated quantity value 
	 * which will be used by the output.
	 * @param supportedUOMs an object which have all supported unit of measure.
	 */
	public void setSupportedUOMs(SupportedUOMsType supportedUOMs);
}
