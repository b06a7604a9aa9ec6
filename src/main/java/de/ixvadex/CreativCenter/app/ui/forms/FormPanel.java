/*
 * Lays out a two-column form of four rows, each a caption cell from buildSection followed by an
 * editing control. The page count and paper rows get combo bindings, and the format and price rows
 * get labels. Every row component is constructed from the same EditorContext. A MultiObserver on
 * that context is added as the form's observer, so context changes lead to its update.
 */
package de.ixvadex.CreativCenter.app.ui.forms;

import de.ixvadex.CreativCenter.app.gui.book.PaperMenu;
import de.ixvadex.CreativCenter.app.gui.book.PriceMenu;
import de.ixvadex.CreativCenter.app.editor.actions.pages.PageCountDialog;
import de.ixvadex.CreativCenter.app.main.options.layout.format.FormatPanel;
import de.ixvadex.ui.binding.ComboBinding;
import de.ixvadex.ui.label.LabelControl;
import de.ixvadex.layout.GridLayoutFactory;
import de.ixvadex.app.EditorContext;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.context.fire.DisabledContext;
import de.ixvadex.style.model.StyleStore;
import de.ixvadex.component.EngineComponent;

public final class FormPanel extends GridLayoutFactory {

    public FormPanel(final EditorContext model, final boolean activate) {
        super(2, new DefaultContainer());

        equalWidth = false;

        StyleStore styleStore = new StyleStore();

        // Row 1
        PageCountDialog settings = new PageCountDialog(model, activate);
        addNode(buildSection(settings, model));
        addNode(new ComboBinding(settings));


        // Row 2
        PaperMenu pageFormatFactory = new PaperMenu(model);
        addNode(buildSection(pageFormatFactory, model));
        addNode(new ComboBinding(pageFormatFactory));


        // Row 3
        FormatPanel format = new FormatPanel(model);
        styleStore.setName("Format");
        addNode(buildSection(format, model));
        addNode(new LabelControl(format));


        // Row 4
        PriceMenu priceMenu = new PriceMenu(model);
        addNode(buildSection(priceMenu, model));
        addNode(new LabelControl(priceMenu));


        // Listener
        addObserver(new MultiObserver(model));
    }


    /** Builds the label cell for a row from the given component's label text. */
    private static LabelControl buildSection(DefaultComponent model, EngineComponent session) {
        // Only the row component's title is copied into a fresh DefaultComponent, so the caption
        // does not share the row component's state; its context is a DisabledContext over the
        // session.
        final DefaultComponent factory = new DefaultComponent();
        factory.setText(model.getTitle());
        factory.setContext(new DisabledContext(session, factory));
        // Every caption gets the same preferred value of 2 on its renderer's x axis.
        factory.getRenderer().getAxisX().setPreferred(Integer.valueOf(2));
        return new LabelControl(factory);
    }
}
