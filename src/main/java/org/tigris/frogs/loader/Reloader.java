/*
 * Declares adding a repository string, listing repositories, and a modified check.
 */
package org.tigris.frogs.loader;

public interface Reloader {

    public void addRepository(String repository);

    public String[] findRepositories();

    public boolean modified();

}
