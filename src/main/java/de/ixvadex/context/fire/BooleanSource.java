package de.ixvadex.context.fire;

/**
 * A command with an on/off state, for check boxes and toggle buttons.
 */
public interface BooleanSource extends TypedContext {

	/**
	 * Narrows the Object value to Boolean. A null result cannot be unboxed directly.
	 */
	Boolean isCurrentPage();

}
