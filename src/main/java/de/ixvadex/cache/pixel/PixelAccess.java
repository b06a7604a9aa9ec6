package de.ixvadex.cache.pixel;

import java.awt.Color;

/**
 * One pixel of an image being transformed: its position and its ARGB value, readable as channels
 * (index 0 alpha, 1 red, 2 green, 3 blue; each 0..255) or as hue, saturation and brightness.
 * Channel values written back are clamped to 0..255.
 */
public final class PixelAccess
{
	private int x;
	private int y;
	private int argb;

	/**
	 * Starts at 0,0 with argb 0; call moveTo before use.
	 */
	public PixelAccess()
	{
	}

	public PixelAccess(int x, int y, int argb)
	{
		moveTo(x, y, argb);
	}

	/**
	 * Points this access at another pixel.
	 */
	public final void moveTo(int x, int y, int argb)
	{
		this.x = x;
		this.y = y;
		this.argb = argb;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final int getArgb()
	{
		return argb;
	}

	public final int[] getChannels()
	{
		// For example, 0x80FF0000 gives {128, 255, 0, 0}.
		return new int[] { (argb >>> 24) & 0xff, (argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff };
	}

	public final void setChannels(int[] channels)
	{
		// Needs at least four entries and ignores any beyond them. For example, 300 is stored as
		// 255 and -5 as 0.
		argb = (clamp(channels[0]) << 24) | (clamp(channels[1]) << 16) | (clamp(channels[2]) << 8)
				| clamp(channels[3]);
	}

	/**
	 * Hue, saturation and brightness, each 0..1.
	 */
	public final float[] getHsb()
	{
		return Color.RGBtoHSB((argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff, null);
	}

	/**
	 * Sets the colour from hue, saturation and brightness, keeping the alpha.
	 */
	public final void setHsb(float[] hsb)
	{
		int rgb = Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
		// HSBtoRGB always sets alpha to 0xff, so that byte is masked off and the old alpha is
		// kept.
		argb = (argb & 0xff000000) | (rgb & 0x00ffffff);
	}

	private static int clamp(int value)
	{
		return Math.max(0, Math.min(255, value));
	}
}
