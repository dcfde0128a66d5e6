/*
 * Holds one response's output settings and result as plain fields with paired getters and setters,
 * and does no checking or copying. Charset and MIME type start from the Constants values, the
 * returned flag starts true, and the buffer and exception start null.
 */
package org.tigris.frogs.impl;

import java.io.ByteArrayOutputStream;

import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.commons.Constants;

public class OutputResponse implements OutputResponseType {

    private String charSet = Constants.Charsets.getUTF_8(); // UTF-8
    private boolean returned = true;
    private String mimeType = Constants.Mimetypes.getXml(); // XML
    /**
     * Stays null until setOut is called, so getOut callers must handle null.
     */
    private ByteArrayOutputStream out = null;
    /**
     * Only setLastException changes this; it is never cleared automatically.
     */
    private Throwable ex = null;

    public String getCharset() {
        return charSet;
    }

    public boolean getIsReturned() {
        return returned;
    }

    public String getMimeTypes() {
        return mimeType;
    }

    public ByteArrayOutputStream getOut() {
        return out;
    }

    public void setCharset(String charSet) {
        this.charSet = charSet;
    }

    public void setIsReturned(boolean returned) {
        this.returned = returned;
    }

    public void setMimeTypes(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOut(ByteArrayOutputStream out) {
        this.out = out;
    }

    public void setLastException(Throwable ex) {
        this.ex = ex;
    }

    public Throwable getLastException() {
        return this.ex;
    }

}
