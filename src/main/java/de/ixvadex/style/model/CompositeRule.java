package de.ixvadex.style.model;

import de.ixvadex.ui.control.IntPair;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Matches when any of its pairs matches; ordered by insertion.
 */
public final class CompositeRule implements Rule {

	private ArrayList rules = new ArrayList();

	public final void addRule(IntPair lr) {
		rules.add(lr);
	}

	/**
	 * Does this rule apply.
	 * 
	 * @param result
	 * @param params
	 * @return whether any were satisfied
	 */
	public final boolean matches(int result, int params) {
		Iterator iterator = rules.iterator();
		IntPair lr;
		while (iterator.hasNext()) {
			lr = (IntPair) iterator.next();
			if (lr.matches(result, params)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the priority of the leading rule
	 */
	@Override
	public final int getPriority() {
		try {
			if (rules.size() < 1) {
				return 0;
			}
			IntPair lr = (IntPair) rules.get(0);
			return lr.combined();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * @return description of the leading rule
	 */
	@Override
	public final String describe() {
		try {
			if (rules.size() < 1) {
				return null;
			}
			IntPair lr = (IntPair) rules.get(0);
			return lr.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
