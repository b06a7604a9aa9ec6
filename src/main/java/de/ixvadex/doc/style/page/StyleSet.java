package de.ixvadex.doc.style.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.doc.style.PageStyle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fasst mehrere Dateigruppen zusammen und sucht darin den Standardstil fuer einen Spread.
 */
public class StyleSet extends StyleLevel {
	public static String defaultName;

	private ArrayList levels;

	public StyleSet(ProductSettings doc, String xmlName, final String folderName) {
		super(doc, xmlName, folderName);
		this.levels = new ArrayList();
	}

	protected final void addLevel(final StyleFileGroup newLevel) {
		this.levels.add(newLevel);
	}

	protected final StyleFileGroup getLevel(int pos) {
		return (StyleFileGroup) this.levels.get(pos);
	}

	/**
	 * Sammelt die StyleChoices aller Dateigruppen.
	 * 
	 * @return ArrayList der StyleChoices aller Dateigruppen
	 */
	@Override
	public final ArrayList getChildren() {
		// Rebuilt on every call in level order, so level 0 choices come first. Also stored so
		// getParent sees the combined list.
		final ArrayList result = new ArrayList();
		for (final Iterator iterator = this.levels.iterator(); iterator.hasNext();) {
			final StyleFileGroup group = (StyleFileGroup) iterator.next();
			final ArrayList tmp = group.getChildren();
			if (tmp != null) {
				result.addAll(tmp);
			}
		}

		super.setChildren(result);
		return result;
	}

	/**
	 * Sucht zuerst in der gewaehlten StyleChoice, dann in allen StyleChoices nach einem Standardstil,
	 * der zur spreadOption passt.
	 * 
	 * @param spreadOption Erwartete Optionen: "any", "singlePage", "doublePage"
	 * @return passender PageStyle oder null
	 */
	public PageStyle findStyle(final String spreadOption) {
		final StyleSet that = this;

		boolean useGroup;
		if ("singlePage".equals(spreadOption)) {
			// Cover styles never match a single-page spread here.
			useGroup = !"cover".equals(that.getXmlName());
		} else if ("doublePage".equals(spreadOption)) {
			useGroup = true;
		} else if ("any".equals(spreadOption)) {
			useGroup = true;
		} else {
			DebugLog.log("unknown spread " + spreadOption, 1, that);
			// Unknown spreads, including null, find nothing.
			useGroup = false;
		}
		if (!useGroup) {
			return null;
		}

		final ArrayList emp = new ArrayList();
		// The selected choice is checked first, so its default wins over other choices. It may
		// appear twice in the list.
		emp.add(that.getParent());
		emp.addAll(that.getChildren());
		for (final Iterator iterator = emp.iterator(); iterator.hasNext();) {
			final StyleChoice camo = (StyleChoice) iterator.next();
			if (camo == null) {
				continue;
			}
			final PageStyle ps = camo.getDefaultStyle();
			if (ps != null && ps.matches(spreadOption)) {
				return ps;
			}

		}
		DebugLog.log("no defaultstyle found " + this.getXmlName() + " " + spreadOption, 3, this);
		return null;
	}

	@Override
	public boolean refresh() {
		final StyleSet that = this;

		// Groups are refreshed before this set's own format and cover state.
		for (final Iterator iterator = that.levels.iterator(); iterator.hasNext();) {
			final StyleFileGroup group = (StyleFileGroup) iterator.next();
			group.refresh();
		}
		if (!super.refresh()) {
			return false;
		}
		return true;
	}
}
