package org.tigris.frogs.xmlschema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for web-appType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "web-appType", propOrder = { "displayName", "serverPath", "description", "isClassloaderDelagated",
		"threadTimeout", "packageDelagate", "sortPriority", "isGetCapabilitiesToBeCheckedOnLoad", "serviceEncoding",
		"exceptionReportService", "exceptionReportVersion", "maxLengthRequest", "isXmlValidatorOnly", "isDumpActivated",
		"dumpOutputFolder", "globalParam", "plugIn", "cat2RegistryServerUrl", "isAllowedToPublish" })
public class WebAppType {

	// Fields are bound directly, so the getters and setters play no part in the XML mapping. Every
	// element field must stay listed in propOrder, which also fixes the element order on output.
	@XmlElement(name = "display-name", required = true)
	protected String displayName;
	// Here and on display-name, required only shapes a generated schema. Unmarshalling without
	// schema validation still leaves the field null when the element is missing.
	@XmlElement(name = "server-path", required = true)
	protected String serverPath;
	// With no XmlElement, the element name is the field name, "description", and the element is
	// optional.
	protected String description;
	// A defaultValue applies only when the element is present but empty. When the element is
	// absent, the Boolean, Integer and String fields stay null, so their getters can return null.
	@XmlElement(name = "is-classloader-delagated", defaultValue = "false")
	protected Boolean isClassloaderDelagated;
	@XmlElement(name = "thread-timeout", defaultValue = "0")
	protected Integer threadTimeout;
	@XmlElement(name = "package-delagate")
	protected List<ResourceType> packageDelagate;
	@XmlElement(name = "sort-priority", defaultValue = "SortFromHighestToLowestMostRecentFirst")
	protected String sortPriority;
	@XmlElement(name = "is-GetCapabilities-to-be-checked-on-load", defaultValue = "false")
	protected Boolean isGetCapabilitiesToBeCheckedOnLoad;
	@XmlElement(name = "service-encoding", defaultValue = "UTF-8")
	protected String serviceEncoding;
	@XmlElement(name = "exception-report-service", defaultValue = "OWS")
	protected String exceptionReportService;
	@XmlElement(name = "exception-report-version")
	protected String exceptionReportVersion;
	@XmlElement(name = "max-length-request", defaultValue = "0")
	protected Integer maxLengthRequest;
	@XmlElement(name = "is-xml-validator-only", defaultValue = "false")
	protected Boolean isXmlValidatorOnly;
	@XmlElement(name = "is-dump-activated", defaultValue = "false")
	protected Boolean isDumpActivated;
	@XmlElement(name = "dump-output-folder", defaultValue = "ogctrace.log")
	protected String dumpOutputFolder;
	@XmlElement(name = "global-param")
	protected List<ParamType> globalParam;
	// The element name defaults to the field name, "plugIn". Each occurrence adds one entry in
	// document order.
	protected List<FrogsPlugIn> plugIn;
	// Each repeated element becomes one string, kept in the order it appears.
	@XmlElement(name = "cat2-registry-server-url")
	protected List<String> cat2RegistryServerUrl;
	@XmlElement(name = "is-allowed-to-publish", defaultValue = "false")
	protected Boolean isAllowedToPublish;
	// Whitespace is collapsed on unmarshal, so " a  b " becomes "a b". As the XmlID, the value
	// must be unique among IDs in one document.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	@XmlID
	protected String id;
	// Whitespace is collapsed as for id, but this value takes no part in ID matching.
	@XmlAttribute(required = true)
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String version;

	/**
	 * @return the displayName
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	/**
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the serverPath
	 */
	public String getServerPath() {
		return this.serverPath;
	}

