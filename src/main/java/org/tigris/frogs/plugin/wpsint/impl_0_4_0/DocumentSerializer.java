package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBException;

import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.parser.wps.impl0_4_0.WPSXmlParser;

/**
 * WPS String XML serialization Helper
 */
public class DocumentSerializer extends org.tigris.frogs.parsers.ows.DocumentSerializer
{
  /** Helpers to parse XML response input */
  private WPSXmlParser wpsParser = null;

  /**
   * Initialise JAXB content
   */
  public DocumentSerializer() throws JAXBException
  {
    // Create the parser for the WPS objects
    wpsParser = new WPSXmlParser();
  }

  /**
   * Serialize an XML object in parameters
   */
  public ByteArrayOutputStream marshallWPS(Object objectToSerialize, String encoding) throws Throwable
  {
    // Intialise
    setDocumentErrors(null);
    // Errors are cleared before serializing. If serialize throws, the errors are left null instead
    // of keeping the previous call's list.
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

    // Serialize the XML object
    wpsParser.serialize(objectToSerialize, byteStream, encoding);
    // Errors reported by the parser during serialization become this serializer's errors.
    setDocumentErrors(wpsParser.getDocumentErrors());

    return byteStream;
  }

  /**
   * Serialize an XML object in parameters
   */
  public ByteArrayOutputStream marshallWPS(Object objectToSerialize) throws Throwable
  {
    // Serialize the XML object with the default charset
    return marshallWPS(objectToSerialize, Constants.Charsets.getDefault());
  }   

  /**
   * load an xml text document and create corresponding JAXB object
   * Input ByteArrayInputStream object
   * Output JAXB object
   */
  public Object unmarshallWPS(ByteArrayInputStream xmlMessageBody, boolean toBeStricted) throws Throwable
  {
    // Intialise
    Object jaxbObject = null;

    // Unmarshall the XML object
    jaxbObject = wpsParser.load(xmlMessageBody, toBeStricted);
    // Replaces the errors of any earlier call. Callers read them through getDocumentErrors when
    // load returns null.
    setDocumentErrors(wpsParser.getDocumentErrors());

    return jaxbObject;
  }
}
