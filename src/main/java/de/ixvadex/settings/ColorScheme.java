/*
 * Maps each colour role of the page editor and thumbnails to a fixed "Colors." key and returns the
 * AWT colour for that key's value. Every getter goes through lookupColor, which asks the shared
 * resolver. The resolver's converter reads the raw property and hands it to ColorParser, so all
 * parsing happens inside the resolver.
 */
package de.ixvadex.settings;

import de.ixvadex.basic.CachingResolver;
import de.ixvadex.basic.ColorParser;
import de.ixvadex.basic.Converter;
import de.ixvadex.doc.Config;
import de.ixvadex.runtime.Environment;

import java.awt.Color;
import java.util.Properties;

/**
 * AWT colours of the page editor and the thumbnails, read from the "Colors." entries of the ui
 * properties. Parsed colours are cached per key.
 */
public final class ColorScheme extends Config {

	private final CachingResolver cache;

	public ColorScheme(Properties properties, Environment environment) {
		super(properties, environment);
		// The anonymous converter reads through this instance's getProperty, so each key resolves
		// against the properties given to the constructor.
		cache = new CachingResolver(new Converter() {
			public Object convert(Object key) {
				return ColorParser.parseColor(getProperty((String) key));
			}
		});
	}

	private Color lookupColor(String key) {
		// The resolver returns Object, so the result is cast back to the Color that the converter
		// produced.
		return (Color) cache.convert(key);
	}

	public final Color getBodyBackground() {
		return lookupColor("Colors.BodyBG");
	}

	public final Color getBookShadow() {
		return lookupColor("Colors.BookShadow");
	}

	public final Color getPageBoundsBorder() {
		return lookupColor("Colors.PageBoundsBorder");
	}

	public final Color getHoveredBorder() {
		return lookupColor("Colors.HoveredBorder");
	}

	public final Color getRaster() {
		return lookupColor("Colors.Raster");
	}

	public final Color getToolTipBackground() {
		return lookupColor("Colors.ToolTipBG");
	}

	public final Color getWidgetBackground() {
		return lookupColor("Colors.WidgetBG");
	}

	public final Color getWidgetBorder() {
		return lookupColor("Colors.WidgetBorder");
	}
}
