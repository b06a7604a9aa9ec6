/*
 * Runnable posted by ToolPanelRefresher.execute that shows or collapses the tool bar. It takes the
 * LayoutBuilder from the refresher's node result and gives its target composite a 30-pixel-high
 * strip while the registry reports a ready document, and zero height otherwise. It then lays out
 * the parent so the new size takes effect.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

import de.ixvadex.layout.LayoutBuilder;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;

final class ToolBarLayoutRunnable implements Runnable
{
	private ToolPanelRefresher refresher;
	
	ToolBarLayoutRunnable(ToolPanelRefresher refresher) { this.refresher = refresher; }
	
	public final void run() 
	{
		// The cast requires the node's result to be a LayoutBuilder; any other result type throws
		// ClassCastException.
		final LayoutBuilder builder = (LayoutBuilder) refresher.node.getResult();
		
		final Composite targetContainer = builder.getTarget();
		// Top at 0 and bottom at offset 30 from the top give a fixed 30-pixel strip across the
		// full width.
		if (refresher.registry.isDocumentReady()) {
			FormData topLayout1;
			
			(topLayout1 = new FormData()).top = new FormAttachment(0);
			(topLayout1).bottom = new FormAttachment(0, 30);
			(topLayout1).left = new FormAttachment(0);
			(topLayout1).right = new FormAttachment(100);
			
			targetContainer.setLayoutData(topLayout1);
			
		} else {
			
			// With top and bottom both attached at 0, the bar has zero height but keeps its
			// full-width attachments.
			FormData topLayout2;
			
			(topLayout2 = new FormData()).top = new FormAttachment(0);
			(topLayout2).bottom = new FormAttachment(0);
			(topLayout2).left = new FormAttachment(0);
			(topLayout2).right = new FormAttachment(100);
			
			targetContainer.setLayoutData(topLayout2);
			
		}
		// Setting layout data alone moves nothing; the parent must lay out again to apply it.
		targetContainer.getParent().layout();
	}
}
