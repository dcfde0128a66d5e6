package org.tigris.frogs.ows;

/**
 * One exception of an OWS exception report.
 */
public interface ExceptionType {

	/**
	 * @return the exception code
	 */
	public String getExceptionCode();

	/**
	 * @return where the exception happened, for example a parameter name
	 */
	public String getLocator();

	/**
	 * @return the texts of the exception
	 */
	public String[] getText();
}
