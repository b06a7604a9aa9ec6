package de.ixvadex.runtime;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.FileUtils;
import de.ixvadex.basic.stream.FileSource;
import de.ixvadex.settings.Settings;
import de.ixvadex.settings.Theme;

import java.io.File;
import java.util.HashMap;
import java.util.Properties;

/**
 * The program's resources at run time: the environment and the resource folders ("doc", "ui")
 * unpacked from the program archive into the installation directory. Each folder carries a
 * properties file named after it, e.g. ui/ui.properties.
 */
public final class ResourceContext extends Settings {

	/**
	 * Created eagerly; the one instance is shared by all callers.
	 */
	private static final ResourceContext instance = new ResourceContext();

	private Environment environment;

	/**
	 * Properties already read, by folder name.
	 */
	private final HashMap properties = new HashMap();

	private ResourceContext() {
	}

	public static ResourceContext getInstance() {
		return instance;
	}

	public final synchronized void setEnvironment(Environment environment) {
		this.environment = environment;
		// Folders of another installation directory must be read again.
		properties.clear();
	}

	public final Environment getEnvironment() {
		return environment;
	}

	public final Theme getTheme() {
		return environment;
	}

	/**
	 * The path of a resource (folder or file) of the given name in the installation directory;
	 * without an environment, the working directory is taken.
	 */
	public final String getResourcePath(String name) {
		// Without an environment, the working directory is read again on every call.
		String dir = environment != null ? environment.getInstallDir()
				: FileUtils.toDirectoryPath(FileUtils.getCurrentDirectory());
		// For example, install dir "inst/" and "ui" give "inst/ui"; getResourceDir adds "/", and
		// getProperties reads "inst/ui/ui.properties".
		return dir + name;
	}

	/**
	 * The path of the named resource folder, ending with "/".
	 */
	public final String getResourceDir(String name) {
		return getResourcePath(name) + "/";
	}

	/**
	 * Forgets what was read from the named folder; called when it was unpacked again.
	 */
	final synchronized void reset(String name) {
		// Archive.unpack calls this after every attempt, whether or not it succeeded.
		properties.remove(name);
	}

	/**
	 * Returns the properties file of the named folder, read once. A file that cannot be read gives
	 * empty properties.
	 */
	public final synchronized Properties getProperties(String name) {
		Properties result = (Properties) properties.get(name);
		if (result == null) {
			result = new Properties();
			File file = new File(getResourceDir(name) + name + ".properties");
			// The result is cached even when the file is missing or unreadable, so it is not tried
			// again until reset or setEnvironment.
			if (!file.isFile() || !FileUtils.loadProperties(result, new FileSource(file))) {
				DebugLog.log("no properties " + file.getPath(), 1, ResourceContext.class);
			}
			properties.put(name, result);
		}
		return result;
	}
}
