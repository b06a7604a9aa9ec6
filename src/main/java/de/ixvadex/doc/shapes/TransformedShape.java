/*
 * Shape whose offset, size and rotation, measured against a Photo's size, define an
 * AffineTransform for drawing that photo. The XML constructor enables the transform and the
 * Photo-only constructor leaves it disabled. The copy constructor keeps both the size source and
 * the flag. getTransform returns the identity when the transform is disabled or when the shape
 * matches the photo exactly.
 */
package de.ixvadex.doc.shapes;

import de.ixvadex.cache.Photo;
import de.ixvadex.geometry.Bounds;
import de.ixvadex.geometry.ShapeBase;
import de.ixvadex.canvas.items.Measurable;
import de.ixvadex.canvas.items.ScaledElement;

import java.awt.geom.AffineTransform;

import org.w3c.dom.Node;

public final class TransformedShape extends ShapeBase
{

	private boolean	transformEnabled	= false;
	private final Photo sizeSource;

	public TransformedShape(final Node p_node, final Photo p_sizeSource)
	{
		super(p_node);
		sizeSource = p_sizeSource;
		transformEnabled = true;
	}

	public TransformedShape(final Photo p_sizeSource)
	{
		super();
		sizeSource = p_sizeSource;
	}

	public TransformedShape(final TransformedShape p_source)
	{
		super(p_source);
		sizeSource = p_source.sizeSource;
		transformEnabled = p_source.transformEnabled;
	}

	public final AffineTransform getTransform()
	{
		// A photo point is first shifted by minus (half the photo size plus x3, y3), then rotated,
		// then shifted by half the shape size, with each shift rounded. For example, a photo of
		// 100 x 50 and a shape of 100 x 50 at (10, 0) with no rotation gives a net shift of (-10,
		// 0).
		final AffineTransform result = new AffineTransform();
		if (!transformEnabled)
		{
			return result;
		}
		if (isIdentityTransform())
		{
			return result;
		}
		/*
		 * set geometry focus point as coordinate origin
		 */
		result.translate(
				(int) Math.round(this.getWidth() * 0.5),
				(int) Math.round(this.getHeight() * 0.5));

		/*
		 * apply rotation
		 */
		result.rotate(Math.toRadians(this.getRotation()));

		/*
		 * shift origin by image half-size
		 */
		result.translate(
				(int) Math.round(-(double) sizeSource.getWidth() * 0.5
						- this.getX3()),
				(int) Math.round(-(double) sizeSource.getHeight() * 0.5
						- this.getY3()));

		return result;
	}

	public final String getTagName()
	{
		return "cr";
	}

	@Override
	public final ScaledElement createRenderer(final Measurable p_context)
	{
		return new SelectionOutline(this, this, p_context);
	}

	public final boolean isIdentityTransform()
	{
		// The comparisons are exact, so any difference at all in offset, size or rotation counts
		// as transformed.
		if (this.getX3() == 0.0 && this.getY3() == 0.0
				&& this.getWidth() == sizeSource.getWidth()
				&& this.getHeight() == sizeSource.getHeight()
				&& this.getRotation() == 0.0)
		{
			return true;
		}
		return false;
	}

	public final boolean isTransformEnabled()
	{
		return transformEnabled;
	}

	public final void setTransformEnabled(final boolean p_state)
	{
		transformEnabled = p_state;
	}

	@Override
	public final Bounds copy()
	{
		return new TransformedShape(this);
	}
}
