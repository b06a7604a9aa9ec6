/*
 * Places pages into spreads according to a page style, and chooses a cover style when a cover is
 * selected. canPlace selects the page, checks the style, and picks a side value from the spread
 * kind and the view width. applySpread then applies the style and assigns the page again.
 * applySelection prepares the cover page and passes it through canPlace.
 */
package de.ixvadex.document.model.ops;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.style.CoverStyle;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.page.StyleChoice;

import java.util.Iterator;

public class SpreadPlacer
extends NodeDocument
implements Placeable
{
  public SpreadPlacer(ActionHistory history)
  {
    super(history);
  }

  /**
   * Returns false for a null argument, for a style that does not allow the page, and for an
   * unknown spread kind. Otherwise the result is whether applying the style produced a spread.
   */
  public boolean canPlace(Page page, PageStyle style, double viewWidth,
      double viewHeight)
  {
    if ((style == null) || (page == null))
    {
      DebugLog.log("s nulll", 2, this);
      return false;
    }

    // The page is selected before the style check, and it stays selected when the check fails.
    selectPage(page);
    if (!style.isAllowed(page))
    {
      DebugLog.log("s inc", 2, this);
      return false;
    }

    boolean placed;
    if ("singlePage".equals(style.getSpread()))
    {
      // A single-page spread uses side 1 when the view is narrower than the page's outer width and
      // side 2 otherwise. For example, a view of 200 against an outer width of 300 gives side 1.
      if (viewWidth < page.getPageSize().getOuterWidth())
        placed = applySpread(page, style, 1);
      else
        placed = applySpread(page, style, 2);
    }
    else if ("doublePage".equals(style.getSpread()))
    {
      // A double-page spread always uses side 0.
      placed = applySpread(page, style, 0);
    }
    else
    {
      DebugLog.log("invalid spread", 2, this);
      return false;
    }
    return placed;
  }

  private boolean applySpread(Page page, PageStyle style, int side)
  {
    if (style == null)
    {
      return false;
    }

    // The page is unselected and assigned again even when apply returns null, so selection is
    // cleared on both outcomes.
    Page spread = style.apply(page, side);
    unselectPage(page);
    // As attach and attachNode do: the changed page is assigned again, so its views rebuild.
    assignCurrentPage(page);
    if (spread == null)
    {
      return false;
    }

    // canPlace returns the result of applySpread, so a null spread does not count as placed.
    return true;
  }

  /**
   * Uses the style named "cover" when it allows this cover, and otherwise the first listed default
   * that does. The cover page is then placed with a view of 200 by 200. With that view, a
   * single-page style gets side 1 whenever the page's outer width exceeds 200.
   */
  @Override
  public final boolean applySelection(Cover cover)
  {
    if (!super.applySelection(cover))
      return false;

    if (content == null)
      return false;

    CoverPage cp = content.getCover2();
    // The cover page is prepared before any style is chosen or applied.
    cp.prepare();

    CoverStyle style = (CoverStyle) findNodeByName("cover");
    if ((style == null) || (!style.allowsCover(cover)))
    {
      // fall back to the first listed cover style that allows this cover
      style = null;
      // Entries without a default style are skipped.
      Iterator iterator = getProperties("cover").iterator();
      while (iterator.hasNext())
      {
        StyleChoice sc = (StyleChoice) iterator.next();
        CoverStyle lf = (CoverStyle) sc.getDefaultStyle();
        if ((lf != null) && (lf.allowsCover(cover)))
        {
          style = lf;
          break;
        }
      }
    }

    if (style == null)
    {
      return false;
    }

    if (!style.allowsCover(cover))
      return false;

    if (!canPlace(cp, style, 200.0D, 200.0D))
      return false;

    return true;
  }
}
