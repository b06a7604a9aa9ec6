/*
 * Config holding one shared label font, plain Tahoma at size 10; it reads no properties itself.
 */
package de.ixvadex.doc;

import de.ixvadex.settings.Theme;

import java.awt.Font;
import java.util.Properties;

public final class FontConfig extends Config {
	public static final Font labelFont = new Font("Tahoma", Font.PLAIN, 10);

	public FontConfig(Properties p, Theme themeName) {
		super(p, themeName);
	}
}
