package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.ExceptionTrace;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.parsers.ows.Analyse;
import org.tigris.frogs.parsers.ows.DocumentSerializer;

/**
 * Builder class, using the Builder pattern, for generating an internal Exception Service object representation.  
 * <br>Sample:<pre>
 *   		XMLExceptionDocument builderException = new XMLExceptionDocument();
 *     		builderException.setCodeError("TiledRequestException");
 *     		builderException.setLocator("Parameter1");
 *     		builderException.setThrowable(ex);
 *     		builderException.setText("My text line number 2!");
 *     		builderException.serialize(myXmlFile);
 *     </pre>
 */
public class XMLExceptionDocument extends DocumentSerializer { 

//Set up the log system. 
protected final Log logger = LogFactory.getLog(getClass());
	
  /**
   * These defaults stay in force for any field whose setter is never called, as with the
   * no-argument constructor.
   */
  private String owsVersion = Analyse.getDefault();
  private String language = Language.getDefaultCode();
  
  //Defaults constants values
  private static final String NOTDEFINED = "NotDefined";
  private String codeError = XMLExceptionDocument.NOTDEFINED;
  private String locator = XMLExceptionDocument.NOTDEFINED;
  private String encoding = Constants.Charsets.getDefault();
  private String mimetype = Constants.Mimetypes.getDefault();

  //Generic exception business object
  private Throwable throwEx = null;
  private String text = null;

  /**
   * Constructs a new builder. Set up what you need and serialize.
   * @throws JAXBException
   */
  public XMLExceptionDocument() throws JAXBException {
  }

  /**
   * Constructs a new charged builder. Standard declaration to serialize.
   * @param owsVersion
   * @throws JAXBException
   */
  public XMLExceptionDocument(String owsVersion) throws JAXBException {
	// An unsupported version falls back to the default, and the other fields keep their defaults.
	this.setUpExceptionReport(owsVersion);
  }

  /**
   * Constructs a new charged builder. Standard declaration to serialize.
   * @param language
   * @throws JAXBException
   */
  public XMLExceptionDocument(String language, String text) throws JAXBException {
	this.setLanguage(language);
	this.setText(text);
  }

  /**
   * Constructs a new charged builder. Standard declaration to serialize.
   * @param language
   * @throws JAXBException
   */
  public XMLExceptionDocument(String language, String codeError, String locator, String text) throws JAXBException {
	this.setLanguage(language);
	this.setCodeError(codeError);
	this.setLocator(locator);
	this.setText(text);
  }

  /**
   * Constructs a new charged builder. Standard declaration to serialize.
   * @param language
   * @throws JAXBException
   */
  public XMLExceptionDocument(String language, String codeError, String locator, Throwable ex) throws JAXBException {
	this.setLanguage(language);
	this.setCodeError(codeError);
	this.setLocator(locator);
	this.setThrowable(ex);
  }
 
  /**
   * Setter to known what is the current case OWS version, not the Service one!
   * @param errorVersion
   */
  public void setUpExceptionReport(String errorVersion) {

	 // An unsupported version resets to the default rather than keeping the previous value.
	 if (Analyse.isOwsVersionSupported(errorVersion)) {
	   this.owsVersion = errorVersion;
	 } else {
	   this.owsVersion = Analyse.getDefault();
	 }  
  }
  
  /**
   * Setter to known what is the current case language
   * @param language
   */
  public void setLanguage(String language) {

	 // An invalid language resets to the default code rather than keeping the previous value.
	 if (!Language.isValid(language)) {
	  	this.language = Language.getDefaultCode();
	 } else {
	  	this.language = language;
	 }  
  }
  
  /**
	* Setter to described the error code RESTRICTED!
	* @param code
	*/
  public void setCodeError(String code) {

	// A code that Utils.isEmptyString reports as empty reverts to NotDefined rather than keeping
	// the previous one.
	if (!Utils.isEmptyString(code)) {
	  this.codeError = code;
	 } else {
	   this.codeError = XMLExceptionDocument.NOTDEFINED;
	 }
  }
  
  /**
	* Setter to described which parameter is concerned RESTRICTED!
	* @param locator
	*/
  public void setLocator(String locator) {

	if (!Utils.isEmptyString(locator)) {
	  this.locator = locator;
	 } else {
	   this.locator = XMLExceptionDocument.NOTDEFINED;
	 }
  }
  
  /**
	* Setter to described multiple appended exception text
	* @param text
	*/
  public void setText(String text) {
		// Stored as given; null means no ExceptionText line from the text.
		this.text = text;
  }
	
  /**
	* Setter to described the appended exception error.
	* @param ex
	*/
  public void setThrowable(Throwable ex) {
		this.throwEx = ex;
  }
	
	/**
	* Set up the character encoding of the outcoming stream.
	* @param charset
	*/
  public void setCharset(String charset) {
 
	 // An invalid charset is ignored and the previous encoding stays, unlike setLanguage, which
	 // resets to the default.
	 if (Constants.Charsets.isValid(charset)) {
	  	this.encoding = charset;
	 }
  }

  /**
	* Set up the mime type of the outcoming stream.
	* @param mimetype
	*/
  public void setMimetype(String mimetype) {

	if (Constants.Mimetypes.isValid(mimetype)) {
	  this.mimetype = mimetype;
	}
  }
  
  // purpose: Convert the document into an output stream.
  // exception on JAXb marshalling problem then rethrow!
  public ByteArrayOutputStream serialize() throws Throwable {

    // The report is rebuilt on every call from the current fields, so setters used between calls
    // change the next output.
    return marshall(Analyse.generateExceptionReport(null, this.throwEx, this.codeError, this.text, this.language, this.locator, this.owsVersion), this.encoding); 
  }

  
  // purpose: Write the document into the given stream.
  // param:   outputResponse  the stream in which to serialize the document
  // exception on JAXb marshalling problem then rethrow!
  public void serialize(OutputStream outputResponse) throws Throwable {
  
	Io.writeToStream(outputResponse, serialize(), this.encoding); 
  }

