package de.ixvadex.CreativCenter.app.editor.crop.settings;

import de.ixvadex.context.fire.TypedContext;

/**
 * A command whose value is a number within a range, for spin buttons: the upper bound (getCropX),
 * the lower bound (getCropY) and the step (getCount).
 */
public interface SelectionIntFactory extends TypedContext {

	int getCropX();

	int getCropY();

	/**
	 * The amount by which one click of a spin button changes the value.
	 */
	int getCount();

}
