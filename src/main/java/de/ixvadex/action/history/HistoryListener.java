package de.ixvadex.action.history;

/**
 * Hears that an action history changed: an action was recorded, undone or redone.
 */
public interface HistoryListener {

	/**
	 * Carries no details of the change, so one call covers record, undo and redo.
	 */
	void reset();

}
