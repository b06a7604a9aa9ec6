package de.ixvadex.runtime;

import de.ixvadex.basic.FileUtils;
import de.ixvadex.settings.Theme;

/**
 * The run-time environment of the program: the installation directory (the working directory),
 * the installed version and the automatic update. The settings components take it as their theme.
 */
public final class Environment implements Theme {

	private static final String THEME_NAME = "default";

	private final String installDir;

	/**
	 * Null until set; UpdateProcessor.setRequest logs it.
	 */
	private String currentVersion;

	private AutoUpdateAction autoUpdate;

	/**
	 * The environment of a program started in its installation directory.
	 */
	public Environment() {
		this(FileUtils.getCurrentDirectory());
	}

	/**
	 * The environment of an installation in the given directory.
	 */
	public Environment(String installDir) {
		// Normalized to end with "/", so resource paths are built by plain concatenation, for
		// example "inst/" + "ui".
		this.installDir = FileUtils.toDirectoryPath(installDir);
	}

	/**
	 * The installation directory, ending with "/".
	 */
	public final String getInstallDir() {
		return installDir;
	}

	public final String getCurrentVersion() {
		return currentVersion;
	}

	public final void setCurrentVersion(String version) {
		currentVersion = version;
	}

	public final AutoUpdateAction getAutoUpdate() {
		return autoUpdate;
	}

	public final void setAutoUpdate(AutoUpdateAction action) {
		autoUpdate = action;
	}

	public final String getName() {
		// Every environment reports the same theme name.
		return THEME_NAME;
	}
}
