package de.ixvadex.product;

/**
 * A program version; toString gives its text, e.g. "2.0.1".
 */
public interface Version {

	/**
	 * True if this version comes before the other one.
	 */
	boolean isOlderThan(Version other);
}
