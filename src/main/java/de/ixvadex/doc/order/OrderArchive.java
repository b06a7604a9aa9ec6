package de.ixvadex.doc.order;

import de.schlichtherle.io.ArchiveDetector;
import de.schlichtherle.io.DefaultArchiveDetector;
import de.schlichtherle.io.archive.spi.ArchiveDriver;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.HashUtils;
import de.ixvadex.basic.os.OsDetector;

import java.io.File;

public final class OrderArchive {

	/**
	 * Every archive read by archiveFile goes through ADD, so its password is getText(37).
	 */
	private static final ArchiveDriver driver = new ADD();


	/**
	 * Uebertraegt den Eintrag name des Archivs leaf in ein Verzeichnis, dessen Name der MD5-Hash von
	 * name ist.
	 * 
	 * @param name Pfad innerhalb des Archivs
	 * @param leaf Pfad des Archivs
	 * @return Pfad des Zielverzeichnisses oder null bei Fehler
	 */
	public static String archiveFile(final String name, final String leaf) {
		String fileValue = null;
		try {
			fileValue = OsDetector.getOs().getTempDir();
		} catch (final Exception e) {
			e.printStackTrace();
			return null;
		}
		// Forward slashes and a trailing slash let the hash be appended directly as the last path
		// segment.
		fileValue = fileValue.replace("\\", "/");
		if (!fileValue.endsWith("/")) {
			fileValue += "/";
		}
		// The same entry name always maps to the same directory.
		final String hash = HashUtils.hash(name, "MD5");
		final String dir_arch = fileValue + hash;


		final File file = new File(dir_arch);
		// Removes what an earlier extraction of the same entry left behind, so nothing is mixed
		// in.
		FileUtils.deleteFile(file);


		final String extension = FileUtils.getFileExtension(leaf);
		// Ties leaf's extension to the driver, so leaf + "/" + name below addresses an entry
		// inside the archive.
		final DefaultArchiveDetector archiveDetector = new DefaultArchiveDetector(ArchiveDetector.ALL, extension, OrderArchive.driver);

		final de.schlichtherle.io.File source = new de.schlichtherle.io.File(leaf + "/" + name, archiveDetector);
		if (!source.copyAllTo(file)) {
			return null;
		}

		// The directory is only marked for deletion at JVM exit, so the caller can use it until
		// then.
		file.deleteOnExit();
		return dir_arch;
	}

	/**
	 * 
	 * @param index Nummer des Textes
	 * @return null, wenn unbekannt
	 */
	public static String getText(final int index) {
		// Results depend on StringTable positions. Editing or reordering entries changes them,
		// including the ADD and ADO passwords.
		if (index == 13) {
			return new StringBuffer((String) StringTable.strings.get(5)).reverse() + (String) StringTable.strings.get(18);
		} else if (index == 36) {
			final StringBuffer returnString = new StringBuffer();
			// Uses indices 1 to 21, except 18.
			for (int i = 1, loop = StringTable.strings.size(); i < loop; i++) {
				if (i == 18 || i > 21) {
					continue;
				}
				// The separator is added before the check for 5, so entry 5 still contributes a
				// single space.
				if (i > 1) {
					returnString.append(" ");
				}
				if (i == 5) {
					continue;
				}
				String text = (String) StringTable.strings.get(i);
				if (i == 15 || i == 9) {
					text = new StringBuffer(text).reverse().toString();
				}
				returnString.append(text);
			}
			return " " + returnString;
		} else if (index == 37) {
			return (String) StringTable.strings.get(23);
		}
		return null;
	}
}
