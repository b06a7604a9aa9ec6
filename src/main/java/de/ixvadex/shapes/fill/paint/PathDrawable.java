package de.ixvadex.shapes.fill.paint;

import de.ixvadex.geometry.Bounds;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

public final class PathDrawable extends ScaledElement
{
	public PathDrawable(Bounds element, Measurable measurable)
	{
		super(element, measurable);
	}

	/**
	 * Fills are drawn only once the path is closed and before the strokes, so the outlines lie on
	 * top. The composite is restored after every fill.
	 */
	@Override
	public final void paint(Graphics2D g2d, int mode)
	{
		Shape path;
		
		/* Get the shape to paint: the path itself, zoomed as the points were (see hitTest) */
		path = AffineTransform.getScaleInstance(zoom, zoom).createTransformedShape(getPathShape().getOutline());
		if(getPathShape().isClosed()) {
    		Composite oldComposite;
    		
    		/* Save the old composite so we can restore it later */
    		oldComposite = g2d.getComposite();
    		for(Iterator i = getPathShape().getFills().iterator();i.hasNext();) {
    			Composite newComposite;
    			PaintSource brush;
    			
    			brush = (PaintSource) i.next();
    			newComposite = brush.getComposite();
    			if(newComposite != null)
    				g2d.setComposite(newComposite);
    			
    	        /* We manipulate the graphics brush and paint our object now */
    	        g2d.setPaint(brush.getPaint());
    	        g2d.fill(path);
        		
        		g2d.setComposite(oldComposite);
       	    }
		}
		
		// Every entry in the strokes list must be a StrokePaint, or this cast fails.
		for(Iterator i = getPathShape().getStrokes().iterator();i.hasNext();) {
			StrokePaint brush;
			
			brush = (StrokePaint) i.next();
			/* Get the stroke (paint brush) and its paint and we use it */
	        g2d.setStroke(brush.getStroke());
	        g2d.setPaint(brush.getPaint());
	        g2d.draw(path);
		}
	}	
    		
	/**
	 * Ignores the element and mode and only asks the measurable to recompute.
	 */
	public final void onEvent(Bounds element, int mode) {
		
		/* The boundaries may have been updated */
		getBounds2().update();
	}

	public final void clearHandles() {
	}

	public final void refresh(int flags) {
	}

	/**
	 * Converts view coordinates to model coordinates by dividing by the zoom, then adds the point
	 * to the path. The result is true only if a new point was actually appended.
	 */
	public final boolean hitTest(double x, double y) {
    	x /= zoom;
    	y /= zoom;
    	
        return getPathShape().lineTo(x, y);
    }

	public final PathShape getPathShape() {
		return (PathShape) getElement();
	}

	@Override
	public final Bounds getElement() {
		return (PathShape) super.getElement();
	}
}
