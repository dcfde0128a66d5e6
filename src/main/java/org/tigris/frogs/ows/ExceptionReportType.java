package org.tigris.frogs.ows;

/**
 * An OWS exception report: its version, language and exceptions.
 */
public interface ExceptionReportType {

	/**
	 * @return the language of the texts
	 */
	public String getLanguage();

	/**
	 * @return the version of the report
	 */
	public String getVersion();

	/**
	 * @return the exceptions of the report
	 */
	public ExceptionType[] getException();
}
