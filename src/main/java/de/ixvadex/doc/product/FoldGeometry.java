/*
 * Gives the bounds of the whole spread, both outer pages plus the spine, centred on the spread's
 * midpoint with no rotation. Each value is read from the format on every call, so the bounds
 * follow later fold or spine changes.
 */
package de.ixvadex.doc.product;

import de.ixvadex.geometry.GeometryBase;

final class FoldGeometry extends GeometryBase
{
	private Format format;
	
	
	FoldGeometry(Format format)
	{
		super();
		
		this.format = format;
	}
	

	@Override
	public final double getOriginX()
	{
		return this.format.getTotalWidth() * 0.5;
	}

	
	@Override
	public final double getOriginY()
	{
		return this.format.getOuterHeight() * 0.5;
	}
	

	@Override
	public final double getExtent()
	{
		return this.format.getTotalWidth();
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
