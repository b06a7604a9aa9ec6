/*
 * Row of text-formatting controls bound to one RtfTextPane. It holds font family and font size
 * combo bindings, a font colour chooser and an empty label. The icon path comes from the text
 * editor icons directory in the shared path settings. A TextToolbarObserver on the same pane is
 * attached after the controls.
 */
package de.ixvadex.CreativCenter.app.book.setup;

import de.ixvadex.CreativCenter.app.AppComponents;
import de.ixvadex.CreativCenter.app.ui.editor.toolbar.TextToolbarObserver;
import de.ixvadex.settings.PathSettings;
import de.ixvadex.rtf.action.FontColorAction;
import de.ixvadex.rtf.action.FontFamilyAction;
import de.ixvadex.rtf.action.FontSizeAction;
import de.ixvadex.rtf.swing.text.rtf.RtfTextPane;
import de.ixvadex.ui.binding.ComboBinding;
import de.ixvadex.ui.color.ColorChooserFactory;
import de.ixvadex.layout.RowLayoutFactory;

public final class BookFormatPage extends RowLayoutFactory {

    // -- Fields --

    private static PathSettings config = AppComponents.getInstance().getCoreComponent();

    // -- Constructors --

    public BookFormatPage(final RtfTextPane rtf) {
        super(new EmptyListener());

        // Build controls
        addNode(new ComboBinding(new FontFamilyAction(rtf, false)));
        addNode(new ComboBinding(new FontSizeAction(rtf, false)));
        addNode(new ColorChooserFactory(new FontColorAction(rtf, false)));
        addLabel("");
        setIconPath(config.getTextEditorIconsDir());
        addObserver(new TextToolbarObserver(rtf));
    }
}
