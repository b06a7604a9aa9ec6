package de.ixvadex.render.measure;

import de.ixvadex.component.Component2;

public interface ObservableValue extends Sized, Component2
{

	/**
	 * Current measure of this value for the dimensions last set.
	 */
	double getMeasure();

	/**
	 * Registers a listener to be told when the measure changes.
	 */
	public void addListener(final ChangeListener listener);

	public void removeListener(final ChangeListener listener);

}
