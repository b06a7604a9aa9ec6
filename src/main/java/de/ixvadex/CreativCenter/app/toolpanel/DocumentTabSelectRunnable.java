/*
 * Runnable posted by ToolPanel.onNodeChanged that switches the panel to the ToolBox tab for a
 * changed node.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.pagecontent.vector.VectorDocument;

final class DocumentTabSelectRunnable implements Runnable
{
	private ToolPanel panel;
	private final PageContent document;
	
	
	DocumentTabSelectRunnable(ToolPanel panel, PageContent document2) 
	{
		this.panel = panel;
		document = document2;
	}
	
	public final void run() 
	{
		// A null node or a VectorDocument leaves the current tab selected.
		if (document != null) {
			if (document instanceof VectorDocument) {
				return;
			}
			panel.tabFolder.setSelection(panel.toolBoxTab);
		}
	}
}
