/*
 * Gives the spine strip's bounds. The strip is centred on the spread's midpoint, as wide as the
 * spine and as high as a page, so while folding is off its width is 0.
 */
package de.ixvadex.doc.product;

import de.ixvadex.geometry.GeometryBase;

final class SpineGeometry extends GeometryBase
{
	private Format format;
	
	
	SpineGeometry(Format format)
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
		return this.format.getSpineWidth();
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
