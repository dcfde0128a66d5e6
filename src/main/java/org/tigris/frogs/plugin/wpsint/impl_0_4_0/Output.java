package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.CodeType;

/**
 * <p>
 * This Output data structure is pretty similar to the Input data structure. The only difference is that no minimum or maximum
 * occurrences are specified, because all defined outputs are assumed to be produced, and then returned by the Execute operation.
 * </p>
 */
public class Output implements OutputType
{
	/**
	 * The abstract human-readable description of the output/result, which may be used for browsing and display applications. This attribute is optional. 
	 */
	private String abstractType=null;
	
	/**
	 * <i><b>This element is matched with the name attribute but as identifier to be conform to the WPS 0.4.0 specifications</b></i>.
	 * <br>The identifier is the internal name of the field the plugIn (algorithm) need to perform his job. 
	 */
	private CodeType identifier=null;
	
	/**
	 * The human-readable name for the output/result, which may be used for browsing and display applications. This attribute is mandatory.
	 */
	private String title=null;
	
	/**
	 * Output form choice.
	 */
	private OutputFormChoice outputFormChoice=null;
	
	/**
	 * Build an empty Output instance without identifier, title or abstract.
	 */
	public Output()
	{
		
	}
	
	/**
	 * convert the input identifier in a String which contains the identifier data.
	 * @return a string which contains the identifier string, or an empty string when no identifier is set.
	 */	
	public String getArgumentName()
	{
		// Empty string rather than null when no identifier is set; otherwise whatever the
		// identifier's value holds.
		if(getIdentifier()==null)
		{
			return "";
		}
		return getIdentifier().getValue();
	}
	
	/**
	 * Just compare the caller identifier string with the built-internal name.
	 * @param identifierName
	 * @return if both identifier strings mean the same name else false.
	 */
	public boolean isMatched(String identifierName)
	{
		// An unset or empty name on either side never matches, not even two empty names.
		if( (getIdentifier()==null) || (Utils.isEmptyString(getArgumentName())) || (Utils.isEmptyString(identifierName)))
		{
			return false;
		}
		// The comparison ignores case, so "Result" matches "result".
		return getArgumentName().equalsIgnoreCase(identifierName);
	}
	
	/**
	 * Build an Output instance with a argument name and set the identifier not empty if the argumentName is valid.
	 * The title and abstract are note set in this constructor so the programmer must fill it if needed.
	 * @param inputName is a string which specified the responses document or parameters which needs.
	 */
	public Output(String inputName)
	{
		// Only the identifier is set, through WpsUtils.createIdentifier; title, abstract and form
		// choice stay null.
		WpsUtils.createIdentifier(this,inputName);
	}


	public OutputFormChoice getOutputFormChoice() {
		return outputFormChoice;
	}


	public void setOutputFormChoice(OutputFormChoice outputFormChoice)
	{
		this.outputFormChoice=outputFormChoice;
	}


	public CodeType getIdentifier() {
		return identifier;
	}


	public void setIdentifier(CodeType identifier) {
		this.identifier = identifier;
	}


	public String getAbstract() {
		return abstractType;
	}


	public void setAbstract(String abstractType) {
		this.abstractType = abstractType;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	
	/**
	 * Returns a new, empty choice that is not attached to this output; pass it to
	 * setOutputFormChoice.
	 */
	public static OutputFormChoice newOutputFormChoiceImpl()
	{
		return new OutputFormChoiceImpl();
	}

	/**
	 * True once any choice object is set, even if none of its three forms is filled.
	 */
	public boolean isOutputFormChoice()
	{
		if(outputFormChoice==null) return false;
		return true;
	}
	/**
	 * This function just checks if the literal data form is fed.
	 * @return true if the output argument have to get a literal data form else false.
	 */
	public boolean isLiteralDataExpected()
	{
		boolean isThisDataExpected=false;
		// The three forms are not exclusive, so this check and the other two can all be true for
		// one output.
		if((outputFormChoice!=null) && (outputFormChoice.getLiteralDataOr()!=null))
		{
			isThisDataExpected=true;
		}
		return isThisDataExpected;
	}
	
	/**
	 * This function just checks if the bounding box data form is fed.
	 * @return true if the output argument have to get a bounding box data form else false.
	 */	
	public boolean isBoundingBoxExpected()
	{
		boolean isThisDataExpected=false;
		if((outputFormChoice!=null) && (outputFormChoice.getBoundingBoxDataOr()!=null))
		{
			isThisDataExpected=true;
		}
		return isThisDataExpected;
	}
	
	/**
	 * This function just checks if the complex data form is fed.
	 * @return true if the output argument have to get a complex data form else false.
	 */	
	public boolean isComplexDataExpected()
	{
		boolean isThisDataExpected=false;
		if((outputFormChoice!=null) && (outputFormChoice.getComplexDataOr()!=null))
		{
			isThisDataExpected=true;
		}
		return isThisDataExpected;
	}
	
	/**
	 * Keeps the bounding box, complex and literal forms in separate fields, so setting one does
	 * not clear the others. All start null.
	 */
	public static class OutputFormChoiceImpl implements OutputFormChoice
	{
		
	
		private OutputBoundingBoxDataType boundingBoxData=null;
		private OutputComplexDataType complexData=null;
		private OutputLiteralDataType literalData=null;
		
		
		public OutputBoundingBoxDataType getBoundingBoxDataOr() {
			return boundingBoxData;
		}
		public void setBoundingBoxDataOr(
				OutputBoundingBoxDataType boundingBoxData) {
			this.boundingBoxData = boundingBoxData;
		}
		public OutputComplexDataType getComplexDataOr() {
			return complexData;
		}
		public void setComplexDataOr(OutputComplexDataType complexData) {
			this.complexData = complexData;
		}
		public OutputLiteralDataType getLiteralDataOr() {
			return literalData;
		}
		public void setLiteralDataOr(OutputLiteralDataType literalData) {
			this.literalData = literalData;
		}
		


	}
	
}
