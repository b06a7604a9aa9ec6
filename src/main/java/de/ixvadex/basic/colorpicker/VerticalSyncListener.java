package de.ixvadex.basic.colorpicker;

import java.awt.EventQueue;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener for syncing
 * 
 * @see org.eclipse.swt.events.SelectionListener
 */
final class VerticalSyncListener extends SelectionAdapter {

	private SwingScrollComposite o;

	VerticalSyncListener( SwingScrollComposite owner) {
		o = owner;
	}
	
	/**
	 * Scrolls the Swing scroll pane vertically to the slider's position.
	 */
	public final void widgetSelected( SelectionEvent e) {
		// Slider units are taken as scroll bar units, since the slider range was copied from the
		// scroll bar model.
		int position = o.verticalSlider.getSelection();

		// The Swing parts are changed on the AWT event thread. Setting the value fires the
		// adjustment listener, which writes the same value back to the slider.
		EventQueue.invokeLater(() -> {
			o.scrollPane.getVerticalScrollBar().setValue( position);
			o.scrollPane.repaint();
		});
	}

}
