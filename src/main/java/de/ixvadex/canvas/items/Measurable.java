package de.ixvadex.canvas.items;

/**
 * The methods exposed here are read after update() has been called.
 */
public interface Measurable
{
	public void update();

	public double getX();
	public double getY();
	
	/* Gets the width of the object */
	public double getWidthValue();
	public double getHeightValue();
	public double getAngle2();
}
