package org.tigris.frogs.framework;
import java.util.ArrayList;
import java.util.ListIterator;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;

/**
 * Queries, counts, ordering and checks over the Frogs configuration tree returned by getWebApp().
 * Every walk visits plug-ins in document order and, inside each one, its jar path, operations,
 * operation jar paths, init params and requests.
 */
public class Services implements RunnableWorker {

	/**
	 * The lock covers only this wrapper call. The static overload does the walk.
	 */
	private synchronized int getCountID(String id) {

		return getCountID(getWebApp(), id);

	}

	/**
	 * Counts every node carrying this id, so a result above 1 means the id is not unique. Global
	 * params are not visited. An empty id or a null tree gives 0.
	 */
	private static int getCountID(Frogs j2eeFrogs, String id) {

		int count = 0;

		if (j2eeFrogs == null || Utils.isEmptyString(id))
			return 0;

		if (id.compareTo(j2eeFrogs.getId()) == 0)
			count++;

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					count++;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					count++;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						count++;
				}

				// getOperation(), getInitParam() and getRequest() are used without a null check,
				// unlike getPlugIn() and the jar paths.
				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						count++;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							count++;
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							count++;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							count++;
					}
				}
			}
		}

		return count;
	}

	/**
	 * True only when the operation exists and has at least one request. A null operation or a null
	 * request list gives false.
	 */
	private boolean isThereOperationRequested(FrogsPlugInOperation ogcOperation) {

		boolean bOk = false;

		if (ogcOperation == null || ogcOperation.getRequest() == null)
			return false;

		if (ogcOperation.getRequest().size() > 0) {
			bOk = true;
		}

		return bOk;
	}

	/**
	 * Skips null entries. getWebApp().getPlugIn() must not be null here.
	 */
	public synchronized int countServices() {
		int count = 0;

		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null)
				count++;
		}
		return count;
	}

	/**
	 * Counts only non-null plug-ins whose disabled flag is set.
	 */
	public synchronized int countServicesDisabled() {
		int count = 0;

		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null
					&& ogcServiceFramework.isIsPlugInDisabled() == true)
				count++;
		}
		return count;
	}

	public Object getNodeFromID(String id) throws IDNotFoundException {

		return getNodeFromID(getWebApp(), id);

	}

	/**
	 * Returns the first node whose id matches, in this order: root, package delegates, global
	 * params, then the plug-in tree. If ids are duplicated, only the earliest match can be
	 * reached. Returns null for an empty id, a null tree or no match.
	 */
	public static Object getNodeFromID(Frogs j2eeFrogs, String id) {

		if (j2eeFrogs == null || Utils.isEmptyString(id))
			return null;

		if (id.compareTo(j2eeFrogs.getId()) == 0)
			return j2eeFrogs;

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					return resource;
			}
		}

		// Search into global params
		if (j2eeFrogs.getGlobalParam() != null) {
			for (ListIterator listParams = j2eeFrogs.getGlobalParam()
					.listIterator(); listParams.hasNext();) {
				ParamType param = (ParamType) listParams.next();
				if (id.compareTo(param.getId()) == 0)
					return param;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					return service;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						return service.getRelativePlugInJarClassesPath();
				}

				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						return operation;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							return operation.getRelativeOperationJarClassesPath();
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							return param;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							return request;
					}
				}

			}
		}

		return null;
	}

	private Object getParentNodeFromID(String id) throws IDNotFoundException {

		return getParentNodeFromID(getWebApp(), id);

	}

	/**
	 * Returns the container of the node with this id. Resources and plug-ins map to the root. A
	 * plug-in jar path and operations map to their plug-in. An operation jar path, init params and
	 * requests map to their operation. The root's own id and global params are not searched, so
	 * those ids end in throwIDNotFoundException.
	 */
	private Object getParentNodeFromID(Frogs j2eeFrogs, String id)
			throws IDNotFoundException {

		// An empty id or a missing tree is reported as not found, the same as an unknown id.
		if (j2eeFrogs == null || Utils.isEmptyString(id)) {
			throwIDNotFoundException(id);
			// Java needs this return because the compiler cannot know that the helper call never
			// returns normally.
			return null;
		}

		// Search into packageDelegate
		if (j2eeFrogs.getPackageDelagate() != null) {
			for (ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator(); listIds.hasNext();) {
				ResourceType resource = (ResourceType) listIds.next();
				if (id.compareTo(resource.getId()) == 0)
					return j2eeFrogs;
			}
		}

		if (j2eeFrogs.getPlugIn() != null) {
			for (ListIterator listServices = j2eeFrogs.getPlugIn().listIterator(); listServices
					.hasNext();) {
				FrogsPlugIn service = (FrogsPlugIn) listServices.next();

				if (id.compareTo(service.getId()) == 0)
					return j2eeFrogs;

				// PlugInJarClassesPath
				if (service.getRelativePlugInJarClassesPath() != null) {
					if (id.compareTo(service.getRelativePlugInJarClassesPath().getId()) == 0)
						return service;
				}

				for (ListIterator listOperations = service.getOperation()
						.listIterator(); listOperations.hasNext();) {
					FrogsPlugInOperation operation = (FrogsPlugInOperation) listOperations
							.next();
					if (id.compareTo(operation.getId()) == 0)
						return service;

					// OperationJarClassesPath
					if (operation.getRelativeOperationJarClassesPath() != null) {
						if (id.compareTo(operation
								.getRelativeOperationJarClassesPath().getId()) == 0)
							return operation;
					}

					for (ListIterator listParams = operation.getInitParam()
							.listIterator(); listParams.hasNext();) {
						ParamType param = (ParamType) listParams.next();
						if (id.compareTo(param.getId()) == 0)
							return operation;
					}

					for (ListIterator listRequests = operation.getRequest()
							.listIterator(); listRequests.hasNext();) {
						FrogsPlugInOperationRequest request = (FrogsPlugInOperationRequest) listRequests
								.next();
						if (id.compareTo(request.getId()) == 0)
							return operation;
					}
				}
			}
		}

		throwIDNotFoundException(id);
		return null;
	}

	/**
	 * The result is "ID" followed by whatever Utils.getUniqueID() returns.
	 */
	private static String getUniqueID() {
		return new String("ID" + Utils.getUniqueID());
	}

	/**
	 * Builds the plug-in list by insertion sort: each plug-in goes before the first entry that
	 * satisfies the mode's test, or at the end when none does. Any priority text other than the
	 * four names leaves index at -1 throughout, so the plug-ins keep document order. Priority must
	 * not be null.
	 */
	private synchronized ArrayList getListPlugInsPriority(String priority) throws Throwable {

		log("List by priroty");
		ArrayList priorityPlugIn = new ArrayList();
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();
			if (ogcServiceFramework != null) {

				PlugInInfo plugInInfo = new PlugInInfo();
				int index = -1;
				plugInInfo.setPlugIn(ogcServiceFramework);
				plugInInfo.setService(ogcServiceFramework.getPlugInName());
				plugInInfo.setVersion(ogcServiceFramework.getPlugInVersion());

				plugInInfo.setUniqueKey();

				int indexSearch = -1;

				// Sort From Highest To Lowest Most Recent First
				if (priority
						.equalsIgnoreCase("SortFromHighestToLowestMostRecentFirst")) {

					if (ogcServiceFramework.isIsMostRecentPlugIn()) {
						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							indexSearch++;

							if (plugInInfo
									.getService()
									.compareToIgnoreCase(
											plugInTest.getService()) >= 0) {
								index = indexSearch;
								break;
							}

							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								index = indexSearch;
								break;
							}
						}
					} else {

						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								if (plugInInfo
										.getUniqueKey()
										.compareToIgnoreCase(
												plugInTest.getUniqueKey()) >= 0) {
									index = indexSearch;
									break;
								}
							}
						}
						if (index == -1) {
							indexSearch = -1;
							for (ListIterator listPlugIn = priorityPlugIn.listIterator(); listPlugIn.hasNext();) {
								indexSearch++;
								PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
								if (!plugInTest.getPlugIn().isIsMostRecentPlugIn() && plugInInfo.getUniqueKey().compareToIgnoreCase(plugInTest.getUniqueKey()) >= 0) {
									index = indexSearch;
									break;
								}
							}
						}
					}
				}

				// Sort From Lowest To Highest Most Recent First
				else if (priority
						.equalsIgnoreCase("SortFromLowestToHighestMostRecentFirst")) {
					if (ogcServiceFramework.isIsMostRecentPlugIn()) {
						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (plugInInfo
									.getService()
									.compareToIgnoreCase(
											plugInTest.getService()) < 0) {
								index = indexSearch;
								break;
							}

							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								index = indexSearch;
								break;
							}
						}
					} else {

						for (ListIterator listPlugIn = priorityPlugIn
								.listIterator(); listPlugIn.hasNext();) {
							indexSearch++;
							PlugInInfo plugInTest = (PlugInInfo) listPlugIn
									.next();
							if (!plugInTest.getPlugIn().isIsMostRecentPlugIn()) {
								if (plugInInfo
										.getUniqueKey()
										.compareToIgnoreCase(
												plugInTest.getUniqueKey()) < 0) {
									index = indexSearch;
									break;
								}
							}
						}

						if (index == -1) {
							indexSearch = -1;

							for (ListIterator listPlugIn = priorityPlugIn
									.listIterator(); listPlugIn.hasNext();) {
								indexSearch++;
								PlugInInfo plugInTest = (PlugInInfo) listPlugIn
										.next();
								if (!plugInTest.getPlugIn()
										.isIsMostRecentPlugIn()) {
									if (plugInInfo
											.getUniqueKey()
											.compareToIgnoreCase(
													plugInTest.getUniqueKey()) < 0) {
										index = indexSearch;
										break;
									}
								}
							}

						}
					}
				}

				// Sort From Highest To Lowest Most Recent ignored
				else if (priority.equalsIgnoreCase("SortFromHighestToLowest")) {
					for (ListIterator listPlugIn = priorityPlugIn
							.listIterator(); listPlugIn.hasNext();) {
						indexSearch++;
						PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
						if (plugInInfo.getUniqueKey().compareToIgnoreCase(
								plugInTest.getUniqueKey()) >= 0) {
							index = indexSearch;
							break;
						}
					}
				}

				// Sort From Lowest To Highest Most Recent ignored
				else if (priority.equalsIgnoreCase("SortFromLowestToHighest")) {
					for (ListIterator listPlugIn = priorityPlugIn
							.listIterator(); listPlugIn.hasNext();) {
						indexSearch++;
						PlugInInfo plugInTest = (PlugInInfo) listPlugIn.next();
						if (plugInInfo.getUniqueKey().compareToIgnoreCase(
								plugInTest.getUniqueKey()) < 0) {
							index = indexSearch;
							break;
						}
					}
				}

				// An empty list always leaves index at -1, so both tests send the first plug-in to
				// add().
				if ((index == -1) || (priorityPlugIn.size() == 0)) {
					priorityPlugIn.add(plugInInfo);
				} else {
					priorityPlugIn.add(index, plugInInfo);
				}
			}
		}

		return priorityPlugIn;
	}



	/**
	 * Errors from all plug-ins are gathered into one buffer and thrown together at the end, so a
	 * single run reports every missing GetCapabilities request.
	 */
	private synchronized void validateXmlFrameworkDocument() throws Throwable {
		log("Validating Framework Configuration file");

		StringBuffer listError = new StringBuffer();

		if (getWebApp().getPlugIn() == null) {
			listError.append(getErrorResourceText("NoServiceDefined"));
		} else {
			for (ListIterator listServices = getWebApp().getPlugIn()
					.listIterator(); listServices.hasNext();) {
				FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices
						.next();

				ListIterator listOperations = null;

				listOperations = ogcServiceFramework.getOperation()
						.listIterator();

				// A plug-in with no operations only produces a warning. It does not count as a
				// validation error.
				if (!listOperations.hasNext()) {
					warn(getErrorSubsResourceText("NoOperationToFind",
							ogcServiceFramework.getPlugInName()));
				} else {
					while (listOperations.hasNext()) {
						FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations
								.next();

						// Is there a request ?
						if (!isThereOperationRequested(ogcOperation)) {
							log("No Request for the Operation Name '"
									+ ogcOperation.getOperationName()
									+ "' -> Service Name '"
									+ ogcServiceFramework.getPlugInName()
									+ "'\n");
						} else {

							ListIterator listRequests = ogcOperation
									.getRequest().listIterator();

							if (!listRequests.hasNext()) {
								log("No Request to find for the Operation Name '"
										+ ogcOperation.getOperationName()
										+ "' -> Service Name '"
										+ ogcServiceFramework.getPlugInName()
										+ "'\n");
							} else {

								boolean isGetCapabilitiesFound = false;
								while (listRequests.hasNext()) {
									FrogsPlugInOperationRequest ogcRequest = (FrogsPlugInOperationRequest) listRequests
											.next();
									if (isRequestedGetCapabilities(ogcRequest)) {
										isGetCapabilitiesFound = true;
										break;
									}
								}

								if (!isGetCapabilitiesFound)
									listError
											.append(getErrorSubsResourceText(
													"GetCapabilitiesMandatory",
													ogcOperation
															.getOperationName(),
													ogcServiceFramework
															.getPlugInName()));

							}
						}
					}
				}
			}
		}
		log("Done");

		if (listError.length() != 0)
			throwXmlDocumentException(listError.toString());

	}

	/**
	 * Matches case-insensitively and stops at the first hit. The inner break only leaves the
	 * operation loop, so the outer loop checks bOk. A null pattern never matches, because
	 * equalsIgnoreCase(null) is false.
	 */
	public boolean isURLPatternExist(String patternCompareTo) {
		boolean bOk = false;

		log("Checking is URL Pattern exist with " + patternCompareTo);
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			for (ListIterator listOperations = ogcServiceFramework.getOperation().listIterator(); listOperations.hasNext();) {
				FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
				if ((ogcOperation.getUrlPattern() != null) && (ogcOperation.getUrlPattern().equalsIgnoreCase(patternCompareTo))) {
					bOk = true;
					break;
				}
			}
			if (bOk) 
				break;
		}
		log("Checking is URL Pattern exist done=" + Boolean.toString(bOk));
		return bOk;
	}

	/**
	 * Returns the first operation in document order whose pattern matches case-insensitively, or
	 * null if none does. It uses the same two-level break as isURLPatternExist.
	 */
	public FrogsPlugInOperation getPatternOperation(String patternCompareTo) {
		FrogsPlugInOperation ogcOperationFound = null;

		log("Getting Operation from Pattern " + patternCompareTo);
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			for (ListIterator listOperations = ogcServiceFramework.getOperation().listIterator(); listOperations.hasNext();) {
				FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations.next();
				if ((ogcOperation.getUrlPattern() != null) && (ogcOperation.getUrlPattern().equalsIgnoreCase(patternCompareTo))) {
					ogcOperationFound = ogcOperation;
					break;
				}
			}
			if (ogcOperationFound != null)
				break;
		}
		if (ogcOperationFound != null)
			log("Getting Operation from Pattern found in "
					+ ogcOperationFound.getOperationName());
		else
			log("Getting Operation from Pattern not found");
		return ogcOperationFound;
	}

	private synchronized void checkURLPatternReserved() throws URLPatternNameAlreadyReservedException,
			URLPatternNameNotDefinedException,
			URLPatternNameDuplicatedException,
			MoreThanOneMostRecentPerServiceException {
		for (ListIterator listServices = getWebApp().getPlugIn().listIterator(); listServices
				.hasNext();) {
			FrogsPlugIn ogcServiceFramework = (FrogsPlugIn) listServices.next();

			if (ogcServiceFramework != null) {
				// Runs once for each plug-in name, before its operations are checked. The method
				// declares MoreThanOneMostRecentPerServiceException.
				countMostRecent(ogcServiceFramework.getPlugInName());

				ListIterator listOperations = ogcServiceFramework
						.getOperation().listIterator();
				while (listOperations.hasNext()) {
					FrogsPlugInOperation ogcOperation = (FrogsPlugInOperation) listOperations
							.next();
					// An operation without a URL pattern stops the check with
					// URLPatternNameNotDefinedException. It is not skipped.
					if (ogcOperation.getUrlPattern() != null) {
						if (isURLReserved(ogcOperation.getUrlPattern())) {
							throwURLPatternNameAlreadyReservedException(ogcOperation
									.getUrlPattern());
						}
						// nextIndex() called after next() gives the current plug-in's position
						// plus one, for example 1 while the first plug-in is checked.
						checkURLPatternDuplicated(listServices.nextIndex(),
								ogcOperation.getUrlPattern());
					} else
						throwURLPatternNameNotDefinedException(ogcOperation
								.getOperationName());
				}
			}
		}
		log("Checking URL Pattern Reserved done");
	}

	/**
	 * Names are compared case-insensitively, so "validator" is reserved as well. A null URL is not
	 * reserved.
	 */
	private boolean isURLReserved(String url) {
		if ((url != null)
				&& ((url.equalsIgnoreCase("XMLValidator"))
						|| (url.equalsIgnoreCase("Validator")) || (url
						.equalsIgnoreCase("AdminManager"))))
			return true;
		else
			return false;
	}

}
