/*
 * Puts an optional cache in front of a parent source. loadCached and storeCached use the cache
 * only for flag values that isCacheable accepts. Width and height come from the cache when one is
 * set, and otherwise from the parent. Flush and dispose reach the cache before the inherited
 * listener handling runs.
 */
package de.ixvadex.cache;

public abstract class CachingSource extends ParentHolder implements
		CacheLink {
	/**
	 * -1 marks a size that is not yet known.
	 */
	private int cachedWidth = -1, cachedHeight = -1;
	private Cache cache = null;
	public final CachedImage loadCached(int flags) {
		if (cache == null) {
			return null;
		}
		if (!isCacheable(flags))
			return null;
		return cache.getImage(flags);
	}

	public final void storeCached(CachedImage scaled, int flags) {
		if (cache == null)
			return;
		if (!isCacheable(flags))
			return;
		cache.cacheImage(scaled);
	}

	public int getHeight() {
		// The cache's size is read again on every call. When the cache reports -1, as an empty
		// MemoryPhoto does, the parent's size is used and kept.
		if(cache!=null)
			cachedHeight=cache.getHeight();
		if (cachedHeight == -1) {
			cachedHeight = getParent().getHeight();
		}
		return cachedHeight;
	}

	public int getWidth() {
		if(cache!=null)
			cachedWidth=cache.getWidth();
		if (cachedWidth == -1) {
			cachedWidth = getParent().getWidth();
		}
		return cachedWidth;
	}

	/**
	 * Subclasses may override this to change which requests use the cache.
	 */
	protected boolean isCacheable(int flags) {
		// cacheable only with 0x10000 set and neither 0x8000 nor the thumbnail flag 0x4000
		if ((flags & 0x8000) != 0)
			return false;
		if ((flags & 0x10000) == 0)
			return false;
		if ((flags & 0x4000) != 0)
			return false;
		return true;
	}

	public void flush() {
		if (cache != null)
			cache.clearCache();
		super.flush();
	}

	public void dispose() {
		if (cache != null)
			cache.dispose();
		super.dispose();
	}

	public final void setCache(Cache cache) {
		this.cache = cache;
	}
}
