/*
 * Sets an item's bounds as an undoable action. execute applies the first bounds and retry applies
 * the second, each through the document's attachDimension.
 */
package de.ixvadex.spread.file;

import de.ixvadex.ActionCodes;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionDelegate;
import de.ixvadex.action.core.UndoAction;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.geometry.Bounds;

public final class PageSwapAction
extends ActionBase
implements ActionDelegate, UndoAction
{
  private final PictureItem page;
  private final Bounds dimensionWidth;
  private final Bounds dimensionHeight;

  public PageSwapAction(ManagedContext context, PictureItem page,
      Bounds dimensionWidth, Bounds dimensionHeight)
  {
    super(context);
    this.page = page;
    this.dimensionWidth = dimensionWidth;
    this.dimensionHeight = dimensionHeight;
  }

  /**
   * Needs both the item and the first bounds; otherwise it fails with -1.
   */
  public void execute()
  {
    if ((this.page != null) && (this.dimensionWidth != null))
    {
      ((FileImportHandler) this.document)
          .attachDimension(this.page, this.dimensionWidth);
      complete();
      return;
    }
    moveForward(-1);
  }

  /**
   * Nothing is cached between execute and retry, so there is nothing to clear.
   */
  @Override
  public void reset() {}

  /**
   * Undo sets the second bounds and reports ACTION_PERFORMED, or ACTION_ERROR when they or the
   * item are missing.
   */
  public void retry()
  {
    if ((this.page != null) && (this.dimensionHeight != null))
    {
      ((FileImportHandler) this.document)
          .attachDimension(this.page, this.dimensionHeight);
      moveForward(ActionCodes.ACTION_PERFORMED);
      return;
    }
    moveForward(ActionCodes.ACTION_ERROR);
  }
}
