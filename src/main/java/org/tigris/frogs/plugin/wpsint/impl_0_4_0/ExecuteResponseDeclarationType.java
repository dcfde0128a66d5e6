/*
 * Supplies default answers for an Execute operation, which a subclass overrides where it needs
 * other values. The defaults cover operation naming and publishing settings, process state flags,
 * and the output stream with its charset and MIME type. With no overrides, the process reports
 * accepted, started, succeeded and not failed at 100 percent, with no output stream and no data
 * outputs.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import java.io.ByteArrayOutputStream;

import org.tigris.frogs.commons.Constants;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.ows.ExceptionReportType;

/**
 * Several methods to over load, instead of simply returning default value, to modify the response, or
 * to get data input.
 */
public abstract class ExecuteResponseDeclarationType {

    public DataOutputsType[] getResponseDataOutputs() {
	return null;
    }

    public String getStatusLocation() {
	return "";
    }

    /**
     * "#NotDefined#" is the placeholder for each unset text setting here, except the status
     * location, which defaults to "".
     */
    public String getOperationName() {
	return "#NotDefined#";
    }

    public String getOperationDescription() {
	return "#NotDefined#";
    }

    public String getOperationLanguage() {
	return Language.getDefaultCode();
    }

    public boolean isOperationNegociable() {
	return false;
    }

    public boolean isOperationPublishable() {
	return false;
    }

    /**
     * Defaults to "GetCapabilities" rather than a placeholder; override it for other request
     * names.
     */
    public String getOperationRequestName() {
	return "GetCapabilities";
    }

    public String getOperationServerName() {
	return "#NotDefined#";
    }

    public String getOperationServerSOAPName() {
	return "#NotDefined#";
    }

    public boolean isOperationSoapRequested() {
	return false;
    }

    public String getOperationStaticUrl() {
	return "#NotDefined#";
    }

    public String getOperationUrlPattern() {
	return "#NotDefined#";
    }

    public boolean isProcessAccepted() {
	return true;
    }

    public boolean isProcessFailed() {
	return false;
    }

    public boolean isProcessStarted() {
	return true;
    }

    public boolean isProcessSucceeded() {
	return true;
    }

    /**
     * Null by default, which matches isProcessFailed returning false; override both together.
     */
    public ExceptionReportType getProcessFailedExceptionReport() {
	return null;
    }

    public int getProcessStartedPercentCompleted() {
	return 100;
    }

    public boolean isSendXMLResponseBack() {
	return false;
    }

    /**
     * Null by default, and isSendXMLResponseBack is also false by default.
     */
    public ByteArrayOutputStream getOut() {
	return null;
    }

    public String getOutCharset() {
	return Constants.Charsets.getUTF_8();
    }

    public String getOutMimeType() {
	return Constants.Mimetypes.getXml();
    }
}
