package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * <p>
 * The Input data structure describes a specific input argument expected by a WPS for a specific process.
 * </p>
 */
public interface InputType 
{
	/**
	 * Bitwise AND value to get the flag information on the MininumOccurs variable which indicates if the argument is optional
	 * or not.
	 */
	public static final int OPTIONAL_ARGUMENT=1;
	
	/**
	 * gives the unique identifier of the argument. This value may be a water shed identifier or ImageCoverage of "C:/mapserver/ID/784521.tiff" or whatever to ...
	 * @return a CodeType class which the identifier value of the argument and a reference to defining key if available.
	 */
	CodeType getIdentifier();

	/**
	 * set the identifier value of the argument.
	 * @param identifier is a CodeType data structure which hold all information
	 * about the identifier.
	 */
	void setIdentifier(CodeType identifier);

	/**
	 * internationalized human-readable shorthand references for this argument. This is a simple title string provided by the service for human referenced to this argument.
	 * @return the title of argument.
	 */
	String getTitle();
	
	/**
	 * modifies or set the argument title.
	 * @param title
	 */
	void setTitle(String title);
		
	/**
	 * human-readable descriptions of the argument. This is a simple abstract text describing this argument as required by a human user or software tool.
	 * @return the argument abstract.
	 */
	String getAbstract();
	
	/**
	 * modifies or set the argument abstract description.
	 * @param abstractType
	 */
	void setAbstract(String abstractType);	
	
	/**
	 * <p>
	 * Minimum number of times that values for this parameter are required. This will usually be zero, one, or two. Zero (0) shall be
	 * used to indicate an optional parameter. A larger value shall be used to indicate a list of required parameter values. The
	 * default value of one (1) shall require that one value of this parameter be included, like other elements except sequence,
	 * sequence, choice, and group. This attribute does not recursively apply to included data, unless this included data includes such
	 * a minOccurs attribute. When minOccurs equals 1, maxOccurs can be omitted.
	 * </p><br>
	 * <br>0 - return attribute minOccurs essentials to ...
	 * <br>1 - return attribute minOccurs optional or not.
	 * @return a integer value which derived of a bitwise AND to the integer flag OPTIONAL_ARGUMENT. E.g (MininumOccurs & OPTIONAL_ARGUMENT)== OPTIONAL_ARGUMENT when the required occurs values subfields mean optional.
	 */
	int getMinimumOccurs();
	
	/**
	 * set the minimum occurs related information.
	 * @param minimumOccurs
	 */
	void setMinimumOccurs(int minimumOccurs);
	
	/**
	 * <p>
	 * Choice between the complex, literal and bounding box forms of an input argument.
	 * </p>
	 */
	interface InputFormChoice
	{
		/**
		 * Return a class which contains information about a complex data data type.
		 * @return a InputComplexDataType object. This object contains informations like the default encoding, default format, default schema of the complex data and a list of supported complex data type.
		 */
		InputComplexDataType getComplexDataOr();
		
		/**
		 * Set a new complex data form.
		 * @param complexData is a InputComplexDataType object which contains all information which will be needed to specify a complex data and a list of supported data type.
		 */
		void setComplexDataOr(InputComplexDataType complexData);
		
		/**
		 * Return a class which contains information about a literal data. A literal data is
		 * a float/integer value or some text like a location name e.g. "Canton Zurich". The value
		 * may be a values list inform of intervalled and/or PoinType like <i>1</i> or <i>2-3</i> with
		 * more related information like the unit of measured e.g. "MeasurePerSecond". This data type
		 * may have a default value and list of supported unit of measured if the literal data  value is
		 * not given as argument.
		 * @return a InputLiteralDataType object which contains all information used to validate an literal data like a intervalled data with default value and unit of measure.
		 */
		InputLiteralDataType getLiteralDataOr();
		
		/**
		 * Set a new literal data form.
		 * @param literalData is a InputLiteralDataType object which contains all information which will be needed to specify a literal data and a list of supported data type.
		 */
		void setLiteralDataOr(InputLiteralDataType literalData);
		
		/**
		 * Return a class which contains an envelope or bounding box data.
		 * A bounding box data may have the CRS and a default CRS only,
		 * and neither dimension, other values nor supportedCRS, because the
		 * BoundingBoxDataOrType is not inherited from the ProcessDescriptionBaseType.
		 * @return a InputBoundingBoxDataType which holds a CRS and/or a default CRS.
		 */
		InputBoundingBoxDataType getBoundingBoxDataOr();
		
		/**
		 * Set a new boundingBox form.
		 * @param boundingBoxData is a InputBoundingBoxDataType object which contains all information which will be needed to specify a typical boundingBoxInfo data type.
		 */
		void setBoundingBoxDataOr(InputBoundingBoxDataType boundingBoxData);
	}
	
}
