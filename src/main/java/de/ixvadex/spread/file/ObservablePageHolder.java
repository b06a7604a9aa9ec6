/*
 * A spread placer that tracks one current picture item and tells registered listeners whenever an
 * edit changes it. Each overridden edit calls the base method and then onPageChanged, with the
 * affected item or null. onPageChanged also selects that item's page when it differs from the
 * current page.
 */
package de.ixvadex.spread.file;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.doc.layout.page.content.text.TextPlaceholder;
import de.ixvadex.doc.style.BackgroundLayout;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.ops.SpreadPlacer;

import java.util.ArrayList;
import java.util.Iterator;

public class ObservablePageHolder
extends SpreadPlacer
implements EditableNode
{
  private PictureItem currentPage;
  /**
   * A list, so a listener added twice is notified twice. Removal drops one entry at a time.
   */
  private ArrayList listeners = new ArrayList();

  public ObservablePageHolder(ActionHistory actionHistory)
  {
    super(actionHistory);
  }

  /**
   * Null listeners are ignored.
   */
  public final void addAction(NodeChangeListener nodeListener)
  {
    if (nodeListener == null)
      return;
    this.listeners.add(nodeListener);
  }

  public final void removeAction(NodeChangeListener listener)
  {
    this.listeners.remove(listener);
  }

  /**
   * Changing the shown page clears the current item.
   */
  @Override
  public final boolean showPage(int number)
  {
    boolean result = super.showPage(number);
    onPageChanged(null);
    return result;
  }

  @Override
  public boolean canPlace(Page page, PageStyle style, double viewWidth,
      double viewHeight)
  {
    if (!super.canPlace(page, style, viewWidth, viewHeight))
    {
      return false;
    }

    // For every style except a background layout, a successful placement clears the current item
    // and notifies listeners.
    if (!BackgroundLayout.class.isInstance(style))
    {
      onPageChanged(null);
    }
    return true;
  }

  @Override
  public final PicturePage addPictureHolder(Page page)
  {
    PicturePage pageItem = super.addPictureHolder(page);
    onPageChanged(pageItem);
    return pageItem;
  }

  @Override
  public final TextPlaceholder addTextHolder(Page page)
  {
    TextPlaceholder item = super.addTextHolder(page);
    onPageChanged(item);
    return item;
  }

  @Override
  public final boolean attachNode(Page page, PageItem item)
  {
    boolean result = super.attachNode(page, item);

    if (result) onPageChanged(item);

    return result;
  }

  @Override
  public final PageItem copyItem(PageItem item, Page page)
  {
    PageItem pageItem = super.copyItem(item, page);
    onPageChanged(pageItem);
    return pageItem;
  }

  @Override
  public final boolean changeLayer(PageItem item, int offset)
  {
    if (!super.changeLayer(item, offset))
      return false;

    onPageChanged(item);
    return true;
  }

  /**
   * Only a successful removal clears the current item.
   */
  @Override
  public boolean detach(PageItem item)
  {
    boolean result = super.detach(item);
    if (result) onPageChanged(null);
    return result;
  }

  /**
   * The closed book's item is current no more, so nothing is offered for it.
   */
  @Override
  public boolean complete()
  {
    boolean result = super.complete();
    onPageChanged(null);
    return result;
  }

  /**
   * The item last passed to onPageChanged, or null after a page change, a detach or complete.
   */
  public final PictureItem getNode()
  {
    return this.currentPage;
  }

  /**
   * The item must be null or a PictureItem, or the cast throws. Listeners are told even when the
   * item equals the previous one.
   */
  public void onPageChanged(PageItem item)
  {
    Page page;
    if ((item != null) && ((page = item.getPage()) != getCurrentPage()))
    {
      super.selectPage(page);
    }
    this.currentPage = (PictureItem) item;
    Iterator iterator = this.listeners.iterator();
    while (iterator.hasNext())
    {
      NodeChangeListener l = (NodeChangeListener) iterator.next();
      l.onNodeChanged(item);
    }
  }
}
