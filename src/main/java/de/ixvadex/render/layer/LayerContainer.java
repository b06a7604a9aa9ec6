/*
 * Combines Measurable, ZoomableItem and LayerNode with child handling, a search by point and type,
 * alpha, and the offset and extent values that LayerBase computes.
 */
package de.ixvadex.render.layer;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.graphics.scene.canvas.LayerNode;

public interface LayerContainer extends Measurable, ZoomableItem, LayerNode
{

	void setAlpha(final float a);

	void addChild(final ZoomableItem child);

	ZoomableItem findChildAt(final int x, final int y, final Class type);

	double getX();

	double getY();

	double getWidthValue();

	double getHeightValue();

	void clearChildren();
}
