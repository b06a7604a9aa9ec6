package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.AppProperties;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.basic.download.Downloader;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.product.Version;
import de.ixvadex.product.VersionNumber;

import java.util.ArrayList;

/**
 * Provides access to the update list.
 */
public final class UpdateCatalog
               extends BaseComponent
               implements UpdateTask {

	/**
	 * the last response code
	 */
	private int responseCode = -71;
	
	/**
	 * Caches the version.
	 */
	private Version cachedVersion;
	
	/**
	 * Constructs the update catalog.
	 * @param history the action history to use.
	 */
	public UpdateCatalog(final ActionHistory history) {
		super(history);
	}
	
	/**
	 * Loads updates from the downloaded update list.
	 * @return the updates following the current version, or null if the list could not be read
	 */
	public ArrayList<UpdateInfo> getUpdates() {
		return parseUpdates(FileUtils.readTextFile(getArchivePath()));
	}
	
	public int getResponseCode() { return responseCode; }
	
	private ArrayList<UpdateInfo> parseUpdates(final String buffer) {
		if (buffer == null) {
			DebugLog.log("Fehler beim Lesen der Serverantwort", 1, UpdateHolder.class);
			return null;
		}
		final String[] versions = buffer.split("\n");
		try {
			responseCode = Integer.parseInt(versions[0]);
		}
		catch (Exception e) {
			responseCode = -72;
			return null;
		}
		
		boolean current = false;
		final int l = versions.length;
		final ArrayList<UpdateInfo> updates = new ArrayList<UpdateInfo>();
		for (int n = 1; n < l; n++) {
			if (UpdateConfig.currentVersion.equals(versions[n]) && (n < l -1)) {
				current = true;
			}
			else if (current) updates.add(new UpdateInfo(versions[n]));
		}
		return updates;
	}
	
	private static String getArchivePath() {
		return UpdateConfig.updateFolder + UpdateConfig.updateFile;
	}
	
	public boolean downloadList(final ValueListener listener) {
		if (!FileUtils.ensureDirectory(UpdateConfig.updateFolder)) {
			listener.setStatus(ActionCodes.ACTION_ERROR_IO);
			return false;
		}
		final String fileName = getArchivePath();
		if (!Downloader.download((UpdateConfig.updateURL + UpdateConfig.updateFile),
			fileName,
			false, listener, true)) {
			return false;
		}
		return true;
	}
	
	public Version getCurrentVersion() {
		if (cachedVersion != null) return cachedVersion;
		final String version = AppProperties.getUserProperties().getProperty("currentVersion");
		cachedVersion = new VersionNumber(version);
		return cachedVersion;
	}
}
