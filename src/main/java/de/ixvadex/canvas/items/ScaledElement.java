/*
 * Adapts a wrapped Bounds to a zoom factor: position and size getters multiply the wrapped values
 * by zoom and setters divide by it, while angle, rotation, shape, attributes and children pass
 * through unchanged. E.g. at zoom 2, setX(50) stores 25 on the wrapped bounds.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.BoundsListener;
import de.ixvadex.shapes.ShapeBase;

import java.awt.Graphics2D;
import java.awt.Shape;

public abstract class ScaledElement extends ZoomableBase implements BoundsListener {
	protected Bounds wrapped;

	public ScaledElement(Bounds wrapped, Measurable bounds) {
		this.wrapped = wrapped;
		setBounds(bounds);
	}

	public abstract void paint(Graphics2D g, int flags);

	public final Shape getShape2() {
		return wrapped.getShape2();
	}

	public final double getAngle() {
		return wrapped.getAngle();
	}

	public Bounds getElement() {
		return wrapped;
	}

	public final void setX(double x) {
		wrapped.setX(x / zoom);
	}

	public final void setY(double y) {
		wrapped.setY(y / zoom);
	}

	public final void setWidth(double w) {
		wrapped.setWidth(w / zoom);
	}

	public final void setHeight(double h) {
		wrapped.setHeight(h / zoom);
	}

	public final void setRotation(double angle) {
		wrapped.setRotation(angle);
	}

	/**
	 * Not final, so subclasses such as ImageItem can report a size that does not come from the
	 * wrapped bounds.
	 */
	public double getWidth() {
		return wrapped.getWidth() * zoom;
	}

	public double getHeight() {
		return wrapped.getHeight() * zoom;
	}

	public final double getX3() {
		return wrapped.getX3() * zoom;
	}

	public final double getY3() {
		return wrapped.getY3() * zoom;
	}

	public final double getRotation() {
		return wrapped.getRotation();
	}

	public final ShapeBase getAttributes() {
		return wrapped.getAttributes();
	}

	public final void addChild(ShapeBase c) {
		wrapped.addChild(c);
	}
}
