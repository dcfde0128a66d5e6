/*
 * Exception that carries the details of an OWS error report: a message with substitution values, a
 * wrapped throwable, DocumentErrors, an error code, a locator, a language and an OWS version.
 * Constructors fill these fields through the setters. getMessage runs refreshMessage once, which
 * replaces the substitution markers in the message with values through Utils.replaceSubs, and then
 * keeps returning that result. toString builds a one-line summary straight from the fields.
 */
package org.tigris.frogs;

import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

public class OWSException extends Exception {
	
	static final long serialVersionUID = 666007666L;
	public static final String ConstantException = "FROGS.OWS";
	public static final String LocalizeError = "FROGS.OWS.Exception."; 

	public OWSException() {
		super();
    }    

	public OWSException(String message) {
		super(message);
		setMessage(message);
    }    

	public OWSException(String str, Throwable ex) {
		super(str,ex);
		setMessage(str);
		setThrowable(ex);
    }    

    public OWSException(Throwable ex) {
		super(ex);
		setThrowable(ex);
	} 
      
	/**
	 * Calls the no-argument super constructor, so Throwable's own message and cause stay null. The
	 * cause is reachable only through getThrowable, and the message only after a later setMessage.
	 */
	public OWSException(Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		setThrowable(ex);
      	setDocumentErrors(docErr);
      	setLocator(locator);
      	setLanguage(language);
      	setCodeError(code);
	}
      
	public OWSException(String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		setThrowable(ex);
      	setDocumentErrors(docErr);
      	setLocator(locator);
      	setLanguage(language);
      	setCodeError(code);
      	setValues(values);
	}

	public OWSException(String str, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str);
		setMessage(str);
		setThrowable(ex);
      	setDocumentErrors(docErr);
      	setLocator(locator);
      	setLanguage(language);
      	setCodeError(code);
	}
      
	public OWSException(String str, String[] values, Throwable ex, DocumentErrors docErr, String code, String locator, String language) {
		super(str);
		setMessage(str);
		setThrowable(ex);
      	setDocumentErrors(docErr);
      	setLocator(locator);
      	setLanguage(language);
      	setCodeError(code);
      	setValues(values);
	}

	protected String message = null;
	protected String messageOriginal = null;
	protected Throwable throwable = null;
	protected DocumentErrors docErrors = null;
	/**
	 * Starts at Language.getDefaultCode(), and setLanguage replaces it only with codes that
	 * Language.isValid accepts.
	 */
	protected String language = Language.getDefaultCode();
	protected String locator = null;
	protected String codeError = null;
	/**
	 * Subclasses declare their own owsVersion field, which hides this one; toString reads this
	 * field directly.
	 */
	protected String owsVersion = "0.3.20";
	protected String[] values = null;  

	/**
	 * Set once getMessage has run refreshMessage. setMessage does not clear it, so text set later
	 * comes back without substitution until refreshMessage is called again.
	 */
	private boolean isRetrieved = false; 

	/**
	 * Set the values which will replace the substitution characters from the message
	 * @param values The values
	 */
	public void setValues(String[] values) {
		this.values = values;
	}

	/**
	 * Return the values which will replace the substitution characters from the message
	 * @return values
	 */
	public String[] getValues() {
		return values;
	}

	/**
	 * Get the OWS version
	 * @return OWS version
	 */
	public String getOwsVersion() {
		return owsVersion;
	}

	/**
	 * Set the OWS version
	 * @param owsVersion OWS version
	 */
	public void setOwsVersion(String owsVersion) {
		this.owsVersion = owsVersion;
	}

	public String getMessage() {
		if (isRetrieved == false) {
			refreshMessage();
		}
		return message;
	}
	/**
	 * Stores the text twice. message is rewritten by substitution, while messageOriginal keeps the
	 * text as given for refreshMessage's empty-message branch.
	 */
	public void setMessage(String str) {
		message = str;
		messageOriginal = str;
	}

	public DocumentErrors getDocumentErrors() {
		return docErrors;
	}
	public void setDocumentErrors(DocumentErrors err) {
		docErrors = err;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable ex) {
		throwable = ex;
	}

	public String getLocator() {
		return locator;
	}
	public void setLocator(String loc) {
		locator = loc;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String lang) {
		// A rejected code is ignored silently, so the previous language, initially the default,
		// stays in place.
		if (Language.isValid(lang)) {
			language = lang;
		}
	}

	public String getCodeError() {
		return codeError;
	}

	public void setCodeError(String str) {
		codeError = str;
	}

	/**
	 * Reads the fields rather than calling getMessage, so the message is substituted only if
	 * refreshMessage has already run. " : " goes between message and throwable only when both
	 * exist. Example: message "Bad value", no throwable, code "X", locator "width", language "en"
	 * gives "class org.tigris.frogs.OWSException : Bad value : CodeError=X : Location=width :
	 * Language=en : OWSVersion=0.3.20".
	 */
	public String toString() {
		StringBuffer strB = new StringBuffer(this.getClass().toString() + " : ");
		if (message != null) {
			strB.append(message);
			if (throwable != null) {
				strB.append(" : ");
			}
		}
		if (throwable != null) {
			strB.append(throwable.toString());
		}
		if (codeError != null) {
			strB.append(" : CodeError=" + codeError);
		}
		if (locator != null) {
			strB.append(" : Location=" + locator);
		}
		if (language != null) {
			strB.append(" : Language=" + language);
		}	
		if (owsVersion != null) {
			strB.append(" : OWSVersion=" + owsVersion);
		}
		return strB.toString();
	}

	public void refreshMessage() {
		isRetrieved = false; 
		if (Utils.isEmptyString(message) == false) {
			// Substitutes into the current message, not messageOriginal, so each further call
			// works on text that has already been substituted.
			message = Utils.replaceSubs(message, values);
		}
		else {
			message = messageOriginal;
		}
		isRetrieved = true; 
	}
}
