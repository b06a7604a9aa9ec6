package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

/**
 * Setzt die Formatierungseinstellungen für den Text zurück.
 * 
 */
public final class ResetFontAction extends StyleAction {
    /**
     * Erzeugt eine ResetFontAction mit dem angegebenen Verwalter.
     * 
     * @param contextPrm
     *            Verwalter.
     */
    public ResetFontAction(ManagedContext contextPrm) {
        // false: formatting not named by the action is reset.
        super(contextPrm, false);
    }

    /**
     * Führt Aktion durch: setzt die Formatierungen zurück.
     */
    @Override
    public final void execute() {
        ((RtfEditor) this.document).resetStyle();
        // resetStyle resets the formatting, whereas ResetStyleAction calls clearStyle for the
        // selection.
        complete();
    }
}
