package de.ixvadex.provider;

import de.ixvadex.CreativCenter.app.ui.action.AppAction;

/**
 * Aktionslieferant. Stellt eine Aktion bereit.
 *
 */
public interface ActionSource {
    /**
     * Liefert Aktion.
     *
     * @return Aktion.
     */
    AppAction getAction();
}
