package de.ixvadex.CreativCenter.app.book.setup;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

final class SelectionHandler implements SelectionListener {
   private SaveBookPage owner;

   SelectionHandler(SaveBookPage owner) {
      this.owner = owner;
   }

   /**
    * Double-click or Enter on the control does nothing; only a plain selection triggers the save.
    */
   public final void widgetDefaultSelected(SelectionEvent event) {
   }

   public final void widgetSelected(SelectionEvent event) {
      // Every selection of the "..." button lets the user pick the target file.
      SaveBookPage.chooseSavePath(this.owner);
   }
}
