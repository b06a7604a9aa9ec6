package de.ixvadex.CreativCenter.app.ui.order.command;

import de.ixvadex.CreativCenter.app.core.order.OrderExporter;
import de.ixvadex.framework.mvc.model.DefaultComponent;

/**
 * Menu entry for creating an order file, with the progress and error texts the exporter shows.
 */
public final class OrderFileMenu extends DefaultComponent {

    public OrderFileMenu(OrderExporter os) {
        setTitle("Bestelldatei erzeugen");
        setTooltip("Hiermit können Sie eine Bestelldatei erzeugen.");

        // Codes 10000 to 10002 hold the progress step texts; 10003 to 10008 hold the error texts.
        setMessage(10000, "Daten vorbereiten");
        setMessage(10001, "Daten packen");
        setMessage(10002, "Daten verschlüsseln");

        setMessage(10003, "Kein Buch vorhanden.");
        setMessage(10004, "Buch ist nicht gespeichert.");
        setMessage(10005, "Bestelldaten konnte nicht verarbeitet werden.");
        setMessage(10006, "Bestelldatei konnte nicht erzeugt werden.\r\n"
                + "Möglicherweise fehlt eine benötigte Datei im Datenverzeichnis des Buchs.");
        setMessage(10007, "Bestelldatei konnte nicht verschlüsselt werden.");
        setMessage(10008, "Bestelldaten konnten nicht gefunden werden.");

        // The engine is added last, after the title, tooltip and messages are set.
        addAction(new OrderGroup(os, this));
    }

}
