/*
 * Carries a capabilities request's parts: the service and update-sequence attributes, accepted
 * versions, requested sections and accepted formats. It also holds a byte stream. Each part is set
 * independently through its setter and read back unchanged through its getter. Any part left unset
 * stays null, so code handling the request must treat null as "not specified".
 */
package org.tigris.frogs.ows.impl_1_1_0;

import java.io.ByteArrayInputStream;

import org.tigris.frogs.ows.AcceptFormatsType;
import org.tigris.frogs.ows.AcceptVersionsType;
import org.tigris.frogs.ows.GetCapabilitiesBaseRequestType;
import org.tigris.frogs.ows.SectionsType;

public class GetCapabilitiesRequest implements GetCapabilitiesBaseRequestType {
	
	private String updateSequenceAttribute = null;
	private String serviceAttribute = null;
	private AcceptVersionsType acceptVersions = null;
	private SectionsType sections = null;
	private AcceptFormatsType acceptFormats = null;
	/**
	 * A ByteArrayInputStream, stored as given. A reader that consumes it moves its position, so a
	 * second reader gets only what remains.
	 */
	private ByteArrayInputStream out = null;
	public  AcceptFormatsType getAcceptFormats() {
		return acceptFormats;
	}
	public  AcceptVersionsType getAcceptVersions() {
		return acceptVersions;
	}
	public  SectionsType getSections() {
		return sections;
	}
	public  String getServiceAttribute() {
		return serviceAttribute;
	}
	public  String getUpdateSequenceAttribute() {
		return updateSequenceAttribute;
	}
	public  void setAcceptFormats(AcceptFormatsType acceptFormats) {
		this.acceptFormats=acceptFormats;
	}
	public  void setAcceptVersions(AcceptVersionsType acceptVersions) {
		this.acceptVersions=acceptVersions;
	}
	public  void setSections(SectionsType sections) {
		this.sections=sections;
	}
	public  void setServiceAttribute(String serviceAttribute) {
		this.serviceAttribute=serviceAttribute;
	}
	public  void setUpdateSequenceAttribute(String updateSequenceAttribute) {
		this.updateSequenceAttribute=updateSequenceAttribute;
	}
	public ByteArrayInputStream getOut() {
		return out;
	}
	public void setOut(ByteArrayInputStream out) {
		this.out = out;
	}
}
