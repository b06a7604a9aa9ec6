/*
 * Base for the doc configs: it keeps the shared Properties and the theme, and reads string values
 * by key.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.util.Properties;

public abstract class Config {
	public Properties properties;
	private Theme environment;
	
	public final String getThemeName() {
		return environment.getName();
	}

	public Config(Properties properties, Theme environment) {
		this.properties = properties;
		this.environment = environment;
	}

	protected final String getProperty(String key) {
		// Uses Hashtable get, so a missing key yields null and chained default properties are not
		// consulted.
		return (String) this.properties.get(key);
	}
}
