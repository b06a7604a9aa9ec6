/*
 * A layer that holds ZoomableItem children and draws them offset by its position around its own
 * centre. Changes to position, alpha, children and zoom call update, which subclasses define.
 * Zoom, resizes, refresh and handle clearing are passed down to the children. paint sets up
 * translation, rotation and alpha, paints the children in list order, then undoes each step.
 * findChildAt walks the same list backwards.
 */
package de.ixvadex.render.layer;

import de.ixvadex.canvas.items.Anchored;
import de.ixvadex.canvas.items.ItemFactory;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ZoomableBase;
import de.ixvadex.canvas.items.ZoomableItem;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.EffectChain;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public abstract class LayerBase extends ZoomableBase implements LayerContainer
{
	/**
	 * The offset children are drawn at; getX and getY return its negation, and getWidthValue and
	 * getHeightValue subtract it.
	 */
	private Point						position				= new Point(0, 0);
	// Whether resizing moves this layer by half the new size
	private boolean						autoCenter				= true;

	/**
	 * Entries must be ZoomableItem, since every loop casts them.
	 */
	protected List						children				= new ArrayList();

	protected boolean					visible					= true;

	private String						name;

	private EffectChain					effects;

	// Alpha

	private float						alpha					= 1.0f;

	// Operations

	public final void addChildrenFromSpecs(final List items)
	{
		// All items are created before any is added, and each goes through addChild, so null items
		// are skipped.
		final List list = new ArrayList();
		for (final Object item2 : items)
		{
			final ItemFactory item = (ItemFactory) item2;
			list.add(item.createItem(this));
		}
		appendChildren(list);
	}

	public final void setPosition(final Point p)
	{
		// An unchanged position returns before any update. Otherwise the given Point object itself
		// is stored.
		if (p.x == position.x && p.y == position.y)
			return;

		// Child containers update before the new position is set.
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			if (LayerContainer.class.isInstance(child))
				((LayerContainer) child).update();
		}

		position = p;
		update();
	}

	@Override
	public final double getWidthValue()
	{
		// Example: a width of 800 with position.x 100 gives 700.
		return getWidth() - this.position.x;
	}

	@Override
	public final double getHeightValue()
	{
		return getHeight() - this.position.y;
	}

	@Override
	public final double getX()
	{
		return -this.position.x;
	}

	@Override
	public final double getY()
	{
		return -this.position.y;
	}

	/**
	 * The layer's own centre, which resizing moves to half the size. getX/getY above are the
	 * offsets its children read (Measurable), not the centre.
	 */
	@Override
	public final double getCenterX()
	{
		return getOriginX();
	}

	@Override
	public final double getCenterY()
	{
		return getOriginY();
	}

	/**
	 * Set the name of this Layer
	 * 
	 * @param theName
	 */
	public final void setName(final String theName)
	{
		name = theName;
	}

	@Override
	public final Bounds getBounds()
	{
		// Always throws, so a layer can never be asked for Bounds.
		throw new UnsupportedOperationException();
	}

	public final void initEffects()
	{
		// Only children added after this call have their order handler registered in the chain.
		if (effects == null)
			effects = new EffectChain();
	}

	@Override
	public final void addChild(final ZoomableItem child)
	{
		if (child == null)
			return;
		// The child takes the layer's current zoom before it joins the list.
		child.setZoom(zoom);
		children.add(child);
		// The child is bounded by this layer, which is where it reads its offsets from.
		child.setBounds((Measurable) this);
		if (effects != null && Anchored.class.isInstance(child))
			effects.add(((Anchored) child).getOrderHandler());

		update();
	}

	// Private helpers

	private void appendChildren(final List items)
	{
		for (final Object item2 : items)
		{
			final ZoomableItem item = (ZoomableItem) item2;
			addChild(item);
		}
	}

	@Override
	public final void clearChildren()
	{
		if (effects != null)
			effects.clear();

		// Registered order handlers are dropped together with the children.
		children.clear();
		update();
	}

	public final void setAlpha(final float theAlpha)
	{
		// An equal alpha returns without an update.
		if (theAlpha == alpha)
			return;

		alpha = theAlpha;
		update();
	}

	@Override
	public void paint(final Graphics2D g2d, final int index)
	{
		if (!visible)
			return;

		if (effects != null)
			effects.refresh(index);

		// Example: width 200 and position.x 10 give xx = 10 - 100 = -90. After the move to the
		// centre and the rotation, the origin shifts by this amount.
		final int xx = this.position.x - (int) Math.round(getWidth() * 0.5);
		final int yy = this.position.y - (int) Math.round(getHeight() * 0.5);

		g2d.translate(getCenterX(), getCenterY());

		if (getRotation() != 0)
			g2d.rotate(getAngle());

		g2d.translate(xx, yy);

		Composite old = null;

		// The composite is only replaced when alpha is below full, and old is restored afterwards.
		if (alpha != 1.0)
		{
			old = g2d.getComposite();
			g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		}

		synchronized (children)
		{
			for (final Object child2 : children)
			{
				final ZoomableItem child = (ZoomableItem) child2;
				child.paint(g2d, index);
			}
		}

		if (old != null)
			g2d.setComposite(old);

		// The transforms are undone in reverse order, so g2d leaves this method as it came in.
		g2d.translate(-xx, -yy);

		if (getRotation() != 0)
			g2d.rotate(-getAngle());

		g2d.translate(-getCenterX(), -getCenterY());
	}

	@Override
	public void refresh(final int index)
	{
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.refresh(index);
		}
	}

	@Override
	public void clearHandles()
	{
		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.clearHandles();
		}
	}

	@Override
	public final void setZoom(final double theZoom)
	{
		// This earlier value is compared with the new zoom to decide whether update runs; children
		// get the zoom either way.
		final double old = getAngle2();
		super.setZoom(theZoom);

		for (final Object child2 : children)
		{
			final ZoomableItem child = (ZoomableItem) child2;
			child.setZoom(theZoom);
		}

		if (old != theZoom)
			update();
	}

	public final void setVisible(final boolean flag)
	{
		// Changing visibility calls no update; paint simply returns early while the flag is false.
		visible = flag;
	}

	// Find

	public final ZoomableItem findChildAt(final int x, final int y, final Class type)
	{
		if (this.children == null)
			return null;

		// For layers, go from top on down (reverse order)

		for (int n = this.children.size() - 1; n >= 0; --n)
		{
			// The last child in the list is painted last and so lies on top, which is why it is
			// checked first.
			final ZoomableItem child = (ZoomableItem) this.children.get(n);

			ZoomableItem found;
			if (LayerContainer.class.isInstance(child))
			{
				final LayerContainer group = (LayerContainer) child;
				// For containers only their own search counts; the container's area and type are
				// not tested.
				found = group.findChildAt(x, y, type);
				if (found != null)
					return found;
			}
			else if (child.containsPoint(x, y) && type.isInstance(child))
				return child;
		}

		return null;
	}

	@Override
	public final Shape getZoomedShape()
	{
		// The rectangle has the layer's size and is centred on getCenterX and getCenterY.
		return new Rectangle2D.Double(getCenterX() - getWidth() / 2, getCenterY() - getHeight() / 2, getWidth(), getHeight());
	}

	/**
	 * Resizes to the given canvas size through resizeWidth and resizeHeight, so an auto-centred
	 * layer also moves to the middle of it.
	 */
	public final void setSize(final int width, final int height)
	{
		// Width is resized before height.
		resizeWidth(width);
		resizeHeight(height);
	}

	public final int getY2()
	{
		return this.position.y;
	}

	public final int getX2()
	{
		return this.position.x;
	}

	@Override
	public void resizeWidth(final double width)
	{
		// Example: width 800 moves an auto-centred layer to x 400.
		if (autoCenter)
			this.moveX(Math.round(width * 0.5));

		for (final Object item2 : children)
		{
			final ZoomableItem item = (ZoomableItem) item2;

			// Only child layers that are themselves auto-centred get the new width; other children
			// are not resized here.
			if (LayerBase.class.isInstance(item))
			{
				final LayerBase layer = (LayerBase) item;
				if (layer.autoCenter)
					layer.resizeWidth(width);
			}
		}

		super.resizeWidth(width);
	}

	@Override
	public void resizeHeight(final double height)
	{
		if (autoCenter)
			this.moveY(Math.round(height * 0.5));

		for (final Object item2 : children)
		{
			final ZoomableItem item = (ZoomableItem) item2;

			if (LayerBase.class.isInstance(item))
			{
				final LayerBase layer = (LayerBase) item;
				if (layer.autoCenter)
					layer.resizeHeight(height);
			}
		}
		super.resizeHeight(height);
	}

	@Override
	public final String toString()
	{
		// Returns null if setName was never called.
		return this.name;
	}
}
