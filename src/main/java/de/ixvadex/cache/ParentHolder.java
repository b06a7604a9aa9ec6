/*
 * Holds the upstream source for a chain stage. fetchImage passes requests to it and yields null
 * while no parent is set.
 */
package de.ixvadex.cache;

public abstract class ParentHolder extends ListenerHolder implements
		ParentAware {
	private ParentSource parent;

	public void setParent(ParentSource parent) {
		this.parent = parent;
	}
	public final CachedImage fetchImage(int flags) {
		if (parent == null) {
			return null;
		}
		return parent.getImage(flags);
	}

	public ParentSource getParent() {
		return parent;
	}
}
