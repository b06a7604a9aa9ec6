package de.ixvadex.runtime;

/**
 * Told when the program is to end, or to restart after an update.
 */
public interface ExitListener {

	/**
	 * @param killApp end the Java process
	 * @param recompile start the program again (after an update)
	 * @return false when the exit is refused
	 */
	boolean onExit(boolean killApp, boolean recompile);
}
