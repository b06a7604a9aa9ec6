package de.ixvadex.settings;

import de.ixvadex.runtime.ResourceContext;

import java.util.Properties;

/**
 * Access to the properties of the unpacked resource folders ("doc", "ui") and to the theme they
 * belong to. The single instance is the run-time resource context.
 */
public abstract class Settings {

	/**
	 * Delegates to ResourceContext.getInstance(), so every caller shares that one resource
	 * context.
	 */
	public static Settings getInstance() {
		return ResourceContext.getInstance();
	}

	/**
	 * Returns the properties of the named resource folder, or empty properties when they cannot be
	 * read.
	 */
	public abstract Properties getProperties(String name);

	public abstract Theme getTheme();
}
