package de.ixvadex.settings;

import de.ixvadex.doc.Config;
import de.ixvadex.runtime.Environment;

import java.util.Properties;

/**
 * Settings component with no accessors of its own; it only carries the ui properties and the
 * environment.
 */
public final class BasicSettings extends Config {

	public BasicSettings(Properties properties, Environment environment) {
		// All values are read through Config from these properties and this environment.
		super(properties, environment);
	}
}
