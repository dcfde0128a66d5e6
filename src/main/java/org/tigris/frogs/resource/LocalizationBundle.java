package org.tigris.frogs.resource;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reads localized texts from the resource bundle named after the class
 */
public class LocalizationBundle {

    /**
     * Logger
     */
    protected final Log logger = LogFactory.getLog(getClass());

    /**
     * Constructor
     */
    public LocalizationBundle() {
        super();
    }

    /**
     * Constructor
     */
    public LocalizationBundle(ClassLoader classLoader) {
        setClassLoader(classLoader);
    }

    /**
     * Return the name of the class of the bundle's owner to make the default name of the properties file together
     *
     * @return
     */
    public String getHeaderClass() {
        return getClass().getName();
    }

    /**
     * Null means getBundle is called without an explicit loader.
     */
    private ClassLoader classLoader = null;

    /**
     * Set the class loader to use to retrieve the resource
     *
     * @param classLoader
     */
    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    /**
     * @return the class loader to use to retrieve the resource
     */
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Convert the language to a Locale
     *
     * @param language could be null (ENGLISH by default)
     * @return a Locale (ENGLISH by default)
     */
    private Locale convertLanguageToLocale(String language) {
        Locale lang = Locale.ENGLISH;
        // Only "FR", in any case, selects French. Null, "" and every other code fall back to
        // English.
        if (language != null && language.toUpperCase().equalsIgnoreCase("FR")) {
            lang = Locale.FRENCH;
        }
        return lang;
    }

    /**
     * Try the ResourceBundle value
     *
     * @param language
     * @param key
     */
    public void displayValue(String language, String key) {
        displayValue(convertLanguageToLocale(language), key);
    }

    /**
     * Try the ResourceBundle value
     *
     * @param currentLocale
     * @param key
     */
    public void displayValue(Locale currentLocale, String key) {
        String value = getText(currentLocale, key);
        // The guard skips building the message, but getText has already run.
        if (logger.isTraceEnabled()) {
            log("Locale = " + currentLocale.toString() + ", " +
                    "key = " + key + ", " +
                    "value = " + value);
        }
    }

    /**
     * Get the string from the resource
     *
     * @param key
     * @return
     */
    public String getText(String key) {
        // The cast picks the String overload, because a bare null would match both the String and
        // Locale versions.
        return getText((String) null, key);
    }

    /**
     * Get the string from the resource
     *
     * @param language
     * @param key
     * @return
     */
    public String getText(String language, String key) {
        return getText(convertLanguageToLocale(language), key);
    }

    /**
     * Get the string from the resource
     *
     * @param currentLocale
     * @param key
     * @return
     */
    public String getText(Locale currentLocale, String key) {
        String value = null;
        try {
            ResourceBundle labels = null;
            if (getClassLoader() == null) {
                // The base name is the runtime class name, so a subclass reads the properties file
                // named after itself. With no loader set, ResourceBundle chooses the loader.
                labels = ResourceBundle.getBundle(getHeaderClass(), currentLocale);
            } else {
                labels = ResourceBundle.getBundle(getHeaderClass(), currentLocale,
                        getClassLoader());
            }
            value = labels.getString(key);
        } catch (MissingResourceException ex) {
            // A missing bundle or key is logged and yields null rather than an exception. Every
            // caller below relies on that null.
            error("Cannot found the resource " + key, ex);
        }
        return value;
    }

    /**
     * Iterate all the resource keys
     *
     * @param language
     */
    public void iterateKeys(String language) {
        iterateKeys(convertLanguageToLocale(language));
    }

    /**
     * Iterate all the resource keys
     *
     * @param currentLocale
     */
    public void iterateKeys(Locale currentLocale) {
        ResourceBundle labels = null;
        if (getClassLoader() == null) {
            // Unlike getText, this lookup is not guarded, so a missing bundle throws
            // MissingResourceException to the caller.
            labels = ResourceBundle.getBundle(getHeaderClass(), currentLocale);
        } else {
            labels = ResourceBundle.getBundle(getHeaderClass(), currentLocale, getClassLoader());
        }
        for (Enumeration bundleKeys = labels.getKeys(); bundleKeys.hasMoreElements();) {
            String key = (String) bundleKeys.nextElement();
            // Goes through getText, so each key triggers its own bundle lookup and the same locale
            // fallback.
            String value = getText(currentLocale, key);
            if (logger.isTraceEnabled()) {
                log("key = " + key + ", " +
                        "value = " + value);
            }
        }
    }

    /**
     * Try the ResourceBundle existence
     *
     * @return
     */
    public boolean isResourceAvailable() {
        // An empty language maps to English.
        return isResourceAvailable("");
    }

    /**
     * Try the ResourceBundle existence
     *
     * @param language
     * @return
     */
    public boolean isResourceAvailable(String language) {
        return isResourceAvailable(convertLanguageToLocale(language));
    }

    /**
     * Try the ResourceBundle existence
     *
     * @param currentLocale
     * @return
     */
    public boolean isResourceAvailable(Locale currentLocale) {
        // A bundle counts as available only if it defines the key "main". A bundle without it
        // reports false, and the miss is also logged as an error.
        if (getText(currentLocale, "main") == null) {
            return false;
        }
        return true;
    }

