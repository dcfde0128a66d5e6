/*
 * Contract for an output description mirroring DataInputsType: identifier, title and abstract
 * properties and its own nested choice of data forms.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

public interface DataOutputsType 
{

	/**
	 * 
	 * Property : Identifier
	 * 
	 */
	public CodeType getIdentifier();

	public void setIdentifier(CodeType identifier);

	/**
	 * 
	 * Property : Title
	 * 
	 */
	public String getTitle();

	public void setTitle(String title);
	
	
	/**
	 * 
	 * Property : Abstract
	 * 
	 */
	public String getAbstract();

	public void setAbstract(String signification);

	
	/**
	 * Separate from the input-side choice type, so an output choice object cannot be passed where
	 * an input one is expected even though the members match.
	 */
	public interface ValueFormChoice
	{
		/**
		 * Reference type
		 */
		public ExecuteComplexDataReferenceType getComplexValueReferenceOr();
		public void setComplexValueReferenceOr(ExecuteComplexDataReferenceType complexDataReference);

		/**
		 * Complex data type
		 */
		public ExecuteComplexDataType getComplexDataOr();
		public void setComplexDataOr(ExecuteComplexDataType complexData);
		
		/**
		 * Literal data type
		 */
		public ExecuteLiteralDataType getLiteralDataOr();
		public void setLiteralDataOr(ExecuteLiteralDataType literalData);

		/**
		 * Bounding box type
		 */
		public ExecuteBoundingBoxDataType getBoundingBoxDataOr();
		public void setBoundingBoxDataOr(ExecuteBoundingBoxDataType boundingBoxData);
		
	}
	
}
