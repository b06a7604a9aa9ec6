package de.ixvadex.settings;

/**
 * The theme a group of settings components is built for. The components only ask for its name.
 */
public interface Theme {

	/**
	 * The only thing the settings components ask of a theme.
	 */
	String getName();
}
