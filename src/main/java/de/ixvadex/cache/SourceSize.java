package de.ixvadex.cache;

import de.ixvadex.geometry.GeometryBase;

/**
 * The size of an image source as bounds: width and height are read from the source on every call.
 */
final class SourceSize extends GeometryBase {
	/**
	 * The source is held by reference, so the size follows any change to the source.
	 */
	private final PhotoSource source;

	SourceSize(PhotoSource source) {
		this.source = source;
	}

	@Override
	public final double getWidth() {
		return source.getWidth();
	}

	@Override
	public final double getHeight() {
		return source.getHeight();
	}
}
