package de.ixvadex.geometry;

/**
 * Told when the bounds it shows have changed; the event is the change flag of the element
 * (11 position, 12 size, 13 rotation, 14 content).
 */
public interface BoundsListener
{
	/**
	 * The event is one of the change flags 11 to 14 named above.
	 */
	public void onEvent(Bounds source, int event);
}
