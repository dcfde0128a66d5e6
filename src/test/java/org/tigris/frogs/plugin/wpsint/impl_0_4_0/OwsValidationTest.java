/*
 * A process Buffer declares only the input Distance, and a KVP DataInputs names Width.
 * WPSConversion.setExecuteRequest must throw OWSInvalidParameterNameException with code
 * InvalidParameterName, locator DataInputs and an English message that names the unknown field as
 * written.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.tigris.frogs.KvpExecuteRequest;
import org.tigris.frogs.ows.OWSInvalidParameterNameException;
import org.tigris.frogs.plugin.wpsint.Code;

/**
 * An error found by the WPS request validation reaches the caller as the matching OWS exception.
 */
public class OwsValidationTest {

    @Test
    public void unknownDataInputsFieldIsInvalidParameterName() throws Exception {
        ProcessDeclarationRunnableImpl process = new ProcessDeclarationRunnableImpl();
        process.setIdentifier(new Code("Buffer"));
        process.setInputs(new InputType[] {new Input("Distance")});
        KvpExecuteRequest kvp = new KvpExecuteRequest();
        kvp.add("DataInputs", "Width=5");
        try {
            // With "en" the message must come out in English.
            WPSConversion.setExecuteRequest(kvp, process, "en", true);
            fail("must throw");
        } catch (OWSInvalidParameterNameException ex) {
            assertEquals("InvalidParameterName", ex.getCodeError());
            assertEquals("DataInputs", ex.getLocator());
            assertEquals("The parameter name Width is not valid.", ex.getMessage());
        }
    }
}
