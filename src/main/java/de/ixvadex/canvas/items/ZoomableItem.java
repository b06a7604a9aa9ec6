/*
 * Contract for bounds items that paint at a zoom factor, test points against their zoomed shape,
 * refresh and drop cached handles.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;

public interface ZoomableItem extends Bounds {
	public void paint(Graphics2D g2, int t);
	public void setZoom(double d);
	public double getAngle2();
	public boolean containsPoint(double d, double e);

	public double getAngle();
	public void refresh(int t);
	public void clearHandles();
	public void setBounds(Measurable bounds);
}
