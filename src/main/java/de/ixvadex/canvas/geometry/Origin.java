package de.ixvadex.canvas.geometry;

/**
 * The reference point an element's bounds are placed relative to; bounds without one use their
 * own centre.
 */
public interface Origin
{
}
