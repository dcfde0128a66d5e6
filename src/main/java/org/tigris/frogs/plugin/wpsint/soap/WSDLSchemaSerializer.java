package org.tigris.frogs.plugin.wpsint.soap;

import com.ibm.wsdl.extensions.schema.SchemaSerializer;

/**
 * Writes the &lt;xsd:schema&gt; element of the WSDL types (a javax.wsdl.extensions.schema.Schema)
 * as it is, with the definition's namespaces; WSDLTools registers it for Types.
 */
public class WSDLSchemaSerializer extends SchemaSerializer {

	/**
	 * A fixed serial version, as the serializer of wsdl4j is serializable.
	 */
	static final long serialVersionUID = 1L;

}
