package org.tigris.frogs.commons.xslt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.commons.Xml;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Class implementation of a facade for XSLT transformation.
 * 
 */
public class XSLTTransformManager {
    ///////////////////////////
    // MEMBERS
    ///////////////////////////
    /** the logger for the class */
    protected final Log logger = LogFactory.getLog( getClass() );
    /** default prefix for temporary files */
    private static final String TEMP_PATTERN = "tmpTransform_";
    /** default extension for temporary files */
    private static final String EXT_FILE = ".xml";
    /** Error when no filename is given */
    private static final String ERR_PARAM_NOT_EXIST = "XSLTNOTGIVEN";
    /** Error when the  filename given not found */
    private static final String ERR_FILE_NOT_FOUND = "XSLTFILENOTFOUND";
    /** Error when the DOM processing is not engaged */
    private static final String ERR_DOM_PROC = "DOMPROCESSINGERROR";
    /** the temp directory pattern */
    protected String tempFolderPattern = null;
    /**
     * the extension used for temporary files.
     */
    protected String extentionPattern = null;
    /** The XSLT file path. */
    private String xsltFilename = null;
    /** The local language */
    private String language = Language.getDefaultCode();
    /** The Transformer Factory. */
    private TransformerFactory tFactory = null;
    /** The document Builder Factory. */
    private DocumentBuilderFactory dFactory = null;
    /** The document builder. */
    private DocumentBuilder docBuilder = null;

    
    ////////////////////////////////
    // PUBLIC METHODS
    ///////////////////////////////
    
    //
    // CONSTRUCTORS
    /////////////////////////////
    
    /**
     * Constructor using the default temporary file prefix and default extensionPattern
     * @param isNamespaceAware
     * @param language
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     */
    public XSLTTransformManager(
	    boolean isNamespaceAware,
	    String language
	    ) throws XSLTTransformManagerException, ParserConfigurationException {
	// No stylesheet is set yet. transform(String, ArrayList) and transform(Document, ArrayList)
	// fail until setXsltFilename is called, but the overloads taking a stylesheet stream or source
	// still work.
	this(null,isNamespaceAware,language,TEMP_PATTERN,EXT_FILE);
    }
    
    /**
     * Create a XSLT Manager with an 
     * XSLT filename to load, filtering for namaspace or not using the default extension pattened file
     * @param xsltFilename
     * @param isNamespaceAware
     * @param language
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     */
    public XSLTTransformManager(
    	String xsltFilename,
    	boolean isNamespaceAware,
    	String language
    	) throws XSLTTransformManagerException, ParserConfigurationException {
    	this(xsltFilename,isNamespaceAware,language,TEMP_PATTERN,EXT_FILE);
    }
    
    
    /**
     * Main constructor, all parameters expected
     * @param xsltFilename
     * @param isNamespaceAware
     * @param language
     * @param tempFolder
     * @param extFile
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     */
    public XSLTTransformManager(
    	String xsltFilename,
    	boolean isNamespaceAware,
    	String language,
    	String tempFolder,
    	String extFile
    	) throws XSLTTransformManagerException, ParserConfigurationException {
    	// measure the creation time
    	boolean isDomExist = false;
		long startTimeTotal = System.currentTimeMillis(); 
		// Logged only when trace is enabled; see log.
		log("Creating XSLT Transform Manager...");
    	// store some variable
    	this.tempFolderPattern = tempFolder;
    	this.extentionPattern = extFile;
    	// An invalid language code keeps the default from Language.getDefaultCode(). The code is
    	// used in the exceptions this class throws.
    	if( Language.isValid(language) ) {
    		this.language = language;	
    	}
    	this.xsltFilename = xsltFilename;
		// create Transformerfactory and check DOM availability
		this.tFactory = TransformerFactory.newDefaultInstance();
		// no extension functions, no external DTDs, stylesheets and documents from local resources only
		try {
			// Secure processing must be accepted. A factory that rejects it makes construction
			// fail with ERR_DOM_PROC.
			this.tFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (TransformerConfigurationException ex) {
			warn("Seems to be a DOM Processing error");
			throw new XSLTTransformManagerException(ERR_DOM_PROC,this.language);
		}
		// The empty string allows no protocol for external DTDs. Imported or included stylesheets
		// may come only from file: and jar: URLs.
		this.tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		this.tFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "file,jar");
	    // DOM source and result support is required. Without it no document builder is created,
	    // and construction fails after the timing log.
	    if (tFactory.getFeature(DOMSource.FEATURE) && tFactory.getFeature(DOMResult.FEATURE)) {
	    	// Good we are on track
		    isDomExist = true;
		    // create a document Builder factory and document builder handling namespace
		    // or not
			this.dFactory = DocumentBuilderFactory.newInstance();
			this.dFactory.setNamespaceAware(isNamespaceAware);
			// do not resolve external entities
			this.dFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			this.dFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			this.dFactory.setXIncludeAware(false);
			this.dFactory.setExpandEntityReferences(false);
			this.docBuilder = dFactory.newDocumentBuilder();
	    }
	    // The elapsed time is logged before the DOM check, so it appears even when construction
	    // then fails.
	    log(Long.toString(System.currentTimeMillis()-startTimeTotal)+" ms elapsed");
	    if( !isDomExist ) {
	    	// goto exception 
	    	warn("Seems to be a DOM Processing error");
			 // generate exception
	    	throw new XSLTTransformManagerException(ERR_DOM_PROC,this.language);
	    }
    }
    
