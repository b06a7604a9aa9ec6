package de.ixvadex.basic.colorpicker;

import de.ixvadex.basic.DebugLog;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Slider;

final class ScrollBarSync implements AdjustmentListener, java.lang.Runnable {

	private int min;

	private int max;

	private int extent;

	private int value;

	private final Slider slider;

	private final Display display;

	ScrollBarSync( Slider aSlider) {
		slider = aSlider;
		display = aSlider.getDisplay();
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

		if (slider.isDisposed())
		{
			DebugLog.log( "slider disposed", 1, this);
			return;
		}
		else
		{
			// asyncExec: the AWT thread, which may hold its tree lock, does not wait for the SWT
			// thread, which may itself wait for that lock.
			display.asyncExec( this);
		}		
	}

	public final void run()
	{
		// The slider may go (its editor closed) before the SWT thread runs this.
		if (slider.isDisposed())
			return;
		// Sets value, range and thumb in one call and keeps the slider's own step sizes.
		slider.setValues(value, min, max, extent, slider.getIncrement(), slider.getPageIncrement());

		slider.redraw();
	}

}
