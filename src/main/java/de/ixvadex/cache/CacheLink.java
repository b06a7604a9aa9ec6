/*
 * Marker for a parent-aware stage in a source chain; it adds no members.
 */
package de.ixvadex.cache;

public interface CacheLink extends ParentAware  {
	
}
