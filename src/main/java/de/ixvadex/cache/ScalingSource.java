/*
 * Base for stages that derive an image from the parent's image and cache the result. getImage
 * checks the cache first; on a miss it fetches, scales and stores under this object's lock.
 */
package de.ixvadex.cache;

public abstract class ScalingSource extends CachingSource {

	public CachedImage getImage(int flags) {
		CachedImage cached = loadCached(flags);
		if(cached!=null)
			return cached;
		
		// The second cache check inside the lock means that concurrent misses do the scaling only
		// once.
		synchronized (this) {
			cached = loadCached(flags);
			if (cached != null)
				return cached;
			CachedImage orig = fetchImage(flags);
			CachedImage scaled = scaleImage(orig, flags);
			storeCached(scaled, flags);
			return scaled;
		}
	}

	public abstract CachedImage scaleImage(CachedImage orig, int flags);
}
