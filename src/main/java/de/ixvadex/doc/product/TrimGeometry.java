package de.ixvadex.doc.product;

import de.ixvadex.geometry.GeometryBase;

/**
 * Gives the bounds of the right-hand outer page, whose centre lies half a page width in from the
 * spread's right edge. Example: a total of 550 and an outer width of 225 give an origin of 437.5.
 */
final class TrimGeometry extends GeometryBase
{
	private Format format;


	TrimGeometry(Format format)
	{
		super();

		this.format = format;
	}


	@Override
	public final double getOriginX()
	{
		return this.format.getTotalWidth() - this.format.getOuterWidth() * 0.5;
	}


	@Override
	public final double getOriginY()
	{
		return this.format.getOuterHeight() * 0.5;
	}

	
	@Override
	public final double getExtent()
	{
		return this.format.getOuterWidth();
	}


	@Override
	public final double getSize()
	{
		return this.format.getOuterHeight();
	}


	@Override
	public final double getAngle()
	{
		return 0;
	}
}
