package de.ixvadex.CreativCenter.app.bookview.thumbnail;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.doc.page.Page;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.graphics.Image;

/**
 * Erzeugt die Minibilder der Seiten und
 * uebertraegt sie in die Anzeige.
 */
final class ImageLoadTask implements Runnable {
	
    /**
     * Holds Page objects; null entries are skipped in run.
     */
    private final ArrayList tiles;
    final ThumbnailStrip owner;
	
    ImageLoadTask(ThumbnailStrip stripComponent, ArrayList thumbnails) {
      this.owner = stripComponent;
      tiles = thumbnails;
    }
    
    public final void run()
    {
      // A null list means nothing to render, and then no layout pass is queued either.
      if (tiles == null) return;
      
      ArrayList list = tiles;
      Image thumbnail = null;
      Page currentPage;
      ButtonBase button;
      
      ArrayList targetImages = list;
      for (Iterator iterator = targetImages.iterator(); iterator.hasNext();)
      {
        if ((currentPage = (Page) iterator.next()) != null)
        {
          // Reference auf den Button bleibt erhalten, nur das Image wird neu zugewiesen
          if ((button = owner.thumbnails[currentPage.getNumber()]) != null)
          {
            // The image is built on the calling thread; only the widget assignment is queued to
            // the UI thread.
            thumbnail = owner.createThumbnail(currentPage);
            
            // Image in Anzeige uebertragen
            owner.display.asyncExec(new ThumbnailUpdateTask(this, button, thumbnail));
          }
        }
      }
      
      // abschliessend Anzeige aktualisieren
      owner.display.asyncExec(new LayoutTask(this));
    }
  }
