/*
 * Draws a selection outline around a wrapped element and builds the corner, side, rotation and
 * centre handles around it; buildHandles makes the list once and returns it until clearHandles
 * drops it. Handle positions use the wrapped element's unzoomed centre, size and angle, and each
 * handle comes from the subclass's createHandle. With showBounds set, handles also get a resize
 * side and painting adds a translucent copy of the element.
 */
package de.ixvadex.canvas.items;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.Geometry;
import de.ixvadex.canvas.geometry.SideLocator;
import de.ixvadex.render.layer.LayerContainer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

public abstract class SelectionFrame extends ScaledElement {
	protected ResizeHandle cornerTopLeft;
	private ResizeHandle rotateTopLeft;
	protected ResizeHandle sideTop;

	protected ResizeHandle cornerTopRight;
	private ResizeHandle rotateTopRight;
	protected ResizeHandle sideRight;

	protected ResizeHandle cornerBottomRight;
	private ResizeHandle rotateBottomRight;
	protected ResizeHandle sideBottom;

	protected ResizeHandle cornerBottomLeft;
	private ResizeHandle rotateBottomLeft;
	protected ResizeHandle sideLeft;

	private ResizeHandle centerHandle;

	private List handles;
	private Bounds owner;
	public boolean showBounds = false;
	public Stroke highlightStroke;
	public Stroke shadowStroke;
	protected int handleSize;

	public SelectionFrame(Bounds wrapper, LayerContainer layer) {
		super(wrapper, layer);
		owner = wrapper.getParent();
		// Without a layer zoom stays 0, and buildHandles then returns null.
		if (layer != null) {
			super.setZoom(layer.getAngle2());
		}
	}

	public final void refresh(int t) {

	}

	public final List buildHandles(int fl) {
		if (zoom == 0.0) {
			DebugLog.log("zoom null", 1, this);
			return null;
		}

		// The cached list is returned whatever fl is, so another flag set needs clearHandles
		// first.
		if (handles != null)
			return handles;
		handles = new ArrayList();

		double angle = getAngle();
		double w1 = 0.0;
		double h1 = 0.0;
		double w2 = 0.0;
		double h2 = 0.0;

		// A nonzero angle projects width and height with cos and sin; at angle 0, w1 and w2 are
		// the width and height and h1 and h2 are 0.
		if (angle != 0.0) {
			w1 = Math.cos(angle) * wrapped.getWidth();
			h1 = Math.sin(angle) * wrapped.getHeight();
			w2 = Math.cos(angle) * wrapped.getHeight();
			h2 = Math.sin(angle) * wrapped.getWidth();
		} else {
			w1 = wrapped.getWidth();
			h1 = 0.0;
			w2 = wrapped.getHeight();
			h2 = 0.0;
		}

		double halfW = (w1 + h1) * 0.5;
		double halfH = (w2 + h2) * 0.5;

		double x = wrapped.getX3();
		double y = wrapped.getY3();

		// At angle 0, width 100, height 40, centre (200, 100) and zoom 1: left 150, top 80,
		// top-left corner (150, 80) with its rotation handle at (135, 65), bottom-right corner
		// (250, 120).
		double left = x - halfW;
		double top = y - halfH;

		// Rotation handles sit 15/zoom outside each corner, i.e. 15 once scaled by zoom; at angle
		// 0 xf is 0, so each moves diagonally out from its corner.
		double xf = Math.sin(angle) * 15 / zoom;
		double yf = Math.cos(angle) * 15 / zoom;

		double rotation = getRotation();

		// bit 8: rotation handles, bit 2: corner handles, bit 4: side handles, bit 0x10: center handle
		double tlx = left + h1;
		double tly = top;
		if ((fl & 8) != 0) {
			rotateTopLeft = createHandle(tlx - yf + xf, tly - yf - xf, rotation,
					"rtl", this);
			addHandle(rotateTopLeft);
		}
		if ((fl & 2) != 0) {
			cornerTopLeft = createHandle(tlx, tly, rotation, "c_tl", this);
			addHandle(cornerTopLeft);
		}

		double trx = left + w1 + h1;
		double trY = top + h2;
		if ((fl & 8) != 0) {
			rotateTopRight = createHandle(trx + yf + xf, trY - yf + xf, rotation,
					"rtr", this);
			addHandle(rotateTopRight);
		}
		if ((fl & 2) != 0) {
			cornerTopRight = createHandle(trx, trY, rotation, "c_tr", this);
			addHandle(cornerTopRight);
		}

		double brx = left + w1;
		double bry = top + w2 + h2;

		if ((fl & 8) != 0) {
			rotateBottomRight = createHandle(brx + yf - xf, bry + yf + xf, rotation,
					"rbr", this);
			addHandle(rotateBottomRight);
		}
		if ((fl & 2) != 0) {
			cornerBottomRight = createHandle(brx, bry, rotation, "c_br", this);
			addHandle(cornerBottomRight);
		}

		double blx = left;
		double bly = top + w2;

		if ((fl & 8) != 0) {
			rotateBottomLeft = createHandle(blx - yf - xf, bly + yf - xf, rotation,
					"rbl", this);
			addHandle(rotateBottomLeft);
		}

		if ((fl & 2) != 0) {
			cornerBottomLeft = createHandle(blx, bly, rotation, "c_bl", this);
			addHandle(cornerBottomLeft);
		}

		if ((fl & 4) != 0) {
			sideTop = createHandle(tlx + w1 * 0.5, tly + h2 * 0.5, rotation,
					"st", this);
			addHandle(sideTop);

			sideRight = createHandle(trx - h1 * 0.5, trY + w2 * 0.5, rotation,
					"sr", this);
			addHandle(sideRight);

			sideBottom = createHandle(brx - w1 * 0.5, bry - h2 * 0.5, rotation,
					"sb", this);
			addHandle(sideBottom);

			sideLeft = createHandle(blx + h1 * 0.5, bly - w2 * 0.5, rotation,
					"sl", this);
			addHandle(sideLeft);
		}

		if ((fl & 0x10) != 0) {
			centerHandle = createHandle(x, y, rotation, "p", this);
			addHandle(centerHandle);
		}
		return handles;
	}

	private void addHandle(ResizeHandle handle) {
		// The side is located against the wrapped bounds before the handle is stored.
		if (showBounds)
			handle.resizeSide(SideLocator.locate(handle, wrapped));
		handles.add(handle);
	}

	public abstract ResizeHandle createHandle(double x, double y,
			double rotation, String key, SelectionFrame frame);

	public final void setZoom(double zoom) {
		super.setZoom(zoom);
	}

	public final void clearHandles() {
		handles = null;
	}

	public void paint(Graphics2D g2, int t) {
		if (showBounds) {
			Object doped = null;
			// Saving the composite keeps the 30% alpha limited to the element copy.
			Composite oldComposite = g2.getComposite();
			AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f);
			g2.setComposite(ac);
			Geometry geom = (Geometry) getElement();
			geom.createItem(getBounds2()).paint(g2, t);
			g2.setComposite(oldComposite);
		}

		// Black is drawn over white, so the shadow stroke decides how much white shows; the
		// graphics is left with highlightStroke set.
		Shape shape = getZoomedShape();
		g2.setStroke(highlightStroke);
		g2.setColor(Color.WHITE);
		g2.draw(shape);

		g2.setStroke(shadowStroke);
		g2.setColor(Color.BLACK);
		g2.draw(shape);

		g2.setStroke(highlightStroke);
	}

	public final void onEvent(Bounds bounds, int t) {
	}

	public final Bounds getOwner() {
		return owner;
	}
}
