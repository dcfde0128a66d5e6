package org.tigris.frogs;

import java.io.ByteArrayOutputStream;

/**
 * Result of one operation: the response bytes in getOut, the mime type and charset that describe
 * them, whether they were already sent to the user, and the last exception met while producing
 * them.
 */
public interface OutputResponseType {

	/**
	 * @return The mimeTypes
	 */
	public String getMimeTypes();

	/**
	 * @param mimeTypes The mimeTypes to set
	 */
	public void setMimeTypes(String mimeTypes);

	/**
	 * @return The charset
	 */
	public String getCharset();

	/**
	 * @param charset The charset to the output. 
	 */
	public void setCharset(String charset);
	
	/**
	 * @return isReturned Has the output of information been responded to the user
	 */
	public boolean getIsReturned();

	/**
	 * @param isReturned Has the output of information been responded to the user
	 */
	public void setIsReturned(boolean isReturned);

	/**
	 * @return out of information response. The format of the data to return is 
	 * determine by the mime type.
	 */
	public ByteArrayOutputStream getOut();

	/**
	 * @param out of information response. The format of the data to return is 
	 * determine by the mime type.
	 */
	public void setOut(ByteArrayOutputStream out);

	/**
	 * Set the last exception that occurred.
	 */
	public void setLastException(Throwable ex);
	
	/**
	 * Return the last exception that occurred.
	 */
	public Throwable getLastException();
}
