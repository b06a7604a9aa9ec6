/*
 * Cache entry for one page, holding its path as normalized by FileUtils; exists2 checks whether
 * that file exists.
 */
package de.ixvadex.pagecache;

import de.ixvadex.basic.FileUtils;

import java.io.File;

public class CachedPage {


	String path;


	public CachedPage(final String pathArg) {
		path = FileUtils.normalizePath(pathArg);
	}


	public final String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return path;
	}

	public boolean exists2() {
		final File f = new File(path);
		return f.exists();
	}
}
