package de.ixvadex.CreativCenter.app.redeye;

import de.ixvadex.CreativCenter.app.ui.canvas.ViewHost;
import de.ixvadex.framework.mvc.positions.PositionListener;
import de.ixvadex.render.layer.ChildLayer;
import de.ixvadex.shapes.fill.paint.PaintHolder;
import de.ixvadex.shapes.fill.paint.PathDrawable;
import de.ixvadex.shapes.fill.paint.PathShape;
import de.ixvadex.shapes.fill.paint.StrokePaint;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;

/**
 * Draws the outlines of the eyes with the mouse: the first press starts the path on the hover
 * layer, each further press goes on with the same path around the next eye, dragging adds points,
 * releasing closes it. The path, with every eye marked, is the red-eye mask.
 * Coordinates arrive relative to the centre of the layer (see RedEyeRenderer.paint).
 */
public final class PathDrawTool implements PositionListener
{
	/**
	 * One shared stroke, 1 pixel wide, for the white outline of every path.
	 */
	private static final BasicStroke outline = new BasicStroke(1f);

	private final ViewHost host;
	private final ChildLayer layer;

	/**
	 * The path of all outlines drawn; null before the first press.
	 */
	private PathShape path;
	private PathDrawable drawable;

	/**
	 * True from a press until its release.
	 */
	private boolean drawing;

	public PathDrawTool(final ViewHost host, final ChildLayer layer)
	{
		this.host = host;
		this.layer = layer;
	}

	/**
	 * @return the path of all outlines, closed once the mouse was first released; null if none was
	 *         drawn
	 */
	public final PathShape getGraphicalPath()
	{
		return this.path;
	}

	/**
	 * Pressed: the first press starts the path, a further one goes on with it (PathShape keeps
	 * every outline in its one path, as PathXml saves it).
	 */
	public final void setCell(final int x, final int y)
	{
		if (this.path == null)
		{
			final PathShape shape = new PathShape();
			shape.addStroke(new StrokePaint(outline, Color.white));
			final PaintHolder fill = new PaintHolder(Color.red);
			// The red fill is 30 % opaque, so the picture stays visible under the marked eye.
			fill.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));
			shape.addFill(fill);

			// Anything left on the hover layer is removed, so the layer shows only the new path.
			this.layer.clearChildren();
			this.drawable = (PathDrawable) shape.createItem(this.layer);
			this.layer.addChild(this.drawable);
			this.path = shape;
		}
		// This flag is set on every press, so a later release closes whichever outline is being
		// drawn.
		this.drawing = true;

		// The press point also goes into the path, so an outline starts where the mouse went down.
		this.drawable.hitTest(x, y);
		this.host.requestRefresh();
	}

	/**
	 * Released: the outline is closed.
	 */
	public final void setRow(final int x, final int y)
	{
		// A release without a press is ignored; drawing is only true after setCell, so path and
		// drawable are already set here.
		if (!this.drawing)
			return;
		this.drawing = false;
		this.drawable.hitTest(x, y);
		this.path.closePath();
		this.host.requestRefresh();
	}

	/**
	 * Dragged: the point is added to the outline being drawn.
	 */
	public final void setColumn(final int x, final int y)
	{
		if (!this.drawing)
			return;
		// A repaint is only requested when hitTest returns true.
		if (this.drawable.hitTest(x, y))
			this.host.requestRefresh();
	}

	/**
	 * The remaining position events play no part in drawing.
	 */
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
