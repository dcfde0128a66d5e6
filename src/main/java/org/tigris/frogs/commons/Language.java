package org.tigris.frogs.commons;

/**
 * Provide basics definition to define application's internal language
 * management.
 * A basic adoption for this class will be:
 * <pre>
 * // Make translation but revert to original language at translation
 * URL translateURL = TranslationHelper.getURLTranslated(urlSource, xsltUrlSource, language);
 * translateURL = Language.unifyUrlPatternCode(translateURL.toString());
 * return translateURL;
 * </pre>
 *
 */
public class Language {
    /**
     * Index 0 is the default language. English must stay ahead of French, because lookups stop at
     * the first match.
     */
    private static LanguageCodeType[] langCodes = { new English(), new French() };

    public Language() {
    }

    /**
     * Default language code, this is English.
     * @return The application default language code.
     */
    public static String getDefaultCode() {
        return langCodes[0].getCode();
    }

    /**
     * Default language description ... could be used by GUI to display a selection item parameter.
     * @return The application default language description.
     */
    public static String getDefaultDescription() {
        return langCodes[0].getDescription();
    }

    /**
     * Verify for a language code is valid or not
     * @param code the code of the language to validate
     * @return true of false if a language is supported or not by the application
     */
    public static boolean isValid(String code) {
        boolean isOk = false;
        if (code != null) {
            for (int i = 0; i < Language.langCodes.length; i++) {
                if (Language.langCodes[i].getCode().equalsIgnoreCase(code.toUpperCase())) {
                    isOk = true;
                    break;
                }
            }
        }
        return isOk;
    }

    /**
     * Gets the language code associated wiht the pattern URL that's embed the language code
     * @param patternUrl the URL patterne to get the language that's represent the URL
     * @return the language code, if none are found a the default language code will be returned
     */
    public static String getUrlPatternCode(String patternUrl) {
        String langCode = getDefaultCode();

        if (patternUrl != null) {
            for (int i = 0; i < Language.langCodes.length; i++) {
                if (Language.isUrlEndsWithLanguageCode(patternUrl.toUpperCase(), Language.langCodes[i].getUrlSeparator(),
                                                       Language.langCodes[i].getCode())) {
                    langCode = Language.langCodes[i].getCode();
                    break;
                }
            }
        }
        return langCode;
    }

    /**
     * From a url that's embed language code as "index.html_FR"
     * Will be translate to "index.html"
     * @param patternUrl the URL patterne to remove is language tag
     * @return the URL patterne without the language tag
     */
    public static String removeUrlPatternCode(String patternUrl) {
        String urlNoLang = patternUrl;
        if (patternUrl != null) {
            for (int i = 0; i < Language.langCodes.length; i++) {
                if (Language.isUrlEndsWithLanguageCode(patternUrl.toUpperCase(),
                                                       Language.langCodes[i].getUrlSeparator(),
                                                       Language.langCodes[i].getCode())) {
                    int lenToRemove = Language.langCodes[i].getUrlSeparator().length() +
                            Language.langCodes[i].getCode().length();
                    urlNoLang = patternUrl.substring(0, patternUrl.length() - lenToRemove);
                    break;
                }
            }
        }

        return urlNoLang;
    }

    /**
     * Rewrites the language tag found at the end of the url in its canonical form,
     * e.g. "index.html_fr" becomes "index.html_FR".
     *
     * @param patternUrl the URL patterne to set language at end of the URL
     * @return the URL patterne with the language tag information embedded at its tail,
     *          the URL unchanged if no language tag is found, or an empty string for a null URL.
     */
    public static String unifyUrlPatternCode(String patternUrl) {
        String urlNoLang = "";

        if (patternUrl != null) {
            urlNoLang = new String(patternUrl);
            for (int i = 0; i < Language.langCodes.length; i++) {
                if (Language.isUrlEndsWithLanguageCode(patternUrl.toUpperCase(),
                                                       Language.langCodes[i].getUrlSeparator(),
                                                       Language.langCodes[i].getCode())) {
                    urlNoLang = Language.removeUrlPatternCode(patternUrl);
                    urlNoLang += Language.langCodes[i].getUrlSeparator() + Language.langCodes[i].getCode();
                    break;
                }
            }
        }
        return urlNoLang;
    }

    /**
     * An empty separator, code or URL never matches. The code relies on this for English, whose
     * separator is empty.
     */
    private static boolean isUrlEndsWithLanguageCode(String urlTest, String separator, String langCode) {
        boolean isEnds = false;

        if (!Utils.isEmptyString(separator) &&
            !Utils.isEmptyString(langCode) &&
            !Utils.isEmptyString(urlTest)) {
            String findEndPattern = separator + langCode;
            isEnds = urlTest.toUpperCase().endsWith(findEndPattern.toUpperCase());
        }
        return isEnds;
    }

    public static class English extends LanguageCodeType {
        public static final String CODE = "EN";
        private static final String DESCRIPTION = "English";

        public String getCode() {
            return Language.English.CODE;
        }

        public String getDescription() {
            return Language.English.DESCRIPTION;
        }

        /**
         * With no separator, the English tag is the bare code at the end of the URL.
         */
        public String getUrlSeparator() {
            return "";
        }
    }

    public static class French extends LanguageCodeType {
        public static final String CODE = "FR";
        private static final String DESCRIPTION = "Fran\u00e7ais";

        public String getCode() {
            return Language.French.CODE;
        }

        public String getDescription() {
            return Language.French.DESCRIPTION;
        }

        public String getUrlSeparator() {
            return "_";
        }
    }

}