	/**
	 * @param serverPath the serverPath to set
	 */
	public void setServerPath(final String serverPath) {
		this.serverPath = serverPath;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * @return the isClassloaderDelagated
	 */
	public Boolean isIsClassloaderDelagated() {
		return this.isClassloaderDelagated;
	}

	/**
	 * @param isClassloaderDelagated the isClassloaderDelagated to set
	 */
	public void setIsClassloaderDelagated(final Boolean isClassloaderDelagated) {
		this.isClassloaderDelagated = isClassloaderDelagated;
	}

	/**
	 * @return the threadTimeout
	 */
	public Integer getThreadTimeout() {
		return this.threadTimeout;
	}

	/**
	 * @param threadTimeout the threadTimeout to set
	 */
	public void setThreadTimeout(final Integer threadTimeout) {
		this.threadTimeout = threadTimeout;
	}

	/**
	 * @return the packageDelagate
	 */
	public List<ResourceType> getPackageDelagate() {
		// Lists have no setter. The getter creates the list on first call and returns that same
		// instance, so callers add to it directly. An absent element gives an empty list, not
		// null.
		if (this.packageDelagate == null) {
			this.packageDelagate = new ArrayList<ResourceType>();
		}
		return this.packageDelagate;
	}

	/**
	 * @return the sortPriority
	 */
	public String getSortPriority() {
		return this.sortPriority;
	}

	/**
	 * @param sortPriority the sortPriority to set
	 */
	public void setSortPriority(final String sortPriority) {
		this.sortPriority = sortPriority;
	}

	/**
	 * @return the isGetCapabilitiesToBeCheckedOnLoad
	 */
	public Boolean isIsGetCapabilitiesToBeCheckedOnLoad() {
		return this.isGetCapabilitiesToBeCheckedOnLoad;
	}

	/**
	 * @param isGetCapabilitiesToBeCheckedOnLoad the isGetCapabilitiesToBeCheckedOnLoad to set
	 */
	public void setIsGetCapabilitiesToBeCheckedOnLoad(final Boolean isGetCapabilitiesToBeCheckedOnLoad) {
		this.isGetCapabilitiesToBeCheckedOnLoad = isGetCapabilitiesToBeCheckedOnLoad;
	}

	/**
	 * @return the serviceEncoding
	 */
	public String getServiceEncoding() {
		return this.serviceEncoding;
	}

	/**
	 * @param serviceEncoding the serviceEncoding to set
	 */
	public void setServiceEncoding(final String serviceEncoding) {
		this.serviceEncoding = serviceEncoding;
	}

	/**
	 * @return the exceptionReportService
	 */
	public String getExceptionReportService() {
		return this.exceptionReportService;
	}

	/**
	 * @param exceptionReportService the exceptionReportService to set
	 */
	public void setExceptionReportService(final String exceptionReportService) {
		this.exceptionReportService = exceptionReportService;
	}

	/**
	 * @return the exceptionReportVersion
	 */
	public String getExceptionReportVersion() {
		return this.exceptionReportVersion;
	}

	/**
	 * @param exceptionReportVersion the exceptionReportVersion to set
	 */
	public void setExceptionReportVersion(final String exceptionReportVersion) {
		this.exceptionReportVersion = exceptionReportVersion;
	}

	/**
	 * @return the maxLengthRequest
	 */
	public Integer getMaxLengthRequest() {
		return this.maxLengthRequest;
	}

	/**
	 * @param maxLengthRequest the maxLengthRequest to set
	 */
	public void setMaxLengthRequest(final Integer maxLengthRequest) {
		this.maxLengthRequest = maxLengthRequest;
	}

	/**
	 * @return the isXmlValidatorOnly
	 */
	public Boolean isIsXmlValidatorOnly() {
		return this.isXmlValidatorOnly;
	}

	/**
	 * @param isXmlValidatorOnly the isXmlValidatorOnly to set
	 */
	public void setIsXmlValidatorOnly(final Boolean isXmlValidatorOnly) {
		this.isXmlValidatorOnly = isXmlValidatorOnly;
	}

	/**
	 * @return the isDumpActivated
	 */
	public Boolean isIsDumpActivated() {
		return this.isDumpActivated;
	}

	/**
	 * @param isDumpActivated the isDumpActivated to set
	 */
	public void setIsDumpActivated(final Boolean isDumpActivated) {
		this.isDumpActivated = isDumpActivated;
	}

	/**
	 * @return the dumpOutputFolder
	 */
	public String getDumpOutputFolder() {
		return this.dumpOutputFolder;
	}

	/**
	 * @param dumpOutputFolder the dumpOutputFolder to set
	 */
	public void setDumpOutputFolder(final String dumpOutputFolder) {
		this.dumpOutputFolder = dumpOutputFolder;
	}

	/**
	 * @return the globalParam
	 */
	public List<ParamType> getGlobalParam() {
		if (this.globalParam == null) {
			this.globalParam = new ArrayList<ParamType>();
		}
		return this.globalParam;
	}

	/**
	 * @return the plugIn
	 */
	public List<FrogsPlugIn> getPlugIn() {
		if (this.plugIn == null) {
			this.plugIn = new ArrayList<FrogsPlugIn>();
		}
		return this.plugIn;
	}

	/**
	 * @return the cat2RegistryServerUrl
	 */
	public List<String> getCat2RegistryServerUrl() {
		if (this.cat2RegistryServerUrl == null) {
			this.cat2RegistryServerUrl = new ArrayList<String>();
		}
		return this.cat2RegistryServerUrl;
	}

	/**
	 * @return the isAllowedToPublish
	 */
	public Boolean isIsAllowedToPublish() {
		return this.isAllowedToPublish;
	}

	/**
	 * @param isAllowedToPublish the isAllowedToPublish to set
	 */
	public void setIsAllowedToPublish(final Boolean isAllowedToPublish) {
		this.isAllowedToPublish = isAllowedToPublish;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return this.version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(final String version) {
		this.version = version;
	}

}