    //
    // TRANSFORMER METHODS
    ///////////////////////////////
    
    
    /**
     * Transform a Document with an Arraylist of objects {@see XSLTTransformManagerParam}
     * @param xmlInput
     * @param params {@see XSLTTransformManagerParam}
     * @return ByteArrayOutputStream result of the transformation in mem.
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     * @throws TransformerException
     * @throws SAXException
     * @throws IOException
     * @throws Exception
     */
    public ByteArrayOutputStream transform(Document xmlInput, ArrayList params) 
    throws XSLTTransformManagerException, ParserConfigurationException, TransformerException, SAXException, IOException, Exception {
	XmlTempFile tempXmlInput = null;
	try {
		// The input document is written to a temp file whose path becomes the source. The finally
		// block removes that file even when the transformation throws.
		tempXmlInput = new XmlTempFile(xmlInput, "~~xml~~dom--input~~");
		return transform(tempXmlInput.getSource(), params);
	} finally {
		if( tempXmlInput != null ) {
			tempXmlInput.deleteSource();
		}
	}
    
    }
    
    /**
     * Transform a source file pointed as string with an Arraylist of objects  {@see XSLTTransformManagerParam}
     * @param sourceInput
     * @param params  an Arraylist of result of the transformation in mem.
     * @return 
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     * @throws TransformerException
     * @throws SAXException
     * @throws IOException
     * @throws Exception
     */
    public ByteArrayOutputStream transform(String sourceInput, ArrayList params) 
    	throws 
    		XSLTTransformManagerException, 
    		ParserConfigurationException, TransformerException,
    		SAXException, IOException, Exception {
	// A stylesheet path is required. An empty name or inline stylesheet text (per Io.isSourceText)
	// is rejected, because the StreamSource below takes it as a system id.
	if( Utils.isEmptyString(this.xsltFilename) ) {
	    throw new XSLTTransformManagerException(ERR_PARAM_NOT_EXIST, this.language);
	}
	// this is not a resource name to load, it 
	// is a pre-loaded xslt document that was used
	if( Io.isSourceText(this.xsltFilename) ) {
		throw new XSLTTransformManagerException(ERR_FILE_NOT_FOUND,this.language,this.xsltFilename);
	}
	return transform(
		new StreamSource(  xsltFilename ),
		sourceInput,
		params
		);
	
    }
    
    
    /**
     * Transform a source file pointed as string with an Arraylist of objects  {@see XSLTTransformManagerParam}
     * @param xsltSource
     * @param xmlDocInput
     * @param params {@see XSLTTransformManagerParam}
     * @return  result ByteArrayOutputStream in mem
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     * @throws TransformerException
     * @throws SAXException
     * @throws IOException
     * @throws Exception
     */
    public ByteArrayOutputStream transform(
	java.io.InputStream xsltSource,  
	Document xmlDocInput,  
	ArrayList params
	) throws
		XSLTTransformManagerException, ParserConfigurationException, TransformerException,
		SAXException, IOException, Exception  {
	// The document is serialized to indented UTF-8 text and sent through the string path, which
	// writes it to a temp file before transforming.
	return transform(xsltSource,Xml.convertToString(xmlDocInput),params);	
    }
    
