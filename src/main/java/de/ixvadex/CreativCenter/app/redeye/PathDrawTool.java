package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.ui.canvas.ViewHost;
import de.ixvadex.b.a.b.a.positions.PositionListener;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.shapes.fill.paint.PaintHolder;
import de.ixvadex.shapes.fill.paint.PathDrawable;
import de.ixvadex.shapes.fill.paint.PathShape;
import de.ixvadex.shapes.fill.paint.StrokePaint;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

/**
 * Draws the outline of an eye with the mouse: pressing starts a new path on the hover layer,
 * dragging adds points, releasing closes it. The closed path is the red-eye mask.
 * Coordinates arrive relative to the centre of the layer (see RedEyeRenderer.paint).
 */
public final class PathDrawTool implements PositionListener
{
	private static final BasicStroke outline = new BasicStroke(1f);

	private final ViewHost host;
	private final ChildLayer layer;

	/**
	 * The path being drawn or the last one drawn; null before the first press.
	 */
	private PathShape path;
	private PathDrawable drawable;

	public PathDrawTool(final ViewHost host, final ChildLayer layer)
	{
		this.host = host;
		this.layer = layer;
	}

	/**
	 * @return the path drawn last, closed once the mouse was released; null if none was drawn
	 */
	public final PathShape getGraphicalPath()
	{
		return this.path;
	}

	/**
	 * Pressed: a new path replaces the old one.
	 */
	public final void setCell(final int x, final int y)
	{
		final PathShape shape = new PathShape();
		shape.addStroke(new StrokePaint(outline, Color.white));
		final PaintHolder fill = new PaintHolder(Color.red);
		fill.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
		shape.addFill(fill);

		this.layer.clearChildren();
		this.drawable = (PathDrawable) shape.createItem(this.layer);
		this.layer.addChild(this.drawable);
		this.path = shape;

		this.drawable.hitTest(x, y);
		this.host.requestRefresh();
	}

	/**
	 * Released: the outline is closed.
	 */
	public final void setRow(final int x, final int y)
	{
		if (this.drawable == null || this.path.isClosed())
			return;
		this.drawable.hitTest(x, y);
		this.path.closePath();
		this.host.requestRefresh();
	}

	/**
	 * Dragged: the point is added to the open outline.
	 */
	public final void setColumn(final int x, final int y)
	{
		if (this.drawable == null || this.path.isClosed())
			return;
		if (this.drawable.hitTest(x, y))
			this.host.requestRefresh();
	}

	public final void setSpan(final int x, final int y)
	{}

	public final void setStart(final int x, final int y)
	{}

	public final void setEnd(final int x, final int y)
	{}

	public final void setFocus(final int x, final int y)
	{}

	public final void setSelection(final int x, final int y)
	{}
}
