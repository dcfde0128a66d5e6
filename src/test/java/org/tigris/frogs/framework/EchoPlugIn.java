/*
 * A minimal plug-in for framework tests. It accepts the name ECHO in any case and only version
 * 1.0.0, and ignores its settings and self-tests. Every GetCapabilities or unknown request, KVP or
 * XML, goes to one helper that echoes the request name as an empty element.
 */
package org.tigris.frogs.framework;

import java.io.ByteArrayOutputStream;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.XMLExecuteRequestType;
import org.tigris.frogs.impl.OutputResponse;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * Test plug-in "ECHO" 1.0.0: answers with the request name; the request "Fail" throws.
 */
public class EchoPlugIn implements PlugInType {

	/**
	 * The setters keep nothing, so the getters below return their fixed values whatever was set.
	 */
	public void setEncoding(String encoding) throws OWSException, Throwable {
	}

	public void setMimeType(String mimeType) throws OWSException, Throwable {
	}

	public void setInitParam(InitParameters initParam) throws OWSException, Throwable {
	}

	public void setSession(ServiceSession session) throws OWSException, Throwable {
	}

	/**
	 * Both self-tests pass by doing nothing.
	 */
	public void testPlugInAlone(StandardSessionDataRequestedType sessionData) throws OWSException, Throwable {
	}

	public void testPlugIn(StandardSessionDataRequestedType sessionData, Object context) throws OWSException, Throwable {
	}

	public String getPlugInName() {
		return "ECHO";
	}

	public String getVersion() {
		return "1.0.0";
	}

	public String getMimeType() {
		return "text/xml";
	}

	public String getEncoding() {
		return "UTF-8";
	}

	/**
	 * The name ignores case, so "echo" is accepted.
	 */
	public boolean isPlugInNameValid(String plugInName) {
		return "ECHO".equalsIgnoreCase(plugInName);
	}

	/**
	 * The version must match exactly, so "1.0" is refused.
	 */
	public boolean isVersionValid(String version) {
		return "1.0.0".equals(version);
	}

	public OutputResponseType invokeGetCapabilitiesRequest(StandardSessionDataRequestedType sessionData, KvpExecuteRequestType request, Object context) throws OWSException, Throwable {
		return answer(sessionData);
	}

	public OutputResponseType invokeGetCapabilitiesRequest(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request, Object context) throws OWSException, Throwable {
		return answer(sessionData);
	}

	public OutputResponseType invokeUnknownRequest(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request, Object context) throws OWSException, Throwable {
		return answer(sessionData);
	}

	public OutputResponseType invokeUnknownRequest(StandardSessionDataRequestedType sessionData, KvpExecuteRequestType request, Object context) throws OWSException, Throwable {
		return answer(sessionData);
	}

	/**
	 * No validation is done here; the caller always gets null.
	 */
	public OutputServiceInformationType isXMLValid(StandardSessionDataRequestedType sessionData, XMLExecuteRequestType request) throws OWSException, Throwable {
		return null;
	}

	/**
	 * No exception report is built; the caller always gets null.
	 */
	public OutputResponseType generateExceptionReport(DocumentErrors docErrors, Throwable ex, String contentId, String codeError, String locator, String language) throws Throwable {
		return null;
	}

	private OutputResponseType answer(StandardSessionDataRequestedType sessionData) throws Exception {
		// A request named exactly "Fail" throws IllegalStateException instead of answering; the
		// match is case-sensitive, so "fail" is echoed like any other name.
		if ("Fail".equals(sessionData.getRequestName())) throw new IllegalStateException("echo failure");
		OutputResponse response = new OutputResponse();
		response.setOut(new ByteArrayOutputStream());
		// For example, the request "GetCapabilities" gives the UTF-8 bytes of
		// "<GetCapabilities/>".
		response.getOut().write(("<" + sessionData.getRequestName() + "/>").getBytes("UTF-8"));
		return response;
	}
}
