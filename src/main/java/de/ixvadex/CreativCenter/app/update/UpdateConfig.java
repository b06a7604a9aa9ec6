/*
 * Reads the update settings from the user properties once, when the class is first loaded: server
 * base URL, local folder, list file name and running version. Changes made to the properties later
 * do not reach these fields.
 */
package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.CreativCenter.app.AppProperties;

import java.util.Properties;

public final class UpdateConfig {

	private static Properties properties = AppProperties.getUserProperties();
	
	/**
	 * The base url for updates
	 */
	public static final String updateURL = properties.getProperty("updateURL");
	
	/**
	 * the local update folder name
	 */
	public static final String updateFolder = properties.getProperty("updateFolder");
	
	private static final String installedFolder = updateFolder + "installed" + "/";
	
	/**
	 * the update list file name
	 */
	public static final String updateFile = properties.getProperty("updateFile");
	
	/**
	 * Falls back to "2.0.0" when the property is missing. parseUpdates compares list lines against
	 * it as exact strings.
	 */
	public static String currentVersion;
	
	static {
		String version = properties.getProperty("currentVersion");
		if (version == null) version = "2.0.0";
		currentVersion = version;
	}
}
