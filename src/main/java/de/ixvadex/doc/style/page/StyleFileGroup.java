/*
 * Scans one style folder and builds a StyleChoice for each readable file there whose extension
 * equals the configured style extension. The folder path is the prefix, then the shared style
 * path, then the XML name, then the current format's name. Choices whose file holds no style are
 * dropped. The list is cached as this node's children until refresh or setChildren(null) clears
 * it; StyleSet merges the lists of all its groups.
 */
package de.ixvadex.doc.style.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.doc.ConfigRegistry;
import de.ixvadex.doc.PathConfig;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sucht im Stilordner des aktuellen Formats nach Dateien mit der Stil-Endung und erstellt fuer jede
 * eine StyleChoice.
 */
public final class StyleFileGroup extends StyleLevel {

	private static PathConfig sharedRoot = ConfigRegistry.getInstance().getPathConfig();

	private final String folderName;
	/**
	 * This holds the configured style extension, not a file name; it is read once when the object
	 * is created.
	 */
	private final String fileName = StyleFileGroup.sharedRoot.getExtensionStyle();

	/**
	 * Konstruktor
	 * 
	 * @param path Praefix des Stilordners
	 * @param doc Das aktuelle Dokument
	 * @param xmlName Name des Wurzelelements der Stil-XML
	 */
	StyleFileGroup(final String path, final ProductSettings doc, final String xmlName, final String folderName) {
		super(doc, xmlName, folderName);
		// The folderName field stores the path prefix. The folderName parameter is passed only to
		// the superclass.
		this.folderName = path;
	}

	private Format getRootHolder() {
		return this.getDoc().getFormat();
	}

	private ArrayList loadStyles(final ArrayList xdPath) {
		if (xdPath == null) {
			DebugLog.logObject("readstylegroups() xdPath null", this);
			// With no list of names this returns null, so getChildren caches null and scans again
			// on the next call.
			return null;
		}
		final ArrayList som = new ArrayList();
		for (final Iterator iterator = xdPath.iterator(); iterator.hasNext();) {
			final String file = (String) iterator.next();
			if (!new File(file).exists()) {
				continue;
			}
			final StyleChoice choice = new StyleChoice(file, this.getDoc(), this.getXmlName());
			// getStyles makes the choice load its styles, so every found file is parsed here
			// rather than later.
			if (choice.getStyles().size() == 0) {
				continue;
			}
			som.add(choice);
		}
		return som;
	}

	/**
	 * 
	 * @return ArrayList der StyleChoices aus dem Stilordner des Formats
	 */
	@Override
	public final ArrayList getChildren() {

		// A cached list is reused; StyleLevel.refresh clears it when the document's format or
		// cover changes.
		ArrayList fromF = super.getChildren();
		if (fromF != null) {
			return fromF;
		}

		final StyleFileGroup that = this;

		String xdPath = null;
		// Without a format the path stays null. With prefix "" and format "A5", the path becomes
		// stylePath + xmlName + "/A5/".
		if (that.getRootHolder() != null) {
			xdPath = that.folderName + StyleFileGroup.sharedRoot.getStylePath() + that.getXmlName() + "/"
					+ that.getRootHolder().getName() + "/";
		}

		ArrayList filenames = null;
		if (xdPath != null) {
			filenames = new ArrayList();
			final File sPath = new File(xdPath);
			if (sPath.isDirectory() && sPath.canRead()) {
				final File[] lst = sPath.listFiles();
				for (int i = 0, loop = lst.length; i < loop; i++) {
					if (lst[i].canRead() && lst[i].isFile()) {
						final String absoluteFilePath = FileUtils.getFileExtension(lst[i].getName());
						// The configured extension is lowercased before the comparison, while the
						// file's extension is compared as getFileExtension returns it.
						if (that.fileName.toLowerCase().equals(absoluteFilePath)) {
							filenames.add(FileUtils.normalizePath(lst[i].getPath()));
						}
					}
				}
			}
		}

		final ArrayList returnListe = this.loadStyles(filenames);

		// An empty list is cached too, so a folder with no styles is not scanned again until the
		// next reset.
		this.setChildren(returnListe);
		return returnListe;
	}
}
