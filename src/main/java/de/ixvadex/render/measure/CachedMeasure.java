package de.ixvadex.render.measure;

/**
 * A CachedMeasure directly contains a width,height (defaulting to 0,0) and given
 * {@link #cachedMeasure}, (set to -1)
 * Value can be changed through implementations of {@link #computeMeasure()}
 */
public abstract class CachedMeasure implements Sized
{
	protected int width = 0;
	protected int height = 0;

	/**
	 * Negative means not yet computed; any value above zero is reused until the dimensions change.
	 */
	protected double cachedMeasure = -1;

	/**
	 * Set the dimensions of the underlying canvas
	 * 
	 * @see PaintCanvas
	 */
	public void setDimensions(final int theWidth, int theHeight)
	{
		// Same size keeps the cached value, so repeated calls with one size compute only once.
		if (theWidth == width && theHeight == height)
			return;
		width = theWidth;
		height = theHeight;
		cachedMeasure = -1;
	}

	public double getMeasure()
	{
		// A computed result of zero or below is never cached, so computeMeasure runs again on
		// every call.
		if (cachedMeasure > 0)
			return cachedMeasure;
		else
			cachedMeasure = computeMeasure();
		return cachedMeasure;
	}

	public abstract double computeMeasure();
}
