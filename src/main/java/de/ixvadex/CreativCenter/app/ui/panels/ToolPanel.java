/*
 * Arranges eight image and placeholder tools in a three-column grid, filling rows of three, three
 * and two. The page-finder and placeholder-button tools take the finder itself, and the others act
 * on the DocumentDelegate found for PicturePage. A ModelObserver built from the finder is
 * attached, so page and node changes lead to an update.
 */
package de.ixvadex.CreativCenter.app.ui.panels;

import de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions.PageFinderAction;
import de.ixvadex.CreativCenter.app.main.options.editor.placeholder.actions.PlaceholderButtonAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.FitImageAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.ResetCropAction;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.Rotate180Action;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.RotateLeft90Action;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.RotateRight90Action;
import de.ixvadex.CreativCenter.app.editor.clipboard.actions.SetBackgroundAction;
import de.ixvadex.ui.widget.ButtonItem;
import de.ixvadex.ui.widget.CompositeItem;
import de.ixvadex.layout.GridLayoutFactory;
import de.ixvadex.ui.checkbox.CheckBoxFactory;
import de.ixvadex.doc.pagecontent.image.PicturePage;
import de.ixvadex.book.ComponentFinder;
import de.ixvadex.book.DocumentDelegate;
import de.ixvadex.framework.mvc.views.DefaultContainer;

public final class ToolPanel extends GridLayoutFactory {

    private DocumentDelegate model;

    public ToolPanel(final ComponentFinder finder, final int width) {
        super(3, new DefaultContainer());

        // The PicturePage component is cast to DocumentDelegate, so a component of another type
        // throws ClassCastException at construction.
        model = (DocumentDelegate) finder.findComponent(PicturePage.class);

        // Item order decides grid position: the three rotations fill the first row, the crop and
        // fit checkboxes plus the page finder fill the second, and the background and placeholder
        // button fill the third.
        addNode(new CompositeItem(new RotateLeft90Action(model)));
        addNode(new CompositeItem(new RotateRight90Action(model)));
        addNode(new CompositeItem(new Rotate180Action(model)));
        addNode(new CheckBoxFactory(new ResetCropAction(model)));
        addNode(new CheckBoxFactory(new FitImageAction(model)));
        addNode(new CompositeItem(new PageFinderAction(finder)));
        addNode(new CompositeItem(new SetBackgroundAction(model)));
        addNode(new ButtonItem(new PlaceholderButtonAction(finder)));

        addObserver(new ModelObserver(finder));
    }
}
