/*
 * One entry of the update list: a parsed version from which the archive name "upd-<version>.zip"
 * and its local path under the update folder are derived. download fetches that archive from the
 * update URL unless the file is already present. install unzips it into the working directory and
 * records the version as current in the user properties. The catalog used for version comparison
 * is taken from the application services when the object is built.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.CreativCenter.app.core.MainApplication;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.ZipUtils;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.basic.download.Downloader;
import de.ixvadex.context.ContextHolder;
import de.ixvadex.product.Version;
import de.ixvadex.product.VersionNumber;

import java.io.File;

/**
 * Detailed information about a single update.
 * Holds the version and derives the local archive path from it.
 */
public final class UpdateInfo {

	/**
	 * The parsed version number
	 */
	private final Version version;
	
	/**
	 * The update catalog of the application
	 */
	private final UpdateCatalog updateCatalog = MainApplication.notifyItems().getView();
	
	/**
	 * Constructs an updateInfo object from a version identifier.
	 * @param version the version identifier
	 */
	public UpdateInfo(final String version) {
		this.version = new VersionNumber(version);
	}
	
	private String zipFileName() {
		// The name depends on the string form of the Version, so two entries that print the same
		// share one file.
		return "upd-" + version + "." + "zip";
	}
	
	public String getFilePath() {
		return (UpdateConfig.updateFolder + zipFileName());
	}
	
	public boolean download(final ValueListener listener) {
		listener.onMessage("Aktualisierung zu Version " + version + " herunterladen...");
		final File f = new File(getFilePath());
		// An existing file counts as downloaded, so a repeated run skips the network for it.
		if (f.exists()) {
			return true;
		}
		else {
			if (!Downloader.download((UpdateConfig.updateURL + zipFileName()),
				getFilePath(),
				true, listener, true)) {
				// The error box appears before false is returned; the calling action then sets
				// ACTION_ERROR.
				ContextHolder.getMessageBoxes().showError("Update auf Version " + version + " konnte nicht heruntergeladen werden.", "Fehler");
				return false;
			}
			else return true;
		}
	}
	
	public boolean install(final ValueListener listener) {
		
		// Refuses to install a version equal to or older than the current one, which stops the
		// calling loop.
		if (!updateCatalog.getCurrentVersion().isOlderThan(version)) {
			return false;
		}
		listener.onMessage("Installiere Aktualisierung zu Version " + version + "...");
		if (!ZipUtils.unzip(getFilePath(), "./")) {
			DebugLog.log("Update auf Version " + version + " ist beschädigt", 1, this);
			return false;
		}
		// getCurrentVersion reads this property only while its cached value is still unset.
		AppProperties.getUserProperties().setProperty("currentVersion", version.toString());
		return true;
	}

	public Version getVersion() {
		return version;
	}
}
