package de.ixvadex.doc.style.page;

import de.ixvadex.doc.product.ProductSettings;

/**
 * Stilverwaltung mit zwei Dateigruppen: eine ohne Praefix und eine unter dem Standardnamen
 * {@link StyleSet#defaultName}.
 */
public final class PageSpread extends StyleCache {
	/**
	 * Prefix of the second file group (the user's own styles); set at start from the path
	 * settings.
	 */
	public static String sourceDir;

	/**
	 * Standardkonstruktor
	 * 
	 * @param doc Das aktuelle Dokument
	 * @param xmlName Name des Wurzelelements der Stil-XML
	 */
	public PageSpread(ProductSettings doc, String xmlName, final String folderName) {
		// Level 0 has no prefix and level 1 uses sourceDir; reset relies on this order. sourceDir
		// is read here, so it must be set before construction.
		super(doc, xmlName, folderName);

		addLevel(new StyleFileGroup("", doc, xmlName, folderName));
		addLevel(new StyleFileGroup(sourceDir, doc, xmlName, folderName));
	}

	/**
	 * Vergisst Kinder und Standardauswahl der Dateigruppe unter dem Standardnamen.
	 */
	public final boolean reset() {
		// Without sourceDir there is no own-style group to reset, but success is still reported.
		if (sourceDir == null) {
			return true;
		}
		final PageSpread that = this;

		final StyleFileGroup lowestLevel = that.getLevel(1);
		// Cleared children are scanned again on the next getChildren call.
		lowestLevel.setChildren(null);
		lowestLevel.setParent(null); // no default
		return true;
	}
}
