/*
 * Passes a thumbnail's caption, with CRLF line breaks turned into spaces, to showHint while the
 * pointer is over it, and passes the application version once the pointer leaves.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;

final class ThumbnailHoverListener implements MouseTrackListener
{

	private ThumbnailBrowser owner;
	
	ThumbnailHoverListener(ThumbnailBrowser owner)
	{
		this.owner=owner;
	}

	public final void mouseEnter(MouseEvent e)
	{
		ThumbnailInfo ti=(ThumbnailInfo)e.widget.getData("thumbinfo");
		String s1;
		
		// The caption stays null until the loader thread has described the file, so no hint
		// appears before then.
		if ((s1=ti.caption)==null)
			return;
		
		s1=s1.replace("\r\n"," ");
		
		owner.showHint(s1);
	}

	public final void mouseExit(MouseEvent e) 
	{
		owner.showHint(de.ixvadex.info.AppInfo.getInstance().getVersion().toString());
	}

	public final void mouseHover(MouseEvent e) 
	{}

}
