package org.tigris.frogs.loader;

import java.lang.reflect.Field;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;

/**
 * Debugging aid: the class loaders of the caller and the classes they loaded, as far as the JDK
 * lets them be seen. No method throws.
 */
public abstract class ClassScope {

    /**
     * @return the class loader of the calling class and the thread context class loader, each
     *         followed by its parents, without repeats
     */
    public static ClassLoader[] getCallerClassLoaderTree() {
        List<ClassLoader> loaders = new ArrayList<ClassLoader>();
        try {
            Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
            addTree(loaders, caller.getClassLoader());
            addTree(loaders, Thread.currentThread().getContextClassLoader());
        }
        catch (Throwable ex) {
            // What was found so far is returned.
        }
        return loaders.toArray(new ClassLoader[0]);
    }

    private static void addTree(List<ClassLoader> loaders, ClassLoader loader) {
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (!loaders.contains(l)) loaders.add(l);
        }
    }

    /**
     * @param loaders the class loaders to look into
     * @return the classes the given loaders have loaded; a loader whose list the JDK does not open
     *         to reflection adds none
     */
    public static Class[] getLoadedClasses(ClassLoader[] loaders) {
        List<Class> classes = new ArrayList<Class>();
        for (int i = 0; loaders != null && i < loaders.length; i++) {
            try {
                Field field = ClassLoader.class.getDeclaredField("classes");
                field.setAccessible(true);
                List<?> loaded = (List<?>) field.get(loaders[i]);
                synchronized (loaded) {
                    for (Object cls : loaded) classes.add((Class) cls);
                }
            }
            catch (Throwable ex) {
                // Not visible on this JDK.
            }
        }
        return classes.toArray(new Class[0]);
    }

    /**
     * @param cls a class
     * @return where the class was loaded from, or null when that is not known
     */
    public static URL getClassLocation(Class cls) {
        try {
            CodeSource source = cls.getProtectionDomain().getCodeSource();
            if (source != null && source.getLocation() != null) return source.getLocation();
            String resource = cls.getName().replace('.', '/') + ".class";
            ClassLoader loader = cls.getClassLoader();
            return loader != null ? loader.getResource(resource) : ClassLoader.getSystemResource(resource);
        }
        catch (Throwable ex) {
            return null;
        }
    }
}
