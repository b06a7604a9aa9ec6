package de.ixvadex.CreativCenter.app.update;

import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.product.ProductInfo;
import de.ixvadex.product.ProductRegistry;

/**
 * This component lets the user check for updates and maps
 * the server response codes to messages.
 */
public final class UpdateCheckPage extends DefaultComponent {

	/**
	 * Constructs the update check page.
	 * @param catalog the update catalog
	 */
	public UpdateCheckPage(final UpdateCatalog catalog) {
		setTitle("Auf Updates prüfen"); //$NON-NLS-1$
		final ProductInfo app = ProductRegistry.getInstance().getProduct();
		setDescription("Hier können Sie prüfen, ob Aktualisiserungen für Ihr " + app.getName() + " vorliegen.\r\n" //$NON-NLS-1$
				+ "Derzeit verwenden Sie Version " + app.getVersion()); //$NON-NLS-1$
		getRenderer().getAxisX().setAlignment(Integer.valueOf(2));
		// The context chain starts with UpdateCheckStep, which downloads and checks the update
		// list.
		setContext(new UpdateCheckStep(catalog, this));
		// Keys are the error codes that VerifyUpdateAction sets. -71 and -72 come from
		// UpdateCatalog, 2 means nothing newer is listed, and other codes are read from the first
		// line of the list.
		addMessage(72, "Es finden Wartungsarbeiten statt. Bitte probieren Sie es später noch einmal.");
		addMessage(71, "Der Server ist momentan ausgelastet. Bitte probieren Sie es später noch einmal.");
		addMessage(73, "Die Lizenz der Serverversion ist ungültig. Bitte probieren Sie es später noch einmal.");
		addMessage(-72, "Die Antwort des Servers ist fehlerhaft. Bitte versuchen Sie es später.");
		addMessage(-71, "Es liegt keine Antwort des Servers vor. Bitte prüfen Sie, ob Sie mit dem Internet verbunden sind.");
		addMessage(70, "Buch konnte nicht gespeichert werden.");
		addMessage(2, "Es liegen keine Aktualisierungen vor.");
	}
}
