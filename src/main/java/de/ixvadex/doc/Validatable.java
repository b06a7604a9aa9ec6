package de.ixvadex.doc;

/**
 * Implemented by objects that can report whether they are in a valid state.
 */
public interface Validatable {

	boolean isValid();

}
