package org.tigris.frogs.loader;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The ClassLoaderRegistry tracks class loaders without keeping them
 * from being garbage collected.
 */
public abstract class ClassLoaderRegistry {

    /**
     * Registers the given class loader.
     * @param classLoader the class loader to register
     */
    public static void register(ClassLoader classLoader) {
        // Null is ignored; registering the same loader again keeps a single entry.
        if (classLoader != null) {
            synchronized(CLASSLOADER_SET) {
                // Only keys matter; weak keys let an unreferenced loader be collected, and its
                // entry then disappears.
                CLASSLOADER_SET.put(classLoader, null);
            }
        }
    }
    
    /**
     * Returns all registered class loaders.
     * @return the class loaders
     */
    public static ClassLoader[] getClassLoaders() {
        List resultList = new LinkedList();
        
        // Copied under the same lock because WeakHashMap is unsynchronized and concurrent
        // registration would break iteration.
        synchronized(CLASSLOADER_SET) {
            Iterator it = CLASSLOADER_SET.keySet().iterator();
            while(it.hasNext()) {
                resultList.add(it.next());
            }
        }
        
        // The array is a snapshot holding strong references; it is empty when nothing is
        // registered.
        ClassLoader[] result = new ClassLoader[resultList.size()];
        resultList.toArray(result);
        return result;
    }
    
    //////////////////////////////////////////////////////////////////////
    // TO PREVENT INSTANTIATION
    //////////////////////////////////////////////////////////////////////

    private ClassLoaderRegistry() {}
    
    //////////////////////////////////////////////////////////////////////
    // PRIVATE DATA MEMBERS
    //////////////////////////////////////////////////////////////////////
    
    private static final WeakHashMap CLASSLOADER_SET = new WeakHashMap();
    
    
}
