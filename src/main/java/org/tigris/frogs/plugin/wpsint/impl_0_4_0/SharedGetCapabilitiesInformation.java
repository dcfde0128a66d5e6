/*
 * Builds the OWS metadata blocks of a WPS GetCapabilities response: the service identification,
 * the service provider and the operations metadata. Text fields are Localization resource lookups
 * for the language code passed in, so one instance can serve any interface language. The version
 * comes from Version.RELEASE. Operations metadata is built top down: getOperationsMetadata calls
 * getOperation for each operation, getOperation calls getHTTP for the endpoints, and getHTTP
 * builds one Get and/or Post request method per server address. No instance state is kept, and
 * every call builds new objects.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.ows.AddressType;
import org.tigris.frogs.ows.CodeType;
import org.tigris.frogs.ows.ContactInfoType;
import org.tigris.frogs.ows.ExtendedCapabilitiesType;
import org.tigris.frogs.ows.KeywordsType;
import org.tigris.frogs.ows.MetadataType;
import org.tigris.frogs.ows.OnlineResourceType;
import org.tigris.frogs.ows.PhoneType;
import org.tigris.frogs.ows.ProviderSiteType;
import org.tigris.frogs.ows.ReferenceAttributeType;
import org.tigris.frogs.ows.ServiceContactType;
import org.tigris.frogs.ows.ServiceIdentificationType;
import org.tigris.frogs.ows.ServiceProviderType;
import org.tigris.frogs.ows.impl_1_0_0.Address;
import org.tigris.frogs.ows.impl_1_1_0.ContactInfo;
import org.tigris.frogs.ows.impl_1_1_0.OnlineResource;
import org.tigris.frogs.ows.impl_1_0_0.Phone;
import org.tigris.frogs.ows.impl_1_0_0.ProviderSite;
import org.tigris.frogs.ows.impl_1_1_0.ReferenceAttribute;
import org.tigris.frogs.ows.impl_1_0_0.ServiceContact;
import org.tigris.frogs.ows.impl_1_0_0.ServiceIdentification;
import org.tigris.frogs.ows.impl_1_0_0.ServiceProvider;
import org.tigris.frogs.ows.impl_1_1_0.Code;
import org.tigris.frogs.ows.impl_1_0_0.DCP;
import org.tigris.frogs.ows.impl_1_0_0.DCPType;
import org.tigris.frogs.ows.impl_1_0_0.DomainType;
import org.tigris.frogs.ows.impl_1_0_0.HTTP;
import org.tigris.frogs.ows.impl_1_0_0.HTTPGet;
import org.tigris.frogs.ows.impl_1_0_0.HTTPGetType;
import org.tigris.frogs.ows.impl_1_0_0.HTTPPost;
import org.tigris.frogs.ows.impl_1_0_0.HTTPPostType;
import org.tigris.frogs.ows.impl_1_0_0.HTTPType;
import org.tigris.frogs.ows.impl_1_1_0.Keywords;
import org.tigris.frogs.ows.impl_1_0_0.Operation;
import org.tigris.frogs.ows.impl_1_0_0.OperationType;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadata;
import org.tigris.frogs.ows.impl_1_0_0.OperationsMetadataType;
import org.tigris.frogs.ows.impl_1_0_0.RequestMethod;
import org.tigris.frogs.ows.impl_1_0_0.RequestMethodType;
import org.tigris.frogs.plugin.wpsint.RequestFunctions;

public class SharedGetCapabilitiesInformation {
	
	/**
	 * Static and not final, so a change made here is seen by every instance and by
	 * getUpdateSequence.
	 */
	public static String UpdateSequenceAttribute = "1.0.0";
	
	/**
	 * Puts together the fixed keywords, the localized constraints, fees, abstract and title, the
	 * release version, and a service type code of "WPS" with no code space.
	 */
	public ServiceIdentificationType getServiceIdentification(String langInterface) {
		ServiceIdentificationType serviceIdentification = new ServiceIdentification();
		serviceIdentification.setKeywords(getKeywords());
		serviceIdentification.setAccessConstraints(getAccessConstraints(langInterface));
		serviceIdentification.setFees(getFees(langInterface));
		serviceIdentification.setOwsAbstract(getAbstract(langInterface));
		serviceIdentification.setServiceTypeVersion(new String[]{getVersion()});
		serviceIdentification.setTitle(getTitle(langInterface));
		serviceIdentification.setServiceTypeCode(RequestFunctions.getCodeType(null, "WPS"));
		
		return serviceIdentification;
	}
	
	/**
	 * The keywords do not depend on the language. They form one group whose type code is "String"
	 * with a null code space, returned as a one-element array.
	 */
	public KeywordsType[] getKeywords() {
		Keywords owsKeywords = new Keywords();
		owsKeywords.setKeywords(new String[]{"AAFC", "geospatial", "geoprocessing", "WPS", "Web Processing Service"});
		CodeType owsCodeType = new Code();
		owsCodeType.setCodeSpaceAttribute(null);
		owsCodeType.setValue("String");
		owsKeywords.setTypeCode(owsCodeType);
		
		return new KeywordsType[]{owsKeywords};
	}

	/**
	 * The localized "None" text becomes the only access constraint. getFees reads the same
	 * resource key.
	 */
	public String[] getAccessConstraints(String langInterface) {
		return new String[] {Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.None")};
	}

	public String getFees(String langInterface) {
		return Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.None");
	}

	public String getAbstract(String langInterface) {
		return Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.NoDefinition");
	}

	public String getTitle(String langInterface) {
		return Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Server");
	}

	public String getVersion() {
		return org.tigris.frogs.plugin.wpsint.impl_0_4_0.Version.RELEASE;
	}

	public String getUpdateSequence() {
		return SharedGetCapabilitiesInformation.UpdateSequenceAttribute;
	}

	/**
	 * Gives the same single version that getServiceIdentification stores as its service type
	 * version.
	 */
	public String[] getServiceTypeVersion() {
		return new String[] {getVersion()};
	}
	
	/**
	 * Every text value here, including the contact, address and phone entries, is a Localization
	 * lookup under WPS.Shared.GetCapabilities, so provider details change in the resources, not in
	 * code. The WebSite key supplies both the provider site href and the contact online resource
	 * href.
	 */
	public ServiceProviderType getServiceProvider(String langInterface) {
		ServiceProviderType serviceProvider = new ServiceProvider();
		
		ProviderSiteType provider= new ProviderSite();
		ReferenceAttributeType refAttr = new ReferenceAttribute();
		refAttr.setHref(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.WebSite"));
		provider.setOnlineResourceAttribute(refAttr);
		provider.setValue(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Internet"));
		serviceProvider.setOnlineResource(provider);
		serviceProvider.setProviderName(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.ProviderName"));
		ServiceContactType serviceContact = new ServiceContact();
		ContactInfoType contact = new ContactInfo();
		AddressType address = new Address();
		address.setAdministrativeArea(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.AdministrativeArea"));
		address.setCity(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.City"));
		address.setCountry(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Country"));
		// The delivery point, e-mail, fax and voice entries each become a one-element array
		// holding the localized text.
		address.setDeliveryPoint(new String[]{Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.DeliveryPoint")});
		address.setElectronicMailAddress(new String[]{Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.ElectronicMailAddress")});
		address.setPostalCode(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.PostalCode"));
		contact.setAddress(address);
		contact.setContactInstructions(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.None"));
		contact.setHoursOfService(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.HoursOfService"));
		OnlineResourceType onlineResource = new OnlineResource();
		ReferenceAttributeType refAttrResource = new ReferenceAttribute();
		refAttrResource.setHref(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.WebSite"));
		onlineResource.setOnlineResourceAttribute(refAttrResource);
		onlineResource.setValue(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.OnlineResource"));
		contact.setOnlineResource(onlineResource);
		PhoneType phone = new Phone();
		phone.setFacsimiles(new String[]{Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Facsimiles")});
		phone.setVoices(new String[]{Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Voices")});
		contact.setPhone(phone);
		serviceContact.setContactInfo(contact);
		serviceContact.setIndividualName(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.IndividualName"));
		serviceContact.setPositionName(Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.PositionName"));
		// The localized role text is wrapped as a code with a null code space.
		serviceContact.setRole(RequestFunctions.getCodeType(null, Localization.getResource().getText(langInterface, "WPS.Shared.GetCapabilities.Role")));
		
		serviceProvider.setServiceContact(serviceContact);
		
		return serviceProvider;
	}
	
	/**
	 * fullServerName is one endpoint address or a comma-separated list of them, and it is reused
	 * for all three operations. GetCapabilities, DescribeProcess and Execute each advertise both
	 * HTTP Get and Post.
	 */
	public OperationsMetadataType getOperationsMetadata(String fullServerName) {
		OperationsMetadataType operationsMetadata = new OperationsMetadata();
		operationsMetadata.setConstraint(getConstraints());
		operationsMetadata.setExtendedCapabilities(getExtendedCapabilities());
		operationsMetadata.setParameter(getParameters());
		operationsMetadata.setOperation(new OperationType[] {getOperation("GetCapabilities", fullServerName, true, true), 
		                                                     getOperation("DescribeProcess", fullServerName, true, true),
		                                                     getOperation("Execute", fullServerName, true, true)});
		
		return operationsMetadata;
	}
	
	/**
	 * A DCP entry is attached only when Get or Post is supported. If both flags are false, the
	 * operation gets no DCP at all. The constraint and parameter come from helpers that return
	 * null.
	 */
	private OperationType getOperation(String operationName, String fullServerName, boolean isHTTPPostSupported, boolean isHTTPGetSupported) {
		OperationType operation = new Operation();
		operation.setConstraint(getConstraints());
		if (isHTTPPostSupported || isHTTPGetSupported) {
			DCPType dcp = new DCP();
			dcp.setHTTP(getHTTP(fullServerName, isHTTPPostSupported, isHTTPGetSupported));
			operation.setDCP(new DCPType[] {dcp});
		}
		operation.setMetadata(new MetadataType[] {getMetadata()});
		operation.setNameAttribute(operationName);
		operation.setParameter(getParameters());
		
		return operation;
	}
	
	/**
	 * Works like the String overload, except that the alternative addresses arrive already split,
	 * so they go straight to the array form of getHTTP.
	 */
	private OperationType getOperation(String operationName, String[] fullAlternativeServerName, boolean isHTTPPostSupported, boolean isHTTPGetSupported) {
		OperationType operation = new Operation();
		operation.setConstraint(getConstraints());
		if (isHTTPPostSupported || isHTTPGetSupported) {
			DCPType dcp = new DCP();
			dcp.setHTTP(getHTTP(fullAlternativeServerName, isHTTPPostSupported, isHTTPGetSupported));
			operation.setDCP(new DCPType[] {dcp});
		}
		operation.setMetadata(new MetadataType[] {getMetadata()});
		operation.setNameAttribute(operationName);
		operation.setParameter(getParameters());
		
		return operation;
	}
	
	private HTTPType getHTTP(String fullServerName, boolean isHTTPPostSupported, boolean isHTTPGetSupported) {
		HTTPType http = new HTTP();
		if (fullServerName != null) {
			
			// a comma-separated value lists alternative server addresses
			String[] servers = fullServerName.split(",");
			if (servers.length <= 1) {
				if (isHTTPGetSupported) http.setHTTPGetOr(new HTTPGetType[] {getHTTPGet(fullServerName)});
				if (isHTTPPostSupported) http.setHTTPPostOr(new HTTPPostType[] {getHTTPPost(fullServerName)});
			} else {
				http = getHTTP(servers, isHTTPPostSupported, isHTTPGetSupported);
			}
		}
		return http;
	}
	
	/**
	 * Builds parallel arrays with one slot per address, so index i holds the Get or Post for
	 * address i. A null or empty array returns an HTTP object with neither list set.
	 */
	private HTTPType getHTTP(String[] fullAlternativeServerName, boolean isHTTPPostSupported, boolean isHTTPGetSupported) {
		HTTPType http = new HTTP();
		if (fullAlternativeServerName != null) {
			if (fullAlternativeServerName.length > 0) {
				HTTPGetType owsHTTPGets[] = new HTTPGet[fullAlternativeServerName.length];
				HTTPPostType owsHTTPPosts[] = new HTTPPost[fullAlternativeServerName.length];
				for (int index=0;index < fullAlternativeServerName.length;index++) {
					if (isHTTPGetSupported) owsHTTPGets[index] = getHTTPGet(fullAlternativeServerName[index]);
					if (isHTTPPostSupported) owsHTTPPosts[index] = getHTTPPost(fullAlternativeServerName[index]);
				}	
				http.setHTTPGetOr(owsHTTPGets);
				http.setHTTPPostOr(owsHTTPPosts);
			}
		}
		return http;
	}
	
	private HTTPGetType getHTTPGet(String fullServerName) {
		HTTPGetType httpGetType = new HTTPGet();
		httpGetType.setGet(getRequestMethod(fullServerName));
		return httpGetType;
	}
	
	private HTTPPostType getHTTPPost(String fullServerName) {
		HTTPPostType httpPostType = new HTTPPost();
		httpPostType.setPost(getRequestMethod(fullServerName));
		return httpPostType;
	}
	
	/**
	 * Get and Post for the same address are built the same way: the href is the address exactly as
	 * given, and the constraint comes from getConstraints.
	 */
	private RequestMethodType getRequestMethod(String fullServerName) {
		RequestMethodType method = new RequestMethod();
		method.setConstraint(getConstraints());
		ReferenceAttributeType refAttr = new ReferenceAttribute();
		refAttr.setHref(fullServerName);
		method.setReferenceAttr(refAttr);
		
		return method;
	}
	
	/**
	 * This helper and the three below return null, so no constraints, parameters, extended
	 * capabilities or metadata values are advertised anywhere in the built tree.
	 */
	private DomainType[] getConstraints() {
		return null;
	}
	
	private DomainType[] getParameters() {
		return null;
	}
	
	private ExtendedCapabilitiesType getExtendedCapabilities() {
		return null;
	}
	
	private MetadataType getMetadata() {
		return null;
	}

}
