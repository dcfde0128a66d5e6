/*
 * Extends the base capabilities response with getters for service identification, service provider
 * and operations metadata. Each getter is declared to throw Exception, so every caller must handle
 * or declare that exception.
 */
package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.GetCapabilitiesBaseResponseType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;

public interface GetCapabilitiesBaseResponseExtendedType extends GetCapabilitiesBaseResponseType {
	
	public abstract ServiceIdentificationType getServiceIdentification() throws Exception;
	
	public abstract ServiceProviderType getServiceProvider() throws Exception;
	
	public abstract OperationsMetadataExtendedType getOperationsMetadata() throws Exception;
}
