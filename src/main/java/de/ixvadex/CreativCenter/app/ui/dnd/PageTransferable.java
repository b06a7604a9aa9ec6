/*
 * Wraps one PicturePage as an AWT Transferable whose only flavor is PAGE_FLAVOR, with PicturePage
 * as its representation class.
 */
package de.ixvadex.CreativCenter.app.ui.dnd;

import de.ixvadex.doc.pagecontent.image.PicturePage;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * übertragungsobject für seiten
 */
public final class PageTransferable implements Transferable {
	private PicturePage page;

	public final static DataFlavor PAGE_FLAVOR = new DataFlavor(PicturePage.class, "phcPic");


	/**
	 * constructor
	 * @param page
	 */
	public PageTransferable(PicturePage page) {
		this.page = page;
	}


	public final DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] {PAGE_FLAVOR};
	}


	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		return PAGE_FLAVOR.equals(flavor);
	}


	public final Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
		// Any other flavor throws UnsupportedFlavorException instead of returning null.
		if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
		// The caller receives the same page reference that was given to the constructor.
		return page;
	}

}
