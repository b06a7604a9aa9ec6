/*
 * A Sized value that is also an EngineComponent and accepts change listeners.
 */
package de.ixvadex.render.measure;

import de.ixvadex.component.EngineComponent;

public interface ObservableValue extends Sized, EngineComponent
{

	double getMeasure();

	public void addListener(final ChangeListener listener);

	public void removeListener(final ChangeListener listener);

}
