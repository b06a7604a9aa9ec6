package de.ixvadex.doc.product;

import de.ixvadex.geometry.GeometryBase;

/**
 * Gives the bounds of the left-hand outer page, centred half a page width from the spread's left
 * edge. The page size is read from the format on every call.
 */
final class WidthGeometry extends GeometryBase
{
	private Format format;


	WidthGeometry(Format format)
	{
		super();

		this.format = format;
	}


	@Override
	public final double getOriginX()
	{
		return this.format.getOuterWidth() * 0.5;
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
