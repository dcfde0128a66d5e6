/*
 * Checks how KvpDataInputFields splits one DataInputs value. Fields are split at ';', the value
 * follows '=', and attributes follow '@'. After splitting, values are percent-decoded and '+'
 * becomes a space. Field and attribute names are looked up without regard to case.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The DataInputs of a KVP Execute request, parsed as DiscoveryServer's main does.
 */
public class KvpDataInputFieldsTest {

    @Test
    public void parsesFieldsValuesAndAttributes() {
        // Trace for the first field: "%3Dvalue%3B%40" becomes "=value;@". The encoded separators
        // are decoded only after splitting, so they stay inside the value.
        KvpDataInputFields params = new KvpDataInputFields(
                "literalFieldName=%3Dvalue%3B%40@datatype=%3D%3Binteger@uom=%3D%3Bmeter;"
                + "boundingBoxFieldName=1+2+3+4@UpperCorner=5+6@Crs=ESPG@Dimension=3;"
                + "complexFieldName=xml@Format=text/xml@Encoding=utf-8@Schema=xsd");
        assertEquals(3, params.size());
        // The field was written as literalFieldName and the attribute as datatype, yet both are
        // found under other casing.
        KvpDataInputFieldInfo literal = params.getName("LITERALFIELDNAME");
        assertEquals("=value;@", literal.getValue());
        assertEquals("=;integer", literal.getAttributeValue("DataType"));
        assertEquals("=;meter", literal.getAttributeValue("uom"));
        // "1+2+3+4" becomes "1 2 3 4"; UpperCorner, Dimension, Encoding and Schema are parsed but
        // not checked here.
        assertEquals("1 2 3 4", params.getName("boundingBoxFieldName").getValue());
        assertEquals("ESPG", params.getName("boundingBoxFieldName").getAttributeValue("crs"));
        assertEquals("text/xml", params.getName("complexFieldName").getAttributeValue("Format"));
    }
}
