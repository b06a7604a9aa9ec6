/*
 * Runnable posted by ToolPanel.apply with a style index; only indexes 1 and 2 cause a tab change.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

final class TabSelectRunnable implements Runnable
{
	private ToolPanel panel;
	private final int tabIndex;
	
	
	TabSelectRunnable(ToolPanel panel, int tabIndex)
	{
		this.panel = panel;
		this.tabIndex = tabIndex;
	}
	
	public final void run() 
	{
		// Index 1 or 2 selects the book tab; any other index, 0 for example, returns and keeps the
		// current tab.
		switch (tabIndex) {
		
		case 1:
		case 2:
			panel.tabFolder.setSelection(panel.bookTab);
			break;
		default: return;
		}
	}
}