    /**
     * Substitute the "%n%" by the array of strings
     *
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String key, String[] argumentReplacement) {
        // Cast needed for the same overload reason.
        return replaceSubs((String) null, key, argumentReplacement);
    }

    /**
     * Substitute the "%n%" by the array of strings
     *
     * @param language
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String language, String key, String[] argumentReplacement) {
        return replaceSubs(convertLanguageToLocale(language), key, argumentReplacement);
    }

    /**
     * Substitute the "%n%" by the array of strings
     *
     * @param currentLocale
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(Locale currentLocale, String key, String[] argumentReplacement) {
        String value = getText(currentLocale, key);
        // A null array leaves the text untouched. A missing key returns null.
        if ((argumentReplacement != null) && (value != null)) {
            // Placeholders are filled in index order on the text built so far, so text inserted
            // for %0% is searched again for %1% and later ones. Only the first occurrence of each
            // placeholder is replaced.
            for (int index = 0; index < argumentReplacement.length; index++) {
                if (argumentReplacement[index] == null) {
                    // A null argument removes its placeholder rather than inserting "null".
                    value = value.replaceFirst("%" + String.valueOf(index) + "%", "");
                } else {
                    // Each '$' in the argument becomes '\$', so replaceFirst inserts a literal
                    // dollar instead of reading a group reference. For example, "US$5" fills "%0%"
                    // as "US$5".
                    value = value.replaceFirst("%" + String.valueOf(index) + "%",
                            Matcher.quoteReplacement(argumentReplacement[index]));
                }
            }
        }
        return value;
    }

    /**
     * Substitute the "%0%" by the argument
     *
     * @param language
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String language, String key, String argumentReplacement) {
        // Always fills placeholder 0.
        return replaceSubs(convertLanguageToLocale(language), key, 0, argumentReplacement);
    }

    /**
     * Substitute the "%n%" by the argument
     *
     * @param key
     * @param argumentNumber
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String key, int argumentNumber, String argumentReplacement) {
        // Cast needed for the same overload reason.
        return replaceSubs((String) null, key, argumentNumber, argumentReplacement);
    }

    /**
     * Substitute the "%n%" by the argument
     *
     * @param language
     * @param key
     * @param argumentNumber
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String language, String key, int argumentNumber,
            String argumentReplacement) {
        return replaceSubs(convertLanguageToLocale(language), key, argumentNumber,
                argumentReplacement);
    }

    /**
     * Substitute the "%0%" by the argument
     *
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(String key, String argumentReplacement) {
        return replaceSubs((String) null, key, argumentReplacement);
    }

    /**
     * Substitute the "%0%" by the argument
     *
     * @param currentLocale
     * @param key
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(Locale currentLocale, String key, String argumentReplacement) {
        return replaceSubs(currentLocale, key, 0, argumentReplacement);
    }

    /**
     * Substitute the "%n%" by the argument
     *
     * @param currentLocale
     * @param key
     * @param argumentNumber
     * @param argumentReplacement
     * @return
     */
    public String replaceSubs(Locale currentLocale, String key, int argumentNumber,
            String argumentReplacement) {
        String value = getText(currentLocale, key);
        if (value != null) {
            if (argumentReplacement == null) {
                // A null argument removes the placeholder. Only its first occurrence is replaced.
                value = value.replaceFirst("%" + String.valueOf(argumentNumber) + "%", "");
            } else {
                // Dollars are escaped the same way as in the array version.
                value = value.replaceFirst("%" + String.valueOf(argumentNumber) + "%",
                        Matcher.quoteReplacement(argumentReplacement));
            }
        }
        return value;
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceFirstText(String key, String regex, String replacement) {
        // Cast needed for the same overload reason.
        return replaceFirstText((String) null, key, regex, replacement);
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param language
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceFirstText(String language, String key, String regex, String replacement) {
        return replaceFirstText(convertLanguageToLocale(language), key, regex, replacement);
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param currentLocale
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceFirstText(Locale currentLocale, String key, String regex,
            String replacement) {
        String value = getText(currentLocale, key);
        if (value != null) {
            if (replacement == null) {
                value = value.replaceFirst(regex, "");
            } else {
                // Regex and replacement keep full regex semantics here, so '$' in the replacement
                // refers to a group and is not escaped.
                value = value.replaceFirst(regex, replacement);
            }
        }
        return value;
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceAllText(String key, String regex, String replacement) {
        return replaceAllText((String) null, key, regex, replacement);
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param language
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceAllText(String language, String key, String regex, String replacement) {
        return replaceAllText(convertLanguageToLocale(language), key, regex, replacement);
    }

    /**
     * Substitute the regex by the replacement
     *
     * @param currentLocale
     * @param key
     * @param regex
     * @param replacement
     * @return
     */
    public String replaceAllText(Locale currentLocale, String key, String regex, String replacement) {
        String value = getText(currentLocale, key);
        if (value != null) {
            // Unlike replaceFirstText, the replacement is passed unchanged, with regex semantics
            // for '$'.
            value = value.replaceAll(regex, replacement);
        }
        return value;
    }

    // ----------------------------------
    // Logs
    // ----------------------------------

    /**
     * Log text only if it's required
     */
    private void log(String message) {
        if (logger.isTraceEnabled()) {
            // Written at debug level, but only when trace is enabled.
            logger.debug(message);
        }
    }

    /**
     * Log an error with its cause
     */
    private void error(String message, Throwable ex) {
        logger.error(message, ex);
    }
}
