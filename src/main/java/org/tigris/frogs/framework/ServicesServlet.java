package org.tigris.frogs.framework;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ListIterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.UnavailableException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.Kvp;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.KvpExecuteRequestType;
import org.tigris.frogs.KvpValueType;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.ServiceSession;
import org.tigris.frogs.XMLExecuteRequest;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.ows.OWSNoApplicableCodeException;
import org.tigris.frogs.plugin.wpsint.soap.SOAPRequest;
import org.tigris.frogs.plugin.wpsint.soap.SOAPResponse;
import org.tigris.frogs.plugin.wpsint.soap.SOAPUtils;

/**
 * The start of the framework in a servlet container: each servlet serves the plug-ins of one
 * configuration file.
 * <p>
 * Init parameters: <code>configuration</code>, the configuration file (a path in the web
 * application, a file or an URL), and <code>framework</code>: <code>Services</code> (the default,
 * a <code>frogs</code> configuration) or <code>SpringServices</code> (a <code>springFramework</code>
 * configuration, which also answers SOAP).
 * <p>
 * The path after the servlet mapping is the url pattern of the operation: <code>/wps</code>, or
 * <code>/wps_FR</code> for French; the LANG parameter sets the language too. GET carries a KVP
 * request, POST an XML request, or in the Spring mode a SOAP 1.1 (SOAPAction header) or SOAP 1.2
 * (application/soap+xml) envelope. <code>REQUEST=WSDL</code> asks the Spring mode for the WSDL.
 * Errors are answered with an OWS exception report, or a SOAP fault for a SOAP request.
 */
public class ServicesServlet extends HttpServlet
{
	/**
	 * Apache Logger.
	 */
	protected final Log logger = LogFactory.getLog(this.getClass());

	/**
	 * The framework of the Services mode; null in the Spring mode.
	 */
	private Services services = null;

	/**
	 * The framework of the Spring mode; null in the Services mode.
	 */
	private SpringServices spring = null;

	/**
	 * Loads the configuration named by the init parameters and starts its plug-ins.
	 *
	 * @throws ServletException when the configuration cannot be started
	 */
	public void init() throws ServletException
	{
		String configuration = getInitParameter("configuration");
		String realPath = getServletContext().getRealPath(configuration);
		if (realPath != null && new File(realPath).exists())
			configuration = realPath;
		try
		{
			if ("SpringServices".equals(getInitParameter("framework")))
				spring = new SpringServices(configuration, getServletContext().getContextPath());
			else
			{
				services = new Services();
				services.initiateService(configuration, null);
			}
		}
		catch (Throwable ex)
		{
			logger.fatal("The configuration " + configuration + " cannot be started", ex);
			throw new UnavailableException(ex.toString());
		}
	}

	/**
	 * Releases the Spring mode's plug-in.
	 */
	public void destroy()
	{
		if (spring != null)
			spring.cleanUp();
	}

