/*
 * Starts the web application in an embedded Jetty server once for the class and asks it over real
 * HTTP connections, checking the answers only by substrings. Most tests loop over both servlet
 * paths and cover capabilities in two languages, process description, execution and exception
 * reports. The WSDL and SOAP tests use the spring path only, and the last test drives the example
 * client. The server and its base URL are static fields shared by every test, set in start and
 * released in stop.
 */
package org.tigris.frogs.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.tigris.frogs.example.AreaClient;
import org.tigris.frogs.ows.OWSInvalidHTTPmethodException;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.client.DiscoveryConnector;

/**
 * The web application (web.xml, both configurations, the example process) in Jetty, asked over HTTP
 * in both modes of ServicesServlet.
 */
public class ServicesServletTest {

	/**
	 * Each path is also used with a "_FR" suffix, and the tests expect French answers there.
	 */
	private static final String[] MODES = {"services/wps", "spring/wps"};

	private static final String WPS = "xmlns:wps=\"http://www.opengeospatial.net/wps\" xmlns:ows=\"http://www.opengeospatial.net/ows\" service=\"WPS\" version=\"0.4.0\"";

	/**
	 * This is the prefix of a KVP query; the request name is appended to it.
	 */
	private static final String KVP = "?SERVICE=WPS&VERSION=0.4.0&REQUEST=";

