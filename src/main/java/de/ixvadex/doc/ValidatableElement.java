package de.ixvadex.doc;

/**
 * Marker for document elements that can be validated.
 */
public interface ValidatableElement extends Validatable {

}
