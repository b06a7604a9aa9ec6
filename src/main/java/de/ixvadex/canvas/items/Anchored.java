package de.ixvadex.canvas.items;

/**
 * An object providing access to an {@link Orderable}.
 */

public interface Anchored
{
	/**
	 * Retrieves the {@link Orderable} object associated with this one
	 * @return The {@link Orderable} object
	 */
	
	Orderable getOrderHandler();
}
