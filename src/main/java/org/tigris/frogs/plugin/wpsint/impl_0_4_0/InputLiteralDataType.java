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
public interface InputLiteralDataType
{

	/**
	 * Indicates is value is a number or not. To check the DataType.Reference value my cause
	 * issue if the value is set wrong, so a simple boolean indicate if the data is integer/float or not.
	 * @return a boolean which is true if the value is a number (float/integer) otherwise false.
	 */
	boolean isNumeric();
	
	/**
	 * Defines if the data is a number flot/integer or other value.
	 * @param isNumber is a boolean which permit to indicate the DataType is float/integer or other.
	 */
	void isNumeric(boolean isNumber);
	
	/**
	 * Data format definition including the format identifier, and optional name and reference.
	 * @return a DomainMetadataType class relative to the data format.
	 */
	DomainMetadataType getDataType();

	/**
	 * Set the data type informations with a DomainMetadataType object.
	 * @param domainMetadata is a DomainMetadataType object.
	 */
	void setDataType(DomainMetadataType domainMetadata);
	
	/**
	 * Default value shall be unit of measure associated with this value.
	 * The value of the range closure attribute shall be identical to the corresponding attribute value in this list.The value shall be one value from the AllowedValues list. This value is optional; if it is not included, the lowest value in the AllowedValues list shall be considered the default value.
	 * @return a list of value for this argument.
	 */
	RangeType getDefaultValue();

	/**
	 * Set the default values informations with a Range Type object.
	 * @param defaultValue is a Range Type object.
	 */
	void setDefaultValue(RangeType defaultValue);
	
	/**
	 * <p>
	 * Supported units of measure (UOMs) for associated quantity value.
	 * </p>
	 * @return a SupportedUOMsType object.
	 */
	SupportedUOMsType getSupportedUOMs();

	/**
	 * Defines the unit of measured for associated quantity value.
	 * @param supportedUOMs is a SupportedUOMsType object.
	 */
	void setSupportedUOMs(SupportedUOMsType supportedUOMs);
	
	/**
	 * <p>
	 * Choice between possible alternatives for the values of this element.
	 * </p>
	 */
	interface LiteralValuesChoice
	{
		/**
		 * Allowed discrete values for this argument.
		 * @return an array of AllowedValuesType object, which contains all discrete allowed values for this argument.
		 */
		AllowedValuesType[] getAllowedValues();
		
		/**
		 * Set allowed discrete values for this argument.
		 * @param allowedValues is a list of discrete values which will be supported for this argument.
		 */
		void setAllowedValues(AllowedValuesType[] allowedValues);
	
		/**
		 * Valid unbounded values for this parameter.
		 * @return the unbounded value definition.
		 */
		Object getAnyValue();
		
		/**
		 * The Any value is the definition of an unbounded value.
		 * @param anyValue is the unbounded value definition.
		 */
		void setAnyValue(Object anyValue);
		
		/**
		 * Location (reference) of allowed values. The actual allowable values, probably with additional information, are specified by reference.
		 * @return a value reference type object which contains all needed information to get the possible values like the reference, the media type, etc.
		 */
		ValuesReferenceType getValuesReference();
		
		/**
		 * The values reference define the reference of all value which is allow for the parent object.
		 * @param valuesReference is a ValueReferenceType object.
		 */
		void setValuesReference(ValuesReferenceType valuesReference);
	}
}
