/*
 * A GetCapabilities response for this WPS level that builds its parts on demand. Process
 * offerings, operations metadata, service identification and service provider are each created on
 * first access, and the same object is returned afterward. It reports a fixed update sequence and
 * schema version, and records an exception passed to throwExceptionCheck. The before and after
 * property hooks are left empty.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.StandardSessionDataRequestedType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadata;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.ows.impl_1_0_0.ServiceIdentification;
import org.tigris.frogs.ows.impl_1_0_0.ServiceProvider;

/**
 * Ensemble decrivant les arguments de la requête (operation) de type GetCapabilities
 *
 * Also permet de definir ces arguments comme un new GetCapabilitiesResponse()
 *
 *
 */
public class GetCapabilitiesResponse extends org.tigris.frogs.ows.impl_1_0_0.GetCapabilitiesResponse
implements GetCapabilitiesResponseType {


	private ProcessOfferingsType processOffering = null;
	private OperationsMetadataType operationsMetadata = null;
	private ServiceIdentificationType serviceIdentification = null;
	private ServiceProviderType serviceProvider = null;

	/**
	 * Both attribute values are constants, so getUpdateSequenceAttribute and getVersionAttribute
	 * return the same strings for every instance.
	 */
	private final String updateSequenceAttribute = "1.0.0";

	private final String schemaVersion = "0.4.0";

	/**
	 * Null until throwExceptionCheck is called; each call replaces the previous exception.
	 */
	private OWSException exceptionOccured = null;
	public GetCapabilitiesResponse() throws Exception {
		super();
	}

	/**
	 * Instancie le contenu selon le contexte de la requête client
	 *
	 * @param stateData context de la requête client
	 * @throws Exception
	 */
	public GetCapabilitiesResponse(StandardSessionDataRequestedType stateData) throws Exception {
		super(stateData);
	}


	/**
	 * Memorise l'exception survenue.
	 */
	public void throwExceptionCheck(OWSException ex) {
		exceptionOccured = ex;
	}


	public ProcessOfferingsType getProcessOfferings()
	throws Exception {
		// The first call builds an empty ProcessOfferings and later calls return that same object,
		// so changes made through it persist. The three getters below follow the same pattern.
		if (this.processOffering == null) {
			this.processOffering = new ProcessOfferings();
		}
		return this.processOffering;
	}

	public OperationsMetadataType getOperationsMetadata()
	throws Exception {
		if (this.operationsMetadata == null) {
			this.operationsMetadata = new OperationsMetadata();
		}
		return this.operationsMetadata;
	}

	public ServiceIdentificationType getServiceIdentification()
	throws Exception {
		if (this.serviceIdentification == null) {
			this.serviceIdentification = new ServiceIdentification();
		}
		return this.serviceIdentification;
	}

	public ServiceProviderType getServiceProvider()
	throws Exception {
		if (this.serviceProvider == null) {
			this.serviceProvider = new ServiceProvider();
		}
		return this.serviceProvider;
	}

	public String getUpdateSequenceAttribute() {
		return this.updateSequenceAttribute;
	}

	public String getVersionAttribute() {
		return schemaVersion;
	}


	/**
	 * The interface marks this as called after the properties are filled in; this class does
	 * nothing here, and neither does beforePropertiesSet.
	 */
	public void afterPropertiesSet() {

	}

	public void beforePropertiesSet() {

	}

}
