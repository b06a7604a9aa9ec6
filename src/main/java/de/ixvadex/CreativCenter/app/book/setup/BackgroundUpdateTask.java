/*
 * Layout builder whose apply step takes the Composite from its first child's snapshot. It gives
 * that Composite the same background colour as the content area of the BookSelectionPage it was
 * built with.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.layout.EmptyLayoutBuilder;

import org.eclipse.swt.widgets.Composite;

final class BackgroundUpdateTask extends EmptyLayoutBuilder {
    private BookSelectionPage page;

    BackgroundUpdateTask(final BookSelectionPage page,
                         final Composite comp) {
        super(comp);
        this.page = page;
    }

    @Override
    public final void apply() {
        Composite comp = (Composite) ((ControlPresenter) this.getChildren().get(0)).snapshot();
        comp.setBackground(this.page.getContent().getBackground());
    }
}
