package org.tigris.frogs.ows;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.StandardSessionDataRequestedType;

/**
 * The parts of a GetCapabilities response common to all OWS versions. The operations metadata
 * differs per version, so it is declared by each version's extended type.
 */
public interface GetCapabilitiesBaseResponseType {

	/**
	 * @param initParam the init parameters of the plug-in
	 */
	public void setInitParam(InitParameters initParam);

	/**
	 * @return the data of the request being answered
	 * @throws Exception when no data is set
	 */
	public StandardSessionDataRequestedType getStatelessDataRequested() throws Exception;

	/**
	 * @param stateData the data of the request being answered
	 * @throws Exception when stateData is null
	 */
	public void setStatelessDataRequested(StandardSessionDataRequestedType stateData) throws Exception;

	/**
	 * @return the update sequence
	 */
	public String getUpdateSequenceAttribute();

	/**
	 * @param updateSequence the update sequence
	 */
	public void setUpdateSequenceAttribute(String updateSequence);

	/**
	 * @return the version of the response
	 */
	public String getVersionAttribute();

	/**
	 * @param version the version of the response
	 */
	public void setVersionAttribute(String version);

	/**
	 * @param serviceIdentification the service identification section
	 */
	public void setServiceIdentification(ServiceIdentificationType serviceIdentification);

	/**
	 * @param serviceProvider the service provider section
	 */
	public void setServiceProvider(ServiceProviderType serviceProvider);
}
