package de.ixvadex.runtime;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.ArchiveException;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.archive.spi.ArchiveDriver;

/**
 * The program archive (custom.dll): its entries ("doc", "ui", "custom.xml") are read and written
 * through the given TrueZIP driver, which knows the archive's password.
 */
public final class Archive {

	private final String directory;

	private final String name;

	private final ArchiveDetector detector;

	/**
	 * @param directory directory of the archive, ending with "/"
	 * @param name file name of the archive
	 * @param driver driver of archives with the file name's extension
	 */
	public Archive(String directory, String name, ArchiveDriver driver) {
		this.directory = directory;
		this.name = name;
		// Only the archive itself is detected; archives inside its entries stay plain files.
		this.detector = new DefaultArchiveDetector(ArchiveDetector.NULL,
				FileUtils.getFileExtension(name), driver);
	}

	private de.schlichtherle.io.File getEntry(String entry) {
		// For example, directory "inst/", name "custom.dll" and entry "ui" give
		// "inst/custom.dll/ui", an entry inside the archive.
		return new de.schlichtherle.io.File(directory + name + "/" + entry, detector);
	}

	/**
	 * Copies the entry of the archive into the resource path of the same name in the context,
	 * replacing what is there.
	 * 
	 * @return false if the entry is missing or cannot be copied
	 */
	public final boolean unpack(String entry, ResourceContext context) {
		de.schlichtherle.io.File source = getEntry(entry);
		String target = context.getResourcePath(entry);
		boolean done = false;
		if (!source.exists()) {
			DebugLog.log("no entry " + entry + " in " + directory + name, 1, this);
		} else {
			// The old target is removed before copying, so a failed copy can leave it missing or
			// partial.
			FileUtils.deleteFileOrDir(target);
			done = source.copyAllTo(new java.io.File(target));
			if (!done) {
				DebugLog.log("unpack failed " + entry, 1, this);
			}
		}
		// Reset on every outcome, so the folder's properties are read again from what is now on
		// disk.
		context.reset(entry);
		// release comes first in the expression, so the archive is unmounted even when the copy
		// failed.
		return release() && done;
	}

	/**
	 * Copies the resource path of the same name in the context into the archive, which is created
	 * if needed.
	 * 
	 * @return false if the resource is missing or cannot be copied
	 */
	public final boolean pack(String entry, ResourceContext context) {
		java.io.File source = new java.io.File(context.getResourcePath(entry));
		if (!source.exists()) {
			DebugLog.log("no resource " + source.getPath(), 1, this);
			return false;
		}
		boolean done = getEntry(entry).copyAllFrom(source, ArchiveDetector.NULL, detector);
		if (!done) {
			DebugLog.log("pack failed " + entry, 1, this);
		}
		return release() && done;
	}

	/**
	 * Writes pending changes to the archive file and closes it.
	 */
	private boolean release() {
		try {
			// The call is static and acts on every archive opened through de.schlichtherle.io, not
			// only this one.
			de.schlichtherle.io.File.umount();
			return true;
		} catch (ArchiveException e) {
			e.printStackTrace();
			DebugLog.log("umount failed " + directory + name, 1, this);
			return false;
		}
	}
}
