package de.ixvadex.shapes.fill.paint;

import de.ixvadex.canvas.elements.BlurFilter;
import de.ixvadex.canvas.elements.TemperatureTransform;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * An element consisting of a path (points connected by lines),
 * painted with its strokes and, once closed, its fills.
 */

public final class PathShape extends BlurFilter
{
    private boolean closed;
	private final GeneralPath path;
	
	/**
	 * Both lists are returned live by their getters, and a copy shares their entries.
	 */
	private final List strokes = new ArrayList();
	private final List fills = new ArrayList();

	public PathShape()
	{
		path = new GeneralPath();
	}
	
	private PathShape(GeneralPath path)
	{
		this.path = path;
	}
	
	@Override
	public final TemperatureTransform getFactory() {
		return super.getFactory();
	}

	public final void addStroke(StrokePaint point)
	{
		strokes.add(point);
	}

	public final List getStrokes() {
		return strokes;
	}
	
	public final void addFill(PaintSource source)
	{
		fills.add(source);
	}
	
	public final List getFills() {
		return fills;
	}

	/**
	 * The path is cloned so moving the copy does not move this one; the strokes and fills
	 * themselves are shared.
	 */
	@Override
	public final PathShape copy()
	{
		/* We copy the path as well as the state, strokes and fills */
		GeneralPath newPath = (GeneralPath) path.clone();
		PathShape copy = new PathShape(newPath);
		
		copy.setState(getState());
		copy.strokes.addAll(strokes);
		copy.fills.addAll(fills);
		copy.closed = closed;
		return copy;
	}

	@Override
	public final ScaledElement createRenderer(Measurable measurable) {
		return new PathDrawable(this, measurable);
	}

    /**
     * Translates the points by the difference from the current center, because the center is
     * derived from the path bounds. For example, a center at 10 moved to 15 shifts every point by
     * 5.
     */
    @Override
	public final void setCenterX(double x)
    {
    	double dx = x - getCenterX();
		path.transform(AffineTransform.getTranslateInstance(dx, 0));
    	
    	super.setCenterX(x);
    }

    @Override
	public final void setCenterY(double y)
    {
		double dy = y - getCenterY();
		path.transform(AffineTransform.getTranslateInstance(0, dy));
		super.setCenterY(y);
	}     
    
    /**
     * Position and size come from the path's bounding box, not from stored fields.
     */
    @Override
	public final double getCenterX()
    {
    	return path.getBounds2D().getCenterX();
    }

    @Override
	public final double getCenterY()
    {
       	return path.getBounds2D().getCenterY();
    }    
    
	@Override
	public final double getWidth2()
	{
		return path.getBounds2D().getWidth();
	}
	
	@Override
	public final double getHeight()
	{
		return path.getBounds2D().getHeight();
	}
	
	public final boolean isClosed()
	{
		return closed;
	}

	/**
	 * Returns true if the path has really been updated.
	 * False if it's been ignored because the point equals
	 * the current point of the path.
	 * @param x the {@code x} coordinate of the new point 
	 * @param y the {@code y} coordinate of the new point 
	 * @return true if it's really been added
	 */
	
	public final boolean lineTo(double x, double y)
	{
		/* Round the point to whole coordinates */
		float dx = Math.round(x);
		float dy = Math.round(y);
		
		Point2D point;
		
		point = path.getCurrentPoint();
		if(point == null)
		{
			path.moveTo(dx, dy);
			return true;
		}
		
		point = path.getCurrentPoint();
		if(point.getX() == dx && point.getY() == dy)
			return false;
	
		/* Let's add the point to the path we got! */
		path.lineTo(dx, dy);
		
		/* Set refresh flag */
		markDirty(14);
		return true;
	}

	public final GeneralPath getPath()
	{
		return path;
	}

	@Override
	public final Shape getOutline()
	{
		return path;
	}
	
	/**
	 * Closing happens only once, so repeated calls add no extra close segments.
	 */
	public final void closePath()
	{
		if(closed)
			return;
		
		path.closePath();
		closed = true;
		
		/* Set refresh flag */
		markDirty(14);
	}

	public final String getKind()
	{
		return "path";
	}
}
