/*
 * Draws a handle's image at the wrapped element's zoomed position, rotated by its angle, and turns
 * mouse presses and drags into unzoomed points handed to the handle's snap. pressAt records the
 * offset between the press and the centre, dragTo applies that offset, clamps and unscales the
 * point, and commitDrag finishes by clearing the constrained state.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public final class ImageItem extends ScaledElement {
	private ResizeHandle handle;

	public ImageItem(ResizeHandle ghost, Bounds owner, Measurable bounds) {
		super(owner, bounds);
		handle = ghost;
	}

	public final Shape getZoomedShape() {
		return getTransform().createTransformedShape(getBaseShape());
	}

	// rotates around the item's position
	public final AffineTransform getTransform() {
		AffineTransform ta = new AffineTransform();

		ta.translate(getX3(), getY3());
		ta.rotate(getAngle());
		ta.translate(-getX3(), -getY3());
		return ta;
	}

	public final void dragTo(Point2D.Double p) {
		Point2D.Double point = p;

		// Removes the offset stored by pressAt and changes the caller's point in place; e.g.
		// offset (5, 2) turns (205, 152) into (200, 150), which zoom 2 then maps to (100, 75).
		point.x -= handle.dragOffsetX;
		point.y -= handle.dragOffsetY;

		Measurable bounds = getBounds2();
		point.x = Math.max(point.x, bounds.getX());

		point.y = Math.max(point.y, bounds.getY());

		// Upper clamps use the bounds' width and height values, lower clamps its x and y.
		point.x = Math.min(point.x, bounds.getWidthValue());
		point.y = Math.min(point.y, bounds.getHeightValue());

		Point2D.Double p1 = new Point2D.Double(
				point.x / zoom,
				point.y / zoom);

		handle.snap(p1);
	}

	public final void paint(Graphics2D g2, int t) {
		if (zoom == 0.0) {
			System.err.println(this + "-> z 0  ");
			return;
		}

		if (!handle.active)
			return;

		if (!handle.loaded)
			handle.loadImages();

		double angle = getAngle();

		AffineTransform tr = new AffineTransform();
		tr.translate(getX3(), getY3());
		tr.rotate(angle);

		// Shifting back by half the image size centres the image on the position.
		tr.translate(-handle.getWidth() * 0.5,
				-handle.getHeight() * 0.5);

		// hoverImage is shown while the handle is locked by hitTest or constrained by pressAt.
		if (!handle.isLocked() && !handle.isConstrained()) {
			g2.drawImage(handle.image, tr, null);
		} else {
			g2.drawImage(handle.hoverImage, tr, null);
		}
	}

	public final void onEvent(Bounds bounds, int t) {
	}

	public final void clearHandles() {
	}

	public final void refresh(int t) {
	}

	public final double getWidth() {
		return handle.getWidth();
	}

	public final double getHeight() {
		return handle.getHeight();
	}

	public final void setGrid(GridModel style) {
		handle.host = style;
	}

	public final boolean hitTest(int x, int y) {
		return handle.setLocked(containsPoint(x, y));
	}

	public final boolean pressAt(int x, int y) {
		if (!handle.setConstrained(containsPoint(x, y)))
			return false;
		handle.dragOffsetX = x - (int) Math.round(getX3());
		handle.dragOffsetY = y - (int) Math.round(getY3());
		return true;
	}

	public final void commitDrag(Point2D.Double point) {
		dragTo(point);
		handle.setConstrained(false);
	}

	public final boolean isVisible() {
		return handle.isCorner();
	}

}
