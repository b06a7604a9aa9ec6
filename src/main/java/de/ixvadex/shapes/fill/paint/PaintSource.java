/*
 * Supplies a paint and a composite, and lets the composite be replaced.
 */
package de.ixvadex.shapes.fill.paint;

import java.awt.Composite;
import java.awt.Paint;

public interface PaintSource
{
	Paint getPaint();
	Composite getComposite();
	void setComposite(Composite composite);
}
