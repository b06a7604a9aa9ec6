package de.ixvadex.book;

import de.ixvadex.doc.Book;

/**
 * Passes book view changes on to a BookManager.
 */
final class ChangeDispatcher implements ViewChangeListener
{
  private BookManager model;

  ChangeDispatcher(BookManager model)
  {
    this.model = model;
  }


  /**
    * Refreshes the manager for change codes 2 and 4.
    *
    * @param changeCode Description of the Parameter
    * @param value Description of the Parameter
    */
  public final void onChange(int changeCode, Book value)
  {

    // Other change codes are ignored. The flush is wrapped in begin and end so the updates are
    // applied as one batch.
    switch (changeCode)
    {
        case 2:
        case 4:
            model.beginUpdate();
            model.flushUpdates();
            model.endUpdate();
    }
  }

}
