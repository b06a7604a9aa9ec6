package de.ixvadex.canvas.items;

import de.ixvadex.basic.ImageUtil;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.SizedElement;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * A handle of a {@link SelectionFrame} used to move, resize
 * or rotate the selected element.
 */

public class ResizeHandle extends SizedElement
{
	/**
	 * The kind selects the behaviour: "p" moves the element, "c_" resizes from a corner, "s"
	 * resizes from a side and "r" rotates. Every "c_" kind shares the image "c".
	 */
	public ResizeHandle(double x, double y, double radians, String kind, SelectionFrame path, String resPrefix, String extension, int snapAngle) {
		
		this.kind = kind;
		
		/* Save the path so we can take out data later */
		this.path = path;
		
		/* Get the element used for the path and set the coordinates as well */
		this.parent = path.getElement(); 
		setGeometry(x, y, 0, 0, radians);
		
		/* Save details which will give us the path to the icon when loaded */
		this.extension = extension;
		if(kind.contains("c_"))
			this.imageName = resPrefix + "c";
		else
			this.imageName = resPrefix + kind;

		/* Save the step used to snap the rotation */
		this.gridSize = snapAngle;
		
		loadImages();
	}

	/* Handles can't be positioned this way */
	@Override
	public final void setPosition(double x, double y)
	{
		// Any attempt to set this position always throws.
		throw new NullPointerException("hs ff");
	}

	/**
	 * Both image files must load, because the handle's size is taken from the normal image.
	 */
	final void loadImages()
	{
		/* Load the two handle images */
		image = ImageUtil.loadCached(imageName + "." + extension);
		hoverImage = ImageUtil.loadCached(imageName + "_h" + "." + extension);

		/* Take out the information needed later */
		imageWidth = image.getWidth();
		imageHeight = image.getHeight();
		loaded = true;
	}

	/**
	 * Snaps to the given point when the distance is under 20. For example, 95 snaps to 100, but 75
	 * stays 75.
	 */
	protected static double snapValue(double value, double point)
	{
		double dif = Math.abs(point - value);

		/* If we're close enough to the axis we snap with it */
		if(dif < 20)
			value = point;
		return value;
	}

	/**
	 * Snaps the position to the grid, if there is one, and applies
	 * it according to the kind of this handle.
	 * @param pos The position to snap with
	 */
	
	protected void snap(Point2D.Double pos)
	{
		Point2D.Double target;
		
		if(host != null && host.isSnap())
		{
			if(isCorner())
			{
				/* Snap the edges of the element, keeping its size */
				Rectangle2D bounds = path.getOutline().getBounds2D();
				double halfW, halfH;
				double snap1, snap2, dif1, dif2;
				
				// Snaps whichever edge lies closer to the grid and moves the center so the size
				// stays the same.
				halfW = bounds.getWidth() * .5;
				snap1 = host.snapToGrid(pos.x - halfW);
				dif1 = Math.abs(snap1 - pos.x + halfW);
				
				/* Do the same at the right side of the element */
				snap2 = host.snapToGrid(pos.x + halfW);
				dif2 = Math.abs(snap2 - pos.x - halfW);
				
				/* We snap to the left or the right based on which one's closer */
				if(dif2 < dif1)
					pos.x = snap2 - halfW;
				else
					pos.x = snap1 + halfW;
				
				/* Do the same on the y axis */
				halfH = bounds.getHeight() * .5;
				snap1 = host.snapToGrid(pos.y - halfH);
				dif1 = Math.abs(snap1 - pos.y + halfH);
				snap2 = host.snapToGrid(pos.y + halfH);
				dif2 = Math.abs(snap2 - pos.y - halfH);
				if(dif2 < dif1)
					pos.y = snap2 - halfH;
				else
					pos.y = snap1 + halfH;
				
				target = pos;
			}
			else
			{
				/* Snap to the grid */
				if(!isRotate() && !isCorner())
				{
					pos.x = host.snapToGrid(pos.x);
					pos.y = host.snapToGrid(pos.y);
				}
				
				// Projects the target point onto the line through this handle and its partner.
				// Horizontal and vertical lines are handled separately, so the slope below is
				// never zero or infinite.
				if(isCurve())
				{
					/* Keep the position on the line through this handle
					 * and its partner */
					Point2D.Double a = getCenter();
					Point2D.Double b = getPartner().getCenter();
					
					if(a.x == b.x)
						target = new Point2D.Double(a.x, pos.y);
					else if(a.y == b.y)
						target = new Point2D.Double(pos.x, a.y);
					else
					{
						double dy = b.y - a.y;
						double dx = b.x - a.x;
						double slope = dy == 0.0 ? 0.0 : dx == 0.0 ? Double.POSITIVE_INFINITY : dy / dx;
						double offset = a.y - slope * a.x;
						
						/* The points on the line with the same y and the same x */
						Point2D.Double sameY = new Point2D.Double((pos.y - offset) / slope, pos.y);
						Point2D.Double sameX = new Point2D.Double(pos.x, slope * pos.x + offset);
						
						// Takes whichever projection lies closer to this handle.
						target = sameY.distance(a) < sameX.distance(a) ? sameY : sameX;
					}
				}
				else
					target = pos;
			}
		}
		else
			target = pos;
		
		if(isCorner())
		{
			parent.setCenter(target);
			return;
		}
		
		if(isCurve())
		{
			resizeCorner(target);
			return;
		}
		
		if(isSide())
		{
			resizeSide(target);
			return;
		}
		
		if(isRotate())
			rotateBy(target);
	}

