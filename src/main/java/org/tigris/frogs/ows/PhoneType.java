package org.tigris.frogs.ows;

/**
 * Voice and facsimile numbers are both string arrays, so several of each can be listed.
 */
public interface PhoneType {

 	/**
	 * @return
	 * @uml.property  name="facsimiles"
	 */
	public String[] getFacsimiles();

	/**
	 * @param facsimiles
	 * @uml.property  name="facsimiles"
	 */
	public void setFacsimiles(String[] facsimiles);

	/**
	 * @return
	 * @uml.property  name="voices"
	 */
	public String[] getVoices();

	/**
	 * @param voices
	 * @uml.property  name="voices"
	 */
	public void setVoices(String[] voices);

}
