package de.ixvadex.cache;

/**
 * Keeps the source this node reads its images from.
 */
public abstract class ParentHolder extends ListenerHolder implements
		ParentAware {
	private Container2 parent;

	public void setParent(Container2 parent) {
		this.parent = parent;
	}
	/**
	 * Returns null without a parent.
	 */
	public final CachedImage fetchImage(int flags) {
		if (parent == null) {
			return null;
		}
		return parent.getImage(flags);
	}

	public Container2 getParent() {
		return parent;
	}
}
