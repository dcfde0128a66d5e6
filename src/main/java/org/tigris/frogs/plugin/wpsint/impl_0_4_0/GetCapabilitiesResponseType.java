package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.ows.impl_1_0_0.GetCapabilitiesBaseResponseExtendedType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;

/**
 * Ensemble decrivant les arguments de la requête (operation) de type GetCapabilities
 *
 */
public interface GetCapabilitiesResponseType
extends GetCapabilitiesBaseResponseExtendedType {
	/**
	 * GetCapabilitiesResponse creates these on first call, so there neither returns null.
	 */
	public ProcessOfferingsType getProcessOfferings() throws Exception;

	public OperationsMetadataType getOperationsMetadata() throws Exception;

	/**
	 * Despite the name, GetCapabilitiesResponse only stores the exception.
	 */
	public void throwExceptionCheck(OWSException ex);

	/**
	 * Methode appelée avant le renseignement des proprietes.
	 */
	public void beforePropertiesSet();

	/**
	 * Methode appelée après le renseignement des proprietes.
	 */
	public void afterPropertiesSet();

}
