/*
 * Runs the framework's Services class end to end on an echo configuration. The tests load
 * configurations, reject broken ones, import plug-in and operation profiles, write the
 * configuration back, render the HTML page, count statistics and pass plug-in failures through.
 * The load helper builds a fresh Services for each test, so imports and hit counts never carry
 * over between tests. The call helper sends a KVP request through retrieveStandardKVP, then
 * validateBasedRequest, then invokePlugIn, in that order, because invokePlugIn needs the service
 * information that validation returns.
 */
package org.tigris.frogs.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.OutputResponseType;
import org.tigris.frogs.OutputServiceInformationType;
import org.tigris.frogs.commons.Xml;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;

public class ServicesTest {

	/**
	 * A new temporary folder for each test, removed afterwards; changedConfig and the save test
	 * write their files into it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Finds echo-config.xml next to this class on the test classpath and hands initiateService a
	 * URI string. changedConfig hands it a plain file path instead, so both forms are used.
	 */
	private static String config() throws Exception {
		return ServicesTest.class.getResource("echo-config.xml").toURI().toString();
	}

	private static Services load(String file) throws Throwable {
		Services services = new Services();
		// The service URL given here is the same one call later passes to invokePlugIn.
		services.initiateService(file, "http://server/echo");
		return services;
	}

	/**
	 * Sends one ECHO request, version 1.0.0, through the url-pattern "echo" and returns the
	 * plug-in's response; request picks the REQUEST value, such as GetCapabilities, Describe or
	 * Fail.
	 */
	private static OutputResponseType call(Services services, String request) throws Throwable {
		KvpExecuteRequest kvp = new KvpExecuteRequest();
		kvp.add("SERVICE", "ECHO");
		kvp.add("REQUEST", request);
		kvp.add("VERSION", "1.0.0");
		OutputServiceInformationType info = services.validateBasedRequest(services.retrieveStandardKVP(kvp), "echo", false, false);
		return services.invokePlugIn(kvp, info, "http://server/echo", "EN");
	}

	@Test
	public void initiateServiceLoadsTheConfigurationAndServesRequests() throws Throwable {
		// Saves the context class loader first, so the test can check that loading the plug-ins
		// leaves it as it found it.
		ClassLoader before = Thread.currentThread().getContextClassLoader();
		Services services = load(config());
		assertSame(before, Thread.currentThread().getContextClassLoader());
		assertEquals(1, services.countServices());
		assertEquals("ECHO", services.getPatternOperation("echo").getOperationName());
		// The echo plug-in answers GetCapabilities with that exact element, read back from the
		// response bytes as UTF-8.
		assertEquals("<GetCapabilities/>", call(services, "GetCapabilities").getOut().toString("UTF-8"));
	}

