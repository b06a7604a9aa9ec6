/*
 * Creates a zoomable item for a given measurable element.
 */
package de.ixvadex.canvas.items;

public interface ItemFactory {
	public ZoomableItem createItem(Measurable t);
}
