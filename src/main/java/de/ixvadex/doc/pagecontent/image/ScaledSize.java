/*
 * Sizes a ScaledImageElement as computeScale times the picture's pixel dimension times the
 * element's zoom, rounded to whole units; e.g. a scale of 0.05, 4000 pixels and zoom 2 give a
 * width of 400.
 */
package de.ixvadex.doc.pagecontent.image;

import de.ixvadex.geometry.GeometryBase;

final class ScaledSize extends GeometryBase {
	private ScaledImageElement picture;

	ScaledSize(ScaledImageElement picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final double getScaledWidth() {
		return (int) Math.round(this.picture.page.computeScale()
				* this.picture.page.getPixelWidth() * this.picture.zoom);
	}

	@Override
	public final double getScaledHeight() {
		return (int) Math.round(this.picture.page.computeScale()
				* this.picture.page.getPixelHeight() * this.picture.zoom);
	}
}
