package org.tigris.frogs.parser.wps.impl0_4_0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Reads and writes WPS 0.4.0 documents (and the OWS parts they embed) with JAXB. Every call
 * replaces the document errors, so getDocumentErrors describes the last call only.
 */
public class WPSXmlParser
{
	/** Logger */
	protected final Log logger = LogFactory.getLog(this.getClass());

	/** The JAXB packages of the WPS 0.4.0 documents and of the OWS types they embed. */
	public static final String JAXB_PACKAGES = "net.opengeospatial.wps.impl0_4_0:net.opengeospatial.wps.ows.impl1_0_0";

	/** The WPS 0.4.0 schema on the classpath; it imports the OWS and XLink schemas beside it. */
	public static final String WPS_SCHEMA = "xsd/wps-0.4.0.xsd";

	/** The JAXB context of the WPS packages, built once and shared: it is thread-safe. */
	private static JAXBContext jaxbContext = null;

	/** The schema for strict parsing, loaded on first use and shared: it is thread-safe. */
	private static Schema wpsSchema = null;

	private DocumentErrors documentErrors = new DocumentErrors();

	/**
	 * Creates the JAXB context of the WPS packages, on the first instance only.
	 * @throws JAXBException
	 */
	public WPSXmlParser() throws JAXBException
	{
		synchronized (WPSXmlParser.class)
		{
			if (jaxbContext == null)
			{
				jaxbContext = JAXBContext.newInstance(JAXB_PACKAGES);
			}
		}
	}

	/**
	 * Writes a WPS JAXB object as formatted XML.
	 * @param jaxbObject the object to write (a root element object or a JAXBElement)
	 * @param out the stream written to
	 * @param encoding the charset of the document, the JAXB default (UTF-8) when empty
	 * @throws JAXBException when the object cannot be written
	 */
	public void serialize(Object jaxbObject, ByteArrayOutputStream out, String encoding) throws JAXBException
	{
		documentErrors = new DocumentErrors();
		try
		{
			Marshaller marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			if (!Utils.isEmptyString(encoding))
			{
				marshaller.setProperty(Marshaller.JAXB_ENCODING, encoding);
			}
			marshaller.setEventHandler(new ErrorCollector(false));
			marshaller.marshal(jaxbObject, out);
		}
		finally
		{
			documentErrors.addDone();
		}
	}

	/**
	 * Reads a WPS document.
	 * @param xmlDocument the document
	 * @param strict true to validate against the WPS schema and stop at the first error
	 * @return the object JAXB gives (a JAXBElement for the documents of a named type), or null when
	 * the document is not a WPS document or, in strict mode, not valid; the reasons are then in
	 * getDocumentErrors
	 * @throws Exception when the WPS schema cannot be loaded
	 */
	public Object load(ByteArrayInputStream xmlDocument, boolean strict) throws Exception
	{
		documentErrors = new DocumentErrors();
		Object jaxbObject = null;
		try
		{
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			if (strict)
			{
				unmarshaller.setSchema(getSchema());
			}
			unmarshaller.setEventHandler(new ErrorCollector(strict));
			jaxbObject = unmarshaller.unmarshal(xmlDocument);
		}
		catch (UnmarshalException ex)
		{
			// The event itself is already recorded, unless the failure came before the parsing.
			if (documentErrors.getCountErrorsAll() == 0)
			{
				documentErrors.add(ValidationEvent.FATAL_ERROR, null, String.valueOf(ex.getCause() != null ? ex.getCause() : ex));
			}
			log("Not a WPS 0.4.0 document: " + documentErrors.getCountErrorsAll() + " error(s)");
			jaxbObject = null;
		}
		finally
		{
			documentErrors.addDone();
		}
		return jaxbObject;
	}

	/**
	 * @return the errors of the last call, never null
	 */
	public DocumentErrors getDocumentErrors()
	{
		return documentErrors;
	}

	/**
	 * Loads the WPS schema from the classpath; its imports are resolved beside it.
	 */
	private static synchronized Schema getSchema() throws Exception
	{
		if (wpsSchema == null)
		{
			URL schemaUrl = WPSXmlParser.class.getClassLoader().getResource(WPS_SCHEMA);
			if (schemaUrl == null)
			{
				throw new IllegalStateException("The schema " + WPS_SCHEMA + " is not on the classpath");
			}
			wpsSchema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schemaUrl);
		}
		return wpsSchema;
	}

	/**
	 * Records every event in the document errors. In strict mode the first error stops the call;
	 * otherwise JAXB goes on wherever it can.
	 */
	private class ErrorCollector implements ValidationEventHandler
	{
		private boolean stopOnError = false;

		ErrorCollector(boolean stopOnError)
		{
			this.stopOnError = stopOnError;
		}

		public boolean handleEvent(ValidationEvent event)
		{
			documentErrors.add(event.getSeverity(), event.getLocator(), event.getMessage());
			return !stopOnError || event.getSeverity() == ValidationEvent.WARNING;
		}
	}

	/**
	 * Log text only if it's required
	 */
	private void log(String message)
	{
		if (logger.isTraceEnabled())
		{
			logger.debug(message);
		}
	}
}
