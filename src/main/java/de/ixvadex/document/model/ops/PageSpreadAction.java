/*
 * Places a page under a cover style as an undoable action. Before changing the page it keeps a
 * copy in a separate book, and undo attaches that copy back.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.ActionCodes;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.doc.Book;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Settings;
import de.ixvadex.doc.style.PageStyle;

final class PageSpreadAction
extends ActionBase
implements ActionDelegate, UndoAction
{
  /**
   * The style passed to the document's placement check.
   */
  private final PageStyle cover;

  /**
   * The copy made in execute, and the source for restoring on retry. It is cleared by reset.
   */
  private Page spreadPage;

  private final Page page;

  private final double viewWidth;

  private final double viewHeight;

  public PageSpreadAction(ManagedContext context, PageStyle cover, Page page,
      double viewWidth, double viewHeight)
  {
    super(context);
    this.cover = cover;
    this.page = page;
    this.viewWidth = viewWidth;
    this.viewHeight = viewHeight;
  }

  /**
   * The copy is made before canPlace runs, because placement changes the page and the copy must
   * hold its state from before. Either failure ends with -1 and complete is skipped.
   */
  public void execute()
  {
    Book original = this.page.getDocument();
    // blank page in a copy of the document, used to restore the page on undo
    Book copy = new Book(new Settings());
    // The book gets the same paper, cover and name parts as the original, so the copied page keeps
    // the same surroundings.
    copy.setPaper(this.page.getPageSize());
    copy.setCover(this.page.getDocument().getCover());
    copy.rename(original.getName(), original.getEdition(),
        original.getExtension());
    this.spreadPage = new Page(copy, this.page.getPageSize());
    if (!this.page.copyTo(this.spreadPage))
    {
      moveForward(-1);
      return;
    }
    // The document must implement Placeable for this cast.
    if (!((Placeable) document).canPlace(this.page, this.cover,
        this.viewWidth, this.viewHeight))
    {
      moveForward(-1);
      return;
    }
    complete();
  }

  @Override
  public void reset()
  {
    this.spreadPage = null;
  }

  /**
   * Undo attaches the saved copy to the page and reports ACTION_UNDONE on success, or ACTION_ERROR
   * otherwise.
   */
  public void retry()
  {
    if (!((Placeable) document).attach(this.spreadPage, this.page))
    {
      moveForward(ActionCodes.ACTION_ERROR);
      return;
    }
    moveForward(ActionCodes.ACTION_UNDONE);
  }
}
