package org.tigris.frogs.ows;

/**
 * Known section names with case-insensitive checks. An instance only holds a chosen list of names,
 * null until set.
 */
public class Sections implements SectionsType {

	/**
	 * @uml.property  name="sECTIONS_SERVICE_IDENTIFICATION"
	 */
	public static String SECTIONS_SERVICE_IDENTIFICATION = "ServiceIdentification";
	/**
	 * @uml.property  name="sECTIONS_SERVICE_PROVIDER"
	 */
	public static String SECTIONS_SERVICE_PROVIDER = "ServiceProvider";
	/**
	 * @uml.property  name="sECTIONS_OPERATION_METADATA"
	 */
	public static String SECTIONS_OPERATION_METADATA = "OperationsMetadata";

	/**
	 * Get the possible section name
	 * @return possible sections name
	 */
	public static String[] getAllSection() {
		// Builds a new array on each call from the current static values, so a caller may change
		// the result without affecting later calls.
		String[] Sections = new String[3];

		Sections[0] = SECTIONS_SERVICE_IDENTIFICATION;
		Sections[1] = SECTIONS_SERVICE_PROVIDER;
		Sections[2] = SECTIONS_OPERATION_METADATA;

		return Sections;
	}

	/** Checked ServiceIdentification
	 * @param sectionName - section to checked
	 * @return true if is ServiceIdentification else false
	 */
	public static boolean isServiceIdentification(String sectionName) {
		boolean isOk = false;

		if (sectionName != null) {
			// The match ignores case, so "serviceidentification" also passes. A null name gives
			// false in each of these checks.
			if (sectionName.equalsIgnoreCase(SECTIONS_SERVICE_IDENTIFICATION)) {
				isOk = true;
			}
		}

		return isOk;
	} // isServiceIdentification

	/** Checked ServiceProvider
	 * @param sectionName - section to checked
	 * @return true if is ServiceProvider else false
	 */
	public static boolean isServiceProvider(String sectionName) {
		boolean isOk = false;

		if (sectionName != null) {
			if (sectionName.equalsIgnoreCase(SECTIONS_SERVICE_PROVIDER)) {
				isOk = true;
			}
		}

		return isOk;
	} // isServiceProvider

	/** Checked OperationsMetadata
	 * @param sectionName - section to checked
	 * @return true if is OperationsMetadata else false
	 */
	public static boolean isOperationsMetadata(String sectionName) {
		boolean isOk = false;

		if (sectionName != null) {
			if (sectionName.equalsIgnoreCase(SECTIONS_OPERATION_METADATA)) {
				isOk = true;
			}
		}

		return isOk;
	} // isOperationsMetadata

	/**
	 * Checked if section name is a valid section name.
	 * @param sectionName - name to checked
	 * @return true is section name is valid else false
	 */
	public static boolean isValidSection(String sectionName) {
		boolean isOk = false;

		if(sectionName != null) {
			// True when the name matches any of the three sections, ignoring case. Example:
			// "operationsmetadata" is valid and "Contents" is not.
			if ((isServiceIdentification(sectionName)) ||
			        (isServiceProvider(sectionName)) ||
			        (isOperationsMetadata(sectionName))) {
				isOk = true;
			} // IF
		} //IF

		return isOk;
	} // isValidSection

	/* (non-Javadoc)
	 * @see org.tigris.frogs.ows.SectionsType#getSections()
	 */
	public String[] getSections() {
		// Returns the stored array itself, so changes the caller makes to it show through here.
		return sections;
	}

	/* (non-Javadoc)
	 * @see org.tigris.frogs.ows.SectionsType#setSections(java.lang.String[])
	 */
	public void setSections(String[] sections) {
		// Keeps the caller's array by reference; later changes to that array show through
		// getSections.
		this.sections = sections;
	}

	/**
	 * @uml.property  name="sections"
	 */
	private String[] sections = null;

	/**
	 * Constructor
	 */
	public Sections() {
	} // Sections

} // Sections
