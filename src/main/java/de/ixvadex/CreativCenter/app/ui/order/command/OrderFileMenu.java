/*
 * Model component for the order file command. It sets the German title and tooltip, gives each
 * OrderExporter progress step and error code a user message, and registers an OrderGroup for the
 * given exporter.
 */
package de.ixvadex.CreativCenter.app.ui.order.command;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.framework.mvc.model.DefaultComponent;

public final class OrderFileMenu extends DefaultComponent {

    public OrderFileMenu(OrderExporter os) {
        setTitle("Bestelldatei erzeugen");
        setTooltip("Hiermit können Sie eine Bestelldatei erzeugen.");

        // Progress texts for the prepare, pack and encrypt steps, keyed by the OrderExporter step
        // constants.
        setMessage(OrderExporter.STEP_PREPARE, "Daten vorbereiten");
        setMessage(OrderExporter.STEP_PACK, "Daten packen");
        setMessage(OrderExporter.STEP_ENCRYPT, "Daten verschlüsseln");

        // Error texts follow, one for each OrderExporter error constant, from no book up to
        // missing order data.
        setMessage(OrderExporter.ERROR_NO_BOOK, "Kein Buch vorhanden.");
        setMessage(OrderExporter.ERROR_NOT_SAVED, "Buch ist nicht gespeichert.");
        setMessage(OrderExporter.ERROR_ORDER_DATA, "Bestelldaten konnte nicht verarbeitet werden.");
        // This message spans two lines joined by CRLF, and the second line hints that a file may
        // be missing from the book's data folder.
        setMessage(OrderExporter.ERROR_CREATE, "Bestelldatei konnte nicht erzeugt werden.\r\n"
                + "Möglicherweise fehlt eine benötigte Datei im Datenverzeichnis des Buchs.");
        setMessage(OrderExporter.ERROR_ENCRYPT, "Bestelldatei konnte nicht verschlüsselt werden.");
        setMessage(OrderExporter.ERROR_NO_ORDER_DATA, "Bestelldaten konnten nicht gefunden werden.");

        addAction(new OrderGroup(os, this));
    }

}
