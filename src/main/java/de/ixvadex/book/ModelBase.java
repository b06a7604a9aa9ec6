/*
 * Adds a book check to the inherited enabled test. A component counts as enabled only if the
 * superclass agrees and the document currently has a book.
 */
package de.ixvadex.book;

import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.app.EditorContext;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

public abstract class ModelBase extends EngineContext
{
  protected EditorContext document;

  public ModelBase(EditorContext document, ModelComponent parent)
  {
    super(document, parent);
    this.document = document;
  }

  public boolean isEnabled2()
  {
    if(!super.isEnabled2())
      return false;

    ProductSettings book;

    // The superclass test runs first, so getBook is not called when the component is already
    // disabled.
    if((book = document.getBook()) == null)
      return false;

    return true;
  }

}
