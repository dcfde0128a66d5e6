/*
 * Checks that ClassLoaderFactory builds a loader that defines classes itself, from an unpacked
 * classes folder and from jars in a lib folder, even when the parent could load them. A list of
 * package prefixes sends matching classes to the parent instead. The real class files of
 * ClassScope and ClassLoaderRegistry are copied from the test classpath, one into a folder tree
 * and one into a jar.
 */
package org.tigris.frogs.loader;

import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassLoaderFactoryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reads a class file from the classpath root; resource must be a slash-separated path ending
	 * in .class.
	 */
	private static byte[] bytes(String resource) throws Exception {
		try (InputStream in = ClassLoaderFactoryTest.class.getResourceAsStream("/" + resource)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void loadsFromClassesAndLibExceptDelegatedPackages() throws Throwable {
		String scope = ClassScope.class.getName().replace('.', '/') + ".class";
		String registry = ClassLoaderRegistry.class.getName().replace('.', '/') + ".class";
		File classes = tmp.newFolder("classes");
		File target = new File(classes, scope);
		target.getParentFile().mkdirs();
		Files.write(target.toPath(), bytes(scope));
		File lib = tmp.newFolder("lib");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(lib, "a.jar")))) {
			jar.putNextEntry(new JarEntry(registry));
			jar.write(bytes(registry));
		}
		ClassLoader parent = getClass().getClassLoader();
		// The second folder does not exist, so the factory must accept a missing path without
		// failing.
		File[] unpacked = { classes, new File(tmp.getRoot(), "missing") };
		ClassLoader loader = ClassLoaderFactory.createClassLoader(unpacked, new File[] { lib }, parent, false, null);
		// The new loader must be the defining loader of both classes, the folder one and the jar
		// one, even though the parent also has them.
		assertSame(loader, loader.loadClass(ClassScope.class.getName()).getClassLoader());
		assertSame(loader, loader.loadClass(ClassLoaderRegistry.class.getName()).getClassLoader());

		// The prefix "org.tigris.frogs." covers ClassScope, so the loader must return the parent's
		// own Class object.
		loader = ClassLoaderFactory.createClassLoader(unpacked, new File[] { lib }, parent, false, new String[] { "org.tigris.frogs." });
		assertSame(ClassScope.class, loader.loadClass(ClassScope.class.getName()));
	}
}
