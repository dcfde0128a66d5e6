/*
 * Builds a process Buffer that declares a mandatory literal width, a mandatory complex shape and
 * an optional literal distance with values 5 and 10. Each test wraps its DataInputs in a WPS 0.4.0
 * XML Execute, loads it strictly with DocumentManager and converts it with setExecuteRequest in
 * English. check expects an OWSException and returns its message.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.plugin.wpsint.Code;

/**
 * An XML Execute request is checked against the inputs the process declares, whatever their order, and
 * gets the default of an optional input it omits.
 */
public class XmlExecuteValidationTest {

    /**
     * Kept as a field so the default test can read distance's value from the request through this
     * same object.
     */
    private final Input distance = new Input();

    private ExecuteRequestType execute(String dataInputs) throws Throwable {
        ProcessDeclarationRunnableImpl process = new ProcessDeclarationRunnableImpl();
        process.setIdentifier(new Code("Buffer"));
        Input width = new Input();
        WpsUtils.createIdentifierMandatory(width, "width");
        WpsUtils.createLiteralValue(width, null);
        Input shape = new Input();
        WpsUtils.createIdentifierMandatory(shape, "shape");
        WpsUtils.createComplexData(shape, "text/xml", null, null);
        WpsUtils.createIdentifierOptional(distance, "distance");
        // The default test expects 5, the first of these values, when distance is left out.
        WpsUtils.createLiteralValue(distance, new String[] {"5", "10"});
        process.setInputs(new InputType[] {width, shape, distance});
        String xml = "<wps:Execute xmlns:wps=\"http://www.opengeospatial.net/wps\" xmlns:ows=\"http://www.opengeospatial.net/ows\""
                + " service=\"WPS\" version=\"0.4.0\"><ows:Identifier>Buffer</ows:Identifier><wps:DataInputs>" + dataInputs
                + "</wps:DataInputs></wps:Execute>";
        DocumentManager manager = new DocumentManager();
        // A strict load of the document comes first, then the check against the declared inputs.
        return manager.setExecuteRequest(process, manager.loadXML(new ByteArrayInputStream(xml.getBytes("UTF-8")), true), "en", true);
    }

    /**
     * The trailing return is never reached, since fail throws an AssertionError, which is not an
     * OWSException and so is not caught; it is there only so the method compiles.
     */
    private String check(String dataInputs) throws Throwable {
        try {
            execute(dataInputs);
            fail("must throw");
        } catch (OWSException ex) {
            return ex.getMessage();
        }
        return null;
    }

    @Test
    public void firstInputInTheWrongFormIsRejected() throws Throwable {
        // width is sent as ComplexValue instead of LiteralValue, so it is rejected, even though
        // shape is valid.
        assertEquals("The input width must be given as literal data.", check(
                "<wps:Input><ows:Identifier>width</ows:Identifier><wps:ComplexValue>5</wps:ComplexValue></wps:Input>"
                + "<wps:Input><ows:Identifier>shape</ows:Identifier><wps:ComplexValue>x</wps:ComplexValue></wps:Input>"));
    }

    @Test
    public void emptyComplexValueIsMissing() throws Throwable {
        // An empty ComplexValue element counts as a missing mandatory value, not as an empty
        // document.
        assertEquals("A mandatory parameter is missing or has no value.", check(
                "<wps:Input><ows:Identifier>width</ows:Identifier><wps:LiteralValue>5</wps:LiteralValue></wps:Input>"
                + "<wps:Input><ows:Identifier>shape</ows:Identifier><wps:ComplexValue/></wps:Input>"));
    }

    @Test
    public void missingOptionalInputTakesItsDefault() throws Throwable {
        // distance is left out, so the request must hold its default.
        ExecuteRequestType request = execute(
                "<wps:Input><ows:Identifier>width</ows:Identifier><wps:LiteralValue>5</wps:LiteralValue></wps:Input>"
                + "<wps:Input><ows:Identifier>shape</ows:Identifier><wps:ComplexValue>x</wps:ComplexValue></wps:Input>");
        assertEquals("5", WpsUtils.getRequestInputValue(distance, request)[0]);
    }
}
