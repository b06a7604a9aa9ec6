/*
 * Menu component whose texts concern applying a style to the selected page. Its command is a
 * CreatePageCommand bound to the given page model and to this component.
 */
package de.ixvadex.CreativCenter.app.placeholder.actions;

import de.ixvadex.document.model.PageModel;
import de.ixvadex.document.model.ops.CreatePageCommand;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class ApplyStyleAction extends DefaultComponent implements ModelComponent {
    public ApplyStyleAction(
            final PageModel pageModel) {
        setName("Stil anwenden");
        // Umlauts are written as Unicode escapes, which the compiler turns into the same
        // characters that other files write directly.
        setShortDescription("Stil auf gew\u00e4hlte Seite anwenden.");
        setLongDescription("Hier k\u00f6nnen Sie den Stil auf die gew\u00e4hlte Seite anwenden.");
        setErrorMessage("Der Stil konnte nicht auf die gew\u00e4hlte Seite angewendet werden.");
        setCommand(new CreatePageCommand(pageModel, this));
    }
}
