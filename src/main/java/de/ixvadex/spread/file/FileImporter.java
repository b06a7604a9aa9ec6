/*
 * Fills picture placeholders with image files. A single file goes into a given item, and a batch
 * walks forward page by page from the current page. Each filled or changed item is passed to
 * onPageChanged, so listeners and the current node follow the import. The batch reports progress,
 * messages and a result code through the listener, and adds each filled item to the caller's list.
 */
package de.ixvadex.spread.file;

import de.ixvadex.ActionCodes;
import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.pages.PageContent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.pagecontent.image.PictureContent;
import de.ixvadex.geometry.Bounds;

import java.util.ArrayList;
import java.util.List;

public class FileImporter
extends ObservablePageHolder
implements FileImportHandler
{
  public FileImporter(ActionHistory actionHistory)
  {
    super(actionHistory);
  }

  /**
   * Returns false for null input or when the item rejects the source. On success the item becomes
   * the current node, and then its page is unselected.
   */
  public boolean importFile(String filePath, PictureItem page)
  {
    if (filePath == null)
    {
      return false;
    }
    if (page == null)
    {
      return false;
    }

    if (!page.setSource(filePath))
    {
      return false;
    }

    Page abstractPage = page.getPage();
    onPageChanged(page);

    unselectPage(abstractPage);

    return true;
  }

  /**
   * Only a null item is rejected; the bounds are set as given.
   */
  public boolean attachDimension(PictureItem page, Bounds dimension)
  {
    if (page == null) return false;
    page.setBounds(dimension);
    return true;
  }

  /**
   * A missing content or current page ends with ACTION_ERROR before any file is used. Otherwise
   * the batch ends with ACTION_PERFORMED, even when some files were rejected.
   */
  public void importFiles(String[] filePaths, ValueListener listener,
      ArrayList actions)
  {
    PageContent document = getContent();
    if (document == null)
    {
      listener.onResultCode(ActionCodes.ACTION_ERROR);
      return;
    }
    int fileCount = filePaths.length;
    Page currentPage = getCurrentPage();
    if (currentPage == null)
    {
      listener.onResultCode(ActionCodes.ACTION_ERROR);
      return;
    }
    int currentPageNumber = currentPage.getNumber();
    int i = 0;
    PictureItem page = null;
    // The loop stops when all files are used or getPage returns null past the last page. A page
    // without empty placeholders just moves the walk one page on.
    for (Page current = null; (i < fileCount) &&
        (current = document.getPage(currentPageNumber)) != null;)
    {
      listener.onMessage(new StringBuilder()
          .append(current.getFrames().size()).append(" f\u00fcllen").toString());

      showPage(Math.max(0, currentPageNumber));
      List imagePages = current.findByType(PicturePage.class);
      for (int j = 0, len = imagePages.size(); (j < len) && (i < fileCount); j++)
      {
        page = (PictureItem) imagePages.get(j);
        PicturePage imageItem = (PicturePage) page;
        PictureContent imageHandler = imageItem.getContentHandler();
        // only fill placeholders that have no ready content yet
        if ((imageHandler == null) || (!imageHandler.isReady()))
        {
          if (!imageItem.setSource(filePaths[i]))
          {
            listener.onMessage(new StringBuilder()
                .append("Datei ").append(filePaths[i])
                .append(" konnte nicht eingef\u00fcgt werden.").toString());
            // After a rejected file, j-- lets the same placeholder try the next file. For example,
            // if file 2 fails at placeholder 0, file 3 is tried there next, and i still grows each
            // time, so the loop ends.
            i++;
            j--;
          }
          else
          {
            actions.add(imageItem);
            i++;
            // Progress counts files used; for example, the 3rd of 4 files gives 75.
            listener.onProgress((int) ((double) i / fileCount * 100.0D));
          }
        }
      }
      currentPageNumber++;
      // Announced as the single insert announces its page: the thumbnail is redone and the assign
      // listeners (the page strip) hear of it.
      assignCurrentPage(current);
      unselectPage(current);
    }

    // The last item visited becomes the current node. It is null when no placeholder was reached.
    onPageChanged(page);
    listener.onResultCode(ActionCodes.ACTION_PERFORMED);
  }
}
