package org.tigris.frogs.commons;

/**
 * Abstract definition that's define every basics for language specification.
 *
 */
public abstract class LanguageCodeType {
    /**
     * Meaningfull description of the language that could be use onto graphical
     * user interface for combo box selection item description, default is empty
     * String.
     * @return the language description.
     */
    public String getDescription() {
        return "";
    }

    /**
     * The language code that's support the URL scheme definition. default is empty
     * String.
     * @return the language code.
     */

    public String getCode() {
        return "";
    }

    /**
     * The language separator that's will define embed tag code related to the
     * language tag. default is "_"
     * @return the language URL separator code.
     * @see Language
     */
    public String getUrlSeparator() {
        return "_";
    }

}
