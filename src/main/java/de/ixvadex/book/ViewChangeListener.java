/*
 * Callback that receives a numeric change code and the affected Book.
 */
package de.ixvadex.book;

import de.ixvadex.doc.Book;

public interface ViewChangeListener
{
  public void onChange(int changeCode, Book value);
}
