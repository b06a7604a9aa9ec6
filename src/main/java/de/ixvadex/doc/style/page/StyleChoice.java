package de.ixvadex.doc.style.page;

import de.ixvadex.basic.xml.XPathQuery;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.PageStyle;
import de.ixvadex.doc.style.StyleFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Auswahl von Seitenstilen aus einer Stil-XML-Datei; die Stile werden erst bei der ersten Abfrage
 * geladen.
 */
@SuppressWarnings("unchecked")

public final class StyleChoice {
	/**
	 * Must be set before the first load of any StyleChoice.
	 */
	public static StyleFactory archiveDriver;

	private static XPathQuery config = XPathQuery.getInstance();
	private final String name, xmlName, path;
	private final ProductSettings docSource;
	private String displayedName;
	private ArrayList styles = null;
	private PageStyle defaultStyle;

	/**
	 * Liest Name und Anzeigenamen aus dem Wurzelelement der Stil-XML.
	 * 
	 * @param _path Pfad der Stil-XML-Datei
	 */
	public StyleChoice(final String _path, final ProductSettings _docSource, final String _xmlName) {

		this.path = _path;
		this.docSource = _docSource;
		this.xmlName = _xmlName;

		// Only the root element is read here; styles load on first request. name and
		// displayed_name must exist, since getNamedItem returns null for a missing attribute and
		// the access then throws.
		final Node rootNode = StyleChoice.config.selectNode("/" + _xmlName, _path);

		final NamedNodeMap attributes = rootNode.getAttributes();

		this.name = attributes.getNamedItem("name").getNodeValue();
		this.displayedName = attributes.getNamedItem("displayed_name").getNodeValue();
		final Node forTooltiop = attributes.getNamedItem("tooltip");
		if (forTooltiop != null) {
			forTooltiop.getNodeValue();
		}
	}

	/**
	 * 
	 * @return name des gewaehltenTyps
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * 
	 * @return displayname des gewaehlten Styles
	 */
	public final String getDisplayedName() {
		return this.displayedName;
	}

	/**
	 * laedt Stile in ArrayList.
	 * 
	 * @return ArrayList der in dieser Auswahl vereinigten Pagestyles
	 */
	public final ArrayList getStyles() {
		if (!this.isLoaded()) {
			this.load();
		}
		return this.styles;
	}

	/**
	 * laedt die Stile auf die 1. Anfrage hin.
	 * 
	 * @return Der standardmaessig gewaehlte Pagestyle
	 */
	public final PageStyle getDefaultStyle() {
		if (!this.isLoaded()) {
			this.load();
		}
		return this.defaultStyle;
	}

	public final boolean hasDefaultStyle() {
		if (!this.isLoaded()) {
			this.load();
		}
		if (this.defaultStyle != null) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isLoaded() {
		// styles is null only before load. Afterwards it holds the list from createStyles,
		// possibly empty.
		if (this.styles != null) {
			return true;
		} else {
			return false;
		}
	}

	private void load() {
		final ArrayList readStyles = StyleChoice.archiveDriver.createStyles(this.path, this.xmlName, this.docSource);
		for (Iterator iterator = readStyles.iterator(); iterator.hasNext();) {
			final PageStyle newStyle = (PageStyle) iterator.next();
			// If several styles are marked default, the last one wins.
			if (newStyle.isDefault()) {
				this.defaultStyle = newStyle;
			}
			// Links the style back to this choice so StyleNode.acceptStyle can make it the default
			// here.
			newStyle.setState(this);
		}
		this.styles = readStyles;
	}

	/**
	 * macht einen PageStyle zum Standard.
	 * 
	 * @param newStyle Der neue Standardstil
	 */
	public final void selectStyle(final PageStyle newStyle) {
		// Clearing the old flag first keeps at most one style per choice flagged default. A null
		// newStyle leaves none.
		if (this.defaultStyle != null) {
			this.defaultStyle.setDefault(false);
		}
		if (newStyle != null) {
			newStyle.setDefault(true);
		}
		this.defaultStyle = newStyle;
	}

}
