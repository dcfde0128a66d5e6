/*
 * Holds one service, version and operation record for ClassLoaderList: add fills each field, and
 * getPlugIns and getOperation match stored service, version and operation names
 * case-insensitively. When the cache flag is true, add puts the loaders it built up front in the
 * two loader fields; otherwise add leaves them null, and each lookup builds a new loader from the
 * server path, relative paths and trigger packages kept here. The path and trigger accessors are
 * protected, so only same-package code or subclasses can read or change those inputs.
 */
package org.tigris.frogs.framework;

public class ClassLoaderStored
{

    private ClassLoader classLoaderPlugIn = null;

    /**
     * Built by add over the service and operation jar paths combined, with the plug-in loader as
     * its parent, so operation classes can see plug-in classes.
     */
    private ClassLoader classLoaderOperation = null;

    private String service = null;

    private String version = null;

    private String operationName = null;

    private String relativeServiceJarClassesPath = null;

    /**
     * Takes the operation-relative path passed to add, which getOperation appends below the
     * service path when it rebuilds an uncached loader.
     */
    private String relativeRequestJarClassesPath = null;

    private String[] triggerPackages = null;

    private String serverPathName = null;

    /**
     * False until add copies in the caller's flag, which decides between the stored loaders and
     * building a new loader on each lookup.
     */
    private boolean isToBeCached = false;

    public ClassLoaderStored()
    {
        super();
    }

    public String getOperationName()
    {
        return operationName;
    }

    public void setOperationName(String operationName)
    {
        this.operationName = operationName;
    }

    protected String getServerPathName()
    {
        return serverPathName;
    }

    protected void setServerPathName(String serverPathName)
    {
        this.serverPathName = serverPathName;
    }

    protected String getRelativeRequestJarClassesPath()
    {
        return relativeRequestJarClassesPath;
    }

    protected void setRelativeRequestJarClassesPath(String relativeRequestJarClassesPath)
    {
        this.relativeRequestJarClassesPath = relativeRequestJarClassesPath;
    }

    protected String getRelativeServiceJarClassesPath()
    {
        return relativeServiceJarClassesPath;
    }

    protected void setRelativeServiceJarClassesPath(String relativeServiceJarClassesPath)
    {
        this.relativeServiceJarClassesPath = relativeServiceJarClassesPath;
    }

    protected String[] getTriggerPackages()
    {
        return triggerPackages;
    }

    protected void setTriggerPackages(String[] triggerPackages)
    {
        this.triggerPackages = triggerPackages;
    }

    public ClassLoader getClassLoaderOperation()
    {
        return classLoaderOperation;
    }

    public void setClassLoaderOperation(ClassLoader classLoaderOperation)
    {
        this.classLoaderOperation = classLoaderOperation;
    }

    public ClassLoader getClassLoaderPlugIn()
    {
        return classLoaderPlugIn;
    }

    public void setClassLoaderPlugIn(ClassLoader classLoaderPlugIn)
    {
        this.classLoaderPlugIn = classLoaderPlugIn;
    }

    public String getService()
    {
        return service;
    }

    public void setService(String service)
    {
        this.service = service;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public boolean isToBeCached()
    {
        return isToBeCached;
    }

    public void setToBeCached(boolean isToBeCached)
    {
        this.isToBeCached = isToBeCached;
    }
}
