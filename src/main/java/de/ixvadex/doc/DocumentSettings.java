package de.ixvadex.doc;

import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Map;

/**
 * Rendering hints for documents rendered to files (text images): quality rendering with
 * antialiased text.
 */
public final class DocumentSettings
{
	/**
	 * Filled once in the static block below. getDefault returns this same map, so a caller that
	 * changes it changes the hints for every later render.
	 */
	private static final Map DEFAULT = new HashMap();

	static
	{
		DEFAULT.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		DEFAULT.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		DEFAULT.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		DEFAULT.put(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
	}

	private DocumentSettings()
	{
	}

	public static Map getDefault()
	{
		return DEFAULT;
	}
}
