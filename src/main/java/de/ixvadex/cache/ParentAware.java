/*
 * Source that can be attached to a parent source from which it takes its images.
 */
package de.ixvadex.cache;

public interface ParentAware extends ParentSource{
	public void setParent(ParentSource parent);
	
}
