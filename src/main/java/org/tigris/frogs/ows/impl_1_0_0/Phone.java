package org.tigris.frogs.ows.impl_1_0_0;

import org.tigris.frogs.ows.PhoneType;

/**
 * Voice and facsimile numbers of a contact; both null until set.
 */
public class Phone implements PhoneType {
	private String[] facsimiles = null;
	private String[] voices = null;
	public String[] getFacsimiles() {
		return facsimiles;
	}
	public void setFacsimiles(String[] facsimiles) {
		this.facsimiles = facsimiles;
	}
	public String[] getVoices() {
		return voices;
	}
	public void setVoices(String[] voices) {
		this.voices = voices;
	}
}
