package de.ixvadex.render.measure;

/**
 * Notified when an observed value changes.
 * @see NotifyingMeasure
 *
 */
public interface ChangeListener
{

	/**
	 * Called after the observed value has changed; read the new value from the source.
	 */
	void onChanged();

}
