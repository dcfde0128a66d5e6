package org.tigris.frogs.framework;
import java.util.ListIterator;
import org.tigris.frogs.RunnableWorker;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.xmlschema.Frogs;
import org.tigris.frogs.xmlschema.FrogsPlugIn;
import org.tigris.frogs.xmlschema.FrogsPlugInOperation;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationProfile;
import org.tigris.frogs.xmlschema.FrogsPlugInOperationRequest;
import org.tigris.frogs.xmlschema.FrogsPlugInProfile;
import org.tigris.frogs.xmlschema.ParamType;
import org.tigris.frogs.xmlschema.ResourceType;

/**
 * Each method that takes a Frogs works on the tree passed in; the instance overloads run the same
 * logic on the tree returned by getWebApp().
 */
public class Services implements RunnableWorker
{
	public static Frogs newFrogs()
	{
		Frogs j2eeFrogs = new Frogs();
		j2eeFrogs.setDisplayName("FROGS:: FRamework for Open Geospatial Services");
		// Uses the JVM working directory at the moment of the call, so the stored path depends on
		// where the process was started.
		j2eeFrogs.setServerPath(System.getProperty("user.dir"));
		j2eeFrogs.setId(getUniqueID());
		j2eeFrogs.setVersion("1.0");
		setDefaultFrogs(j2eeFrogs);
		return j2eeFrogs;
	}