    /**
     * Transform a source file pointed as string with an Arraylist of objects {@see XSLTTransformManagerParam}
     * @param xsltSource  the stream source, used as XSLT
     * @param sourceInput
     * @param params
     * @return result ByteArrayOutputStream in mem
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     * @throws TransformerException
     * @throws SAXException
     * @throws IOException
     * @throws Exception
     */
    public ByteArrayOutputStream transform(
	InputStream xsltSource,
	String sourceInput,
	ArrayList params
	) throws
		XSLTTransformManagerException, ParserConfigurationException, TransformerException,
		SAXException, IOException, Exception  {
	// The whole stylesheet stream is read into memory before the transformer is built.
	return transform(
	    new StreamSource(
		    new ByteArrayInputStream(
		    	Io.loadBytesFromStream(xsltSource)
		    )
		),
		sourceInput,
		params
		);
    }
    
    /**
     * Transform a source file pointed as string with an Arraylist of objects.
     * @param xsltSource An xml document as Stream, used for transofrmation
     * @param sourceInput
     * @param params
     * @return result ByteArrayOutputStream in mem
     * @throws XSLTTransformManagerException
     * @throws ParserConfigurationException
     * @throws TransformerException
     * @throws SAXException
     * @throws IOException
     * @throws Exception
     */
    public ByteArrayOutputStream transform(
	
	StreamSource xsltSource,
	String sourceInput,
	ArrayList params
	) throws
		XSLTTransformManagerException, ParserConfigurationException, TransformerException,
		SAXException, IOException, Exception  {
	Transformer transformer = null;
	ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
	// Every XmlTempFile created for this call is kept here so the finally block can delete it.
	// Index 0 is always the source being transformed.
	ArrayList listParameters = new ArrayList();
	
    	try {
    	    // Load the Stylesheet if valid
    	    transformer = tFactory.newTransformer(xsltSource);
    	    // no custom URI resolver
    	    transformer.setURIResolver(null);
    	    // the source to be transformed is always the first entry
    	    listParameters.add(new XmlTempFile(sourceInput,"~~first~~first~~"));
    	    // A null params list means the stylesheet gets no parameters.
    	    if( params != null ) {
    		ListIterator listParam = params.listIterator();
    		while( listParam.hasNext() ) {
    		    // Each entry must be an XSLTTransformManagerParam, otherwise ClassCastException.
    		    XSLTTransformManagerParam param = (XSLTTransformManagerParam)listParam.next();
    		    // Check for xml vs simple string param
    		    if( param.isXml() ) {
    			// create a temp file if needed to enable transformer to read a document
    			// the will be automatically deleted since Xsl file is now loaded 
    			// and we apply the transformation for that step
    			// Clean up is mandatory for dispose the reference
    			XmlTempFile xmlTemp  =  new XmlTempFile( (String)param.getParamValue(),param.getParamName());
    			// XML parameter values must be Strings holding either inline XML or a path. The
    			// stylesheet receives a file path, not a node set, and has to load the document
    			// itself, for example with document().
    			listParameters.add(xmlTemp);
    			transformer.setParameter( param.getParamName(), xmlTemp.getSource());
    		    }
    		    else {
    			// here the type = string to feed directly
    			listParameters.add(param);
    			transformer.setParameter(param.getParamName(),param.getParamValue());
    		    }
    		}
    	    }
    	    // set default output stream and transform from bytes
    	    Writer outStreamResult = new OutputStreamWriter(
    	    		outBytes,
    	    		Constants.Charsets.getCorresponding(Constants.Charsets.getUTF_8())
		    );
    	    Result domResult = new StreamResult(outStreamResult);
    	    // The source is read from the temp file, or from the given path when sourceInput was
    	    // not inline text.
    	    transformer.transform( new StreamSource( ((XmlTempFile)listParameters.get(0)).getSource() ), domResult);
    	}
    	catch(Exception ex) {
    		throw ex;
    	}
    	finally {
    		ListIterator listSources = listParameters.listIterator();
    		// clean up if needed processing error or success done
    		// don't leave uneeded files on application tier.
    		while( listSources.hasNext() ) {
	    	    Object source = listSources.next();
	    	    // Only XmlTempFile entries are cleaned up, and each deletes its file only if it
	    	    // wrote that file. Paths supplied by the caller stay on disk, and string
	    	    // parameters in the list are skipped.
	    	    if( source instanceof  XmlTempFile ) {
	    	    	((XmlTempFile)source).deleteSource();
	    		}
    		}
    		// help gc to recycle variable space
    		listParameters.clear();
    		listSources = null;
    	}
    	return outBytes;
    } 
    
    
    /**
     * @return the extension's file pattern used for temp files
     */
    public String getExtentionPattern() { return extentionPattern; }
    
    /**
     * @return the filename path for the XSLT used
     */
    public String getXsltFilename() {  return xsltFilename; }

