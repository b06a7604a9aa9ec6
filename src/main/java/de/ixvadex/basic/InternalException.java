/*
 * Checked exception, usable only inside its package, carrying a message.
 */
package de.ixvadex.basic;

/**
 * Common Exception
 */
 final class InternalException extends Exception {

	InternalException(String string) {
		super(string);
	}

}