  // purpose: Write the document into the given file stream.
  // param:   fileResponse  the stream in which to serialize the document
  // exception on JAXb marshalling problem then rethrow!
  public void serialize(FileOutputStream fileResponse) throws Throwable {
  
	Io.writeToStream(fileResponse, serialize(), this.encoding); 
  }


  // purpose: Write the document into the given writer.
  // param:   writer  the writer in which to serialize the document
  // exception on JAXb marshalling problem then rethrow!
  public void serialize(PrintWriter writer) throws Throwable {
  
	Io.writeToStream(writer, serialize(), this.encoding); 
  }

  // purpose: Write the document into the given file.
  // param:   filename  the file in which to serialize the document
  // exception on JAXb marshalling problem then rethrow!
  public void serialize(String filename) throws Throwable {
  
	Io.writeToStream(filename, serialize(), this.encoding); 
  }


  // purpose: Build a minimal exception report as a string, without JAXB.
  public static String createHardcodeOwsError(String language, String codeError, String locator, String text, Throwable ex) {
  
	// Built by plain string concatenation with no JAXB, so this still works when marshalling is
	// what failed. Static, so no builder fields are used.
	StringBuffer exceptionError = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");

	String selectLanguage = Language.getDefaultCode();
	if (Language.isValid(language)) selectLanguage = language;

	// The language is lowercased, and the version attribute is fixed here regardless of any OWS
	// version set elsewhere.
	exceptionError.append("<ExceptionReport xmlns=\"http://www.opengis.net/ows\" language=\""+selectLanguage.toLowerCase()+"\" version=\"0.3.20\">");

	exceptionError.append("<Exception exceptionCode=\"");
	
	if (Utils.isEmptyString(codeError)) {
	  exceptionError.append(NOTDEFINED);
	 } else {
	   // Code and locator go through normalizeName only; the angle-bracket escaping in
	   // createExceptionText is not applied to them.
	   exceptionError.append(Analyse.normalizeName(codeError));
	 }

	exceptionError.append("\" locator=\"");
	
	if (Utils.isEmptyString(locator)) {
	  exceptionError.append(NOTDEFINED);
	 } else {
	   exceptionError.append(Analyse.normalizeName(locator));
	 }

	exceptionError.append("\" >\n");

   // Text and exception message each get their own ExceptionText element, text first. With both
   // present the report holds two elements.
   if (text != null) {
	  exceptionError.append(createExceptionText(text));
   }

   if (ex != null) {
	  //Recover java exception output
	  String textError = ExceptionTrace.getMessage(ex);
	  if (textError != null) exceptionError.append(createExceptionText(textError));
   }

   exceptionError.append("</Exception>\n");
   exceptionError.append("</ExceptionReport>\n");

   return exceptionError.toString();
  }
	
  
  // purpose: Write a minimal exception report into the given stream.
  // Minimal output in case of basic errors
  public static void serializeHardcodeOwsError(String language, String codeError, String locator, String text, Throwable ex, OutputStream outputResponse) throws Throwable {
  
	Io.writeToStream(outputResponse, createHardcodeOwsError(language, codeError, locator, text, ex), Constants.Charsets.getDefault()); 
  }

  // purpose: Write a minimal exception report into the given file stream.
  // Minimal output in case of basic errors
  public static void serializeHardcodeOwsError(String language, String codeError, String locator, String text, Throwable ex, FileOutputStream fileResponse) throws Throwable {
  
	Io.writeToStream(fileResponse, createHardcodeOwsError(language, codeError, locator, text, ex), Constants.Charsets.getDefault()); 
  }

  // purpose: Write a minimal exception report into the given writer.
  // Minimal output in case of basic errors
  public static void serializeHardcodeOwsError(String language, String codeError, String locator, String text, Throwable ex, PrintWriter writer) throws Throwable {
  
	// The writer overload passes no charset, unlike the stream, file and filename overloads.
	Io.writeToStream(writer, createHardcodeOwsError(language, codeError, locator, text, ex)); 
  }

  // purpose: Write a minimal exception report into the given file.
  // Minimal output in case of basic errors
  public static void serializeHardcodeOwsError(String language, String codeError, String locator, String text, Throwable ex, String filename) throws Throwable {
  
	Io.writeToStream(filename, createHardcodeOwsError(language, codeError, locator, text, ex), Constants.Charsets.getDefault()); 
  }

	
  private static String createExceptionText(String text) {

	StringBuffer exceptionError = new StringBuffer();
		
	exceptionError.append("<ExceptionText>\n");

	//append your text
	text = Analyse.normalizeText(text);	
	// Only < and > are escaped. For example "a<b" becomes "a&lt;b".
	text = text.replaceAll("<", "&lt;");			
	text = text.replaceAll(">", "&gt;");	
	text = Analyse.normalizeText(text);
	
	//Max encoding of all Java digital world
	try {
	  // Every JVM must support UTF-8, so this catch is not reached in practice.
	  exceptionError.append(new String(text.getBytes("UTF-8"), "UTF-8"));
	} catch (UnsupportedEncodingException ue) {
	}
		
	exceptionError.append("</ExceptionText>\n");

    return exceptionError.toString();
  }

  /**
   * Messages appear only when trace is enabled, and are written at debug level.
   */
  private void log(String message) {
 	if (logger.isTraceEnabled()) logger.debug(message);	
  }
 
  private void error(String message, Throwable ex) { 
    logger.error(message, ex);
  }
}
