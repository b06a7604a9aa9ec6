/*
 * Wraps a Sized measure and tells registered ChangeListener objects when the dimensions change.
 * setDimensions forwards the new size to the wrapped measure before notifying, and getMeasure only
 * delegates.
 */
package de.ixvadex.render.measure;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;

import java.util.ArrayList;
import java.util.List;

public class NotifyingMeasure extends BaseComponent implements ObservableValue
{
	private final Sized				measure;
	private final List				listeners;

	private int						width;
	private int						height;

	/**
	 * Constructs a new NotifyingMeasure by calling the BaseComponent
	 * Constructor with history, wrapping the given measure
	 */
	public NotifyingMeasure(final ActionHistory history, final Sized theViewValue)
	{
		super(history);
		measure = theViewValue;

		listeners = new ArrayList();
	}

	@Override
	public final void setDimensions(final int theWidth, final int theHeight)
	{
		// Both fields start at 0, so a first call with 0 by 0 neither forwards nor notifies.
		if (width == theWidth && height == theHeight)
			return;

		width = theWidth;
		height = theHeight;
		measure.setDimensions(theWidth, theHeight);
		notifyListeners();
	}

	@Override
	public final double getMeasure()
	{
		return measure.getMeasure();
	}

	// Listener list

	@Override
	public final void addListener(final ChangeListener listener)
	{
		listeners.add(listener);
	}

	@Override
	public final void removeListener(final ChangeListener listener)
	{
		listeners.remove(listener);
	}

	public final void notifyListeners()
	{
		// Listeners run in the order they were added; one added twice is called twice.
		for (final Object listener2 : listeners)
		{
			final ChangeListener listener = (ChangeListener) listener2;
			listener.onChanged();
		}
	}
}
