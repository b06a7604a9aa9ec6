/*
 * Turns editor-model notifications into calls to the inherited update method. start registers the
 * same object with EditorContext as a node listener, a change listener and a page-container
 * listener, and stop removes those three registrations. Content changes, state changes and applied
 * page styles all end in the same update call, whatever their arguments.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.app.EditorContext;
import de.ixvadex.page.container.PageContainerListener;
import de.ixvadex.app.listener.ChangeListener;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleApplier;
import de.ixvadex.event.dispatch.DispatchState;

public final class ModelObserver extends DispatchState implements ChangeListener, PageContainerListener, StyleApplier {
   private EditorContext model;

   public ModelObserver(EditorContext model) {
      this.model = model;
   }

   public final void stop() {
      this.model.removeNodeListener(this);
      // The casts choose the removeListener overload for each interface, because the class
      // implements both and an uncast this would be ambiguous; start uses the same casts for
      // addListener.
      this.model.removeListener((ChangeListener)this);
      this.model.removeListener((PageContainerListener)this);
   }

   public final void start() {
      this.model.addNodeListener(this);
      this.model.addListener((ChangeListener)this);
      this.model.addListener((PageContainerListener)this);
   }

   public final void onChanged() {
      this.update();
   }

   public final void onStateChanged() {
      this.update();
   }

   /**
    * The style and page index are ignored; only the fact that a style was applied matters.
    */
   public final void apply(PageStyle style, int index) {
      this.update();
   }
}
