/*
 * Rebuilds the image counts from a book. It first clears all counts, then walks each page's
 * frames, background frame, overlays and text items. It registers the source of every picture item
 * whose content is ready, so a source used several times is counted several times.
 */
package de.ixvadex.doc;

import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.page.PageItem;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.doc.pagecontent.image.PicturePage;

import java.util.ArrayList;
import java.util.List;

public final class ImageIndexer extends ImageRegistry {
	
	public final void registerImages(final Book book) {
		this.resetAll();
		for (final Page page: (List<Page>) book.getChildren())  	{
			final List overlayAndTextPlusFrames = new ArrayList();
			overlayAndTextPlusFrames.addAll(page.getFrames());
			List l0 = new ArrayList();
			// Wrapped in a list so the single item joins the collection; a null background frame
			// fails the isInstance check below and is skipped.
			l0.add(page.getBgFrame());
			overlayAndTextPlusFrames.addAll(l0);
			overlayAndTextPlusFrames.addAll(page.getOverlays());
			overlayAndTextPlusFrames.addAll(page.getTextItems());

			for (PageItem pageItem: (List<PageItem>) overlayAndTextPlusFrames) {
				if (PicturePage.class.isInstance(pageItem)) {
					final PicturePage pp = (PicturePage) pageItem;
					final PictureContent pic = pp.getContentHandler();
					// Picture items that have no content, or whose content is not ready yet, are
					// not counted.
					if (pic != null && pic.isReady()) {
						register(pic.getSource());
					}
				}
			}

		}
	}

}
