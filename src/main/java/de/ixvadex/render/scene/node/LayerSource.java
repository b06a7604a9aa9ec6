package de.ixvadex.render.scene.node;

import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ZoomableItem;

/**
 * Something that can put itself on a layer: it creates the item carrying it, sized by the layer.
 */
public interface LayerSource
{
	/**
	 * Called with the layer whose measurements size the returned item.
	 */
	public ZoomableItem createCarrier(Measurable layer);
}
