package de.ixvadex.doc.style.page;

import de.ixvadex.basic.DebugLog;
import de.ixvadex.doc.style.PageStyle;

import java.util.ArrayList;

/**
 * Haelt den XML-Namen, die gewaehlte StyleChoice (parent) und die Liste der StyleChoices (children).
 */
public abstract class StyleNode {

	private final String name;
	private StyleChoice parent;
	private ArrayList children;

	/**
	 * Only the first argument is kept, as the XML name.
	 */
	public StyleNode(String classification, String name) {
		this.name = classification;
	}

	public final String getXmlName() {
		return this.name;
	}

	public final void setParent(final StyleChoice newParent) {
		this.parent = newParent;
	}

	public StyleChoice getParent() {
		return this.parent;
	}

	public final void setChildren(final ArrayList newChildren) {
		this.children = newChildren;
	}

	public ArrayList getChildren() {
		return this.children;
	}

	/**
	 * macht den Stil in seiner StyleChoice zum Standard
	 * 
	 * @param style Der PageStyle
	 * @return false, wenn style null ist
	 */
	public boolean acceptStyle(final PageStyle style) {
		if (style == null) {
			DebugLog.log("style NULL", 2, this);
			return false;
		}
		// A style without a StyleChoice is accepted without changing any default.
		final StyleChoice stateOfStyle = style.getState();
		if (stateOfStyle != null) {
			stateOfStyle.selectStyle(style);
		}

		return true;
	}
}
