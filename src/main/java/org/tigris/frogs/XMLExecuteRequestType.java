package org.tigris.frogs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Contract for an XML request: the body as a byte stream plus the service, version and request
 * values of its root element. Strict parsing means no extra characters before or after the
 * document. The setter for that flag is also named isStricted, overloading the getter. Both copy
 * methods may return null when no stream was set, so test the result before reading it.
 */
public interface XMLExecuteRequestType {

	/**
	 * Return the XML input stream to process.
	 */
	public ByteArrayInputStream getOut();
	
	/**
	 * Set the XML input stream to process.
	 */
	public void setOut(ByteArrayInputStream stream);
	
	/**
	 * Was the document stricted for parsing. That is
	 * <ul> 
	 * <li>No additional characters at beginning of the document</li>
	 * <li>No additional characters at end of the document</li>
	 * </ul>
	 *  
	 */
	public boolean isStricted();
	
	/**
	 * Set if the document is stricted for parsing. That is
	 * <ul> 
	 * <li>No additional characters at beginning of the document</li>
	 * <li>No additional characters at end of the document</li>
	 * </ul>
	 *  
	 */
	public void isStricted(boolean stricted);
	
	/**
	 * Get the version parameter value of the xlmns node. The 
	 * parameter act as argument to determine the version the user is 
	 * expecting the server to return. 
	 */
	public String getVersionSpecific();

	/**
	 * Set the version parameter value of the xlmns node. The 
	 * parameter act as argument to determine the version the user is 
	 * expecting the server to return. 
	 */
	public void setVersionSpecific(String version);

	/**
	 * Get the service parameter value of the xlmns node. 
	 * The xmlns node is the Root element for the request or response, 
	 * so that it may be validated
	 */
	public String getServiceSpecific();

	/**
	 * Set the service parameter value of the xlmns node. 
	 * The xmlns node is the Root element for the request or response, 
	 * so that it may be validated
	 */
	public void setServiceSpecific(String service);

	/**
	 * Get the request parameter value of the xlmns node. The
	 * parameter act as argument to determine the request the user is 
	 * expecting the server to return. 
	 */
	public String getRequestSpecific();

	/**
	 * Set the request parameter value of the xlmns node. The 
	 * parameter act as argument to determine what request the user is 
	 * expecting the server to return. 
	 */
	public void setRequestSpecific(String request);

	/**
	 * Get a clone copy of the ByteArrayInputStream contents
	 * to process. This may be null, so always test it.
	 */
	public ByteArrayInputStream getCloneToByteArrayInputStream()  throws IOException;
	
	/**
	 * Get a copy of the ByteArrayInputStream contents as an output
	 * stream. This may be null, so always test it.
	 */
	public ByteArrayOutputStream getCloneToByteArrayOutputStream()  throws IOException;
}
