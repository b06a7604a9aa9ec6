package de.ixvadex.CreativCenter.app.core.ui.actions.placeholder.editors;

import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.doc.model.page.content.Placeholder;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;

/** Opens a placeholder through the main controller. */
public final class PlaceholderOpenAction
    extends ActionBase
    implements ActionTag {

    /** Main controller. */
    private final MainController registry;

    /** Placeholder to open. */
    private final Placeholder placeholder;

    /**
     * Constructor.
     */
    public PlaceholderOpenAction(final ManagedContext ctx,
                                 final Placeholder placeholder) {
        // The controller singleton is fetched once, at construction, and kept for execute.
        super(ctx);
        this.registry = MainController.getInstance();
        this.placeholder = placeholder;
    }

    /**
     * Nothing to reset.
     */
    @Override
    public final void reset() {
    }

    /**
     * Opens the placeholder and completes the action.
     */
    public final void execute() {
        // complete runs only if openPlaceholder returns normally; if it throws, the action is
        // never completed.
        registry.openPlaceholder(this.placeholder);
        this.complete();
    }

}
