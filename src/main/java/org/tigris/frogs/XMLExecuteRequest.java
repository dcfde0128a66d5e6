package org.tigris.frogs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.tigris.frogs.commons.Convert;
import org.tigris.frogs.commons.Utils;

/**
 * Holds one XML request body together with the service, version and request values of its root
 * element.
 */
public class XMLExecuteRequest implements XMLExecuteRequestType {

	/**
	 * Despite the name, this is the request input, not a response output.
	 */
	private ByteArrayInputStream out = null;
	private boolean stricted = false;
	private String service = null;
	private String version = null;
	/**
	 * Service, version and request stay null until set; nothing here reads them from the stream.
	 */
	private String request = null;
	
	/**
	 *  Get the service parameter value of the xlmns node. 
	 *  The xmlns node is the Root element for the request or response, so that it may be validated
	 */
	public String getServiceSpecific() {
		return service;
	}
	/**
	 * Set the service parameter value of the xlmns node. 
	 * The xmlns node is the Root element for the request or response, 
	 * so that it may be validated
	 */
	public void setServiceSpecific(String service) {
		this.service = service;
	}
	/**
	 *	Get the version parameter value of the xlmns node. The 
	 *  parameter act as argument to determine the version the user is 
	 *  expecting the server to return. 
	 */
	public String getVersionSpecific() {
		return version;
	}
	/**
	 * Set the version parameter value of the xlmns node. The 
	 * parameter act as argument to determine the version the user is 
	 * expecting the server to return. 
	 */
	public void setVersionSpecific(String version) {
		this.version = version;
	}
	/**
	 * Get the request parameter value of the xlmns node. The
	 * parameter act as argument to determine the request the user is 
	 * expecting the server to return. 
	 */
	public String getRequestSpecific() {
		return request;
	}
	/**
	 * Set the request parameter value of the xlmns node. The
	 * parameter act as argument to determine the request the user is 
	 * expecting the server to return. 
	 */
	public void setRequestSpecific(String request) {
		this.request = request;
	}
	/**
	 * Was the document stricted for parsing.
	 */
	public boolean isStricted() {
		return stricted;
	}
	/**
	 * Set if the document is stricted for parsing.
	 */
	public void isStricted(boolean stricted) {
		// The interface declares this setter under the name isStricted, overloading the getter, so
		// it cannot be renamed here alone.
		this.stricted = stricted;
	}
	/**
	 * Return the XML input stream to process.
	 * @return The input stream
	 */
	public ByteArrayInputStream getOut() {
		// Returns the stored stream itself, not a copy. Reading it advances the position that
		// every later reader of getOut starts from.
		return out;
	}
	/**
	 * Set the XML input stream to process.
	 * @param stream The input stream
	 */
	public void setOut(ByteArrayInputStream stream) {
		this.out = stream;
	}
	/**
	 * Get a clone copy of the ByteArrayInputStream contents
	 * to process. Null when no input stream was set.
	 */
	public ByteArrayInputStream getCloneToByteArrayInputStream() throws IOException {
		ByteArrayInputStream arrayOut = null;
		if (out != null) {
			arrayOut = Utils.cloneByteInputStream(out);
		}
		return arrayOut;
	}
	/**
	 * Get a copy of the ByteArrayInputStream contents as an
	 * output stream. Null when no input stream was set.
	 */
	public ByteArrayOutputStream getCloneToByteArrayOutputStream() throws IOException {
		ByteArrayOutputStream arrayOut = null;
		if (out != null) {
			arrayOut = Convert.arrayInputStreamToArrayOutputStream(out);
		}
		return arrayOut;
	}
}
