/*
 * Page style of type bg whose only child is a Background. It applies to any page except cover
 * pages, and in doublePage spread mode it also excludes first and last pages.
 */
package de.ixvadex.doc.style;

import de.ixvadex.doc.content.page.CoverPage;
import de.ixvadex.doc.page.FirstPage;
import de.ixvadex.doc.content.page.LastPage;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.ProductSettings;

public class BackgroundLayout extends PageStyle {

	private final Background background; 


	public BackgroundLayout(final String name, final String manager, final ProductSettings s) {
		this(name, manager, s, null);
	}

	/**
	 * Erstellt eine Seiten Gestaltung
	 * @param name Id des Elements
	 * @param manager Id des Managers
	 * @param s Dokument - Einstellungen
	 */
	private BackgroundLayout(
			final String name,
			final String manager,
			final ProductSettings s,
			final Background background) {
		super(name, manager, s);
		this.type = "bg";
		// Always creates a new Background, attaches it to this style and registers it as a child.
		Background back = new Background();
		back.attachStyle(this);
		this.background = back;
		children.add(back);
	}

	@Override
	public String getKey() {
		// Delegates to the Background's message.
		return background.getKey();
	}

	@Override
	public boolean isAllowed(final Page page) {
		if (CoverPage.class.isInstance(page)) return false;
		if ("doublePage".equals(getSpreadMode())
				&& (FirstPage.class.isInstance(page)
						|| LastPage.class.isInstance(page))) {
			return false;
		}
		return true;
	}
}
