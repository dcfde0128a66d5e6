package org.tigris.frogs.ows;

import java.io.ByteArrayInputStream;

/**
 * The parts of a GetCapabilities request common to all OWS versions.
 */
public interface GetCapabilitiesBaseRequestType {

	/**
	 * @return the accepted output formats
	 */
	public AcceptFormatsType getAcceptFormats();

	/**
	 * @param acceptFormats the accepted output formats
	 */
	public void setAcceptFormats(AcceptFormatsType acceptFormats);

	/**
	 * @return the accepted versions
	 */
	public AcceptVersionsType getAcceptVersions();

	/**
	 * @param acceptVersions the accepted versions
	 */
	public void setAcceptVersions(AcceptVersionsType acceptVersions);

	/**
	 * @return the requested sections
	 */
	public SectionsType getSections();

	/**
	 * @param sections the requested sections
	 */
	public void setSections(SectionsType sections);

	/**
	 * @return the service name
	 */
	public String getServiceAttribute();

	/**
	 * @param serviceAttribute the service name
	 */
	public void setServiceAttribute(String serviceAttribute);

	/**
	 * @return the update sequence
	 */
	public String getUpdateSequenceAttribute();

	/**
	 * @param updateSequenceAttribute the update sequence
	 */
	public void setUpdateSequenceAttribute(String updateSequenceAttribute);

	/**
	 * @return the request document
	 */
	public ByteArrayInputStream getOut();

	/**
	 * @param out the request document
	 */
	public void setOut(ByteArrayInputStream out);
}
