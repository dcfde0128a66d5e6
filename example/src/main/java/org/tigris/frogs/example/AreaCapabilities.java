package org.tigris.frogs.example;

import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.GetCapabilitiesResponse;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessOfferings;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessOfferingsType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.SharedGetCapabilitiesInformation;

/**
 * The request class of the example configurations: it offers the {@link AreaProcess} and describes
 * the service in the language of the request, with the request's address for the operations.
 */
public class AreaCapabilities extends GetCapabilitiesResponse
{
	private final SharedGetCapabilitiesInformation shared = new SharedGetCapabilitiesInformation();

	public AreaCapabilities() throws Exception
	{
		super();
	}

	/**
	 * A new process for each call, so that requests served at the same time don't share one.
	 */
	public ProcessOfferingsType getProcessOfferings()
	{
		return new ProcessOfferings(new ProcessDeclarationRunnable[] {new AreaProcess()});
	}

	public ServiceIdentificationType getServiceIdentification() throws Exception
	{
		return shared.getServiceIdentification(getStatelessDataRequested().getLanguage());
	}

	public ServiceProviderType getServiceProvider() throws Exception
	{
		return shared.getServiceProvider(getStatelessDataRequested().getLanguage());
	}

	public OperationsMetadataType getOperationsMetadata() throws Exception
	{
		return shared.getOperationsMetadata(getStatelessDataRequested().getServerName());
	}
}
