/*
 * A NotifyingMeasure whose measure is a ZoomController; updateFromPrimary zooms in and
 * updateFromSecondary zooms out, and each then notifies listeners without any resize.
 */
package de.ixvadex.render.measure;

import de.ixvadex.CreativCenter.app.gui.view.zoom.control.ZoomController;
import de.ixvadex.action.history.ActionHistory;

public final class ViewController extends NotifyingMeasure implements ObservableMeasure
{
	private final ZoomController	view;

	public ViewController(final ActionHistory history, final ZoomController theView)
	{
		super(history, theView);
		view = theView;
	}

	public final void updateFromPrimary()
	{
		view.zoomIn();
		notifyListeners();
	}

	public final void updateFromSecondary()
	{
		view.zoomOut();
		notifyListeners();
	}
}
