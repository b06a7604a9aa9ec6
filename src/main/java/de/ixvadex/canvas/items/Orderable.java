/*
 * Lets an object receive an integer ordering position.
 */
package de.ixvadex.canvas.items;

public interface Orderable {
	public void setOrder(int i);
}
