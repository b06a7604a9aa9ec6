package de.ixvadex.context.fire;

/**
 * A command that also exposes a value (its state) for a widget.
 */
public interface TypedContext extends ManagedContext {

	/**
	 * @return the current value
	 */
	Object isCurrentPage();

}
