/*
 * Plug-in exception whose error code is forced to "PlugInNullStandardSessionData" on each read,
 * before the superclass getter returns it.
 */
package org.tigris.frogs.plugin.wpsint.impl_0_4_0;

import org.tigris.frogs.framework.PlugInException;

public class PlugInNullStandardSessionDataException extends PlugInException {

	static final long serialVersionUID = 124434234953858L;

	@Override
	public String getCodeError() {
		this.codeError = "PlugInNullStandardSessionData";
		return super.getCodeError();
	}

}
