package de.ixvadex.rtf.action;

import de.ixvadex.context.fire.ManagedContext;

/**
 * Löscht die Formatierungen der Markierung.
 * 
 */
public final class ResetStyleAction extends StyleAction {
	/**
	 * Erzeugt eine ResetStyleAction mit dem angegebenen Verwalter.
	 * 
	 * @param contextPrm
	 *            Verwalter.
	 */
	public ResetStyleAction(ManagedContext contextPrm) {
		// false: features the action does not touch are reset rather than kept.
		super(contextPrm, false);
	}

	/**
	 * Führt Aktion durch: löscht die Formatierungen der Markierung.
	 */
	@Override
	public final void execute() {
		((RtfEditor)(this.document)).clearStyle();
		// Marks the action finished only after the editor has cleared the selection's formatting.
		complete();
	}
}
