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
import de.ixvadex.runtime.UpdateProcessor;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
		// The file read here is the one written by downloadList, so that call has to come first.
		return parseUpdates(FileUtils.readTextFile(getArchivePath()));
	}
	
	public int getResponseCode() { return responseCode; }
	
	private ArrayList<UpdateInfo> parseUpdates(final String buffer) {
		if (buffer == null) {
			DebugLog.log("Fehler beim Lesen der Serverantwort", 1, UpdateHolder.class);
			return null;
		}
		// First line: numeric response code. Following lines: versions in ascending order. With
		// "1\n2.0.0\n2.0.1\n2.0.2" and current version 2.0.0, the result is 2.0.1 and 2.0.2.
		final String[] versions = buffer.split("\n");
		try {
			responseCode = Integer.parseInt(versions[0]);
		}
		catch (Exception e) {
			// -72 is shown by UpdateCheckPage as a malformed server answer.
			responseCode = -72;
			return null;
		}
		
		boolean current = false;
		final int l = versions.length;
		final ArrayList<UpdateInfo> updates = new ArrayList<UpdateInfo>();
		for (int n = 1; n < l; n++) {
			// Only versions after the line equal to the current version are collected. If the
			// current version is missing from the list, or is its last line, the result is empty.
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
		// If the folder cannot be created, the status is ACTION_ERROR_IO and responseCode keeps
		// its last value.
		if (!FileUtils.ensureDirectory(UpdateConfig.updateFolder)) {
			listener.setStatus(ActionCodes.ACTION_ERROR_IO);
			return false;
		}
		final String fileName = getArchivePath();
		if (!Downloader.download((UpdateConfig.updateURL + UpdateConfig.updateFile + getQuery()),
			fileName,
			false, listener, true)) {
			// -71 is shown by UpdateCheckPage as "no answer from the server".
			responseCode = -71;
			return false;
		}
		return true;
	}
	
	/**
	 * The update request that main set ("rk:<key>\r\nurl:<updateURL>\r\n") as the query of the
	 * list's URL ("?rk=<key>&url=<updateURL>"), or "" when there is none.
	 */
	private static String getQuery() {
		final String request = UpdateProcessor.getInstance().getRequest();
		String query = "";
		if (request == null) return query;
		// Only the values are URL-encoded; the keys are used as they are. For "rk:a b\r\nurl:x"
		// the query is "?rk=a+b&url=x".
		for (String line : request.split("\r\n")) {
			final int colon = line.indexOf(':');
			query += (query.length() == 0 ? "?" : "&") + line.substring(0, colon) + "="
				+ URLEncoder.encode(line.substring(colon + 1), StandardCharsets.UTF_8);
		}
		return query;
	}
	
	public Version getCurrentVersion() {
		// The version is cached after the first call, so a currentVersion written later by
		// UpdateInfo.install does not change what this returns.
		if (cachedVersion != null) return cachedVersion;
		final String version = AppProperties.getUserProperties().getProperty("currentVersion");
		cachedVersion = new VersionNumber(version);
		return cachedVersion;
	}
}
