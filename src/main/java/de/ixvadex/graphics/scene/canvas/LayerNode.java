package de.ixvadex.graphics.scene.canvas;

import de.ixvadex.canvas.items.ZoomableItem;

/**
 * An item of the layer tree that can itself hold children: a layer added to another layer.
 */
public interface LayerNode extends ZoomableItem
{
}
