/*
 * Reports the source size scaled down uniformly so that its area stays within targetArea. It never
 * scales up, and a targetArea of 0 leaves the size unscaled.
 */
package de.ixvadex.doc.shapes;

import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.cache.ScalingSource;
import de.ixvadex.geometry.GeometryBase;

public final class FitScale extends GeometryBase
{
	private final ScalingSource	source;
	private final int			targetArea;

	public FitScale(ScalingSource p_source, int p_targetArea,
			final PictureContent p_owner)
	{
		source = p_source;
		targetArea = p_targetArea;
	}

	@Override
	public final double getWidth()
	{
		return source.getWidth() * computeScale();
	}

	@Override
	public final double getHeight()
	{
		return source.getHeight() * computeScale();
	}

	private double computeScale()
	{
		if (targetArea == 0)
		{
			return 1.0;
		}
		// shrink so that the scaled area does not exceed the target area
		final double sizeRatio = (double) targetArea
				/ (source.getWidth() * source.getHeight());

		// For a 400 x 300 source (area 120000) and a target of 30000, the ratio is 0.25 and its
		// square root 0.5, giving 200 x 150. A zero source area gives an infinite ratio, which is
		// capped at 1.0.
		return Math.min(1.0, Math.sqrt(sizeRatio));
	}

}
