package org.tigris.frogs.framework;

import java.io.File;
import java.util.ArrayList;
import java.util.ListIterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.tigris.frogs.commons.Io;
import org.tigris.frogs.commons.Utils;
import org.tigris.frogs.loader.ClassLoaderFactory;
import org.tigris.frogs.loader.ClassScope;

/**
 * Registry of class loaders kept per service, version and operation. The constructor loads the
 * shared server classes once and keeps that loader; plug-in loaders built later without an
 * explicit parent chain onto it. The calling thread's context class loader is left as it was.
 */
public class ClassLoaderList
{

    private static final String CLASS_NAME = "org.tigris.frogs.framework.ClassLoaderList";

    protected final Log logger = LogFactory.getLog (this.getClass ());

    /**
     * Entries are only appended, never removed. Lookups scan in insertion order and return the
     * first case-insensitive match, so a later entry with the same service and version is never
     * reached.
     */
    private ArrayList classPlugIns = new ArrayList();
    private String serverBasedPath = null;
    private ClassLoader sharedLoader = null;

    /**
     * The <code>ClassLoaderList</code> constructor.
     *
     * @param serverPath java.lang.String - Server Path.
     * @param triggerPackages java.lang.String[] - Class name trigger list.
     * @throws java.lang.Exception
     */
    public ClassLoaderList(String serverPath, String[] triggerPackages) throws Exception
    {
        this.serverBasedPath = serverPath;
        try
        {
            log("Loading shared lib and classes once...");
            String[] serverLibrairies = getJarFullPath(this.serverBasedPath, null, null);
            // The shared loader becomes the default parent of the plug-in loaders built later.
            sharedLoader = internalLoad(serverLibrairies, triggerPackages, Thread.currentThread().getContextClassLoader());
        }
        catch (Exception ex)
        {
            error("Cannot add Shared Librairies and Classes from the based server path", ex);
            // Rethrown after logging so that a failed shared load aborts construction.
            throw ex;
        }
    }

    /**
     * Add a record containing all Class Loader for that service/version/operation.
     *
     * @param service java.lang.String - Service name.
     * @param version java.lang.String - Version name.
     * @param operationName java.lang.String - Operation name.
     * @param isToBeCached boolean
     *            <code>true</code> mean caching is allowed;
     *            <code>false</code> mean no caching occurs. Loading than will occurs dynamically.
     * @param relativeServiceJarClassesPath java.lang.String - Relative path to retrieve jar/zip classes files.
     * @param relativeOperationJarClassesPath java.lang.String - Relative path to retrieve jar/zip classes files.
     * @param triggerPackages java.lang.String[] - Class name trigger list.
     * @param klassPlugInParent java.lang.ClassLoader - Class parent of Operation retrieved.
     * @return org.tigris.frogs.framework.ClassLoaderStored - Object containing all Class Loader.
     * @throws java.lang.Exception
     */
    public ClassLoaderStored add(String service, String version, String operationName, boolean isToBeCached, String relativeServiceJarClassesPath, String relativeOperationJarClassesPath, String[] triggerPackages, ClassLoader klassPlugInParent) throws Exception 
    {

        ClassLoaderStored classStored = new ClassLoaderStored();

        log("Jar Files from " + this.serverBasedPath + "," + relativeServiceJarClassesPath + "," + relativeOperationJarClassesPath);

        // Only cached entries build their loaders here. Non-cached entries keep just the paths,
        // and getPlugIns or getOperation build fresh loaders on every call.
        if (isToBeCached)
        {
            // Restored in finally so add leaves the caller's context loader as it found it, even
            // when loading fails.
            ClassLoader clsLoaderBackup = Thread.currentThread().getContextClassLoader();
            try
            {
                log("Loading in memory PlugIn...");
                ClassLoader parent = null;
                String[] mainJarPaths = getJarFullPath(this.serverBasedPath, relativeServiceJarClassesPath, null);
                // A supplied parent is stored as this entry's plug-in loader, so several
                // operations can share one plug-in loader instead of each building its own.
                if (klassPlugInParent == null)
                {
                    ClassLoader klassPlugIn = internalLoad(mainJarPaths, triggerPackages, sharedLoader);
                    classStored.setClassLoaderPlugIn(klassPlugIn);
                    parent = klassPlugIn;
                }
                else
                {
                    classStored.setClassLoaderPlugIn(klassPlugInParent);
                    parent = klassPlugInParent;
                }

                log("Loading in memory Operation...");
                // Operation paths are the service path plus the operation subpath. Both sets go
                // into one loader parented on the plug-in loader, so operation classes can see
                // service classes.
                String[] mainSubJarPaths = getJarFullPath(this.serverBasedPath, relativeServiceJarClassesPath, relativeOperationJarClassesPath);
                classStored.setClassLoaderOperation(internalLoad(Utils.concatArrayString(mainJarPaths, mainSubJarPaths), triggerPackages, parent));

            }
            catch (Exception ex)
            {
                error("Cannot add the service", ex);
                throw ex;
            }
            finally
            {
                Thread.currentThread().setContextClassLoader (clsLoaderBackup);
            }
            log("All done");
        }

        // Metadata is stored in both modes, because the non-cached lookups rebuild their loaders
        // from it.
        classStored.setOperationName(operationName);
        classStored.setServerPathName(this.serverBasedPath);
        classStored.setService(service);
        classStored.setVersion(version);
        classStored.setRelativeServiceJarClassesPath(relativeServiceJarClassesPath);
        classStored.setRelativeRequestJarClassesPath(relativeOperationJarClassesPath);
        classStored.setTriggerPackages(triggerPackages);
        classStored.setToBeCached(isToBeCached);
        classPlugIns.add(classStored);
        return classStored;
    }


