package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.CodeType;

/**
 * <p>
 * One output requested in an Execute request: its identifier, title and abstract, and the unit of
 * measure, format, encoding and schema the result is wanted in. All fields are null until set.
 * </p>
 */
public class OutputDefinitions implements OutputDefinitionsType
{
	private String   abstractType = null;
	private CodeType identifier   = null;
	private String   title        = null;
	private String   uom          = null;
	private String   format       = null;
	private String   encoding     = null;
	private String   schema       = null;

	/**
	 * Build an empty output definition.
	 */
	public OutputDefinitions()
	{
		// Nothing to do
	}

	/**
	 *  Return the name of the output the definition is related to.
	 *  @return an empty string when no identifier is set, else the identifier's value.
	 */
	public String getArgumentName()
	{
		if (this.getIdentifier()==null)
			return "";
		else
			return this.getIdentifier().getValue();
	}

	public String getAbstract()
	{
		return this.abstractType;
	}

	public void setAbstract(String abstractType)
	{
		this.abstractType = abstractType;
	}

	public CodeType getIdentifier()
	{
		return this.identifier;
	}

	public void setIdentifier(CodeType identifier)
	{
		this.identifier = identifier;
	}

	public String getTitle()
	{
		return this.title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getUom()
	{
		return this.uom;
	}

	public void setUom(String uom)
	{
		this.uom = uom;
	}

	public String getFormat()
	{
		return this.format;
	}

	public void setFormat(String format)
	{
		this.format = format;
	}

	public String getEncoding()
	{
		return this.encoding;
	}

	public void setEncoding(String encoding)
	{
		this.encoding = encoding;
	}

	public String getSchema()
	{
		return this.schema;
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}
}
