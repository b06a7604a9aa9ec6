package de.ixvadex.CreativCenter.app.tabs;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;

/**
 * Selects the tools tab of an ImageToolsPanel for a selected element.
 */
final class SelectionRunnable implements Runnable {

	private ImageToolsPanel owner;

	private final PageContent document;

	SelectionRunnable(final ImageToolsPanel toolsPanel, final PageContent document) {
		this.owner = toolsPanel;
		this.document = document;
	}

	/**
	 * Runs later on the UI thread; a null selection does nothing.
	 */
	public final void run() {
		// Show the tools tab, unless the selected element is a vector document
		if (document != null) {
			// Vector documents leave the current tab as it is.
			if (VectorDocument.class.isInstance(document)) {
				return;
			}
			owner.tabFolder.setSelection(owner.toolsTab);
		}
	}
}
