/*
 * getTitle builds the label from the engine's book by calling PriceCalculator with a second
 * argument of 1. resolve supplies no action for this cell.
 */
package de.ixvadex.book;

import de.ixvadex.doc.product.PriceCalculator;
import de.ixvadex.app.EditorContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.Contextual;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Shows the price of the current book, or "-" if none can be computed.
 */
public final class CurrencyCell extends EngineContext implements Contextual
{

  public CurrencyCell(EditorContext document, ModelComponent parent)
  {
    super(document, parent);
  }

  public final String getTitle()
  {
    String price = "-";
    float value;

    try
    {
      // The engine is cast to EditorContext. Any exception from the cast or the price lookup is
      // caught, and the dash stays as the result.
      EditorContext ctx = (EditorContext)engine;

      value = PriceCalculator.getPrice(ctx.getBook(), 1);
      // Only non-negative prices are shown. For example, 12.5f becomes "12.5 €" and 0f becomes
      // "0.0 €", while a negative value keeps "-".
      if(value >= 0f)
        price = value + " \u20ac";
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

    return price;
  }

  public final Action resolve(HashMap attrs, ManagedContext context)
  {
    return null;
  }


}
