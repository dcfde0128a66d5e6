package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * <p>
 * This Output data structure is pretty similar to the Input data structure. The only difference is that no minimum or maximum
 * occurrences are specified, because all defined outputs are assumed to be produced, and then returned by the Execute operation.
 * </p>
 */
public interface OutputType 
{

	/**
	 * The human-readable descriptions of the output/result. This is a simple abstract text describing this output/result as required by a human user or software tool.
	 * @return the description of the output.
	 */
	public String getAbstract();
	
	/**
	 * The identifier is the internal name of the field the plugIn (algorithm) need to perform his job. 
	 */
	public CodeType getIdentifier();

	/**
	 * The human-readable name for the output, which may be used for browsing and display applications.
	 * @return a title which might identify the output.
	 */
	public String getTitle();
	
	/**
	 * human-readable descriptions of the argument. This is a simple abstract text describing this argument as required by a human user or software tool.
	 * @param abstractType is a new description of the argument.
	 */
	public void setAbstract(String abstractType);	
	
	/** 
	 * set the identifier value of the argument.
	 * @param identifier is a CodeType data structure which hold all information
	 * about the identifier.
	 */
	public void setIdentifier(CodeType identifier);
	
	/**
	 * modifies or set the argument title.
	 * @param title is a character string which is set to identify the argument.
	 */
	public void setTitle(String title);
	
	
	/**
	 * The OutputFormChoice return information about the output
	 * who want to put in place. The output might be Literal,
	 * Complex of boundingBox data form. 
	 */
	public interface OutputFormChoice
	{
		
	    /**
	     * <p>
	     * This alternative shall be used to identify classes representing processing-created bounding-box data.
	     * </p>
	     * @return an OutputBoundingBoxDataType object.
	     */
		public OutputBoundingBoxDataType getBoundingBoxDataOr();
		
		/**
		 * Set a new bounding box data form to the output.
		 * @param boundingBoxData is a bounding box data type which must be used to bring informations
		 * of a bounding box data to the user.
		 */
		public void setBoundingBoxDataOr(OutputBoundingBoxDataType boundingBoxData);
		
		/**
		 * Complex data form of the output. In OutputFormChoiceImpl it starts null and is held
		 * apart from the other two forms, so several forms can be set at once.
		 */
		public OutputComplexDataType getComplexDataOr();
		
		/**
		 * Set a new complex data form to the output.
		 * @param complexData is a complex data form which must be used to bring informations
		 * about the data content of the output.
		 */
		public void setComplexDataOr(OutputComplexDataType complexData);
		
		/**
		 * Literal data form of the output; Output.isLiteralDataExpected reports true exactly when
		 * this is not null. In OutputFormChoiceImpl it starts null.
		 */
		public OutputLiteralDataType getLiteralDataOr();
		
		/**
		 * Set a new literal data form.
		 * @param literalData is a literal data form which must be used to bring informations
		 * of a literal data to the user.
		 */
		public void setLiteralDataOr(OutputLiteralDataType literalData);
		
	}
}
