package org.tigris.frogs.parsers.ows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * XML serialization of the OWS documents, the exception reports of every supported OWS version
 * (see {@link Analyse}). The errors of the last marshall or unmarshall are kept as document
 * errors.
 */
public class DocumentSerializer {

	/** Logger */
	protected final Log logger = LogFactory.getLog(getClass());

	/** The binding packages of the OWS exception reports, of every supported version */
	private static final String OWS_PACKAGES = "net.schema.ows.impl1_0_0:net.schema.ows.impl1_1_0";

	/** The JAXB contexts by binding package(s), each built once */
	private static final Map contexts = new HashMap();

	/** Errors of the last call; null until a call was made */
	private DocumentErrors documentErrors = null;

	/**
	 * Initialise the JAXB context
	 * @throws JAXBException when the context cannot be built
	 */
	public DocumentSerializer() throws JAXBException {
		getContext(OWS_PACKAGES);
	}

	/**
	 * @param contextPath binding packages separated by ':'
	 * @return their JAXB context
	 */
	private static synchronized JAXBContext getContext(String contextPath) throws JAXBException {
		JAXBContext context = (JAXBContext) contexts.get(contextPath);
		if (context == null) {
			context = JAXBContext.newInstance(contextPath, DocumentSerializer.class.getClassLoader());
			contexts.put(contextPath, context);
		}
		return context;
	}

	/**
	 * Serialize an OWS document with the default charset
	 * @param objectToSerialize the JAXB document
	 * @return the XML document
	 */
	public ByteArrayOutputStream marshall(Object objectToSerialize) throws Throwable {
		return marshall(objectToSerialize, Constants.Charsets.getDefault());
	}

	/**
	 * Serialize an OWS document
	 * @param objectToSerialize the JAXB document
	 * @param encoding the charset of the XML document, the default one when not valid
	 * @return the XML document
	 */
	public ByteArrayOutputStream marshall(Object objectToSerialize, String encoding) throws Throwable {
		setDocumentErrors(new DocumentErrors());
		if (!Constants.Charsets.isValid(encoding)) encoding = Constants.Charsets.getDefault();
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		// The context of the document's own package only, so that no other namespace is declared
		Object document = (objectToSerialize instanceof JAXBElement) ? ((JAXBElement) objectToSerialize).getValue() : objectToSerialize;
		Marshaller marshaller = getContext(document.getClass().getPackage().getName()).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.setEventHandler(new ErrorCollector(getDocumentErrors()));
		marshaller.marshal(objectToSerialize, byteStream);
		getDocumentErrors().addDone();
		return byteStream;
	}

	/**
	 * Load an OWS document. Every parse error is kept in the document errors, which hold none
	 * when the document was read well.
	 * @param xmlMessageBody the XML document; it is read to its end
	 * @param toBeStricted true when the document must have no other character before or after
	 *        its markup; when false, what comes before the first '&lt;' and after the last
	 *        '&gt;' is dropped
	 * @return the JAXB ExceptionReport, or null when the document is not one
	 */
	public Object unmarshall(ByteArrayInputStream xmlMessageBody, boolean toBeStricted) throws Throwable {
		DocumentErrors errors = new DocumentErrors();
		setDocumentErrors(errors);
		byte[] document = xmlMessageBody.readAllBytes();
		int start = 0;
		int end = document.length;
		if (!toBeStricted) {
			while (start < end && document[start] != '<') start++;
			while (end > start && document[end - 1] != '>') end--;
		}
		Object jaxbObject = null;
		try {
			Unmarshaller unmarshaller = getContext(OWS_PACKAGES).createUnmarshaller();
			unmarshaller.setEventHandler(new ErrorCollector(errors));
			jaxbObject = unmarshaller.unmarshal(new ByteArrayInputStream(document, start, end - start));
		} catch (JAXBException ex) {
			log("The document is not an OWS document: " + ex);
			// The parser has most often reported the error already
			if (errors.getCountErrorsAll() == 0) {
				errors.add(ValidationEvent.FATAL_ERROR, null, String.valueOf(ex.getLinkedException() != null ? ex.getLinkedException().getMessage() : ex.getMessage()));
			}
		}
		errors.addDone();
		if (!Analyse.isAnExceptionReport(jaxbObject)) return null;
		return jaxbObject;
	}

	/**
	 * @return the errors of the last marshall or unmarshall, null before the first one
	 */
	public DocumentErrors getDocumentErrors() {
		return documentErrors;
	}

	/**
	 * @param documentErrors the errors, may be null
	 */
	public void setDocumentErrors(DocumentErrors documentErrors) {
		this.documentErrors = documentErrors;
	}

	/**
	 * True when no document errors are held (no call made yet, or they were set to null): the
	 * caller then has to supply an empty list before reporting them. It does not tell whether
	 * the last document had errors; {@link DocumentErrors#getCountErrorsAll()} does.
	 * @return true when {@link #getDocumentErrors()} is null
	 */
	public boolean isError() {
		return getDocumentErrors() == null;
	}

	/**
	 * Keeps every event of the parser as a document error and lets it go on.
	 */
	private static class ErrorCollector implements ValidationEventHandler {

		private final DocumentErrors errors;

		ErrorCollector(DocumentErrors errors) {
			this.errors = errors;
		}

		public boolean handleEvent(ValidationEvent event) {
			errors.add(event.getSeverity(), event.getLocator(), String.valueOf(event.getMessage()));
			return true;
		}
	}

	private void log(String message) {
		if (logger.isDebugEnabled()) logger.debug(message);
	}
}