	public final boolean isCorner()
    {
		return kind.equals("p");
    }

	protected final boolean isRotate()
    {
		return kind.startsWith("r");
    }

	protected final boolean isCurve()
    {
		return kind.startsWith("c_");
    }

	protected final boolean isSide()
    {
		return kind.startsWith("s");
    }

	/**
	 * Returns the handle on the opposite side, or null for kinds that have no partner.
	 */
	private ResizeHandle getPartner()
	{
		ResizeHandle partner = null;
		
		if(kind.equals("sb"))
			partner = path.sideTop;
		else if(kind.equals("sl"))
			partner = path.sideRight;
		else if(kind.equals("st"))
			partner = path.sideBottom;
		else if(kind.equals("sr"))
			partner = path.sideLeft;
		else if(kind.equals("c_br"))
			partner = path.cornerTopLeft;
		else if(kind.equals("c_bl"))
			partner = path.cornerTopRight;
		else if(kind.equals("c_tl"))
			partner = path.cornerBottomRight;
		else if(kind.equals("c_tr"))
			partner = path.cornerBottomLeft;
		return partner;
	}
	
	/**
	 * Resize a side, keeping the direction from the partner handle.
	 * @param pos Position to align the element of
	 */
	
	protected final void resizeSide(Point2D.Double pos)
	{
		ResizeHandle partner = getPartner();
		Point2D.Double center = partner.getCenter();
		boolean horizontal = true;
		final double safeMinLength = 50.0;
		
		/* The top and bottom sides change the height */
		if(kind.equals("sb") || kind.equals("st"))
			horizontal = false;
		
		Point2D.Double mid = getCenter();
		
		/* The current difference to the partner */
		double dX = mid.getX() - center.getX(); 
		double dY = mid.getY() - center.getY(); 
		
		/* The difference between the partner and the new position */
		double dx = center.getX() - pos.x;
		double dy = center.getY() - pos.y;
		
		/* Base the result on what's dragged away */
		double mW = 1.0;
		double mH = 1.0;
		
		if(dX < 0)
			mW = -1;
			
		if(dY < 0)
			mH = -1;

		double length;
		double rX, rY;
		
		// On a diagonal axis, the drag distance is split into parts that follow the partner's
		// direction. For example, with a = 1 and a drag of (3, 4), u = f is about 3.54 and the
		// length is 5.
		if(dX != 0 && dY != 0 && dx != 0 && dy != 0)
		{
			/* Base on the rate between the handle and its partner */
			double a = dY / dX;
			if(a < 0)
				a = -a;

			double u = Math.sqrt((dx * dx + dy * dy) / (a * a + 1));
			double f = u * a;
			
			length = Math.sqrt(u * u + f * f);
			rX = center.getX() + mW * u / 2.0;
			rY = center.getY() + mH * f / 2.0;
		}
		else if(dX == 0)
		{
			/* We're dealing with a vertical axis here */
			rX = parent.getCenterX();
			if(dy < 0)
			{
				length = -dy;
				rY = center.getY() - mH * dy / 2.0;
			}
			else
			{
				length = dy;
				rY = center.getY() + mH * dy / 2.0;
			}
		}
		else
		{
			// A side with no offset from its partner on either axis cannot be resized, so the
			// method returns.
			if(dY != 0)
				return;
			
			/* We're dealing with a horizontal axis here */
			rY = parent.getCenterY();
			if(dx < 0)
			{
				length = -dx;
				rX = center.getX() - mW * dx / 2.0;
			}
			else
			{
				length = dx;
				rX = center.getX() + mW * dx / 2.0;
			}
		}
		
		if(horizontal)
			parent.setWidth(Math.max(safeMinLength, length));
		else
			parent.setHeight(Math.max(safeMinLength, length));
			
		parent.setPosition(rX, rY);
	}

	/**
	 * Sets the rotation value based on the currently dragged position,
	 * snapped to the rotation step.
	 * @param pos Current mouse position
	 */
	
