package de.ixvadex.doc.style.page;

import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.ProductSettings;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Merkt sich Format und Cover des Dokuments, um bei einer Aenderung Auswahl und Kinder zurueckzusetzen.
 */
public class StyleLevel extends StyleNode {

	private final ProductSettings doc;

	/**
	 * Format and cover are compared by name, not identity.
	 */
	private Format currentStyle;
	private Cover currentDoc;

	public StyleLevel(final ProductSettings _doc, final String xmlName, final String folderName) {
		super(xmlName, folderName);
		this.doc = _doc;
	}

	protected final ProductSettings getDoc() {
		return this.doc;
	}

	/**
	 * Setzt Auswahl und Kinder zurueck, wenn sich Format oder Cover des Dokuments geaendert haben.
	 */
	public boolean refresh() {
		// Resets unless both format and cover names are unchanged. A null current or new value
		// counts as a change, so the first call always resets. Always returns true.
		final StyleLevel that = this;
		// Pageformate
		boolean hasStyle = false;
		final Format newStyle = that.doc.getFormat();
		if (that.currentStyle != null && newStyle != null && that.currentStyle.getName().equals(newStyle.getName())) {
			hasStyle = true;
		}
		// cover

		if (!hasStyle) {
			hasStyle = false;
		} else {
			hasStyle = false;
			final Cover newdoc = that.doc.getCover();
			if (that.currentDoc == null || newdoc == null || !that.currentDoc.getName().equals(newdoc.getName())) {
				hasStyle = false;
			} else {
				hasStyle = true;
			}
		}
		if (!hasStyle) {
			that.currentStyle = that.doc.getFormat();
			that.currentDoc = that.doc.getCover();
			that.setParent(null);
			that.setChildren(null);
		}
		return true;
	}

	/**
	 * Liefert die erste StyleChoice, falls diese einen Standardstil hat, und merkt sie sich.
	 */
	@Override
	public final StyleChoice getParent() {
		StyleChoice returnE = super.getParent();
		if (returnE == null) {
			// Only the first child is checked. If it has no default, null is stored and the search
			// repeats next call. getChildren must not return null here; StyleSet's version never
			// does.
			final ArrayList siblings = this.getChildren();
			StyleChoice firstWasDefault = null;
			final Iterator iterator = siblings.iterator();
			if (iterator.hasNext()) {
				final StyleChoice child = (StyleChoice) iterator.next();
				if (child.hasDefaultStyle()) {
					firstWasDefault = child;
				}
			}
			returnE = firstWasDefault;
			super.setParent(returnE);
		}
		return returnE;
	}
}
