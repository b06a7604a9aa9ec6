/*
 * Works out discounts, shipping costs and product prices from the settings XML at
 * ProductCatalog.settingsPath, queried through the shared XPathQuery instance. Every method is
 * static and there is no shared mutable state. getPrice finds the one valid cover/format
 * combination, picks a base price from its semicolon list by the cover's page index, adds the
 * paper price, rounds to cents and multiplies by the quantity. Most lookup failures are reported
 * through negative return values, while a missing or malformed attribute makes the parse calls
 * throw.
 */
package de.ixvadex.doc.product;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.basic.StringUtil;
import de.ixvadex.basic.xml.XPathQuery;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PriceCalculator {

	/**
	 * Gibt den aktuellen Preisrabatt 
	 * für ein Produkt zurück.
	 *
	 */
	public static float getDiscount(final int quantity) {
		// The loop keeps the last item in document order whose n is at most quantity, so tiers
		// must be listed in ascending n. Example: items n=10/value=0.05 and n=50/value=0.1 with
		// quantity 30 give 0.05.
		NodeList nodes = XPathQuery.getInstance().selectNodes("/settings/discount/item", ProductCatalog.settingsPath);
		// A failed query returns -1, which differs from the 0 returned when no tier applies.
		if (nodes == null) return -1;
		int size = nodes.getLength();
		Node node;
		NamedNodeMap attr;
		int amount = -1;
		float value = -1;
		for (int i = 0; i < size; i++) {
			node = nodes.item(i);
			if (!node.getNodeName().equals("item")) continue;
			attr = node.getAttributes();
			// A missing n or value attribute throws a NullPointerException, and a non-numeric one
			// throws a NumberFormatException.
			int n = Integer.parseInt(
					attr.getNamedItem("n").getNodeValue());
			float v = Float.parseFloat(
					attr.getNamedItem("value").getNodeValue());
			if (quantity >= n) {
				amount = n;
				value = v;
			}
		}
		// amount stays -1 only when no tier matched, and then the discount is 0.
		if (amount != -1) return value;
		return 0;
	}


	/**
	 * Gibt die Versandkosten der angegebenen Versandart zurück.
	 * @param resourceName
	 * Der angezeigte Name der Versandart.
	 * @param totalOrderValue
	 * Der Bestellwert; liegt er über der Grenze, ist der Versand kostenlos.
	 * @return
	 * Versandkosten als Dezimalzahl.
	 */
	public static float getShippingCost(final String resourceName, final double totalOrderValue) {
		XPathQuery query = XPathQuery.getInstance();
		String reference = ProductCatalog.settingsPath;
		// A null name is checked before any query and means no shipping cost.
		if (resourceName == null) return 0;
		// The name is passed through toXPathLiteral so quotes inside it cannot end the string
		// literal in the expression.
		NodeList nodes = query.selectNodes("/settings/delivery/item[@displayed_name = " + toXPathLiteral(resourceName) + "]", reference);
		if (nodes == null) {
			DebugLog.log("Versandkosten Formatfehler", 1, ProductCatalog.class);
			return -1;
		}
		// Exactly one delivery item must carry the name; none or duplicates are logged and return
		// -1.
		if (nodes.getLength() != 1) {
			DebugLog.log("Versandkosten Formatfehler " + nodes.getLength(), 1, ProductCatalog.class);
			return -1;
		}
		Node node = nodes.item(0);
		// The free-shipping threshold is read from the parent delivery element, not from the item.
		Node shipment = node.getParentNode();
		double freeIfOrderValue = Double.parseDouble(
				shipment.getAttributes().getNamedItem("free_if_order_value").getNodeValue());
		// The comparison is strict: with a threshold of 50, an order of exactly 50 still pays the
		// item's price.
		if (totalOrderValue > freeIfOrderValue) return 0;
		float prize = Float.parseFloat(
				node.getAttributes().getNamedItem("prize").getNodeValue());
		return prize;
	}

	/**
	 * Setzt einen Wert als XPath-Literal ein, auch wenn er Anführungszeichen enthält.
	 */
	private static String toXPathLiteral(final String value) {
		// Uses single quotes when possible, then double quotes. If both kinds occur, it splits at
		// each single quote inside concat(): O'Brien "x" becomes concat('O', "'", 'Brien "x"').
		if (value.indexOf('\'') < 0) return "'" + value + "'";
		if (value.indexOf('"') < 0) return "\"" + value + "\"";
		return "concat('" + value.replace("'", "', \"'\", '") + "')";
	}


	/**
	 * Berechnet den Preis für ein Produkt mit den angegebenen Einstellungen.
	 * @param settings
	 * Objekt, welches das Produkt beschreibt.
	 * @param quantity
	 * Anzahl der zu kaufenden Exemplare
	 * @return
	 * Preis für das Produkt; bei Fehlern -1 mal der Anzahl
	 */
	public static float getPrice(
			final ProductSettings settings, 
			final int quantity) {
		// Null settings give a plain -1 that is not scaled by quantity.
		if (settings == null) return -1;
		int pageCount = settings.getPageCount();
		Cover c = settings.getCover();
		Format f = settings.getFormat();
		Paper p = settings.getPaper();

		if (f == null) {
			DebugLog.log("f null", ProductCatalog.class);
			// Errors return -1 times quantity, so quantity 3 yields -3 and quantity 0 yields -0.
			return -1f * quantity;
		}
		if (c == null) {
			DebugLog.log("c null", ProductCatalog.class);
			return -1f * quantity;
		}
		StringBuilder buf = new StringBuilder();
		XPathQuery query = XPathQuery.getInstance();
		String reference = ProductCatalog.settingsPath;
		buf.append("/settings/valid_combinations/item[@cover='");
		buf.append(c.getName());
		buf.append("' and @format='");
		buf.append(f.getName());
		buf.append("']");
		// The combination must match both cover and format names in exactly one item.
		NodeList nodes = query.selectNodes(buf.toString(), reference);
		if (nodes == null) {
			DebugLog.log("Preis Formatfehler null", 1, ProductCatalog.class);
			return -1f * quantity;
		}
		if (nodes.getLength() != 1) {
			DebugLog.log("combination invalid", 1, ProductCatalog.class);
			return -1f * quantity;
		}
		Node node = nodes.item(0);
		String s = node.getAttributes().getNamedItem("prize").getNodeValue();
		// The prize attribute holds base prices separated by semicolons and indexed by the cover's
		// page index. A single entry is treated as a format error.
		String[] prizes = StringUtil.split(s, ";");
		if (prizes.length <= 1) {
			DebugLog.log("Preis Formatfehler", 1, ProductCatalog.class);
			return -1f * quantity;
		}
		int index = c.getPageIndex(pageCount);
		// A negative index fails without a log entry.
		if (index < 0) return -1f * quantity;
		if (index > prizes.length - 1) {
			DebugLog.log("Preis undefiniert", 1, ProductCatalog.class);
			return -1f * quantity;
		}
		float prize = Float.parseFloat(prizes[index]);
		float paperPrize = 0;
		// A missing paper adds nothing and is only logged at level 3.
		if (p != null) {
			paperPrize = p.getPrize(pageCount);
		} else {
			DebugLog.log("kein Papier", 3, ProductCatalog.class);
		}
		prize += paperPrize;
		// Rounds the unit price to cents before it is multiplied. Example: 12.3456 becomes
		// round(1234.56)=1235, which gives 12.35.
		prize = Math.round(prize * 100) / (float) 100;
		return prize * quantity;
	}

}
