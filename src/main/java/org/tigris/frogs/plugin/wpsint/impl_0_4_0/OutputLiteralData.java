package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;

/**
 * <p>
 * This type defines an output interpretation of the contained or referenced literal value. When the interpretation element is not
 * present, the contained data shall be interpreted according to rules defined by the application, independent of any interpretation
 * rules defined by this International Standard.
 * </p>
 */
public class OutputLiteralData implements OutputLiteralDataType
{
	/**
	 * Data format definition including the format identifier, and optional name and reference.
	 */
	private DomainMetadataType domainMetadata=null;
	
	/**
	 * Supported units of measure (UOMs) for associated quantity value.
	 */
	private SupportedUOMsType supportedUOMs=null;

	/**
	 * Both values start null. Unlike InputLiteralData, outputs carry no default value, values
	 * choice or numeric flag.
	 */
	public DomainMetadataType getDataType() {
		return domainMetadata;
	}

	public void setDataType(DomainMetadataType domainMetadata) {
		this.domainMetadata = domainMetadata;
	}

	public SupportedUOMsType getSupportedUOMs() {
		return supportedUOMs;
	}

	public void setSupportedUOMs(SupportedUOMsType supportedUOMs) {
		this.supportedUOMs = supportedUOMs;
	}
}
