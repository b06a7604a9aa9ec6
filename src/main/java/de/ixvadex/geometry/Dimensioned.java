package de.ixvadex.geometry;

/**
 * An element whose position, size and rotation are those of a {@link Bounds} object it is given.
 */
public interface Dimensioned extends Bounds
{
	/**
	 * Null handling and copying of the given bounds are up to the implementing element.
	 */
	public void setDimensions(Bounds dimensions);
}
