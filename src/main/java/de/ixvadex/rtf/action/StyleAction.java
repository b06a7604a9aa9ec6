package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.PaneTag;

/**
 * Setzt Character-Flags im Editor. It changes the editor's pane, so it runs on the AWT event
 * thread (PaneTag).
 */
public abstract class StyleAction extends ActionBase implements PaneTag {

    /**
     * Sollen nicht betroffene Merkmale erhalten oder zurückgesetzt werden?
     */
    boolean preserveStyle;

    /**
     * The same flag under the name the setter actions use: apply to the whole text.
     */
    boolean undoable;

    /**
     * Erzeugt eine StyleAction mit dem angegebene Verwalter und Aufgabenflag.
     * 
     * @param contextPrm
     *            Verwalter.
     * @param prservFontStyle
     *            Sollen nicht betroffene Merkmale erhalten oder zurückgesetzt
     *            werden.
     */
    public StyleAction(ManagedContext contextPrm, boolean prservFontStyle) {
        // The context is handed to the base action before the flag is stored.
        super(contextPrm);
        this.preserveStyle = prservFontStyle;
        this.undoable = prservFontStyle;
    }

    /**
     * Style actions hold no state to undo, so resetting them does nothing.
     */
    @Override
    public final void reset() {
        /*
         * Nothing to do.
         */
    }
}
