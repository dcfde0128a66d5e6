/*
 * Declares a small process Buffer with a literal input width, a complex input shape and a complex
 * output result. ProcessDeclaration.simulateCallProcess runs it on sample values with no server,
 * and the test checks what run read from the request it was given.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.tigris.frogs.InitParameters;
import org.tigris.frogs.StandardSessionDataRequested;

/**
 * A process simulated offline gets the sample values it is given and a definition of each output.
 */
public class SimulateProcessTest {

    /** Reads its inputs the way a process author does. */
    static class Buffer extends ProcessDeclarationRunnable {
        /**
         * The inputs are held as fields so run can look up their values in the request through the
         * same objects.
         */
        Input width = new Input();
        Input shape = new Input();
        /**
         * The string run builds, kept for the test to check.
         */
        String seen;

        /**
         * Sets the identifier and data form of each input and output and registers them; width and
         * shape are both mandatory.
         */
        public void initialize() {
            WpsUtils.createIdentifierMandatory(width, "width");
            WpsUtils.createLiteralValue(width, null);
            WpsUtils.createIdentifierMandatory(shape, "shape");
            WpsUtils.createComplexData(shape, "text/xml", "UTF-8", null);
            Output result = new Output("result");
            WpsUtils.createComplexData(result, "text/xml", "UTF-8", null);
            setInputs(new InputType[] {width, shape});
            setOutputs(new OutputType[] {result});
        }

        public void test() {
        }

        /**
         * Joins, separated by spaces: width's first value and its unit, shape's first value and
         * its format, then the ids of the requested outputs, comma-joined.
         */
        public void run(ExecuteRequestType request) {
            seen = WpsUtils.getRequestInputValue(width, request)[0] + " " + WpsUtils.getRequestInputUom(width, request)
                    + " " + WpsUtils.getRequestInputValue(shape, request)[0] + " " + WpsUtils.getRequestInputFormat(shape, request)
                    + " " + String.join(",", ((ExecuteRequest) request).getListOutputDefinitionsIdentifier());
        }

        public void terminate() {
        }
    }

    @Test
    public void runsWithTheSampleValues() throws Throwable {
        Buffer process = new Buffer();
        // Trace: width gives "5" and "m", shape gives "<circle/>" and "text/xml". The only output
        // id is result, which shows the simulation asks for a definition of each declared output.
        ProcessDeclaration.simulateCallProcess(new StandardSessionDataRequested(), new InitParameters(), process,
                new SimulateDataValueType[] {
                    new SimulateDataValueLiteral("width", "5", "integer", "m"),
                    new SimulateDataValueComplex("shape", new Object[] {"<circle/>"}, "text/xml", "UTF-8", null)});
        assertEquals("5 m <circle/> text/xml result", process.seen);
    }
}
