package org.tigris.frogs.ows;

/**
 * A list of keywords, with an optional code naming their type.
 */
public interface KeywordsType {

	/**
	 * @return the keywords
	 */
	public String[] getKeywords();

	/**
	 * @param keywords the keywords to set
	 */
	public void setKeywords(String[] keywords);

	/**
	 * @return the type of the keywords, or null
	 */
	public CodeType getTypeCode();

	/**
	 * @param typeCode the type of the keywords
	 */
	public void setTypeCode(CodeType typeCode);
}
