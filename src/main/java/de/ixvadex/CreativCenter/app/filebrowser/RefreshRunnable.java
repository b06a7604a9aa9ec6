/*
 * Runnable whose only work is calling syncChecked on the owning ThumbnailBrowser.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

final class RefreshRunnable implements Runnable
{
	private ThumbnailBrowser owner;
	
	RefreshRunnable(ThumbnailBrowser owner)
	{
		this.owner=owner;
	}
	   public final void run() 
	   {
		   owner.syncChecked();
	   }
}
