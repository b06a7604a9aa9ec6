/*
 * Fill-layout factory holding one titled LabelBinding around a PageDialog for the given context
 * and name, shown in the large bold font. It also holds a ModelObserver on the same context. The
 * binding is reset with 256 and marked dirty before it is added.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.CreativCenter.app.Fonts;
import de.ixvadex.CreativCenter.app.main.menu.pages.dialogs.PageDialog;
import de.ixvadex.app.EditorContext;
import de.ixvadex.ui.binding.LabelBinding;
import de.ixvadex.layout.FillLayoutFactory;

public final class StyleChooserPanel extends FillLayoutFactory {
    private final LabelBinding titleBinding;

    protected StyleChooserPanel(final EditorContext host,
                                final String name,
                                final String title) {
        this.titleBinding = new LabelBinding(new PageDialog(host, name),
                true,
                Fonts.largeBoldFont,
                title);
        this.titleBinding.reset(256);
        this.titleBinding.markDirty();
        addNode(this.titleBinding);
        addObserver(new ModelObserver(host));
    }
}
