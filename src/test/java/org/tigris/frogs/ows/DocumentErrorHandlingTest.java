/*
 * Checks throwDocumentException with language "fr" in two cases. An OWS exception comes out as the
 * same object. Any other throwable comes out as an OWSMelFormedFormatException that holds the
 * error list, the cause and the language.
 */
package org.tigris.frogs.ows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.reportexception.DocumentErrors;

/**
 * DocumentErrorHandling.throwDocumentException always throws: the OWS exception it is given, else a
 * document exception carrying the collected errors.
 */
public class DocumentErrorHandlingTest {

    @Test
    public void givenOwsExceptionIsThrownAsItIs() {
        // The error list passed here is empty, and it plays no part in what is thrown.
        OWSException given = new OWSTimeoutException();
        try {
            DocumentErrorHandling.throwDocumentException(new DocumentErrors(), "fr", given);
            fail("must throw");
        } catch (OWSException ex) {
            assertSame(given, ex);
        }
    }

    @Test
    public void otherErrorBecomesDocumentExceptionWithTheErrors() {
        DocumentErrors errors = new DocumentErrors();
        // One recorded error, so the later check that this same list is carried has something to
        // compare.
        errors.addUnexpected("bad document");
        RuntimeException cause = new RuntimeException("parse");
        try {
            DocumentErrorHandling.throwDocumentException(errors, "fr", cause);
            fail("must throw");
        } catch (OWSException ex) {
            // Compares the exact class, so even a subclass of OWSMelFormedFormatException would
            // fail this check.
            assertEquals(OWSMelFormedFormatException.class, ex.getClass());
            assertSame(errors, ex.getDocumentErrors());
            assertSame(cause, ex.getThrowable());
            assertEquals("fr", ex.getLanguage());
        }
    }
}
