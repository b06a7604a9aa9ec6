package de.ixvadex.provider;

import de.ixvadex.CreativCenter.app.ui.controller.Action;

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
    Action getAction();
}
