package org.tigris.frogs.ows;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Turns the errors met while reading a request document into the exception sent back to the client.
 */
public class DocumentErrorHandling {

	/**
	 * Always throws. An OWS exception given as ex is thrown as it is; otherwise an
	 * OWSMelFormedFormatException carries the collected document errors, with ex linked to it.
	 *
	 * @param docErrors the errors collected while reading the document, may be null
	 * @param language the language of the exception
	 * @param ex the exception that stopped the reading, may be null
	 * @throws OWSException always
	 */
	public static void throwDocumentException(DocumentErrors docErrors, String language, Throwable ex) throws OWSException {
		if (Ows.isOWSMessage(ex)) {
			throw (OWSException)ex;
		}
		throw new OWSMelFormedFormatException(ex, docErrors, null, null, language);
	}
}
