package de.ixvadex.basic.colorpicker;

import de.ixvadex.basic.DebugLog;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import org.eclipse.swt.widgets.Slider;

final class ScrollBarSync implements AdjustmentListener, java.lang.Runnable {

	private int min;

	private int max;

	private int extent;

	private int value;

	private final Slider slider;

	ScrollBarSync( Slider aSlider) {
		slider = aSlider;
	}

	/**
	 * Called on the AWT thread; the values are stored in fields and then applied on the SWT thread
	 * through run.
	 */
	public final void adjustmentValueChanged( AdjustmentEvent arg0) {

		Adjustable adjustable = arg0.getAdjustable();

		min = adjustable.getMinimum();
		max = adjustable.getMaximum();
		extent = adjustable.getVisibleAmount();
		value = adjustable.getValue();

		if (slider.getDisplay() == null)
		{
			DebugLog.log( "slider.getDisplay() == null", 1, this);
			return;
		}
		else
		{
			// syncExec blocks the AWT thread until the SWT thread has run this.
			slider.getDisplay().syncExec( this);
		}		
	}

	public final void run()
	{
		// Sets value, range and thumb in one call and keeps the slider's own step sizes.
		slider.setValues(value, min, max, extent, slider.getIncrement(), slider.getPageIncrement());

		slider.redraw();
	}

}