	/**
	 * Serves a KVP request.
	 */
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		serve(req, resp, null);
	}

	/**
	 * Serves an XML request or a SOAP envelope.
	 */
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
	{
		serve(req, resp, req.getInputStream().readAllBytes());
	}

	/**
	 * Serves one request and writes its response, or its error.
	 *
	 * @param body the XML request, null for a KVP request
	 */
	private void serve(HttpServletRequest req, HttpServletResponse resp, byte[] body) throws IOException
	{
		String segment = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
		String urlPattern = Language.removeUrlPatternCode(segment);
		String language = Language.getUrlPatternCode(segment);
		String serverName = req.getRequestURL().toString();
		SOAPRequest soap = null;
		try
		{
			KvpExecuteRequestType kvp = new KvpExecuteRequest();
			for (Map.Entry<String, String[]> parameter : req.getParameterMap().entrySet())
			{
				String[] values = parameter.getValue();
				// SECTIONS, ACCEPTVERSIONS, ACCEPTFORMATS are read value by value
				if (Kvp.isKVPBasedNameValid(parameter.getKey()))
					values = String.join(",", values).split(",");
				kvp.add(parameter.getKey(), values);
			}
			if (Language.isValid(kvp.getStringValue("LANG")))
				language = kvp.getStringValue("LANG").toUpperCase();

			OutputResponseType response;
			if (services != null && body == null)
				response = services.invokePlugIn(kvp, services.validateBasedRequest(services.retrieveStandardKVP(kvp), urlPattern, false, false),
					serverName, language);
			else if (services != null)
			{
				XMLExecuteRequest xml = new XMLExecuteRequest();
				xml.setOut(new ByteArrayInputStream(body));
				response = services.invokePlugIn(xml, services.searchPlugIn(xml, urlPattern, false), serverName, language);
			}
			else if (body != null && (req.getHeader("SOAPAction") != null || String.valueOf(req.getContentType()).startsWith("application/soap+xml")))
			{
				soap = SOAPUtils.retrieveSoapRequest(new ByteArrayInputStream(body));
				if (soap.getLastException() != null)
					throw soap.getLastException();
				if ("EvaluateWPS".equals(soap.getMethodFound()))
					response = invokeSpring(req, null, soap.getWPSDocument().getBytes("UTF-8"), urlPattern, serverName, true, language);
				else
					response = invokeSpring(req, getSoapKvp(soap), null, urlPattern, serverName, true, language);
			}
			else
			{
				// The WSDL is the GetCapabilities answered for SOAP
				boolean isWsdl = Kvp.REQUEST_WSDL.equalsIgnoreCase(kvp.getStringValue("REQUEST"));
				if (isWsdl)
					kvp.add("REQUEST", Kvp.REQUEST_GETCapabilities);
				response = invokeSpring(req, kvp, body, urlPattern, serverName, isWsdl, language);
			}

			if (response != null && response.getLastException() != null)
				throw response.getLastException();
			if (response == null || response.getOut() == null)
				throw new OWSNoApplicableCodeException(null, null, null, null, language);
			if (soap != null)
			{
				resp.setContentType(soap.isSoap12() ? "application/soap+xml; charset=UTF-8" : "text/xml; charset=UTF-8");
				SOAPResponse.sendResponse(soap, resp.getOutputStream(), response.getOut());
			}
			else
			{
				resp.setContentType(response.getMimeTypes());
				resp.setCharacterEncoding(response.getCharset());
				response.getOut().writeTo(resp.getOutputStream());
			}
		}
		catch (Throwable ex)
		{
			logger.warn("The request on " + serverName + " ends with an error: " + ex);
			try
			{
				if (soap != null)
				{
					resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
					resp.setContentType(soap.isSoap12() ? "application/soap+xml; charset=UTF-8" : "text/xml; charset=UTF-8");
					SOAPUtils.writeSoapException(resp.getOutputStream(), ex, soap.isSoap12());
				}
				else if (services != null)
				{
					resp.setContentType("text/xml");
					resp.setCharacterEncoding(services.getOGCServiceEncoding());
					services.raiseOWSExceptionError(resp.getOutputStream(), ex);
				}
				else
				{
					resp.setContentType("text/xml");
					resp.setCharacterEncoding(spring.getPlugInEncoding());
					spring.raiseOWSExceptionError(resp.getOutputStream(), ex, language);
				}
			}
			catch (Throwable again)
			{
				logger.error("The error report cannot be written", again);
				resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		}
	}

	/**
	 * Runs a KVP (body null) or XML request through SpringServices, with the web session of the
	 * request.
	 *
	 * @param isSoapRequested true for a SOAP request: a GetCapabilities then answers the WSDL
	 */
	private OutputResponseType invokeSpring(HttpServletRequest req, KvpExecuteRequestType kvp, byte[] body, String urlPattern, String serverName,
		boolean isSoapRequested, String language) throws Throwable
	{
		HttpSession hs = req.getSession(true);
		ServiceSession session = new ServiceSession(true, hs.getId(), hs.getCreationTime(), hs.getLastAccessedTime(), hs.getMaxInactiveInterval(),
			hs.isNew(), false);
		if (body == null)
			return spring.invokePlugIn(kvp, spring.validateBasedRequest(spring.retrieveStandardKVP(kvp), urlPattern, false, false, language),
				session, serverName, serverName, isSoapRequested, language);
		XMLExecuteRequest xml = new XMLExecuteRequest();
		xml.setOut(new ByteArrayInputStream(body));
		return spring.invokePlugIn(xml,
			spring.validateBasedRequest(spring.validate(new ByteArrayInputStream(body), false, language), urlPattern, false, false, language),
			session, serverName, serverName, isSoapRequested, language);
	}

	/**
	 * The KVP request of a SOAP method: the method names the request and the process, the
	 * arguments of ExecuteProcess are its DataInputs, the other methods keep their arguments.
	 */
	private KvpExecuteRequestType getSoapKvp(SOAPRequest soap) throws Exception
	{
		KvpExecuteRequestType kvp = soap.getKvpValues();
		String request = soap.getMethodFound();
		if ("ExecuteProcess".equals(request))
		{
			request = "Execute";
			StringBuilder inputs = new StringBuilder();
			for (ListIterator list = kvp.getIterator(); list.hasNext();)
			{
				String name = ((KvpValueType) list.next()).getKey();
				if (!Utils.isEmptyString(kvp.getStringValue(name)))
					inputs.append(inputs.length() == 0 ? "" : ";").append(name).append('=').append(URLEncoder.encode(kvp.getStringValue(name), "UTF-8"));
			}
			kvp = new KvpExecuteRequest();
			kvp.add("DataInputs", inputs.toString());
		}
		kvp.add("SERVICE", spring.getPlugInName());
		kvp.add("VERSION", spring.getPlugInVersion());
		kvp.add("REQUEST", request);
		if (!Utils.isEmptyString(soap.getIdentifierFound()))
			kvp.add("Identifier", soap.getIdentifierFound());
		return kvp;
	}
}