    /**
     * Retrieve the PlugIn Class Laodader from service/version.
     *
     * @param service java.lang.String - Service name.
     * @param version java.lang.String - Version name.
     * @return java.lang.ClassLoader
     * @throws java.lang.Exception
     */
    public ClassLoader getPlugIns(String service, String version) throws Exception
    {

        // Returns null when nothing matches or when any of the four names is empty. On a match the
        // thread's context loader is set to the returned loader and is not restored.
        ListIterator listPlugIn = classPlugIns.listIterator();

        while (listPlugIn.hasNext())
        {
            ClassLoaderStored classStored = (ClassLoaderStored) listPlugIn.next();

            if (!Utils.isEmptyString(classStored.getService()) && !Utils.isEmptyString(classStored.getVersion()) && !Utils.isEmptyString(service) && !Utils.isEmptyString(version))
            {
                if (classStored.getService().equalsIgnoreCase(service) && classStored.getVersion().equalsIgnoreCase(version))
                {
                    /*
                     * If tagged as cached; we will use the stored class loader
                     * else we will create a class loader for the request
                     * processing.
                     */
                    if (classStored.isToBeCached())
                    {
                        Thread.currentThread().setContextClassLoader(classStored.getClassLoaderPlugIn());
                        return classStored.getClassLoaderPlugIn();
                    }
                    else
                    {
                        log("Loading PlugIn dynamically...");
                        String[] mainJarPaths = getJarFullPath(classStored.getServerPathName(), classStored.getRelativeServiceJarClassesPath(), null);
                        // A new loader is built on each call, parented on the shared loader.
                        ClassLoader classLoadDyna = internalLoad(mainJarPaths, classStored.getTriggerPackages(), sharedLoader);
                        Thread.currentThread().setContextClassLoader(classLoadDyna);
                        log("Done");
                        return classLoadDyna;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get the operation Class Loader.
     *
     * @param service java.lang.String - Service name.
     * @param version java.lang.String - Version name.
     * @param operationName java.lang.String - Operation name.
     * @return java.lang.ClassLoader
     * @throws java.lang.Exception
     */
    public ClassLoader getOperation(String service, String version, String operationName) throws Exception
    {
        // Same matching as getPlugIns plus the operation name, and all six strings must be
        // non-empty. Sets the context loader on a match and returns null otherwise.
        ListIterator listPlugIn = classPlugIns.listIterator();

        while (listPlugIn.hasNext())
        {
            ClassLoaderStored classStored = (ClassLoaderStored) listPlugIn.next();

            if (!Utils.isEmptyString(classStored.getService()) && !Utils.isEmptyString(classStored.getVersion())
                    && !Utils.isEmptyString(classStored.getOperationName()) && !Utils.isEmptyString(service)
                    && !Utils.isEmptyString(version) && !Utils.isEmptyString(operationName))
            {
                if (classStored.getService().equalsIgnoreCase(service) && classStored.getVersion().equalsIgnoreCase(version) && classStored.getOperationName().equalsIgnoreCase(operationName))
                {
                    /*
                     * If tagged as cached; we will use the Class Loader on top
                     * of PlugIn Class loader
                     */
                    if (classStored.isToBeCached())
                    {
                        Thread.currentThread().setContextClassLoader(classStored.getClassLoaderOperation());
                        return classStored.getClassLoaderOperation();
                    }
                    else
                    {
                        log("Loading Operation dynamically...");
                        String[] mainJarPaths = getJarFullPath(classStored.getServerPathName(), classStored.getRelativeServiceJarClassesPath(), null);
                        String[] mainSubJarPaths = getJarFullPath(classStored.getServerPathName(), classStored.getRelativeServiceJarClassesPath(), classStored.getRelativeRequestJarClassesPath());

                        // The non-cached operation loader puts service and operation paths into
                        // one loader. It is parented on the current context loader, not on a
                        // plug-in loader as in the cached branch.
                        ClassLoader classLoadDyna = internalLoad(Utils.concatArrayString(mainJarPaths, mainSubJarPaths), classStored.getTriggerPackages(), Thread.currentThread().getContextClassLoader());
                        Thread.currentThread().setContextClassLoader(classLoadDyna);
                        log("Done");
                        return classLoadDyna;

                    }
                }
            }
        }

        return null;

    }

    /**
     * Internal routine to load files classes.
     *
     * @param mainJarPaths java.lang.String[] - Path to retrieve jar/zip classes files.
     * @param triggerPackages java.lang.String[] - Class name trigger list.
     * @param parent java.lang.ClassLoader - Class parent of Operation retrieved.
     * @return java.lang.ClassLoader - New created Class Loader.
     * @throws java.lang.Exception
     */
    private ClassLoader internalLoad(String[] mainJarPaths, String[] triggerPackages, ClassLoader parent) throws Exception
    {

        ClassLoader classLoader = loadClassesPlugIns(mainJarPaths, triggerPackages, parent);
        // Dumping loaded classes walks the whole loader tree, so it runs only at trace level.
        if (logger.isTraceEnabled())
        {
            getLoadedClass();
        }
        return classLoader;
    }

    /**
     * Retrieve the full path from server and other path + jar files.
     *
     * @param serverInitialPath java.lang.String - Server Path.
     * @param path java.lang.String - Relative path of service to retrieve jar/zip classes files.
     * @param subPath java.lang.String - Relative path or Operation to retrieve jar/zip classes files.
     * @return java.lang.String[] - Full physical path to access jar/zip classes files.
     */
    private static String[] getJarFullPath(String serverInitialPath, String path, String subPath)
    {

        Log logger = LogFactory.getLog(CLASS_NAME);

        // Builds base directories from the server path, an optional service path and an optional
        // operation subpath. With a '/' separator, server "/srv/app", path "/svc/" and subPath
        // "op/" give "/srv/app/svc/op". Without a subPath the result is "/srv/app/svc", and
        // without a path it is "/srv/app".
        ArrayList listJarPaths = new ArrayList();

        String serverStartPath = serverInitialPath, separatePath = System.getProperty("file.separator");

        if (path != null)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("path=" + path);
            }
        }

        if (subPath != null)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("subPath=" + subPath);
            }
        }

        // A null server path falls back to the local current directory.
        if (serverStartPath == null)
        {
            serverStartPath = Io.getCurrentDirLocal();
        }

        serverStartPath = serverStartPath.trim();

        String relativePaths[] = null;
        if (path != null)
        {
            // Wrapped in one-element arrays. The loops below accept several paths, but only one is
            // ever passed here.
            relativePaths = new String[] { new String(path) };
        }

        String subRelativePaths[] = null;
        if (subPath != null)
        {
            subRelativePaths = new String[] { new String(subPath) };
        }

        // With no service path the result is the server path alone, used for the shared lib and
        // classes.
        if (Utils.isEmptyString(relativePaths)) // Shared lib here
        {
            if (Utils.isEndsWithPathSeparator(serverStartPath))
            {
                serverStartPath = serverStartPath.substring(0, serverStartPath.lastIndexOf(separatePath));
            }
            listJarPaths.add(Utils.alignSlashPath(serverStartPath, separatePath));
        }
        else
        {
            // Main path of framework
            if (!Utils.isEndsWithPathSeparator(serverStartPath))
            {
                // The server path gets exactly one trailing separator before relative parts are
                // appended.
                serverStartPath = serverStartPath.concat(separatePath);
            }

            for (int inxRelativePath = 0; inxRelativePath < relativePaths.length; inxRelativePath++)
            {
                String pathRelative = relativePaths[inxRelativePath];

                if (pathRelative != null)
                {
                    // Path of Service/PlugIn
                    if (Utils.isStartsWithPathSeparator(pathRelative))
                    { // Path of Service/PlugIn
                        // A leading separator would double the one already ending the server path.
                        pathRelative = pathRelative.substring(1);
                    }

                    if (Utils.isEmptyString(subRelativePaths)) // Place jar
                    // files in lib
                    // directory
                    {
                        if (Utils.isEndsWithPathSeparator(pathRelative))
                        {
                            // A trailing separator is dropped so the base directory name ends
                            // cleanly before lib and classes are appended.
                            pathRelative = pathRelative.substring(0, pathRelative.length() - 1);
                        }

                        listJarPaths.add(Utils.alignSlashPath(serverStartPath.concat(pathRelative), separatePath)); // As
                        // the
                        // path
                        // can
                        // be
                        // from
                        // property
                        // file,
                        // the
                        // path
                        // can
                        // be
                        // of
                        // another
                        // OS,
                        // so
                        // aligning
                        // on
                        // local
                        // machine
                        // before
                        // browsing.
                    }
                    else
                    {
                        if (!Utils.isEndsWithPathSeparator(pathRelative))
                        {
                            // The service path must end with a separator before the operation
                            // subpath is appended.
                            pathRelative = pathRelative.concat(separatePath);
                        }

                        pathRelative = serverStartPath.concat(pathRelative);

                        for (int inxSubRelativePath = 0; inxSubRelativePath < subRelativePaths.length; inxSubRelativePath++)
                        {
                            String pathSubRelative = subRelativePaths[inxSubRelativePath];
                            if (pathSubRelative != null)
                            {
                                if (Utils.isEndsWithPathSeparator(pathSubRelative))
                                {
                                    pathSubRelative = pathSubRelative.substring(0, pathSubRelative.length() - 1);
                                }

                                if (Utils.isStartsWithPathSeparator(pathSubRelative))
                                { // Remove first / or \
                                    // A leading separator would double the one just added to the
                                    // service path.
                                    pathSubRelative = pathSubRelative.substring(1);
                                }

                                // As the path can be from property file, the
                                // path can be of another OS,
                                // so aligning on local machine before
                                // browsing.
                                listJarPaths.add(Utils.alignSlashPath(pathRelative.concat(pathSubRelative), separatePath));
                            }
                        }
                    }
                }
            }
        }
        return (Utils.downCastingObjectToStringArray(listJarPaths.toArray()));
    }


    /**
     * Routine to debug the classes being loaded.
     */
    private static void getLoadedClass()
    {

        // Logs every class visible through the caller's loader tree, with its loader and source
        // location.
        Log logger = LogFactory.getLog(CLASS_NAME);

        final Object testSubject = new Object()
        {
        };

        final Object mainObject = new Object()
        {
        };

        /*
         * note: in practice you may obviously want to cache the result of the
         * following line so as to avoid having to repeat the loaded classes
         * search
         */
        final ClassLoader classloaders[] = ClassScope.getCallerClassLoaderTree();

        /*
         * note: in practice you may obviously want to cache the result of the
         * following line so as to avoid having to repeat the loaded classes
         * search
         */
        final Class classes[] = ClassScope.getLoadedClasses(classloaders);

        for (int c = 0; c < classes.length; c++)
        {
            final Class cls = classes[c];

            if (logger.isTraceEnabled())
            {
                logger.trace("[" + cls.getName() + "]:");
            }

            if (logger.isTraceEnabled())
            {
                logger.trace("  loaded by [" + cls.getClassLoader().getClass().getName() + "]");
            }
            if (logger.isTraceEnabled())
            {
                logger.trace("  from [" + ClassScope.getClassLocation(cls) + "]");
            }
        }
    }

    /**
     * Load all Class contained in jar/zip files and merges all path in one unique Class Loader.
     *
     * @param plugInPaths java.lang.String[] - Path of jar/zip classes files.
     * @param packageTrigger java.lang.String[] - Class name trigger list.
     * @param parent java.lang.ClassLoader - Class parent of Operation retrieved.
     * @return java.lang.ClassLoader
     * @throws java.lang.Exception
     */
    private static ClassLoader loadClassesPlugIns(String[] plugInPaths, String[] packageTrigger, ClassLoader parent) throws Exception
    {
        Log logger = LogFactory.getLog(CLASS_NAME);

        ClassLoader classLoader = null;

        if (logger.isTraceEnabled())
        {
            logger.trace("Constructing class loader");
        }

        // At debug level the factory's own debug output is also switched on, through a static call
        // that is never reset here.
        if (logger.isDebugEnabled())
        {
            logger.warn("ClassLoaderFactory will debug too");
            ClassLoaderFactory.setDebug(1);
        }

        ArrayList packed = new ArrayList();
        ArrayList unpacked = new ArrayList();

        // Each base path contributes two entries: base/classes for loose classes and base/lib for
        // jar and zip files. For example, "/srv/app/svc" gives "/srv/app/svc/classes" and
        // "/srv/app/svc/lib".
        for (int index = 0; index < plugInPaths.length; index++)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("Path " + plugInPaths[index]);
            }
            unpacked.add(new File(plugInPaths[index], "classes"));
            packed.add(new File(plugInPaths[index], "lib"));
        }
        // To add a new Class Loader from the Parent.
        ClassLoader parentLoader = parent;
        // A null parent falls back to the thread's current context loader.
        if (parentLoader == null)
        {
            parentLoader = Thread.currentThread().getContextClassLoader();
        }

        // Create a class loader merging all path of classes and library, if
        // they exists.
        classLoader = ClassLoaderFactory.createClassLoader((File[]) unpacked.toArray(new File[0]), (File[]) packed.toArray(new File[0]), parentLoader, false, packageTrigger);

        if (logger.isTraceEnabled())
        {
            logger.trace("Done");
        }
        return classLoader;
    }

    /**
     * Messages are written at debug level but only when trace is enabled.
     */
    private void log(String message)
    {
        if (logger.isTraceEnabled())
        {
            logger.debug(message);
        }
    }

    private void error(String message, Throwable ex)
    {
        logger.error(message, ex);
    }

}
