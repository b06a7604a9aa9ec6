package de.ixvadex.basic;

import java.util.HashMap;

/**
 * Memoizes the delegate. A null result is stored but never counts as a hit, so it is recomputed
 * each time.
 */
public final class CachingResolver implements Converter {


	private HashMap cache = new HashMap();
	private Converter delegate;


	public CachingResolver(final Converter delegate) {
		this.delegate = delegate;
	}


	public final Object convert(final Object key) {
		Object result = cache.get(key);
		if (result == null) {
			result = delegate.convert(key);
			cache.put(key, result);
		}
		return result;
	}

	/**
	 * Same as convert; ThemeColors looks its colours up under this name.
	 */
	public final Object resolve(final Object key) {
		return convert(key);
	}

	/**
	 * Same as convert; doc/ColorConfig looks its colours up under this name.
	 */
	public final Object get(final Object key) {
		return convert(key);
	}
}
