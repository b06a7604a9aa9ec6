package de.ixvadex.cache;

/**
 * A source that child sources can attach to.
 */
public interface Container2 extends PhotoSource {
	public void addListener(ParentAware listener);
	public void removeListener(ParentAware listener);
}
