package de.ixvadex.render.measure;

/**
 * A Sized class provides a method to retrieve a computed measure double, for a defined width,height
 */
public interface Sized
{

	/**
	 * Dimensions the measure is computed for.
	 */
	void setDimensions(int width, int height);

	double getMeasure();
}
