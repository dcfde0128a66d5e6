package org.tigris.frogs.example;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.tigris.frogs.OWSException;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteLiteralData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WpsUtils;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.client.DiscoveryConnector;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.client.DiscoveryRequest;

/**
 * The WPS client of the README: it discovers a server, lists its processes, writes the HTML page
 * of the server, executes the {@link AreaProcess} with the values of the command line and prints
 * its output.
 * <p>
 * Arguments: the server's URL, the inputs as <code>Name=value</code> (<code>Width=3 Height=4</code>)
 * and the HTML file, <code>wps.html</code> when not given. An OWS exception, such as the exception
 * report of the server for a missing input, is printed with its code and locator.
 */
public class AreaClient
{
	/**
	 * Runs the client.
	 *
	 * @param args the server's URL, the inputs <code>Name=value</code>, the HTML file
	 */
	public static void main(String[] args) throws Throwable
	{
		try
		{
			DiscoveryConnector connector = new DiscoveryConnector();
			connector.StartDiscoveryFromURL(args[0]);
			for (String name : connector.getListProcesses())
			{
				ProcessDeclarationRunnable process = connector.getProcessDescriptor(name);
				System.out.println("Process " + name + " (" + process.getTitle() + "): inputs "
					+ String.join(", ", process.getListInputsIdentifier()) + ", outputs " + String.join(", ", process.getListOutputsIdentifier()));
			}

			ProcessDeclarationRunnable area = connector.getProcessDescriptor("Area");
			DiscoveryRequest task = connector.PrepareExecuteRequest(area);
			String html = "wps.html";
			for (int index = 1; index < args.length; index++)
			{
				String[] input = args[index].split("=", 2);
				if (input.length < 2)
					html = args[index];
				else
					DiscoveryConnector.SetInputFieldValue(task.getExecuteRequest(), area, input[0], connector.getLanguage(),
						new ExecuteLiteralData(input[1], null, null));
			}

			try (OutputStream out = new FileOutputStream(html))
			{
				connector.generateWpsDocument(args[0], args[0]).writeTo(out);
			}
			System.out.println("HTML page of the server written to " + html);

			task.run();
			if (!task.isRanSuccesfully())
				throw task.getLastExceptionOccured();
			System.out.println("Area = " + WpsUtils.getResponseDataOutputValue("Area", task.getExecuteResponse())[0]);
		}
		catch (OWSException ex)
		{
			System.out.println("OWS exception " + ex.getCodeError() + " (locator " + ex.getLocator() + "): " + ex.getMessage());
		}
	}
}
