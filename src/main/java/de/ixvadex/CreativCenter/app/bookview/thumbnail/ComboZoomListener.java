/*
 * Reacts to a choice in the zoom combo box. It logs the event, turns the chosen item into a zoom
 * change on the panel's controller, and then gives keyboard focus back to the panel's composite.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import org.eclipse.swt.widgets.Combo;

final class ComboZoomListener implements org.eclipse.swt.events.SelectionListener {

	private ZoomComboPanel zoomPanel;

	ComboZoomListener(final ZoomComboPanel par1ZoomPanel) {
		this.zoomPanel = par1ZoomPanel;
	}

	public void widgetDefaultSelected(final org.eclipse.swt.events.SelectionEvent par1SelectionEvent) {
    }

	public final void widgetSelected(final org.eclipse.swt.events.SelectionEvent par1SelectionEvent) {
		System.out.println((new StringBuilder()).append("ComboZoom SELECTED ").append(par1SelectionEvent.detail).append(" ").append(par1SelectionEvent.stateMask).append(" ").toString());

		Combo combo = (Combo)par1SelectionEvent.widget;
		// The combo is built read-only in ZoomControlPanel, so the text here is one of the items
		// set there.
		String s = combo.getItem(combo.getSelectionIndex());

		if (s != null) {
			if ("Optimal".equals(s)) {
				// Choosing "Optimal" sets zoom mode 70 instead of a fixed percentage.
				// ZoomComboPanel.execute selects item 0 again when it reads that mode back.
				this.zoomPanel.zoomController.setZoomMode(70);
			} else {
				// Items other than "Optimal" are percentages such as "125%"
				this.zoomPanel.zoomController.setZoom(Integer.parseInt(s.substring(0, s.length() - 1)));
            }
        }

		// Focus moves to the panel's composite after every selection, whether or not the zoom
		// changed.
		this.zoomPanel.getComposite().setFocus();
		this.zoomPanel.getComposite().forceFocus();
    }
}
