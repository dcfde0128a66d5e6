/*
 * Fixed strings for the WPS service: the service name, request names, parameter keys, section
 * names used as error locators, and unit-of-measure labels.
 */
package org.tigris.frogs.plugin.wpsint;

public class Constants
{
	public static final String  SERVICE_NAME       = "WPS";

	public static final String  REQUEST_DESCRIBEPROCESS = "DescribeProcess";
	public static final String  REQUEST_EXECUTE         = "Execute";
	public static final String  REQUEST_PROCESSNAME     = "Identifier";
	public static final String  UOM_METER               = "meter";
	public static final String  UOM_FEET                = "feet";
	public static final String  REQUEST_STORE           = "STORE";
	public static final String  REQUEST_STATUS          = "STATUS";
	
	/**
	 * These section names serve as locator values in DocErrorHandler, telling the client which
	 * part of the request the error concerns.
	 */
	public static final String  REQUEST_DATA_INPUTS         = "DataInputs";
	public static final String  REQUEST_PROCESS_OUTPUTS     = "ProcessOutputs";
	public static final String  REQUEST_OUTPUT_DEFINITIONS  = "OutputDefinitions";
}
