package de.ixvadex.doc.style.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.PageStyle;

import java.util.HashMap;

/**
 * Speichert die gefundenen Stile je Spread-Schluessel (any, single, double) als Cache.
 */

public class StyleCache extends StyleSet {
	/**
	 * Keys are spread names. A null value counts as missing, so a findStyle that found nothing
	 * queries again next time.
	 */
	private HashMap styleMap = new HashMap();

	/**
	 * Standardkonstruktor
	 * 
	 * @param doc Das aktuelle Dokument
	 * @param xmlName Name des Wurzelelements der Stil-XML
	 */
	public StyleCache(ProductSettings doc, String xmlName, final String folderName) {
		super(doc, xmlName, folderName);
	}

	/**
	 * styleMap: legt den Style unter seinem Spread und unter "any" ab
	 */
	@Override
	public final boolean acceptStyle(final PageStyle style) {
		if (style == null) {
			DebugLog.log("style NULL", 2, this);
			return false;
		}
		if (!super.acceptStyle(style)) {
			return false;
		}
		// Also stored under "any", so the last accepted style answers "any" lookups.
		this.putStyle(style, style.getSpread());
		this.putStyle(style, "any");
		return true;
	}

	/**
	 * styleMap.clear
	 */
	@Override
	public final boolean refresh() {
		// Levels are refreshed first. The cache is then cleared on every refresh, whether or not
		// format or cover changed.
		if (!super.refresh()) {
			return false;
		}

		final StyleCache that = this;
		that.styleMap.clear();
		return true;
	}

	/**
	 * 
	 * @param pageStyle der abzulegende Style
	 * @param spreadOption das keyword (any/single/double), unter dem gespeichert werden soll
	 * @return immer true
	 */
	private boolean putStyle(PageStyle pageStyle, final String spreadOption) {
		// Replaces any earlier style stored under the same key.
		this.styleMap.put(spreadOption, pageStyle);
		return true;
	}

	/**
	 * sucht Style nach Spread im Cache; wenn nicht vorhanden, ueber die Superklasse und legt das
	 * Ergebnis im Cache ab.
	 * 
	 * @param spreadOption "any", "singlePage", "doublePage"; null steht fuer "any"
	 * @return PageStyle, der auf die spreadOption passt
	 */
	@Override
	public final PageStyle findStyle(String spreadOption) {
		if (spreadOption == null) {
			spreadOption = "any";
		}
		PageStyle pageStyle = (PageStyle) this.styleMap.get(spreadOption);
		if (pageStyle == null) {
			pageStyle = super.findStyle(spreadOption);
			// May store null; see styleMap.
			this.putStyle(pageStyle, spreadOption);
		}

		return pageStyle;
	}
}
