/*
 * Offers to copy the current picture item onto a page, and only when that item is of a chosen
 * class. The target page comes from "pag" in the argument map, and otherwise it is the item's own
 * page.
 */
package de.ixvadex.spread.file;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.content.page.item.PictureItem;
import de.ixvadex.document.model.ops.EditableNode;
import de.ixvadex.document.model.ops.PageOperation;

import java.util.HashMap;

public final class TypedPageOpener
extends PageOperation
{
  private Class pageClass;

  /**
   * Without an item under "ph" no action is built. A missing "pag" makes the copy go onto the
   * item's own page.
   */
  public Action resolve(HashMap args, ManagedContext context)
  {
    PictureItem page = (PictureItem) args.get("ph");
    Page pageResult = (Page) args.get("pag");
    if (page == null)
      return null;
    if (pageResult == null)
    {
      pageResult = page.getPage();
    }

    return new PageFileSetup(context, pageResult, page);
  }

  /**
   * The class given here is checked against the current item in canRun.
   */
  public TypedPageOpener(EditableNode node, Class c, ModelComponent component)
  {
    super(node, component);
    this.pageClass = c;
  }

  @Override
  public boolean canRun()
  {
    if (!super.canRun())
      return false;

    // The engine must be a FileImportHandler for this cast.
    PictureItem page = ((FileImportHandler) this.engine).getNode();
    if (page == null) return false;

    // Items of any other class, including subclasses of other types, make the operation unable to
    // run.
    if (!this.pageClass.isInstance(page)) return false;

    return true;
  }
}
