package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.GetCapabilitiesBaseResponseType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;

/**
 * Response contract of OWS 1.0.0, with its own operations metadata. The getters declare Exception,
 * as in the OWS 1.1.0 contract.
 */
public interface GetCapabilitiesBaseResponseExtendedType extends GetCapabilitiesBaseResponseType {

	public abstract ServiceIdentificationType getServiceIdentification() throws Exception;

	public abstract ServiceProviderType getServiceProvider() throws Exception;

	public abstract OperationsMetadataType getOperationsMetadata() throws Exception;
}