	protected final void rotateBy(Point2D.Double pos)
	{
		/* Take out the internal data we already have organized */
		double dx = pos.x - this.parent.getCenterX();
		double dy = pos.y - this.parent.getCenterY();
		double h = this.parent.getHeight();
		double w = this.parent.getWidth2();

		/* The angle of the diagonal of the element */
		double distH = Math.asin(h / Math.sqrt(h * h + w * w)) * 180.0 / Math.PI;
		double safePathOO, angle, originalRotation;

		/* The angle of the position around the center */
		if(dx != 0)
			safePathOO = Math.atan(dy / dx) * 180.0 / Math.PI;
		else if(dx == 0 && dy < 0)
			safePathOO = 90;
		else if(dx == 0 && dy > 0)
			safePathOO = 270;
		else if(dx < 0 && dy == 0)
			safePathOO = 180;
		else
			safePathOO = 0;
		
		if(dx > 0 && dy < 0)
			angle = 360 - safePathOO;
		else if(dx > 0 && dy > 0)
			angle = 360 - safePathOO;
		else
			angle = 180 - safePathOO;

		// Each rotate kind sits at a different corner, so its own diagonal offset is removed. Any
		// other kind returns without rotating.
		if(kind.equals("rtr"))
			originalRotation = angle - distH;
		else if(kind.equals("rbr"))
			originalRotation = distH - (360 - angle);
		else if(kind.equals("rbl"))
			originalRotation = angle - 180 - distH;
		else if(kind.equals("rtl"))
			originalRotation = angle - 180 + distH;
		else
			return;
		
		/* Keep the rotation within 0 and 360 */
		if(originalRotation < 0)
			originalRotation += 360;
		else if(originalRotation > 360)
			originalRotation -= 360;
			
		/* Snap to the rotation step */
		final int snapStep = gridSize;
		double snapRelation = Math.round(originalRotation / snapStep) * snapStep;

		parent.setRotation(snapRelation);
	}
	
	/**
	 * Resizes the element by a corner handle, keeping the ratio
	 * between its height and width.
	 * @param pos The position to make the corner reach.
	 */
	
	protected final void resizeCorner(Point2D.Double pos)
	{
		ResizeHandle partner = getPartner();
		
		if(partner == null)
			return;
		
		Point2D.Double center = partner.getCenter();
		Point2D.Double mid = getCenter();

		/* The current difference to the partner */
		double dX = mid.getX() - center.getX(); 
		double dY = mid.getY() - center.getY(); 
		
		/* The difference between the partner and the new position */
		double dx = center.getX() - pos.x;
		double dy = center.getY() - pos.y;
		
		/* Base the result on what's dragged away */
		double mW = 1.0;
		double mH = 1.0;
		
		if(dX < 0)
			mW = -1;
			
		if(dY < 0)
			mH = -1;
		
		double ratio = parent.getHeight() / parent.getWidth2();
		double width, height;
		double rX, rY;
		
		if(dX != 0 && dY != 0 && dx != 0 && dy != 0)
		{
			/* Use the same logic as in side resizing */
			double a = dY / dX;
			if(a < 0)
				a = -a;
			
			double u = Math.sqrt((dx * dx + dy * dy) / (a * a + 1.0));
			double f = u * a;
			
			// The drag distance is the diagonal, so the width is the diagonal divided by the
			// square root of (1 + ratio squared). For example, a diagonal of 5 with a ratio of
			// 0.75 gives a width of 4 and a height of 3.
			width = Math.sqrt((u * u + f * f) / (1.0 + ratio * ratio));
			height = width * ratio;
			rX = center.getX() + mW * u / 2.0;
			rY = center.getY() + mH * f / 2.0;
		}
		else if(dX == 0 && dy != 0)
		{
			rX = parent.getCenterX();
			if(dy < 0)
				dy = -dy;
			rY = center.getY() + mH * dy / 2.0;
			
			width = dy / Math.sqrt(2.0);
			height = width * ratio;
		}
		else
		{
			// Returns without resizing if there is no usable offset on either axis.
			if(dY != 0 || dx == 0)
				return;
			
			rY = parent.getCenterY();
			if(dx < 0)
				dx = -dx;
			rX = center.getX() + mW * dx / 2.0;
			
			width = dx / Math.sqrt(2.0);
			height = width * ratio;
		}
		
		parent.setGeometry(rX, rY, Math.max(50, width), Math.max(50, height), parent.getRotation());
	}

	/**
	 * An inactive handle is not painted.
	 */
	public final void setActive(boolean active)
	{
		this.active = active;
	}
	
	public final boolean setConstrained(boolean useConstraint)
	{
		return constrained = useConstraint;
	}

	public final boolean isConstrained() {
		return constrained;
	}

	public final boolean setLocked(boolean locked)
    {
    	return this.locked = locked;
    }

    public final boolean isLocked() {
    	return locked;
   	}

    @Override
	public final ScaledElement createRenderer(Measurable measurable)
    {
    	return new ImageItem(this, this, measurable);
    }

    /**
     * The handle's size is the size of its loaded image, not its bounds.
     */
    @Override
	public double getWidth2()
    {
    	return imageWidth;
    }
    
    @Override
	public double getHeight()
    {
    	return imageHeight;
    }	

	public final String getKind() {
		return null;
	}
	
	GridModel host;
	
    protected BufferedImage image, hoverImage;
    
    protected final SelectionFrame path;
    protected final Bounds parent;
    
    double dragOffsetX = 0;
    double dragOffsetY = 0;
    
    protected int column = 0, row = 0;
    
    private double imageHeight;
    private double imageWidth;
    private String imageName;
	private String extension;
	private int gridSize;
    private final String kind;
    
    boolean loaded = false;
    boolean active = true;
    private boolean constrained = false; 
    private boolean locked = false;
}