	private static Server server;

	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port; the real one is read back after start.
		server = new Server(new InetSocketAddress("localhost", 0));
		server.setHandler(new WebAppContext("src/main/webapp", "/frogs"));
		server.start();
		// This must come after start, as the connector's local port is only known once it is
		// bound.
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/frogs/";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	/** GET when contentType is null, else POST of body. */
	private static String send(String path, String contentType, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
		if (contentType != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			// SOAP 1.1 bodies, posted as text/xml, get an empty quoted SOAPAction header; SOAP 1.2
			// posts use application/soap+xml and get none.
			if (contentType.equals("text/xml") && body.contains("Envelope"))
				connection.setRequestProperty("SOAPAction", "\"\"");
			connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws from getInputStream for status 400 and above, so the error body
		// is read from the error stream instead.
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * Each part is checked on its own; the failure message shows the missing part and the whole
	 * text.
	 */
	private static void assertContains(String text, String... parts) {
		for (String part : parts)
			assertTrue(part + " not in " + text, text.contains(part));
	}

	@Test
	public void getCapabilitiesOffersTheExampleInEnglishAndFrench() throws Exception {
		for (String mode : MODES) {
			assertContains(send(mode + "?SERVICE=WPS&REQUEST=GetCapabilities", null, null), "<Title>Web Processing Service<", "<Identifier>Area<");
			// The French path must also write its own _FR URL into the capabilities.
			assertContains(send(mode + "_FR?SERVICE=WPS&REQUEST=GetCapabilities", null, null), "<Title>Service de traitement web<", base + mode + "_FR?");
			// LANG=FR on the plain path must give French as well.
			assertContains(send(mode + KVP + "GetCapabilities&LANG=FR", null, null), "<Title>Service de traitement web<");
			// A version list that names 0.4.0 next to an unknown 9.9 must still be answered.
			assertContains(send(mode + "?SERVICE=WPS&REQUEST=GetCapabilities&ACCEPTVERSIONS=0.4.0,9.9", null, null), "<Identifier>Area<");
			assertContains(send(mode, "text/xml", "<wps:GetCapabilities " + WPS + "/>"), "<Title>Web Processing Service<", "<Identifier>Area<");
		}
	}

	@Test
	public void describeProcessDescribesTheInputsAndTheOutput() throws Exception {
		for (String mode : MODES) {
			assertContains(send(mode + KVP + "DescribeProcess&Identifier=Area", null, null), "ProcessDescriptions", "<Identifier>Height<", "LiteralOutput");
			assertContains(send(mode, "text/xml", "<wps:DescribeProcess " + WPS + "><ows:Identifier>Area</ows:Identifier></wps:DescribeProcess>"),
				"ProcessDescriptions", "<Identifier>Width<");
		}
	}

	@Test
	public void executeAnswersTheComputedArea() throws Exception {
		String execute = "<wps:Execute " + WPS + "><ows:Identifier>Area</ows:Identifier><wps:DataInputs>"
			+ "<wps:Input><ows:Identifier>Width</ows:Identifier><wps:LiteralValue>3</wps:LiteralValue></wps:Input>"
			+ "<wps:Input><ows:Identifier>Height</ows:Identifier><wps:LiteralValue>4.5</wps:LiteralValue></wps:Input></wps:DataInputs></wps:Execute>";
		for (String mode : MODES) {
			// KVP inputs are name=value pairs split by ';', so 3 × 4 gives 12.0; the XML request
			// sends 4.5, so 3 × 4.5 gives 13.5.
			assertContains(send(mode + KVP + "Execute&Identifier=Area&DataInputs=Width=3;Height=4", null, null), "ExecuteResponse", ">12.0</");
			assertContains(send(mode, "text/xml", execute), "ExecuteResponse", ">13.5</");
		}
	}

	@Test
	public void errorsAreAnsweredWithAnExceptionReport() throws Exception {
		for (String mode : MODES) {
			// No REQUEST parameter is given, so the report must name it as the locator.
			assertContains(send(mode + "?SERVICE=WPS&VERSION=0.4.0", null, null), "ExceptionReport", "MissingParameterValue", "locator=\"request\"");
			// Volume is not an offered process, so the locator names Identifier.
			assertContains(send(mode + KVP + "DescribeProcess&Identifier=Volume", null, null), "ExceptionReport", "locator=\"Identifier\"");
			// Height is missing, and the message comes in French on the _FR path.
			assertContains(send(mode + "_FR" + KVP + "Execute&Identifier=Area&DataInputs=Width=3", null, null), "ExceptionReport",
				"MandatoryParameterName", "Height est absent");
		}
	}

	@Test
	public void wsdlDescribesTheSoapEndpoint() throws Exception {
		// The operation is named ExecuteProcess_ plus the process, and the endpoint location must
		// be the server's own spring URL.
		assertContains(send("spring/wps?SERVICE=WPS&REQUEST=WSDL", null, null), "wsdl:definitions", "name=\"ExecuteProcess_Area\"",
			"location=\"" + base + "spring/wps\"");
	}

	@Test
	public void soapExecuteProcessAnswersTheAreaOrAFault() throws Exception {
		// Each pair holds the envelope namespace and the content type for SOAP 1.1 and then SOAP
		// 1.2.
		String[][] versions = {{"http://schemas.xmlsoap.org/soap/envelope/", "text/xml"}, {"http://www.w3.org/2003/05/soap-envelope", "application/soap+xml"}};
		for (String[] soap : versions) {
			// %s and %1$s both take the first argument, so the element opens and closes with the
			// same process name.
			String envelope = "<e:Envelope xmlns:e=\"" + soap[0] + "\"><e:Body><ExecuteProcess_%s xmlns=\"http://wpsint.tigris.org/soap/WPS\">"
				+ "<Width>3</Width><Height>4</Height></ExecuteProcess_%1$s></e:Body></e:Envelope>";
			// The reply must use the request's envelope namespace, and its 12.0 appears as
			// "&gt;12.0&lt;", escaped text in the response.
			assertContains(send("spring/wps", soap[1], String.format(envelope, "Area")), soap[0], "ExecuteProcess_AreaResponse", "&gt;12.0&lt;");
			// An unknown process must give a Fault with the invalid-parameter message.
			assertContains(send("spring/wps", soap[1], String.format(envelope, "Volume")), soap[0], "Fault", "A parameter value is not valid.");
		}
	}

	@Test
	public void theExampleClientDiscoversExecutesAndDocumentsTheServer() throws Throwable {
		File html = File.createTempFile("wps", ".html");
		html.deleteOnExit();
		// System.out is saved because the client prints its results into the captured stream; the
		// finally block restores it even when a run throws.
		PrintStream out = System.out;
		for (String mode : MODES) {
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			try {
				// Three runs: both inputs, Height missing, and a Width that is not a number; each
				// printed message is checked after the loop.
				AreaClient.main(new String[] {base + mode, "Width=3", "Height=4", html.getPath()});
				AreaClient.main(new String[] {base + mode, "Width=3", html.getPath()});
				AreaClient.main(new String[] {base + mode, "Width=3\u00e9", "Height=4", html.getPath()});
			} finally {
				System.setOut(out);
			}
			assertContains(printed.toString("UTF-8"), "Process Area (Rectangle area): inputs Width, Height, outputs Area", "Area = 12.0",
				"OWS exception MissingParameterValue (locator DataInputs)", "For input string: \"3\u00e9\"");
			// The HTML file passed to the client must hold the process title and the server's KVP
			// URL for this path.
			assertContains(new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8), "<td>Rectangle area</td>", base + mode + "?SERVICE=WPS");
			// The constructor given the URL discovers the server too
			assertArrayEquals(new String[] {"Area"}, new DiscoveryConnector(base + mode, "EN").getListProcesses());
		}
		// A capabilities file that cannot be read is an OWS error
		try {
			// This path does not exist, so reading the capabilities must fail with an OWS
			// exception.
			new DiscoveryConnector().StartDiscoveryFromFile(html.getPath() + ".missing");
			fail();
		} catch (OWSInvalidHTTPmethodException expected) {
		}
	}
}
