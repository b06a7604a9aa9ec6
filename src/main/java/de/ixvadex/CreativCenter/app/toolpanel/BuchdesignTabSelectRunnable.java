/*
 * Runnable that selects the panel's book tab; ToolPanel.onChanged posts it through asyncExec, so
 * the selection runs on the UI thread.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

final class BuchdesignTabSelectRunnable implements Runnable
{

	private ToolPanel panel;
	
	BuchdesignTabSelectRunnable(ToolPanel panel)
	{
		this.panel = panel;
	}

	public final void run() 
	{
		// Reads the package-private tab fields of ToolPanel directly.
		panel.tabFolder.setSelection(panel.bookTab);
	}
}
