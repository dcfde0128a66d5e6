/*
 * Output counterpart of DataInputs: holds an identifier, title, abstract and an optional form
 * choice typed by DataOutputsType.ValueFormChoice. The is*Expected checks report which of the four
 * branches are filled, and newValueFormChoiceImpl provides the choice object attached through
 * setOutputFormChoice.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

public class DataOutputs implements DataOutputsType
{
	private String    abstractType =null;
	private CodeType  identifier   =null;
	private String    title        =null;
	
	/**
	 * The unqualified ValueFormChoice here resolves to DataOutputsType.ValueFormChoice inherited
	 * from the interface, not the input-side type.
	 */
	private ValueFormChoice valueFormChoice = null;

	/**
	 *  Return the name of the argument the element is related
	 */
	public String getArgumentName() 
	{
		// Returns an empty string when no identifier is set; a set identifier with a null value
		// returns null.
		if (this.getIdentifier()==null)
			return "";
		else
			return this.getIdentifier().getValue();		
	}


	public DataOutputsType.ValueFormChoice getOutputFormChoice() 
	{
		return valueFormChoice;
	}

	/**
	 * True as soon as a choice is attached, regardless of which branches it holds.
	 */
	public boolean isOutputFormChoice() 
	{
		if (this.valueFormChoice == null)
			return false;
		else
			return true;
	}
	
	public void setOutputFormChoice(ValueFormChoice valueFormChoice) 
	{
		this.valueFormChoice = valueFormChoice;
	}

	public CodeType getIdentifier() 
	{
		return identifier;
	}
	
	public void setIdentifier(CodeType identifier) 
	{
		this.identifier = identifier;
	}
	

	public String getAbstract() 
	{
		return this.abstractType;
	}
	
	public void setAbstract(String abstractType) 
	{
		this.abstractType = abstractType;
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.plugin.wpsint.impl_0_4_0.DataOutputsType#getTitle()
	 */
	public String getTitle()
	{
		return this.title;
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.plugin.wpsint.impl_0_4_0.DataOutputsType#setTitle(java.lang.String)
	 */
	public void setTitle(String title)
	{
		this.title = title;
		
	}

	/**
	 * Creates an empty choice; its branch setters must be used before any is*Expected check can
	 * return true.
	 */
	public static ValueFormChoice newValueFormChoiceImpl()
	{
		return new ValueFormChoiceImpl();
	}


	/**
	 * Both the choice and its literal branch must be non-null; the three checks below repeat this
	 * for the other branches, and more than one may report true.
	 */
	public boolean isLiteralDataExpected()
	{
		boolean isThisDataExpected = false;
		if (this.valueFormChoice!=null && this.valueFormChoice.getLiteralDataOr()!=null)
			isThisDataExpected = true;
		
		return isThisDataExpected;
	}

	public boolean isBoundingBoxExpected()
	{
		boolean isThisDataExpected = false;
		if (this.valueFormChoice!=null && this.valueFormChoice.getBoundingBoxDataOr()!=null)
			isThisDataExpected = true;
		
		return isThisDataExpected;
	}

	public boolean isComplexDataExpected()
	{
		boolean isThisDataExpected = false;
		if (this.valueFormChoice!=null && this.valueFormChoice.getComplexDataOr()!=null)
			isThisDataExpected = true;
		
		return isThisDataExpected;
	}

	public boolean isComplexDataReferenceExpected()
	{
		boolean isThisDataExpected = false;
		if (this.valueFormChoice!=null && this.valueFormChoice.getComplexValueReferenceOr()!=null)
			isThisDataExpected = true;
		
		return isThisDataExpected;
	}
	
	/**
	 * Each setter touches only its own field, so setting one branch leaves any previously set
	 * branch in place; this class is distinct from the input-side ValueFormChoiceImpl.
	 */
	public static class ValueFormChoiceImpl implements ValueFormChoice
	{
		private ExecuteComplexDataReferenceType complexDataReference = null;
		private ExecuteBoundingBoxDataType      boundingBoxData      = null;
		private ExecuteComplexDataType          complexData          = null;
		private ExecuteLiteralDataType          literalData          = null;

		public ExecuteComplexDataReferenceType getComplexValueReferenceOr() 
		{
			return this.complexDataReference;
		}

		public void setComplexValueReferenceOr(ExecuteComplexDataReferenceType complexDataReference) 
		{
			this.complexDataReference = complexDataReference;
		}

		public ExecuteBoundingBoxDataType getBoundingBoxDataOr() 
		{
			return this.boundingBoxData;
		}
		
		public void setBoundingBoxDataOr(ExecuteBoundingBoxDataType boundingBoxData) 
		{
			this.boundingBoxData = boundingBoxData;
		}

		public ExecuteComplexDataType getComplexDataOr() 
		{
			return this.complexData;
		}
		
		public void setComplexDataOr(ExecuteComplexDataType complexData) 
		{
			this.complexData = complexData;
		}
		public ExecuteLiteralDataType getLiteralDataOr() 
		{
			return this.literalData;
		}
		
		public void setLiteralDataOr(ExecuteLiteralDataType literalData) 
		{
			this.literalData = literalData;
		}
		
	}
}
