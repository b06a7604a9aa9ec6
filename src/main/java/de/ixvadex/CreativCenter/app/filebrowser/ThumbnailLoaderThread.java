/*
 * Background thread that walks the given thumbnail list. For each entry it fills in the caption
 * and the rendered thumbnail image from PhotoLoader, then queues a ThumbnailUpdater on the display
 * for the entry's button.
 */
package de.ixvadex.CreativCenter.app.filebrowser;

import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.ImageUtil;
import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.cache.CachedImage;
import de.ixvadex.cache.PhotoLoader;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;

final class ThumbnailLoaderThread extends Thread
{
	private final ArrayList thumbs;
	final ThumbnailBrowser owner;
	
	ThumbnailLoaderThread(ThumbnailBrowser owner,ArrayList thumbnails1)
	{
		super();
		this.owner=owner;
		thumbs=thumbnails1;
	}
	
	  public final void run()
	  {
		for (Iterator i=thumbs.iterator();i.hasNext();)
		{
			// Interruption is checked only between entries, so an image that is already loading
			// still finishes.
			if (this.isInterrupted())
			{
				break;
			}
			
			ThumbnailInfo ti=(ThumbnailInfo)i.next();
			PhotoLoader p=new PhotoLoader(ti.getAbsolutePath());			
			
			// An existing caption is kept, so a second pass over the same entries reloads only the
			// images.
			if (ti.caption==null)
			{
				String desc=p.describe();
				ti.caption=StringUtil.truncateLines(desc,100);
			}
			
			CachedImage ci;
			
			
			// When loading fails the entry keeps its previous image, and no update is queued for
			// it.
			if ((ci=p.getImage(16384))==null)
				continue;
				
			
		    final BufferedImage img;

			if ((img=ci.getImage())==null)
				continue;
			
			final BufferedImage scaledImg1=ImageUtil.scaleToFit(img,owner.thumbWidth,true);

			ti.image=owner.createThumbnail(scaledImg1,owner.thumbWidth,ti.isSelected());
					
			p.flush();
			
			final ButtonBase btn = ti.control;
			// Button im UI-Thread aktualisieren
			owner.display2.asyncExec(new ThumbnailUpdater(this,btn,ti));
		}		  

		  return;
	}

}
