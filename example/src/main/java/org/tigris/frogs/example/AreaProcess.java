package org.tigris.frogs.example;

import org.tigris.frogs.plugin.wpsint.Code;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.DataOutputsType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ExecuteRequestType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.Input;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.InputType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.Output;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.OutputLiteralData;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.OutputType;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.ProcessDeclarationRunnable;
import org.tigris.frogs.plugin.wpsint.impl_0_4_0.WpsUtils;

/**
 * The example process of the README: the area of a rectangle from its width and its height.
 * <p>
 * <code>Identifier=Area&amp;DataInputs=Width=3;Height=4</code> answers an ExecuteResponse whose
 * output <code>Area</code> is 12.
 */
public class AreaProcess extends ProcessDeclarationRunnable
{
	private final Input width = new Input("Width", true);

	private final Input height = new Input("Height", true);

	private final Output area = new Output("Area");

	/**
	 * The area computed by the last run.
	 */
	private String result = null;

	/**
	 * Declares the process, its two numeric literal inputs and its literal output.
	 */
	public void initialize()
	{
		setIdentifier(new Code("Area"));
		setTitle("Rectangle area");
		setAbstract("Multiplies the width by the height.");
		width.setTitle("Width");
		WpsUtils.createLiteralValue(width, null, null, null, null, true);
		height.setTitle("Height");
		WpsUtils.createLiteralValue(height, null, null, null, null, true);
		area.setTitle("Area");
		area.setOutputFormChoice(Output.newOutputFormChoiceImpl());
		area.getOutputFormChoice().setLiteralDataOr(new OutputLiteralData());
		setInputs(new InputType[] {width, height});
		setOutputs(new OutputType[] {area});
	}

	public void test()
	{
	}

	/**
	 * Computes the area from the two inputs of the request.
	 */
	public void run(ExecuteRequestType executeProcess)
	{
		double value = Double.parseDouble(String.valueOf(WpsUtils.getRequestInputValue(width, executeProcess)[0]))
			* Double.parseDouble(String.valueOf(WpsUtils.getRequestInputValue(height, executeProcess)[0]));
		result = String.valueOf(value);
	}

	public void terminate()
	{
	}

	/**
	 * The answer is an ExecuteResponse document.
	 */
	public boolean isSendXMLResponseBack()
	{
		return true;
	}

	/**
	 * The answer is given once the run is over: its status is ProcessSucceeded.
	 */
	public boolean isProcessAccepted()
	{
		return false;
	}

	public boolean isProcessStarted()
	{
		return false;
	}

	/**
	 * The output Area with the computed value.
	 */
	public DataOutputsType[] getResponseDataOutputs()
	{
		return new DataOutputsType[] {WpsUtils.createResponseLiteralValue(area, result, null, "double")};
	}
}
