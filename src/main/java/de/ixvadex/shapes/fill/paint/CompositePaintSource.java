package de.ixvadex.shapes.fill.paint;

/**
 * Marker interface for a {@link PaintSource}.
 */

public interface CompositePaintSource extends PaintSource
{
}
