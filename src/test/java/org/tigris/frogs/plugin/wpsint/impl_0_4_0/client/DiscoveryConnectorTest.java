package org.tigris.frogs.plugin.wpsint.impl_0_4_0.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteLiteralData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WpsUtils;

import com.sun.net.httpserver.HttpServer;

/**
 * A WPS 0.4.0 server on the loopback: its Capabilities on GET, its ProcessDescriptions and
 * ExecuteResponse on POST.
 */
public class DiscoveryConnectorTest {

    private static final String NS = "xmlns:wps=\"http://www.opengeospatial.net/wps\" xmlns:ows=\"http://www.opengeospatial.net/ows\""
            + " xmlns:xlink=\"http://www.w3.org/1999/xlink\"";
    private static HttpServer server;
    private static String url;
    private static String lastExecute;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/wps";
        String capabilities = "<wps:Capabilities " + NS + " version=\"0.4.0\">"
                + "<ows:ServiceIdentification><ows:Title>Echo service</ows:Title><ows:ServiceType>WPS</ows:ServiceType>"
                + "<ows:ServiceTypeVersion>0.4.0</ows:ServiceTypeVersion></ows:ServiceIdentification>"
                + "<ows:OperationsMetadata><ows:Operation name=\"DescribeProcess\"><ows:DCP><ows:HTTP><ows:Post xlink:href=\"" + url
                + "\"/></ows:HTTP></ows:DCP></ows:Operation><ows:Operation name=\"Execute\"><ows:DCP><ows:HTTP><ows:Post xlink:href=\"" + url
                + "\"/></ows:HTTP></ows:DCP></ows:Operation></ows:OperationsMetadata>"
                + "<wps:ProcessOfferings><wps:Process><ows:Identifier>Echo</ows:Identifier><ows:Title>Echo it</ows:Title>"
                + "</wps:Process></wps:ProcessOfferings></wps:Capabilities>";
        String descriptions = "<wps:ProcessDescriptions " + NS + "><wps:ProcessDescription>"
                + "<ows:Identifier>Echo</ows:Identifier><ows:Title>Echo it</ows:Title>"
                + "<wps:DataInputs><wps:Input><ows:Identifier>text</ows:Identifier><ows:Title>Text</ows:Title><wps:LiteralData/></wps:Input></wps:DataInputs>"
                + "<wps:ProcessOutputs><wps:Output><ows:Identifier>result</ows:Identifier><wps:LiteralOutput/></wps:Output></wps:ProcessOutputs>"
                + "</wps:ProcessDescription></wps:ProcessDescriptions>";
        String response = "<wps:ExecuteResponse " + NS + " version=\"0.4.0\"><ows:Identifier>Echo</ows:Identifier>"
                + "<wps:Status><wps:ProcessSucceeded>done</wps:ProcessSucceeded></wps:Status><wps:ProcessOutputs><wps:Output>"
                + "<ows:Identifier>result</ows:Identifier><wps:LiteralValue>HELLO</wps:LiteralValue></wps:Output></wps:ProcessOutputs>"
                + "</wps:ExecuteResponse>";
        server.createContext("/wps", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "GET".equals(exchange.getRequestMethod()) ? capabilities : descriptions;
            if (request.contains("Execute")) {
                lastExecute = request;
                answer = response;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void discoversTheProcessesOfAServerUrl() throws Throwable {
        DiscoveryConnector connector = new DiscoveryConnector(url, "en");
        assertArrayEquals(new String[] {"Echo"}, connector.getListProcesses());
        assertArrayEquals(new String[] {"text"}, connector.getProcessDescriptor("Echo").getListInputsIdentifier());
    }

    @Test
    public void executesAProcessOnTheServer() throws Throwable {
        DiscoveryConnector connector = new DiscoveryConnector(url, "en");
        ProcessDeclarationRunnable echo = connector.getProcessDescriptor("Echo");
        DiscoveryRequest task = connector.PrepareExecuteRequest(echo);
        DiscoveryConnector.SetInputFieldValue(task.getExecuteRequest(), echo, "text", "en", new ExecuteLiteralData("hello", null, null));
        task.run();
        assertTrue(String.valueOf(task.getLastExceptionOccured()), task.isRanSuccesfully());
        assertTrue(lastExecute, lastExecute.contains(">hello<") && lastExecute.contains(">result<"));
        assertEquals("HELLO", WpsUtils.getResponseDataOutputValue("result", task.getExecuteResponse())[0]);
    }

    @Test
    public void documentsTheServerAsHtml() throws Throwable {
        String html = new DiscoveryConnector().generateWpsDocument(url, "Echo server").toString("UTF-8");
        assertTrue(html, html.contains("<title>Echo server</title>") && html.contains("Echo it"));
        assertTrue(html, html.contains("REQUEST=DescribeProcess") && html.contains("Identifier=ALL"));
    }
}
