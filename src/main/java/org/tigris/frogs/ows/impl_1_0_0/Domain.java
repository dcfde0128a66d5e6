package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.MetadataType;

/**
 * A named parameter or constraint: the values it may take, its default, meaning, data type, unit
 * and metadata. Every field is null until set.
 */
public class Domain implements DomainType {

	/**
	 * The values a domain may take. Only one of the four is meant to be set.
	 */
	public static class PossibleValues {
		private AllowedValuesType[] allowedValues = null;
		private String anyValue = null;
		private String noValue = null;
		private ValuesReferenceType valuesReference = null;
		/** @return the allowed values and ranges */
		public AllowedValuesType[] getAllowedValuesOr() {
			return allowedValues;
		}
		/** @param allowedValues the allowed values and ranges */
		public void setAllowedValuesOr(AllowedValuesType[] allowedValues) {
			this.allowedValues = allowedValues;
		}
		/** @return not null when any value is allowed */
		public String getAnyValueOr() {
			return anyValue;
		}
		/** @param anyValue not null when any value is allowed */
		public void setAnyValueOr(String anyValue) {
			this.anyValue = anyValue;
		}
		/** @return not null when no value is allowed */
		public String getNoValueOr() {
			return noValue;
		}
		/** @param noValue not null when no value is allowed */
		public void setNoValueOr(String noValue) {
			this.noValue = noValue;
		}
		/** @return the reference to the list of values */
		public ValuesReferenceType getValuesReferenceOr() {
			return valuesReference;
		}
		/** @param valuesReference the reference to the list of values */
		public void setValuesReferenceOr(ValuesReferenceType valuesReference) {
			this.valuesReference = valuesReference;
		}
	}

	/**
	 * The unit of a domain's values: a reference system or a unit of measure.
	 */
	public static class ValuesUnit {
		private DomainMetadataType referenceSystem = null;
		private DomainMetadataType uom = null;
		/** @return the reference system */
		public DomainMetadataType getReferenceSystemOr() {
			return referenceSystem;
		}
		/** @param referenceSystem the reference system */
		public void setReferenceSystemOr(DomainMetadataType referenceSystem) {
			this.referenceSystem = referenceSystem;
		}
		/** @return the unit of measure */
		public DomainMetadataType getUomOr() {
			return uom;
		}
		/** @param uom the unit of measure */
		public void setUomOr(DomainMetadataType uom) {
			this.uom = uom;
		}
	}

	/**
	 * @return new, empty possible values
	 */
	public static PossibleValues newPossibleValuesImpl() {
		return new PossibleValues();
	}

	/**
	 * @return a new, empty values unit
	 */
	public static ValuesUnit newValuesUnitImpl() {
		return new ValuesUnit();
	}

	private String name = null;
	private PossibleValues possibleValues = null;
	private RangeType defaultValue = null;
	private DomainMetadataType meaning = null;
	private DomainMetadataType dataType = null;
	private ValuesUnit valuesUnit = null;
	private MetadataType[] metadata = null;
	public String getNameAttribute() {
		return name;
	}
	public void setNameAttribute(String name) {
		this.name = name;
	}
	public PossibleValues getPossibleValues() {
		return possibleValues;
	}
	public void setPossibleValues(PossibleValues possibleValues) {
		this.possibleValues = possibleValues;
	}
	public RangeType getDefaultValue() {
		return defaultValue;
	}
	public void setDefaultValue(RangeType defaultValue) {
		this.defaultValue = defaultValue;
	}
	public DomainMetadataType getMeaning() {
		return meaning;
	}
	public void setMeaning(DomainMetadataType meaning) {
		this.meaning = meaning;
	}
	public DomainMetadataType getDataType() {
		return dataType;
	}
	public void setDataType(DomainMetadataType dataType) {
		this.dataType = dataType;
	}
	public ValuesUnit getValuesUnit() {
		return valuesUnit;
	}
	public void setValuesUnit(ValuesUnit valuesUnit) {
		this.valuesUnit = valuesUnit;
	}
	public MetadataType[] getMetadata() {
		return metadata;
	}
	public void setMetadata(MetadataType[] metadata) {
		this.metadata = metadata;
	}
}
