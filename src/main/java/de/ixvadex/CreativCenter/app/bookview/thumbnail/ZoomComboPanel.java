/*
 * Panel that holds the zoom combo box and keeps it in step with the MainController. register
 * passes the panel to the controller's addUIListener. execute shows the panel only in document
 * state 47 and selects the item that matches the stored zoom. ZoomControlPanel assigns combo and
 * layoutData and calls execute once after that, so execute must not run before both are set.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.doc.UiSettings;

import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public final class ZoomComboPanel extends de.ixvadex.basic.ui.BaseComposite
	implements de.ixvadex.CreativCenter.app.ui.controller.Action {

	final de.ixvadex.CreativCenter.app.ui.controller.MainController zoomController;

	Combo combo;
	FormData layoutData;
	private UiSettings zoomState = UiSettings.getInstance();

	public ZoomComboPanel(final de.ixvadex.CreativCenter.app.ui.controller.MainController par1IDocumentState, final de.ixvadex.framework.mvc.views.ViewNode par2ViewContainer) {
		super((Composite)par2ViewContainer.getWidget());
        this.zoomController = par1IDocumentState;
    }

	public final void execute() {
		final int documentState;
		switch (documentState=this.zoomController.getDocumentState()) {
			case 47: {
				this.combo.setVisible(true);
				this.getComposite().setVisible(true);
				break;
            }
			default: {
				this.combo.setVisible(false);
				this.getComposite().setVisible(false);
				break;
            }
        }

		this.combo.setLayoutData(this.layoutData);

		int optimalfit;
		// Mode 70 is the value ComboZoomListener sets for "Optimal", which is item 0.
		if ((optimalfit=this.zoomState.getCanvasZoomMode()) == 70) {//Optimal
			this.combo.select(0);
        } else {

			int actualpercentage = this.zoomState.getCanvasZoom();

			// Matches items by their text prefix, so a zoom of 100 selects "100%". A zoom that
			// matches no item leaves the previous selection in place.
			String[] comboitems = this.combo.getItems();
			int index = 0;
			for (int comboindex = comboitems.length; index < comboindex; ++index) {
				String comboItem;
				if ((comboItem=comboitems[index]).startsWith(String.valueOf(actualpercentage))) {
					this.combo.select(index);
					return;
                }
            }
        }
    }

	public final void register() {
		this.zoomController.addUIListener(this);
    }
}
