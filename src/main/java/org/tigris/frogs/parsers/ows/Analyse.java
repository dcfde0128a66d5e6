package org.tigris.frogs.parsers.ows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * OWS exception reports: the OWS versions the framework supports, and the conversions between an
 * exception and the JAXB ExceptionReport of its version.
 * <p>
 * Supported versions are {@link #OWS_VERSION_0_3_20}, {@link #OWS_VERSION_1_0_0} and
 * {@link #OWS_VERSION_1_1_0}. Reports of 0.3.20 and 1.0.0 share the namespace
 * http://www.opengis.net/ows and the binding net.schema.ows.impl1_0_0 (the version attribute tells
 * them apart); 1.1.0 reports use http://www.opengis.net/ows/1.1 and net.schema.ows.impl1_1_0.
 * The default version is 0.3.20: it is the version an OWSException carries when none is set, and
 * the one of the hand-built fallback report, so every fallback of the framework stays on it.
 */
public class Analyse {

	/** OWS 0.3.20 */
	public static final String OWS_VERSION_0_3_20 = "0.3.20";
	/** OWS 1.0.0 */
	public static final String OWS_VERSION_1_0_0 = "1.0.0";
	/** OWS 1.1.0 */
	public static final String OWS_VERSION_1_1_0 = "1.1.0";

	private static final String[] OWS_VERSIONS = { OWS_VERSION_0_3_20, OWS_VERSION_1_0_0, OWS_VERSION_1_1_0 };

	/** Code of a report exception built without one */
	private static final String NO_APPLICABLE_CODE = "NoApplicableCode";

	/**
	 * @return the default OWS version supported by the framework, {@link #OWS_VERSION_0_3_20}
	 */
	public static String getDefault() {
		return OWS_VERSION_0_3_20;
	}

	/**
	 * @param owsVersion a version, may be null
	 * @return true for exactly one of the supported versions
	 */
	public static boolean isOwsVersionSupported(String owsVersion) {
		return Arrays.asList(OWS_VERSIONS).contains(owsVersion);
	}

	/**
	 * Builds the ExceptionReport of the OWS version, holding one Exception.
	 * @param listError document errors, may be null
	 * @param otherLinkedException the exception reported, may be null
	 * @param exceptionCode the exception code, "NoApplicableCode" when empty
	 * @param exceptionText a text, may be null
	 * @param language the language of the texts and of the report
	 * @param locator the locator, may be null
	 * @param owsVersion the version of the report, the default one when not supported
	 * @return a net.schema.ows.impl1_0_0.ExceptionReport for 0.3.20 and 1.0.0, a
	 *         net.schema.ows.impl1_1_0.ExceptionReport for 1.1.0
	 */
	public static Object generateExceptionReport(DocumentErrors listError, Throwable otherLinkedException,
			String exceptionCode, String exceptionText, String language, String locator, String owsVersion) {
		if (!isOwsVersionSupported(owsVersion)) owsVersion = getDefault();
		if (!Language.isValid(language)) language = Language.getDefaultCode();
		if (Utils.isEmptyString(exceptionCode)) exceptionCode = NO_APPLICABLE_CODE;
		if (Utils.isEmptyString(locator)) locator = null;
		// The texts, localized and without duplicates: the text, the linked exception, the errors
		List texts = Arrays.asList(DocumentErrors.generateExceptionReport(listError, otherLinkedException, exceptionText, language));

		if (OWS_VERSION_1_1_0.equals(owsVersion)) {
			net.schema.ows.impl1_1_0.ExceptionType error = new net.schema.ows.impl1_1_0.ExceptionType();
			error.setExceptionCode(exceptionCode);
			error.setLocator(locator);
			error.getExceptionText().addAll(texts);
			net.schema.ows.impl1_1_0.ExceptionReport report = new net.schema.ows.impl1_1_0.ExceptionReport();
			report.setVersion(owsVersion);
			report.setLanguage(language.toLowerCase());
			report.getException().add(error);
			return report;
		}
		net.schema.ows.impl1_0_0.ExceptionType error = new net.schema.ows.impl1_0_0.ExceptionType();
		error.setExceptionCode(exceptionCode);
		error.setLocator(locator);
		error.getExceptionText().addAll(texts);
		net.schema.ows.impl1_0_0.ExceptionReport report = new net.schema.ows.impl1_0_0.ExceptionReport();
		report.setVersion(owsVersion);
		report.setLanguage(language.toLowerCase());
		report.getException().add(error);
		return report;
	}

	/**
	 * Turns a parsed ExceptionReport into an exception: its language when valid, the code and
	 * the locator of the first Exception that has them, the OWS version of the report, and as
	 * message every ExceptionText, one per line.
	 * @param jaxb an ExceptionReport of any supported version, or a JAXBElement holding one
	 * @return the exception; an OWSNoApplicableCodeException when the object is not a report
	 */
	public static OWSException createExceptionReport(Object jaxb) {
		Object report = getValue(jaxb);
		OWSException owsReport = new OWSException();
		StringBuffer message = new StringBuffer();
		if (report instanceof net.schema.ows.impl1_0_0.ExceptionReport) {
			net.schema.ows.impl1_0_0.ExceptionReport report1_0 = (net.schema.ows.impl1_0_0.ExceptionReport) report;
			owsReport.setLanguage(report1_0.getLanguage());
			owsReport.setOwsVersion(report1_0.getVersion());
			for (Iterator listErrors = report1_0.getException().iterator(); listErrors.hasNext();) {
				net.schema.ows.impl1_0_0.ExceptionType error = (net.schema.ows.impl1_0_0.ExceptionType) listErrors.next();
				addException(owsReport, message, error.getExceptionCode(), error.getLocator(), error.getExceptionText());
			}
		} else if (report instanceof net.schema.ows.impl1_1_0.ExceptionReport) {
			net.schema.ows.impl1_1_0.ExceptionReport report1_1 = (net.schema.ows.impl1_1_0.ExceptionReport) report;
			owsReport.setLanguage(report1_1.getLanguage());
			owsReport.setOwsVersion(report1_1.getVersion());
			for (Iterator listErrors = report1_1.getException().iterator(); listErrors.hasNext();) {
				net.schema.ows.impl1_1_0.ExceptionType error = (net.schema.ows.impl1_1_0.ExceptionType) listErrors.next();
				addException(owsReport, message, error.getExceptionCode(), error.getLocator(), error.getExceptionText());
			}
		} else {
			return new OWSNoApplicableCodeException();
		}
		owsReport.setMessage(message.toString());
		return owsReport;
	}

	/**
	 * @param jaxb an object, or a JAXBElement holding one
	 * @return true for an ExceptionReport of a supported OWS version
	 */
	public static boolean isAnExceptionReport(Object jaxb) {
		Object report = getValue(jaxb);
		return report instanceof net.schema.ows.impl1_0_0.ExceptionReport
			|| report instanceof net.schema.ows.impl1_1_0.ExceptionReport;
	}

	/**
	 * @param jaxb a parsed OWS document, or a JAXBElement holding one
	 * @return the version attribute of the ExceptionReport, null for another object
	 */
	public static String getVersion(Object jaxb) {
		Object report = getValue(jaxb);
		if (report instanceof net.schema.ows.impl1_0_0.ExceptionReport) {
			return ((net.schema.ows.impl1_0_0.ExceptionReport) report).getVersion();
		}
		if (report instanceof net.schema.ows.impl1_1_0.ExceptionReport) {
			return ((net.schema.ows.impl1_1_0.ExceptionReport) report).getVersion();
		}
		return null;
	}

	/**
	 * Makes a name safe inside a double-quoted XML attribute: line breaks and tabs become
	 * spaces, and the characters " ' &lt; &gt; &amp; and those XML does not allow are dropped.
	 * @param name the name, may be null
	 * @return the name, null for null
	 */
	public static String normalizeName(String name) {
		if (name == null) return null;
		return removeIllegalCharacters(name.replaceAll("[\\r\\n\\t]", " ")).replaceAll("[\"'<>&]", "");
	}

	/**
	 * Makes a text safe as XML element content, leaving markup escapes alone: the characters XML
	 * does not allow are dropped and an &amp; that does not start an entity or a character
	 * reference is escaped. Applying it twice gives the same text.
	 * @param text the text, may be null
	 * @return the text, null for null
	 */
	public static String normalizeText(String text) {
		if (text == null) return null;
		return removeIllegalCharacters(text).replaceAll("&(?!(#[0-9]+|#x[0-9a-fA-F]+|[A-Za-z_][\\w.-]*);)", "&amp;");
	}

	/**
	 * Drops the characters that XML 1.0 does not allow.
	 */
	private static String removeIllegalCharacters(String text) {
		return text.replaceAll("[^\\t\\n\\r\\x{20}-\\x{D7FF}\\x{E000}-\\x{FFFD}\\x{10000}-\\x{10FFFF}]", "");
	}

	/**
	 * The code and the locator are kept from the first exception that has them; the texts are
	 * appended to the message, one per line.
	 */
	private static void addException(OWSException owsReport, StringBuffer message, String code, String locator, List texts) {
		if (Utils.isEmptyString(owsReport.getCodeError())) owsReport.setCodeError(code);
		if (Utils.isEmptyString(owsReport.getLocator())) owsReport.setLocator(locator);
		for (Iterator listTexts = texts.iterator(); listTexts.hasNext();) {
			if (message.length() > 0) message.append("\n");
			message.append(listTexts.next());
		}
	}

	/**
	 * @return the value of a JAXBElement, or the object itself
	 */
	private static Object getValue(Object jaxb) {
		if (jaxb instanceof JAXBElement) return ((JAXBElement) jaxb).getValue();
		return jaxb;
	}
}
