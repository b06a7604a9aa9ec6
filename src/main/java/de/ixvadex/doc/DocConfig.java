package de.ixvadex.doc;

/**
 * Switches of the document rendering, read once from the system properties "doc.*" (all off
 * unless set to "true", except the normal SVG role).
 */
public final class DocConfig
{
	/** Pause of the canvas poll thread between refreshes, in milliseconds. */
	public static final long REFRESH_DELAY = Long.getLong("doc.refreshDelay", 100L).longValue();

	/**
	 * Boolean.getBoolean is true only when the property equals "true" (case ignored); a missing
	 * property or any other value reads as false.
	 */
	private static final boolean preload = Boolean.getBoolean("doc.preload");
	private static final boolean opacity = Boolean.getBoolean("doc.opacity");
	private static final boolean newPipeline = Boolean.getBoolean("doc.newPipeline");
	private static final boolean boundsVisible = Boolean.getBoolean("doc.boundsVisible");
	private static final boolean feature = Boolean.getBoolean("doc.feature");
	/**
	 * Inverted: the normal role holds unless "doc.svgPrintRole" is set to "true".
	 */
	private static final boolean normalRole = !Boolean.getBoolean("doc.svgPrintRole");

	private DocConfig()
	{
	}

	public static boolean isPreloadEnabled()
	{
		return preload;
	}

	public static boolean isOpacityEnabled()
	{
		return opacity;
	}

	public static boolean isNewPipeline()
	{
		return newPipeline;
	}

	public static boolean isBoundsVisible()
	{
		return boundsVisible;
	}

	public static boolean isFeatureEnabled()
	{
		return feature;
	}

	/** The role SVG layers render in: true for the normal (screen) role. */
	public static boolean getSettings()
	{
		return normalRole;
	}
}
