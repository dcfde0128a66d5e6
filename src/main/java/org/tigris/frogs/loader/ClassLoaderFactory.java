package org.tigris.frogs.loader;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Creates the class loader of a plug-in (or of the shared server classes) over "classes"
 * directories and the jar/zip files of "lib" directories. Directories that do not exist are left
 * out, so the classes are then found through the parent.
 */
public abstract class ClassLoaderFactory {

    private static final Log logger = LogFactory.getLog(ClassLoaderFactory.class);

    /**
     * Debug level; 1 or more logs every directory and archive added to a new class loader.
     */
    private static int debug = 0;

    /**
     * Sets the debug level.
     * @param level the debug level, 0 for none
     */
    public static void setDebug(int level) {
        debug = level;
    }

    /**
     * Creates a class loader over the given directories.
     * @param unpacked directories of unpacked classes
     * @param packed directories whose *.jar and *.zip files are added
     * @param parent the parent class loader
     * @param delegate true to ask the parent first for every class; false to search the
     *            directories first, except for the classes of the packages named in packageTriggers
     * @param packageTriggers names (prefixes) of the packages always loaded from the parent first; may be null
     * @return the new class loader
     * @throws Exception when a directory cannot be turned into an URL
     */
    public static ClassLoader createClassLoader(File[] unpacked, File[] packed, ClassLoader parent, boolean delegate, String[] packageTriggers) throws Exception {
        List<URL> urls = new ArrayList<URL>();

        for (int i = 0; unpacked != null && i < unpacked.length; i++) {
            if (unpacked[i].isDirectory()) {
                add(urls, unpacked[i]);
            }
        }
        for (int i = 0; packed != null && i < packed.length; i++) {
            String[] names = packed[i].isDirectory() ? packed[i].list() : null;
            if (names == null) continue;
            Arrays.sort(names);
            for (int j = 0; j < names.length; j++) {
                String name = names[j].toLowerCase();
                if (name.endsWith(".jar") || name.endsWith(".zip")) {
                    add(urls, new File(packed[i], names[j]));
                }
            }
        }
        return new PlugInClassLoader(urls.toArray(new URL[0]), parent, delegate, packageTriggers);
    }

    private static void add(List<URL> urls, File file) throws Exception {
        if (debug >= 1) logger.debug("  Adding " + file.getAbsolutePath());
        urls.add(file.toURI().toURL());
    }

    /**
     * Searches its own directories before the parent, unless asked to delegate or the class is of
     * a package named as a trigger (or of java.*).
     */
    private static class PlugInClassLoader extends URLClassLoader {

        private final boolean delegate;
        private final String[] packageTriggers;

        PlugInClassLoader(URL[] urls, ClassLoader parent, boolean delegate, String[] packageTriggers) {
            super(urls, parent);
            this.delegate = delegate;
            this.packageTriggers = packageTriggers;
        }

        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (delegate || isTriggered(name)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> clazz = findLoadedClass(name);
                if (clazz == null) {
                    try {
                        clazz = findClass(name);
                    }
                    catch (ClassNotFoundException ex) {
                        return super.loadClass(name, resolve);
                    }
                }
                if (resolve) resolveClass(clazz);
                return clazz;
            }
        }

        private boolean isTriggered(String name) {
            if (name.startsWith("java.")) return true;
            for (int i = 0; packageTriggers != null && i < packageTriggers.length; i++) {
                if (packageTriggers[i] != null && name.startsWith(packageTriggers[i])) return true;
            }
            return false;
        }
    }
}
