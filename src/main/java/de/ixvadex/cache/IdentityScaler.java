/*
 * Scaling stage that passes the parent's image through unchanged while still using the inherited
 * cache.
 */
package de.ixvadex.cache;

public final class IdentityScaler extends ScalingSource {
	public final CachedImage scaleImage(CachedImage orig, int flags) {
		return orig;
	}
}
