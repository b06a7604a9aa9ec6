package de.ixvadex.basic.colorpicker;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener for syncing
 * 
 * @see org.eclipse.swt.events.SelectionListener
 */
final class HorizontalSyncListener extends SelectionAdapter {

	private SwingScrollComposite o;

	HorizontalSyncListener( SwingScrollComposite owner) {
		o = owner;
	}
	
	/**
	 * Scrolls the Swing scroll pane horizontally to the slider's position.
	 */
	public final void widgetSelected( SelectionEvent e) {
		// The selection is used as the scroll bar value unchanged, since both share one range.
		int position = o.horizontalSlider.getSelection();
		o.scrollPane.getHorizontalScrollBar().setValue( position);
		o.scrollPane.repaint();		
	}

}
