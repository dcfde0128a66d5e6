/*
 * Holds the parts of a capabilities response: the version and update sequence attributes, the
 * service identification, the provider, the operations metadata and the session data of the
 * request. Each getter returns what its setter stored, or null until then; the session data is the
 * exception, because both constructors fill it. The no-argument constructor builds placeholder
 * session data, and the other goes through setStatelessDataRequested, so a null there throws
 * OWSNullSessionException.
 */
package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.StandardSessionDataRequested;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.commons.Language;
import org.tigris.frogs.ows.OWSNullSessionException;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;

/**
 * Capabilities response of OWS 1.0.0, the same as the OWS 1.1.0 one with its own operations
 * metadata. Session state is never left null: both constructors and the setter either
 * store a non-null value or throw.
 */
public class GetCapabilitiesResponse implements GetCapabilitiesBaseResponseExtendedType {
	private String version = null;
	private String updateSequence = null;
	private ServiceIdentificationType serviceIdentification = null;
	private ServiceProviderType serviceProvider = null;
	private OperationsMetadataType operationsMetadata = null;
	private StandardSessionDataRequestedType stateData = null;
	private InitParameters initParam = null;
	
	public GetCapabilitiesResponse() throws Exception {
		// Every unknown text field gets the "#NotDefined#" marker, the operation is
		// "GetCapabilities", the three flags are false and the language is the default code, so
		// the response has session data before any request is read.
		this.stateData = new StandardSessionDataRequested(
		                                             "#NotDefined#",
		                                             "#NotDefined#",
		                                             "GetCapabilities",
		                                             "#NotDefined#",
		                                             "#NotDefined#",
		                                             "#NotDefined#",
		                                             "#NotDefined#",
		                                             false,
		                                             false,
		                                             false,
		                                             Language.getDefaultCode());
	}

	public GetCapabilitiesResponse(StandardSessionDataRequestedType stateData) throws Exception {
		// Goes through the setter so the null check stays in one place; a null argument throws and
		// no object is built.
		setStatelessDataRequested(stateData);
	}

	public void setInitParam(InitParameters initParam) {
		this.initParam = initParam;
	}
	
	public String getUpdateSequenceAttribute() {
		return updateSequence;
	}
	
	public String getVersionAttribute() {
		return version;
	}
	
	public void setUpdateSequenceAttribute(String updateSequence) {
		this.updateSequence = updateSequence;
	}
	
	public void setVersionAttribute(String version) {
		this.version = version;
	}
	
	/**
	 * The contract declares Exception, but these getters only return the field, which stays null
	 * until its setter is called.
	 */
	public OperationsMetadataType getOperationsMetadata() throws Exception {
		return operationsMetadata;
	}
	
	public ServiceIdentificationType getServiceIdentification() throws Exception {
		return serviceIdentification;
	}
	
	public ServiceProviderType getServiceProvider() throws Exception {
		return serviceProvider;
	}
	
	public void setOperationsMetadata(OperationsMetadataType owsOperationsMetadata) {
		operationsMetadata = owsOperationsMetadata;
	}
	
	public void setServiceIdentification(ServiceIdentificationType owsServiceIdentification) {
		serviceIdentification = owsServiceIdentification;
	}
	
	public void setServiceProvider(ServiceProviderType owsServiceProvider) {
		serviceProvider = owsServiceProvider;
	}
	
	public StandardSessionDataRequestedType getStatelessDataRequested() throws Exception {
		if (this.stateData == null) {
			throw new OWSNullSessionException();
		}
		
		return this.stateData;
	}
	
	public  void setStatelessDataRequested( StandardSessionDataRequestedType stateData) throws Exception
	{
		// A null is rejected before the assignment, so on failure the previous session data stays
		// in place.
		if(stateData==null)
			throw new OWSNullSessionException();
		this.stateData	=	stateData;
	}	
}
