/*
 * Extends the composite page manager so that successful edits call refreshAsync on every
 * registered ThumbnailBrowser. Each override first calls the inherited method. On failure it
 * usually returns false without a refresh. complete, attachItem, removePages and importFiles
 * refresh whatever the outcome. findDocuments registers the current book's images with its indexer
 * and returns the entries matching a filter.
 */
package de.ixvadex.book;

import de.ixvadex.CreativCenter.app.filebrowser.ThumbnailBrowser;
import de.ixvadex.basic.listener.ValueListener;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.ImageIndexer;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.layout.page.PictureFrame;
import de.ixvadex.doc.model.page.content.PageContent;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.pagecontent.ScalableItem;
import de.ixvadex.doc.pagecontent.image.BackgroundPage;
import de.ixvadex.doc.style.BackgroundLayout;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.action.history.ActionHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Document model that refreshes all registered thumbnail browsers after
 * each successful change.
 */
public class NotifyingDocument extends ModelComposite implements BookView
{
  /**
   * Browsers to refresh. Adding the same one twice makes it refresh twice, and removeItem drops
   * only one occurrence.
   */
  private ArrayList items = new ArrayList();


  public NotifyingDocument(ActionHistory history)
  {
    super(history);
  }

  public final HashMap findDocuments(String filter)
  {
    ImageIndexer idx;
    Book book;

    // With no book open there is nothing to index, and the caller gets null.
    if ((book = getBook()) == null)
      return null;

    // The book's history is cast to ImageIndexer. Its images are registered before the lookup, so
    // the filter runs over the book's current images.
    idx = (ImageIndexer)book.getHistory();
    idx.registerImages(book);

    return idx.getEntries(filter);
  }

  public final boolean openBook(String deliveryId, ValueListener listener)
  {
    boolean success = super.openBook(deliveryId, listener);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public boolean complete()
  {
    boolean success = super.complete();
    // Unlike most overrides here, this refreshes the browsers even when complete fails.
    notifyItems();

    return success;
  }

  public final boolean moveBackward(int pageNumber, ArrayList pageList)
  {
    boolean success = super.moveBackward(pageNumber, pageList);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean insertNodes(ArrayList aList)
  {
    boolean success = super.insertNodes(aList);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean canPlace(Page al, PageStyle ap, double x, double y)
  {
    // Without inherited content nothing is attempted. Neither the superclass nor any browser is
    // called.
    if(content == null)
      return false;

    // Placing onto a PictureFrame clears the content layout before the inherited placement runs.
    if(PictureFrame.class.isInstance(al))
      content.clearLayout();

    boolean success = super.canPlace(al, ap, x, y);
    if(!success)
      return false;

    // A successful placement of a BackgroundLayout style skips the refresh. Every other style
    // triggers one.
    if(!BackgroundLayout.class.isInstance(ap))
      notifyItems();

    return true;
  }

  public final boolean attach(Page hostPage, Page attachedPage)
  {
    boolean success = super.attach(hostPage, attachedPage);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean detach(PageItem page)
  {
    boolean success = super.detach(page);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean importFile(String productId, PictureItem page)
  {
    boolean success = super.importFile(productId, page);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean attachFirst(Page hostPage, BackgroundPage backgroundPage)
  {
    boolean success = super.attachFirst(hostPage, backgroundPage);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  public final boolean attachItem(PageContent scaled, ScalableItem scaleEvent)
  {
    boolean success = super.attachItem(scaled, scaleEvent);

    // The refresh runs whether or not the attach succeeded, and the original result is still
    // returned.
    notifyItems();

    return success;
  }

  public final void removePages(ArrayList aList, ValueListener listener)
  {
    super.removePages(aList, listener);

    notifyItems();
  }

  public final void importFiles(final String[] beans, final ValueListener listener, ArrayList aList)
  {
    super.importFiles(beans, listener, aList);

    notifyItems();
  }

  public final boolean removePage(PageContent newItem)
  {
    boolean success = super.removePage(newItem);
    if(!success)
      return false;

    notifyItems();

    return true;
  }

  private void notifyItems()
  {
    ThumbnailBrowser item;

    for(Iterator it = items.iterator(); it.hasNext();)
    {
      item = (ThumbnailBrowser)it.next();
      // refreshAsync is called on each browser in the order they were added.
      item.refreshAsync();
    }
  }

  public final void addItem(ThumbnailBrowser item)
  {
    items.add(item);
  }

  public final void removeItem(ThumbnailBrowser item)
  {
    items.remove(item);
  }
}
