/*
 * Contract for a style rule that is tested against two ints and has a priority, a description and
 * added sub-rules.
 */
package de.ixvadex.style.model;

import de.ixvadex.ui.control.IntPair;

public interface Rule {

	boolean matches(int aspects, int groups);

	int getPriority();

	String describe();

	public void addRule(IntPair r);

}
