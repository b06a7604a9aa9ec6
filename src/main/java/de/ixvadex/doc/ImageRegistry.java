/*
 * Counts image uses per directory in a two-level map: directory path, then file name, then an
 * Integer count.
 */
package de.ixvadex.doc;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;

import java.util.HashMap;

public class ImageRegistry {

	private final HashMap registry = new HashMap();

	public final void clearAll() {
		this.registry.clear();
	}

	protected final void resetAll() {
		this.clearAll();
	}

	/**
	 * The key must match the directory string that register derived; a directory never registered
	 * returns null.
	 */
	public final HashMap getEntries(final String filepath) {
		return (HashMap) this.registry.get(filepath);
	}

	/**
	 * Normalizes the path, splits it into a parent directory and a file name, and adds one to that
	 * file's count, starting new entries at 1. Registering the same file twice therefore stores 2
	 * under its name. A null source is ignored, and a path with no parent directory is only
	 * logged.
	 */
	public final void register(String source) {
		if (source == null) return;
		source = FileUtils.normalizePath(source);
		final String dir = FileUtils.getParentPath(source);
		final String fileName = FileUtils.getFileName(source, true);
		Integer i = null;
		if (dir != null) {

			HashMap op = (HashMap) this.registry.get(dir);
			if (op == null) {
				op = new HashMap();
				this.registry.put(dir, op);
			}
			else {
				i = (Integer) op.get(fileName);
			}
			if (i == null) {
				i = 0;
			}
			i = i.intValue() + 1;

			op.put(fileName, i);
		}
		else {
			DebugLog.log("unable to reg img (cannot find dir for " + source + ")", 2, this);
		}

	}


}
