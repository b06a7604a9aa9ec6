package de.ixvadex.basic;

/**
 * An abstract index source with a range check.
 */
public abstract class IndexRange implements IndexSource {
	/**
	 * The target index. The page counters (document/model/ops) give it as getStart, the page
	 * navigation positions as getPosition; each subclass overrides one of the two.
	 */
	public int getStart() {
		return getPosition();
	}

	public int getPosition() {
		return getStart();
	}

	/**
	 * test the current range of a source
	 */
	public final boolean isInRange() {
		int cur = getCurrent();
		int start = getStart();
		int end = getEnd();
		
		// -1 marks an undefined value and makes the range invalid.
		if (start == -1 || cur == -1 || end == -1) return false;
		if (0 <= start && start <= end) {
			// A current position equal to start is considered outside the range.
			if (cur == start) return false;
			return true;
		}
		return false;
	}
}