	/**
	 * Adds a placeholder child under the node whose ID is parentID and returns true only if
	 * something was added. The type name is matched case-insensitively. The Frogs root accepts
	 * PlugIn, Package and Parameter, a plug-in accepts Operation, and an operation accepts
	 * Parameter and Request. Any other pairing, an empty type or an unknown parentID adds nothing
	 * and returns false.
	 */
	public static boolean newFrameworkType(Frogs j2eeFrogs, String parentID, String frameworkType)
	{
		boolean isFound = false;
		if(!Utils.isEmptyString(frameworkType))
		{
			Object nodeFound = getNodeFromID(j2eeFrogs, parentID);
			if(nodeFound != null)
			{
				// For the root cases the child is added to j2eeFrogs itself rather than to
				// nodeFound; the two are the same object only when parentID names the root of this
				// tree.
				if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("PlugIn")))
				{
					j2eeFrogs.getPlugIn().add(newPlugIn());
					isFound = true;
				}
				else if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("Package")))
				{
					j2eeFrogs.getPackageDelagate().add(newResource());
					isFound = true;
				}
				else if((nodeFound instanceof Frogs) && (frameworkType.equalsIgnoreCase("Parameter")))
				{
					j2eeFrogs.getGlobalParam().add(newParameter());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugIn) && (frameworkType.equalsIgnoreCase("Operation")))
				{
					FrogsPlugIn service = (FrogsPlugIn) nodeFound;
					service.getOperation().add(newOperation());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugInOperation) && (frameworkType.equalsIgnoreCase("Parameter")))
				{
					FrogsPlugInOperation operation = (FrogsPlugInOperation) nodeFound;
					operation.getInitParam().add(newParameter());
					isFound = true;
				}
				else if((nodeFound instanceof FrogsPlugInOperation) && (frameworkType.equalsIgnoreCase("Request")))
				{
					FrogsPlugInOperation operation = (FrogsPlugInOperation) nodeFound;
					operation.getRequest().add(newRequest());
					isFound = true;
				}
			}
		}
		return isFound;
	}

	public static ResourceType newResource()
	{
		return newResource("enter new resource name");
	}

	private static ResourceType newResource(String path)
	{
		ResourceType resource = new ResourceType();
		resource.setId(getUniqueID());
		resource.setResourceName(path);
		resource.setResourceDescription("enter resource description");
		return resource;
	}

	private static FrogsPlugIn newPlugIn()
	{
		FrogsPlugIn service = new FrogsPlugIn();
		service.setId(getUniqueID());
		service.setPlugInVersion("0.0.0");
		service.setPlugInName("enter new plug-in name");
		service.setPlugInDisplayName("enter display name");
		service.setPlugInExceptionCode("OWSException");
		service.setPlugInClassName("enter class name");
		// newResource brings its own placeholder name and description, which the next two lines
		// overwrite.
		service.setRelativePlugInJarClassesPath(newResource());
		service.getRelativePlugInJarClassesPath().setResourceDescription("");
		// The path uses backslash separators.
		service.getRelativePlugInJarClassesPath().setResourceName("\\ServicesPlugIns\\plugInPath");
		setDefaultPlugIn(service);
		return service;
	}

	private static FrogsPlugInOperation newOperation()
	{
		FrogsPlugInOperation operation = new FrogsPlugInOperation();
		operation.setId(getUniqueID());
		operation.setOperationName("enter operation name");
		operation.setOperationDescription("enter operation description");
		operation.setUrlPattern("services/NewOperation");
		operation.setRelativeOperationJarClassesPath(newResource());
		operation.getRelativeOperationJarClassesPath().setResourceDescription("");
		// The path uses backslash separators.
		operation.getRelativeOperationJarClassesPath().setResourceName("\\operations");
		setDefaultPlugInOperation(operation);
		return operation;
	}
	
	private static FrogsPlugInOperationRequest newRequest()
	{
		FrogsPlugInOperationRequest request = new FrogsPlugInOperationRequest();
		request.setId(getUniqueID());
		request.setRequestName("enter request name");
		request.setRequestDisplayName("enter request to display");
		request.setRequestDescription("enter request description");
		request.setRequestClassName("org.class.unknown.GetCapabilitiesResponse");
		setDefaultPlugInRequest(request);
		return request;
	}

	private static ParamType newParameter()
	{
		ParamType parameter = new ParamType();
		parameter.setId(getUniqueID());
		parameter.setParamName("enter param name");
		parameter.setParamName("enter param description");
		return parameter;
	}

	/**
	 * The deletion cannot tell a missing ID from an empty one, so both end in an
	 * IDNotFoundException.
	 */
	public void deleteUniqueID(String id) throws IDNotFoundException
	{
		if(!deleteUniqueID(getWebApp(), id))
		{
			throwIDNotFoundException(id);
		}
	}
	
	/**
	 * Removes the first node whose ID matches and stops there, so any later duplicate stays in the
	 * tree. The search runs through package delegates, global params, plug-ins, operations, init
	 * params and then requests. Removing a plug-in or operation drops its whole subtree. A null
	 * tree or an empty id returns false.
	 */
	public static boolean deleteUniqueID(Frogs j2eeFrogs, String id)
	{
		if((j2eeFrogs != null) && (!Utils.isEmptyString(id)))
		{
			//delete PackageDelagate
			if(j2eeFrogs.getPackageDelagate() != null)
			{
				ResourceType resource;
				ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator();
	
				while(listIds.hasNext())
				{
					resource = (ResourceType) listIds.next();
					if(id.compareTo(resource.getId()) == 0)
					{
						// Removal goes through the iterator so the list is not changed behind it
						// during the walk.
						listIds.remove();
						return true;
					}
				}
			}

			//delete GlobalParam
			if(j2eeFrogs.getGlobalParam() != null)
			{
				ParamType param;
				ListIterator listParams = j2eeFrogs.getGlobalParam().listIterator();

				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					if(id.compareTo(param.getId()) == 0)
					{
						listParams.remove();
						return true;
					}
				}
			}

			//delete PlugIns
			if(j2eeFrogs.getPlugIn() != null)
			{
				FrogsPlugIn service;
				FrogsPlugInOperation operation;
				FrogsPlugInOperationRequest request;
				ParamType param;
				ListIterator listParams;
				ListIterator listRequests;
				ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();
				ListIterator listOperations;

				while(listServices.hasNext())
				{
					service = (FrogsPlugIn) listServices.next();
					if(id.compareTo(service.getId()) == 0)
					{
						listServices.remove();
						return true;
					}
					else //delete Operation
					{
						listOperations = service.getOperation().listIterator();
						while(listOperations.hasNext())
						{
							operation = (FrogsPlugInOperation) listOperations.next();
							if(id.compareTo(operation.getId()) == 0)
							{
								listOperations.remove();
								return true;
							}
							else //delete Init Param
							{
								listParams = operation.getInitParam().listIterator();
								while(listParams.hasNext())
								{
									param = (ParamType) listParams.next();
									if(id.compareTo(param.getId()) == 0)
									{
										listParams.remove();
										return true;
									}
								}

								//delete OWS Requests
								listRequests = operation.getRequest().listIterator();
								while(listRequests.hasNext())
								{
									request = (FrogsPlugInOperationRequest) listRequests.next();
									if(id.compareTo(request.getId()) == 0)
									{
										listRequests.remove();
										return true;
									}
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	public FrogsPlugInProfile convertPlugInToProfile(String id)
	{
		return convertPlugInToProfile(getWebApp(), id);
	}
	
	/**
	 * Returns null when id is unknown, and also when it names a node that is not a plug-in. The
	 * failed cast is swallowed by the catch below.
	 */
	public static FrogsPlugInProfile convertPlugInToProfile(Frogs j2eeFrogs, String id)
	{
		FrogsPlugInProfile frogsPlugInProfile = null;
		try
		{
			FrogsPlugIn resourceObject = (FrogsPlugIn) getNodeFromID(j2eeFrogs, id);
			if(resourceObject != null)
			{
				// This runs on the plug-in stored in the tree, so building a profile can change
				// the tree itself.
				setDefaultPlugIn(resourceObject);
				frogsPlugInProfile = new FrogsPlugInProfile();
				frogsPlugInProfile.setId(resourceObject.getId());
				frogsPlugInProfile.setIsMostRecentPlugIn(resourceObject.isIsMostRecentPlugIn());
				frogsPlugInProfile.setIsPlugInCached(resourceObject.isIsPlugInCached());
				frogsPlugInProfile.setIsPlugInDisabled(resourceObject.isIsPlugInDisabled());
				frogsPlugInProfile.setIsPlugInForValidationOnly(resourceObject.isIsPlugInForValidationOnly());
				frogsPlugInProfile.setPlugInClassName(resourceObject.getPlugInClassName());
				frogsPlugInProfile.setPlugInDescription(resourceObject.getPlugInDescription());
				frogsPlugInProfile.setPlugInDisplayName(resourceObject.getPlugInDisplayName());
				frogsPlugInProfile.setPlugInEncoding(resourceObject.getPlugInEncoding());
				frogsPlugInProfile.setPlugInExceptionCode(resourceObject.getPlugInExceptionCode());
				frogsPlugInProfile.setPlugInMimetype(resourceObject.getPlugInMimetype());
				frogsPlugInProfile.setPlugInName(resourceObject.getPlugInName());
				frogsPlugInProfile.setPlugInUrlMainPage(resourceObject.getPlugInUrlMainPage());
				frogsPlugInProfile.setPlugInVersion(resourceObject.getPlugInVersion());
				// The version is taken from the framework root, not from the plug-in.
				frogsPlugInProfile.setVersion(j2eeFrogs.getVersion());
				frogsPlugInProfile.setRelativePlugInJarClassesPath(resourceObject.getRelativePlugInJarClassesPath());
			}
		}
		catch(Throwable ex)
		{
		}
		return frogsPlugInProfile;
	}

	/**
	 * Never returns null. A null profile yields an empty FrogsPlugIn, and a failure part way
	 * through returns whatever fields were already set.
	 */
	private static FrogsPlugIn convertProfileToPlugIn(FrogsPlugInProfile profile)
	{
		FrogsPlugIn plugIn = new FrogsPlugIn();
		try
		{
			if(profile != null)
			{
				plugIn.setId(profile.getId());
				plugIn.setIsMostRecentPlugIn(profile.isIsMostRecentPlugIn());
				plugIn.setIsPlugInCached(profile.isIsPlugInCached());
				plugIn.setIsPlugInDisabled(profile.isIsPlugInDisabled());
				plugIn.setIsPlugInForValidationOnly(profile.isIsPlugInForValidationOnly());
				plugIn.setPlugInClassName(profile.getPlugInClassName());
				plugIn.setPlugInDescription(profile.getPlugInDescription());
				plugIn.setPlugInDisplayName(profile.getPlugInDisplayName());
				plugIn.setPlugInEncoding(profile.getPlugInEncoding());
				plugIn.setPlugInExceptionCode(profile.getPlugInExceptionCode());
				plugIn.setPlugInMimetype(profile.getPlugInMimetype());
				plugIn.setPlugInName(profile.getPlugInName());
				plugIn.setPlugInUrlMainPage(profile.getPlugInUrlMainPage());
				plugIn.setPlugInVersion(profile.getPlugInVersion());
				plugIn.setRelativePlugInJarClassesPath(profile.getRelativePlugInJarClassesPath());
				setDefaultPlugIn(plugIn);
			}
		}
		catch(Throwable ex)
		{
		}
		return plugIn;
	}

	public FrogsPlugInOperationProfile convertPlugInOperationToProfile(String id, String parentPlugIn)
	{
		return convertPlugInOperationToProfile(getWebApp(), id, parentPlugIn);
	}
	
	/**
	 * Returns null unless id resolves to an operation and parentPlugIn resolves to a plug-in. A
	 * node of the wrong kind ends in the swallowed cast failure.
	 */
	public static FrogsPlugInOperationProfile convertPlugInOperationToProfile(Frogs j2eeFrogs, String id, String parentPlugIn)
	{
		FrogsPlugInOperationProfile frogsPlugInOperationProfile = null;
		try
		{
			FrogsPlugInOperation resourcePlugInOperation = (FrogsPlugInOperation) getNodeFromID(j2eeFrogs, id);
			FrogsPlugIn resourcePlugIn = (FrogsPlugIn) getNodeFromID(j2eeFrogs, parentPlugIn);
			if((resourcePlugInOperation != null) && (resourcePlugIn != null))
			{
				// Both defaulting calls act on the nodes stored in the tree, not on copies.
				setDefaultPlugIn(resourcePlugIn);
				setDefaultPlugInOperation(resourcePlugInOperation);
				frogsPlugInOperationProfile = new FrogsPlugInOperationProfile();
				frogsPlugInOperationProfile.setId(resourcePlugInOperation.getId());
				frogsPlugInOperationProfile.setIsOperationNegociated(resourcePlugInOperation.isIsOperationNegociated());
				frogsPlugInOperationProfile.setOperationDescription(resourcePlugInOperation.getOperationDescription());
				frogsPlugInOperationProfile.setOperationName(resourcePlugInOperation.getOperationName());
				frogsPlugInOperationProfile.setOperationStaticUrl(resourcePlugInOperation.getOperationStaticUrl());
				frogsPlugInOperationProfile.setUrlPattern(resourcePlugInOperation.getUrlPattern());
				frogsPlugInOperationProfile.setPlugInName(resourcePlugIn.getPlugInName());
				frogsPlugInOperationProfile.setPlugInVersion(resourcePlugIn.getPlugInVersion());
				// The profile's jar path is built from the parent plug-in's path, not the
				// operation's own. Its ID, description and name are copied into a separate
				// resource.
				if(resourcePlugIn.getRelativePlugInJarClassesPath() != null)
				{
					if(frogsPlugInOperationProfile.getRelativeOperationJarClassesPath() == null)
					{
						frogsPlugInOperationProfile.setRelativeOperationJarClassesPath(newResource());
					}
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setId(resourcePlugIn.getRelativePlugInJarClassesPath().getId());
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setResourceDescription(resourcePlugIn.getRelativePlugInJarClassesPath().getResourceDescription());
					frogsPlugInOperationProfile.getRelativeOperationJarClassesPath().setResourceName(resourcePlugIn.getRelativePlugInJarClassesPath().getResourceName());
				}

				ParamType param;
				ListIterator listParams = resourcePlugInOperation.getInitParam().listIterator();
				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					// The same param objects held by the stored operation are appended, so editing
					// them through the profile also edits the tree.
					frogsPlugInOperationProfile.getInitParam().add(param);
				}
				
				FrogsPlugInOperationRequest request;
				ListIterator listRequests = resourcePlugInOperation.getRequest().listIterator();
				while(listRequests.hasNext())
				{
					request = (FrogsPlugInOperationRequest) listRequests.next();
					// Defaults are applied to the stored request before it is shared with the
					// profile.
					setDefaultPlugInRequest(request);
					frogsPlugInOperationProfile.getRequest().add(request);
				}
			}
		}
		catch(Throwable ex)
		{
		}
		return frogsPlugInOperationProfile;
	}

	/**
	 * Never returns null. A null profile yields an empty operation, and any failure returns it
	 * partly filled. Params and requests are appended as the same objects held by the profile.
	 */
	public static FrogsPlugInOperation convertProfileToPlugInOperation(FrogsPlugInOperationProfile profile)
	{
		FrogsPlugInOperation plugInOperation = new FrogsPlugInOperation();
		try
		{
			if(profile != null)
			{
				plugInOperation.setId(profile.getId());
				plugInOperation.setIsOperationNegociated(profile.isIsOperationNegociated());
				plugInOperation.setOperationDescription(profile.getOperationDescription());
				plugInOperation.setOperationName(profile.getOperationName());
				plugInOperation.setOperationStaticUrl(profile.getOperationStaticUrl());
				plugInOperation.setUrlPattern(profile.getUrlPattern());
				if(profile.getRelativeOperationJarClassesPath() != null)
				{
					if(plugInOperation.getRelativeOperationJarClassesPath() == null)
					{
						plugInOperation.setRelativeOperationJarClassesPath(newResource());
					}
					plugInOperation.getRelativeOperationJarClassesPath().setId(profile.getRelativeOperationJarClassesPath().getId());
					plugInOperation.getRelativeOperationJarClassesPath().setResourceDescription(profile.getRelativeOperationJarClassesPath().getResourceDescription());
					plugInOperation.getRelativeOperationJarClassesPath().setResourceName(profile.getRelativeOperationJarClassesPath().getResourceName());
				}
				setDefaultPlugInOperation(plugInOperation);
				
				ParamType param;
				ListIterator listParams = profile.getInitParam().listIterator();
				while(listParams.hasNext())
				{
					param = (ParamType) listParams.next();
					plugInOperation.getInitParam().add(param);
				}

				FrogsPlugInOperationRequest request;
				ListIterator listRequests = profile.getRequest().listIterator();
				while(listRequests.hasNext())
				{
					request = (FrogsPlugInOperationRequest) listRequests.next();
					setDefaultPlugInRequest(request);
					plugInOperation.getRequest().add(request);
				}
			}
		}
		catch(Throwable ex)
		{
		}
		return plugInOperation;
	}

	/**
	 * This method and generatedFrameworkIDs are synchronized on this instance, so the two cannot
	 * interleave.
	 */
	public synchronized void validateUniqueIDs() throws IDNotUniqueException
	{
		String idFound = validateUniqueIDs(getWebApp());
		// An empty string is the static method's "no duplicate" result.
		if(idFound.length() > 0)
		{
			throwIDNotUniqueException(idFound);
		}
	}
	
	/**
	 * Returns the first duplicated ID in walk order: root, package delegates, then each plug-in
	 * with its operations, init params and requests. Returns "" when none is found or the tree is
	 * null. A count from getCountID above 1 is treated as a duplicate.
	 */
	public static String validateUniqueIDs(Frogs j2eeFrogs) throws IDNotUniqueException
	{
		if(j2eeFrogs != null)
		{
			//validate the root ID
			if(getCountID(j2eeFrogs, j2eeFrogs.getId()) > 1)
			{
				return (j2eeFrogs.getId());
			}

			//validate all the packageDelagate IDs
			if(j2eeFrogs.getPackageDelagate() != null)
			{
				ResourceType resource;
				ListIterator listIds = j2eeFrogs.getPackageDelagate().listIterator();

				while(listIds.hasNext())
				{
					resource = (ResourceType) listIds.next();
					if(getCountID(j2eeFrogs, resource.getId()) > 1)
					{
						return (resource.getId());
					}
				}
			}

			//validate all the PlugIn IDs
			if(j2eeFrogs.getPlugIn() != null)
			{
				FrogsPlugIn service;
				FrogsPlugInOperation operation;
				FrogsPlugInOperationRequest request;
				ParamType param;
				ListIterator listRequests;
				ListIterator listParams;
				ListIterator listOperations;
				ListIterator listServices = j2eeFrogs.getPlugIn().listIterator();

				while(listServices.hasNext())
				{
					service = (FrogsPlugIn) listServices.next();
					if(getCountID(j2eeFrogs, service.getId()) > 1)
					{
						return (service.getId());
					}
					if((service.getRelativePlugInJarClassesPath() != null) && (getCountID(j2eeFrogs, service.getRelativePlugInJarClassesPath().getId()) > 1))
					{
						// A duplicated jar-path resource is reported by the ID of the plug-in that
						// owns it, not by the resource's own ID.
						return (service.getId());
					}
					
					listOperations = service.getOperation().listIterator();
					while(listOperations.hasNext())
					{
						operation = (FrogsPlugInOperation) listOperations.next();
						if(getCountID(j2eeFrogs, operation.getId()) > 1)
						{
							return (operation.getId());
						}
						if((operation.getRelativeOperationJarClassesPath() != null) && (getCountID(j2eeFrogs, operation.getRelativeOperationJarClassesPath().getId()) > 1))
						{
							// This reports the owning operation's ID in the same way.
							return (operation.getId());
						}

						listParams = operation.getInitParam().listIterator();
						while(listParams.hasNext())
						{
							param = (ParamType) listParams.next();
							if(getCountID(j2eeFrogs, param.getId()) > 1)
							{
								return (param.getId());
							}
						}

						listRequests = operation.getRequest().listIterator();
						while(listRequests.hasNext())
						{
							request = (FrogsPlugInOperationRequest) listRequests.next();
							if(getCountID(j2eeFrogs, request.getId()) > 1)
							{
								return (request.getId());
							}
						}
					}
				}
			}
		}
		return "";
	}

	public synchronized void generatedFrameworkIDs()
	{
		generatedFrameworkIDs(getWebApp());
	}
}