    /**
     * Set the XSLT file path.
     * @param xsltFilename.
     */
    public void setXsltFilename(String xsltFilename) { this.xsltFilename = xsltFilename; }

    /**
     * @param extentionPattern the extension's file pattern used for temp files
     */
    public void setExtentionPattern(String extentionPattern) {  this.extentionPattern = extentionPattern; }

    /**
     * @return the temp pattern used for temp files
     */
    public String getTempPattern() {  return tempFolderPattern; }

    /**
     * @param tempPattern The pattern used for temp files.
     */
    public void setTempPattern(String tempPattern) { tempFolderPattern = tempPattern; }
    
    ////////////////////////////
    // PRIVATE
    ///////////////////////////
    private void log(String message) {
		// Messages are written at debug level, but only when trace logging is enabled.
		if (logger.isTraceEnabled()) { logger.debug(message); }
	}
    
    private void error(String message, Throwable ex) {
    	logger.error(message,ex);
	}
    
    private void warn(String message) {
    	logger.warn(message);
	}
    ////////////////////////////////
    // INNER CLASS Xml TEMPORARY FILE
    ///////////////////////////////
    
    /**
     * This class is to maintain information on the current source document, 
     * prevent annoying rewrite and potential conversion errors if the document is then
     * reused inside the XSLT. Handle super hungry Xml document into XSLT Engine.
     * @see XSLTTransformManager  
   	 *
     */
    public class XmlTempFile {
    	
    	/** needto be deleted ? */
    	private boolean toBeDelete = false; 
    	/** the temporary file */
    	private String  tempFile = null;
    	/** param that was mapped on */
    	private String paramName = null;

    	/**
    	 * Non-static, so it uses the enclosing manager's builder and temp name patterns. Inline
    	 * XML text (per Io.isSourceText) is parsed, which requires it to be well-formed, and saved
    	 * to a new UTF-8 temp file. Any other string is taken as an existing path, kept as is and
    	 * never deleted.
    	 */
    	public XmlTempFile(
    		String source, 
    		String paramName
    		) throws ParserConfigurationException, TransformerException, SAXException, IOException, Exception {
    		
    		this.toBeDelete = false;
    		this.tempFile = source;
    		this.paramName = paramName;
    			
    		// Check if we have some content there both for
    		// document and "proper" xml string content.
    		if( Io.isSourceText(source)) {
    			// get a temp name, that will be unique
    			tempFile = Io.getTempFilename(tempFolderPattern, extentionPattern);
    			// save to disk temp file
    			Io.writeToStream( 
    				tempFile, 
    				docBuilder.parse(new InputSource(new StringReader( source))),
    				Constants.Charsets.getUTF_8()
    				);
    			// need to be deleted at the end of the process
	    		toBeDelete = true;
    		}	
    	}
    	
    	/**
    	 * A non-null document is always written to a temp file that deleteSource removes. A null
    	 * document leaves the source null and nothing to delete.
    	 */
    	public XmlTempFile(
    		Document xmlInput, 
    		String paramName
    		) throws ParserConfigurationException, TransformerException, SAXException, IOException, Exception {
    		this.toBeDelete = false;
    		this.tempFile = null;
    		this.paramName = paramName;
    		if( xmlInput != null ) {
    			tempFile = Io.getTempFilename(tempFolderPattern, extentionPattern);
	    		Io.writeToStream(tempFile, xmlInput, Constants.Charsets.getUTF_8());
	    		toBeDelete = true;
    		}	
    	}
    	
    	/**
    	 * Get the pointed document to the represent the parameter "Xml" as a temp file on the system
    	 * @return the name of the source ( a different from the source document, if needed a document 
    	 * has been soaking from memory to disk and the resulting temp file is the returned url)
    	 */
    	public String getSource() {  
    		// Returns either the temp file path or the original source string.
    		return tempFile;
    	}
    	
    	/**
    	 * @return the parameter name as used by the transformation
    	 */
    	public String getParamName() { return this.paramName; }
    	
    	/**
    	 * @return if the document is a duplicate from disk a.k.a soaking memory to disk
    	 * and that needs to be deleted at the end of the file transformation proceed
    	 */
    	public boolean isToBeDelete() {  return this.toBeDelete; }
    	
    	/**
    	 * Delete the source if it has been externalized to the disk (a mem/disk soaking operation has been performed) 
    	 */
    	public void deleteSource() {
    		if( isToBeDelete() ) {
    			Io.deleteFile(getSource());
    		}
    	}
    }
    	
    
}
