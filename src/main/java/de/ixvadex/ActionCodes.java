package de.ixvadex;

/**
 * The result codes an action finishes with; compared with ==.
 */
public enum ActionCodes {

	/** The action did its work. */
	ACTION_PERFORMED,

	/** The action failed. */
	ACTION_ERROR,

	/** The action took its work back. */
	ACTION_UNDONE,

	/** The user cancelled the action. */
	ACTION_CANCELLED,

	/** There was no action to run. */
	ACTION_NULL,

	/** Reading or writing a file failed. */
	ACTION_ERROR_IO;

}
