package de.ixvadex.cache;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;

/**
 * The program's cached resources: the working copies of pictures in the temporary directory, and
 * decoded images in memory.
 */
public final class ResourceCache {

	/**
	 * Created eagerly when the class loads; there is only this one instance.
	 */
	private static final ResourceCache instance = new ResourceCache();

	private ResourceCache() {
	}

	public static ResourceCache getInstance() {
		return instance;
	}

	/**
	 * Clears the cache; call it with no document open.
	 * 
	 * @param files delete the working copies in the temporary directory
	 * @param memory let the memory of dropped images be reclaimed
	 */
	public final void clear(boolean files, boolean memory) {
		if (files) {
			String tempDir = AppComponents.getInstance().getCoreComponent().getTempDir();
			// With no temp directory set, no files are touched.
			if (tempDir != null) {
				DebugLog.log("clear " + tempDir, 10, this);
				FileUtils.deleteFileOrDir(tempDir);
				// The directory is recreated empty right away, so later working copies have
				// somewhere to go.
				FileUtils.ensureDirectory(tempDir);
			}
		}
		if (memory) {
			// Decoded images are held through soft references, which a collection may clear.
			System.gc();
		}
	}
}
