/*
 * Places a page background image. isEnabled looks up the background element under the style's
 * manager item with this component's name in the style group's XML. It builds the image path from
 * the base path, the manager, the format name and the src attribute. It then creates the images
 * according to the spread mode and marks the component loaded. apply reruns that lookup and hands
 * the resulting image to the page according to the mode. Only writeNodes writes the images;
 * writeXml adds nothing.
 */
package de.ixvadex.doc.style;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.page.BackgroundItem;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.product.Format;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Gestaltet den Seitenhintergrund
 *
 */
public final class Background extends StyleComponent {
	
	private BackgroundItem image;
	private BackgroundItem mirroredImage;

	/**
	 * Gestalte die Bildseite ....
	 */
	@Override
	public Page apply(final Page page, final int styleMode) {
		// Reloads on every call and ignores the result, so the images follow the current format
		// before they are assigned.
		isEnabled();
		if (styleMode == 0) {
			page.setCoverBackground(image);
		} else if (styleMode == 1) {
			page.setBackBackground(image);
		} else if (styleMode == 2) {
			// mirroredImage is only rebuilt in singlePage spread. Other modes leave the page
			// unchanged.
			page.setPhaseBackground(mirroredImage);
		}
		return page;
	}

	@Override
	public boolean isEnabled() {
		Format s = getConfigSource();
		if (s == null) throw new NullPointerException("format null");
		double pw = s.getOuterWidth();
		double ph = s.getOuterHeight();
		String products = style.getGroup();
		StringBuilder buf = new StringBuilder();
		buf.append("/");
		buf.append(getManager());
		buf.append("/");
		buf.append("item");
		buf.append("[@");
		buf.append("name");
		buf.append("='");
		buf.append(getName());
		buf.append("']/");
		buf.append("background");
		String path = buf.toString();
		NodeList nodes = xmlSource.selectNodes(path, products);
		// Sicherheitsmaßnahmen
		if (nodes == null) {
			DebugLog.log("style not found", 1, this);
			return false;
		}
		// A duplicate background is an error that throws, unlike a missing one, which returns
		// false.
		if (nodes.getLength() != 1) {
			throw new IllegalStateException("id not unique");
		}
		Node item = nodes.item(0);
		Node iProp = item.getAttributes().getNamedItem("src");
		String iSrc = iProp.getNodeValue();
		StringBuilder sbuf = new StringBuilder();
		sbuf.append(config.getBasePath());
		sbuf.append(this.getManager());
		sbuf.append("/");
		String iManager = getConfigSource().getName();
		sbuf.append(iManager);
		sbuf.append("/");
		sbuf.append(iSrc);
		// Example: manager bg, format a4 and src x.jpg give basePath + "bg/a4/x.jpg".
		String imageSrc = sbuf.toString();
		String spread = getSpread();
		if ("singlePage".equals(spread)) {
			// Built from half and full outer page size. The mirrored copy is shifted right by one
			// outer width for the facing page, so with a width of 200, x=100 becomes 300.
			image = new BackgroundItem(
					(int) Math.round(pw * 0.5), 
					(int) Math.round(ph * 0.5), 
					pw, ph, 
					imageSrc);
			mirroredImage = new BackgroundItem(image);
			mirroredImage.setLocation(mirroredImage.getX() + s.getOuterWidth(), mirroredImage.getY());
		} else if ("doublePage".equals(spread)) {
			// Spans the total width. Any other spread value leaves the previous images but still
			// marks the component loaded.
			double totalWidth = s.getTotalWidth();
			image = new BackgroundItem(
					totalWidth * 0.5, 
					ph * 0.5,
					totalWidth, 
					ph, 
					imageSrc);
		}
		markLoaded(true);
		return true;
	}

	@Override
	public void writeXml(final Element element, final Document doc) {
		// Beim XML Dokument hier nichts hinzufügen. 
	}

	@Override
	protected void writeNodes(final Node node, final Document doc) {
		if (image != null) {
			image.writeTo(node, doc);
		}
		if (mirroredImage != null) {
			mirroredImage.writeTo(node, doc);
		}
	}

	@Override
	public String getKey() {
		return "Dieser Hintergrund kann hier nicht verwendet werden.";
	}
}
