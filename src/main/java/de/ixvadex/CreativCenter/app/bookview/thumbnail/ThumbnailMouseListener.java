/*
 * Turns a released mouse button on a thumbnail into navigation. The page number stored under "pn"
 * on the widget is passed to showPage of the strip's book.
 */
package de.ixvadex.CreativCenter.app.bookview.thumbnail;

final class ThumbnailMouseListener implements org.eclipse.swt.events.MouseListener {

	private ThumbnailStrip thumbnails;



	ThumbnailMouseListener(final ThumbnailStrip par1ThumbnailStrip) {
		this.thumbnails = par1ThumbnailStrip;
    }

	public void mouseDown(final org.eclipse.swt.events.MouseEvent par1MouseEvent) {
    }

	public void mouseDoubleClick(final org.eclipse.swt.events.MouseEvent par1MouseEvent) {
    }

	public void mouseUp(final org.eclipse.swt.events.MouseEvent par1MouseEvent) {
		final int pagenumber = (Integer)par1MouseEvent.widget.getData("pn");
		this.thumbnails.book.showPage(pagenumber);
    }
}