	/**
	 * Copies echo-config.xml into a temporary file with from replaced by to, which breaks the
	 * configuration in one chosen place; String.replace changes every occurrence, not just the
	 * first.
	 */
	private String changedConfig(String from, String to) throws Exception {
		String text = new String(Files.readAllBytes(Paths.get(ServicesTest.class.getResource("echo-config.xml").toURI())), StandardCharsets.UTF_8);
		File file = tmp.newFile();
		Files.write(file.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void wrongElementFailsWithTheFrameworkMessage() throws Throwable {
		try {
			// Pointing the echo operation at AdminManager must fail, because that pattern name is
			// reserved, and the message must name it.
			load(changedConfig("<url-pattern>echo<", "<url-pattern>AdminManager<"));
			fail("reserved url-pattern accepted");
		} catch (URLPatternNameAlreadyReservedException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("AdminManager"));
		}
		try {
			// Renaming REQ_FAIL to REQ_DESCRIBE leaves two requests with the id REQ_DESCRIBE, so
			// loading must fail with IDNotUniqueException.
			load(changedConfig("REQ_FAIL", "REQ_DESCRIBE"));
			fail("duplicated id accepted");
		} catch (IDNotUniqueException ex) {
			assertTrue(ex.getMessage(), ex.getMessage().contains("REQ_DESCRIBE"));
		}
	}

	@Test
	public void profilesAreImportedIntoTheConfiguration() throws Throwable {
		Services services = load(config());
		String plugIn = "<frogsPlugInProfile xmlns=\"frogs.tigris.org/XMLSchema\" id=\"PLUGIN_ECHO2\">"
				+ "<plugIn-version>2.0.0</plugIn-version><plugIn-name>ECHO</plugIn-name><plugIn-display-name>Echo 2</plugIn-display-name>"
				+ "<plugIn-class-name>org.tigris.frogs.framework.EchoPlugIn</plugIn-class-name><version>1.0</version></frogsPlugInProfile>";
		// Imports a second ECHO plug-in at version 2.0.0, then an operation bound to it on
		// url-pattern echo2, which raises countServices from 1 to 2.
		services.importPlugInProfileXml(plugIn);
		services.importOperationProfileXml("<frogsPlugInOperationProfile xmlns=\"frogs.tigris.org/XMLSchema\" id=\"OP_ECHO2\">"
				+ "<operation-name>ECHO2</operation-name><url-pattern>echo2</url-pattern>"
				+ "<plugIn-version>2.0.0</plugIn-version><plugIn-name>ECHO</plugIn-name></frogsPlugInOperationProfile>");
		assertEquals(2, services.countServices());
		assertEquals("ECHO2", services.getPatternOperation("echo2").getOperationName());
		try {
			// A second import of the same plug-in profile must throw with a message and leave the
			// count at 2.
			services.importPlugInProfileXml(plugIn);
			fail("plug-in imported twice");
		} catch (Exception ex) {
			assertNotNull(ex.getMessage());
			assertEquals(2, services.countServices());
		}

		// The shipped WPS operation exported, deleted and imported back with its own jar path
		Services wps = load("src/main/webapp/WEB-INF/frogs-config.xml");
		// Exports operation OP_WPS, bound to plug-in PLUGIN_WPS_0_4_0, as a profile document and
		// turns it into a string. The operation is then deleted and imported back from that
		// string.
		String profile = Xml.convertToString(Services.serializeDocument(wps.convertPlugInOperationToProfile("OP_WPS", "PLUGIN_WPS_0_4_0")));
		wps.deleteUniqueID("OP_WPS");
		wps.importOperationProfileXml(profile);
		FrogsPlugInOperation operation = wps.getPatternOperation("wps");
		// The jar-path resource keeps its id RES_OP_WPS and resource name wps through the export
		// and import.
		assertEquals("RES_OP_WPS", operation.getRelativeOperationJarClassesPath().getId());
		assertEquals("wps", operation.getRelativeOperationJarClassesPath().getResourceName());
		KvpExecuteRequest kvp = new KvpExecuteRequest();
		kvp.add("SERVICE", "WPS");
		kvp.add("REQUEST", "GetCapabilities");
		OutputServiceInformationType info = wps.validateBasedRequest(wps.retrieveStandardKVP(kvp), "wps", false, false);
		// The re-imported WPS operation still serves GetCapabilities, and the answer lists a
		// process with identifier Area.
		assertTrue(wps.invokePlugIn(kvp, info, "http://server/frogs/wps", "EN").getOut().toString("UTF-8").contains("<Identifier>Area<"));
	}

	@Test
	public void serializeDocumentWritesTheConfigurationBack() throws Throwable {
		Services services = load(config());
		File file = tmp.newFile("saved.xml");
		// The instance method saves the loaded configuration to a path, and the static toLoad
		// parses it back; the echo plug-in's first operation must still hold three requests.
		services.serializeDocument(file.getPath());
		Frogs again = Services.toLoad(file.getPath());
		assertEquals("ECHO", ((FrogsPlugIn) again.getPlugIn().get(0)).getPlugInName());
		assertEquals(3, ((FrogsPlugIn) again.getPlugIn().get(0)).getOperation().get(0).getRequest().size());
	}

	@Test
	public void generateDocumentReturnsTheHtmlPage() throws Throwable {
		String html = load(config()).generateDocument().toString("UTF-8");
		assertTrue(html, html.contains("<html") && html.contains("ECHO") && html.contains("Describe"));
	}

	@Test
	public void statisticsCountTheRequestsServed() throws Throwable {
		Services services = load(config());
		// Three calls give 3 hits in total; the two Describe calls count as 2 under PLUGIN_ECHO,
		// then OP_ECHO, then REQ_DESCRIBE.
		call(services, "GetCapabilities");
		call(services, "Describe");
		call(services, "Describe");
		PlugInsStatistic statistics = services.getStatistics();
		assertEquals(3, statistics.getHits());
		assertEquals(2, statistics.getPlugIn("PLUGIN_ECHO").getOperation().getPlugIn("OP_ECHO").getRequest().getRequest("REQ_DESCRIBE").getHits());
	}

	@Test
	public void plugInExceptionIsRethrownWithAThreadTimeout() throws Throwable {
		try {
			// The Fail request makes the echo plug-in fail, and invokePlugIn must raise that
			// failure as an IllegalStateException with the message "echo failure", not wrapped in
			// another type.
			call(load(config()), "Fail");
			fail("plug-in exception lost");
		} catch (IllegalStateException ex) {
			assertEquals("echo failure", ex.getMessage());
		}
	}
}
