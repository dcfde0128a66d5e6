package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.impl_1_0_0.AllowedValuesType;
import org.tigris.frogs.ows.impl_1_0_0.DomainMetadataType;
import org.tigris.frogs.ows.impl_1_0_0.RangeType;
import org.tigris.frogs.ows.impl_1_0_0.ValuesReferenceType;

/**
 * <p>
 * This type specifies a particular interpretation of the contained or referenced data value can be to make the value understandable
 * to humans. When the interpretation element is not present, the contained data shall be interpreted according to rules defined by
 * the application, independent of any interpretation rules defined by this International Standard.
 * </p>
 */
public class InputLiteralData implements InputLiteralDataType
{

	/**
	 * Data format definition including the format identifier, and optional name and reference.
	 */
	private DomainMetadataType domainMetadata = null;

	/**
	 * Default value shall be unit of measure associated with this value.
	 * The value of the range closure attribute shall be identical to the corresponding attribute value in this list.The value shall be one value from the AllowedValues list. This value is optional; if it is not included, the lowest value in the AllowedValues list shall be considered the default value.
	 */
	private RangeType defaultValue = null;

	/**
	 * <p>
	 * Supported units of measure (UOMs) for associated quantity value.
	 * </p>
	 */
	private SupportedUOMsType supportedUOMs = null;
	
	/**
	 * <p>
	 * Choice between possible alternatives for the values of this element.
	 * </p>
	 */
	private LiteralValuesChoice valuesChoice = null;
	
	/**
	 * Set only by the caller and never derived from the data type, so it and getDataType can
	 * disagree; starts false.
	 */
	private boolean isNumber=false;
	
	public boolean isNumeric() {
		return isNumber;
	}

	/**
	 * Setter overloaded under the getter's name; it stores the flag as given.
	 */
	public void isNumeric(boolean isNumber) {
		this.isNumber = isNumber;
	}
	
	public DomainMetadataType getDataType() {
		return domainMetadata;
	}

	public void setDataType(DomainMetadataType domainMetadata) {
		this.domainMetadata = domainMetadata;
	}

	public RangeType getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(RangeType defaultValue) {
		this.defaultValue = defaultValue;
	}

	public SupportedUOMsType getSupportedUOMs() {
		return supportedUOMs;
	}

	public void setSupportedUOMs(SupportedUOMsType supportedUOMs) {
		this.supportedUOMs = supportedUOMs;
	}

	public LiteralValuesChoice getValuesChoice() {
		return valuesChoice;
	}

	public void setValuesChoice(LiteralValuesChoice valuesChoice) {
		this.valuesChoice = valuesChoice;
	}
	
	/**
	 * Returns a new, empty choice that is not attached to any instance; pass it to setValuesChoice
	 * to use it.
	 */
	public static LiteralValuesChoice newLiteralValuesChoiceImpl() {
		return new LiteralValuesChoiceImpl();
	}
	
	/**
	 * True whenever a choice object is set, even if all three of its alternatives are still null.
	 */
	public boolean isValuesChoice() {
		if (valuesChoice == null) return false;
		return true;
	}
	
	/**
	 * Holds allowed values, any value and values reference side by side. Nothing here keeps them
	 * exclusive, so more than one may be set. setAllowedValues keeps the caller's array itself,
	 * not a copy.
	 */
	public static class LiteralValuesChoiceImpl implements LiteralValuesChoice
	{

		/**
		 * Allowed discrete values for this argument.
		 */
		private AllowedValuesType[] allowedValues = null;
		
		/**
		 * Valid unbounded values for this parameter.
		 */
		private Object anyValue = null;
		
		/**
		 * Location (reference) of allowed values. The actual allowable values, probably with additional information, are specified by reference.
		 */
		private ValuesReferenceType valuesReference = null;
		
		public AllowedValuesType[] getAllowedValues() {
			return allowedValues;
		}
		public Object getAnyValue() {
			return anyValue;
		}
		public ValuesReferenceType getValuesReference() {
			return valuesReference;
		}
		public void setAllowedValues(AllowedValuesType[] allowedValues) {
			this.allowedValues = allowedValues;
		}
		public void setAnyValue(Object anyValue) {
			this.anyValue = anyValue;
		}
		public void setValuesReference(ValuesReferenceType valuesReference) {
			this.valuesReference = valuesReference;
		}
		
	}
}
