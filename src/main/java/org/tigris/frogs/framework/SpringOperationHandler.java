/*
 * Describes one configured operation of a plug-in: it reads its identity fields from a
 * SpringPlugInOperation and holds init parameters and the SpringRequestHandler entries that
 * addRequest registers. Lookups match a request name through each handler's isMatch. They return
 * either the stored handler or a fresh one built with a new plug-in instance and a new parameter
 * container filled from the operation's parameters. setInitParams pushes extra parameters into the
 * operation and into every registered request. clearMemory empties the requests and drops the
 * operation, after which the name and URL-pattern matchers return false.
 */
package org.tigris.frogs.framework;

import java.util.ListIterator;
import java.util.Vector;

import org.tigris.frogs.InitParameters;
import org.tigris.frogs.OWSException;
import org.tigris.frogs.PlugInType;
import org.tigris.frogs.xmlschema.SpringPlugInOperation;
import org.tigris.frogs.xmlschema.SpringRequestType;

/**
 * Contains information about a SpringHandler<br>
 * Identification of the operation (Name, description, static url)<br>
 * The list of initialization parameters<br>
 * A list of request<br>
 * 
 */
public class SpringOperationHandler
{

	private SpringPlugInOperation springOperation = null;
	private InitParameters initParamList = null;
	/**
	 * Becomes true once addRequest has stored a request and goes back to false only in
	 * clearMemory.
	 */
	private boolean isRequestsDefined = false;
	private String plugInClassName = "";
	protected Vector<SpringRequestHandler> springRequests = new Vector<SpringRequestHandler>();

	protected SpringOperationHandler(SpringPlugInOperation springOperation, String plugInClassName, InitParameters initParamList)
	{
		this.plugInClassName = plugInClassName;
		this.springOperation = springOperation;
		this.initParamList = initParamList;
	}

	/**
	 * A new plug-in instance is created from plugInClassName for every request. Any failure to
	 * load or create the class is thrown before the list or the flag changes.
	 */
	protected SpringRequestHandler addRequest(SpringRequestType springRequest, InitParameters initParamList)
			throws InstantiationException, NoClassDefFoundError, ClassNotFoundException, IllegalAccessException, Throwable
	{
		// We must have instanciate the plug-in to create this new instance
		SpringRequestHandler request = new SpringRequestHandler((PlugInType) SpringServices.createNewInstanceOfClass(plugInClassName),
				springRequest, initParamList);
		springRequests.add(request);
		if (springRequests.size() > 0)
			isRequestsDefined = true;

		return request;
	}

	public boolean isRequestAvailable()
	{
		return isRequestsDefined;
	}

	public String getDescription()
	{
		return springOperation.getOperationDescription();
	}

	public String getName()
	{
		return springOperation.getOperationName();
	}

	public String getStaticUrl()
	{
		return springOperation.getOperationStaticUrl();
	}

	public String getID()
	{
		return springOperation.getId();
	}

	public String getUrlPattern()
	{
		return springOperation.getUrlPattern();
	}

	public String getPlugInClassName()
	{
		return plugInClassName;
	}

	public boolean isGetCapabilitiesPublishable()
	{
		return springOperation.isIsGetCapabilitiesPublishable();
	}

	public boolean isOperationNegociated()
	{
		return springOperation.isIsOperationNegociated();
	}

	public InitParameters getInitParams()
	{
		return initParamList;
	}

	protected void setInitParams(InitParameters paramToBeAdded)
	{
		// The new parameters are merged in before recursive substitution runs, so substitution
		// covers the merged set. The same added parameters are then handed to every registered
		// request.
		initParamList.addIgnore(paramToBeAdded);
		// Let's substitute recursively all value in configuration information
		initParamList.fireRecursiveSubstitution();

		ListIterator<SpringRequestHandler> listRequests = springRequests.listIterator();
		SpringRequestHandler paramRequest;
		while (listRequests.hasNext())
		{
			paramRequest = listRequests.next();
			paramRequest.setInitParams(paramToBeAdded);
		}
	}

	public SpringRequestHandler instanciateRequest(String requestName, boolean isWeb) throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException, OWSException, Throwable
	{
		SpringRequestHandler found = null;
		ListIterator<SpringRequestHandler> listRequests = springRequests.listIterator();
		SpringRequestHandler paramRequest;
		while (listRequests.hasNext())
		{
			paramRequest = listRequests.next();
			// Only the first matching request is used. Later matches are ignored, and no match at
			// all returns null.
			if (paramRequest.isMatch(requestName))
			{
				// A new instance of the plug-in with the parameters of the
				// matching request.
				PlugInType newPlugInInstanciated = (PlugInType) SpringServices.createNewInstanceOfClass(plugInClassName);
				// The returned handler gets its own InitParameters container filled from
				// initParamList, not initParamList itself. Only the stored request's
				// SpringRequestType is reused.
				InitParameters clonedInitParam = new InitParameters();
				clonedInitParam.add(initParamList);
				found = new SpringRequestHandler(newPlugInInstanciated, paramRequest.getSpringRequest(),
						clonedInitParam);
				break;
			}
		}
		return found;
	}

	public SpringRequestHandler getExistingRequest(String requestName) throws InstantiationException, NoClassDefFoundError,
			ClassNotFoundException, IllegalAccessException, OWSException, Throwable
	{
		SpringRequestHandler found = null;
		ListIterator<SpringRequestHandler> listRequests = springRequests.listIterator();
		SpringRequestHandler paramRequest;
		while (listRequests.hasNext())
		{
			paramRequest = listRequests.next();
			if (paramRequest.isMatch(requestName))
			{
				// Unlike instanciateRequest, this returns the stored handler itself, so changes
				// made to it are seen by later lookups.
				found = paramRequest;
				break;
			}
		}
		return found;
	}

	protected void clearMemory()
	{
		SpringRequestHandler paramRequest;
		ListIterator<SpringRequestHandler> listRequests = springRequests.listIterator();
		while (listRequests.hasNext())
		{
			paramRequest = listRequests.next();
			paramRequest.clearMemory();
			// Removing through the iterator empties the vector while it is being walked, without a
			// concurrent modification error.
			listRequests.remove();
		}

		if (initParamList != null)
			initParamList.clearMemory();
		// Once springOperation is null, the name and URL-pattern matchers return false, while
		// getters such as getName throw a NullPointerException.
		springOperation = null;
		isRequestsDefined = false;
	}

	/**
	 * 
	 * @param operationName
	 * @return boolean
	 */
	protected boolean isMatchOperationName(String operationName)
	{
		if (springOperation == null)
			return false;
		if (getName() == null)
			return false;
		// The match ignores case, so "GetMap" matches an operation named "getmap", and a null
		// operationName gives false.
		return getName().equalsIgnoreCase(operationName);
	}

	protected boolean isMatchUrlPattern(String urlPattern)
	{
		if (springOperation == null)
			return false;
		if (getUrlPattern() == null)
			return false;
		// Applies the same null checks and case-insensitive rule as the name match, but to the
		// configured URL pattern.
		return getUrlPattern().equalsIgnoreCase(urlPattern);
	}
}
