/*
 * Builds a read-only drop-down from the item children of its XML node and keeps its selection in
 * step with the field's string value. The constructor reads the items and an optional action
 * child, whose params configure it. createControl fills the combo with the item captions and picks
 * a selection listener by action name. applyValue needs that combo first: it turns the value into
 * a caption, selects it, and for setKeyVisible shows or hides other fields of the group.
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import de.ixvadex.basic.ui.Fonts;

public final class ComboField extends OptionField {

	/**
	 * ComboItem objects in document order, so a caption's index here is also its index in the
	 * combo.
	 */
	private final ArrayList items;

	public ComboField(Node node, OptionGroup group) {
		super(node, group);
		items = new ArrayList();

		NodeList children = node.getChildNodes();
		int length = children.getLength();
		for (int i = 0; i < length; i++) {
			Node child = children.item(i);
			String name = child.getNodeName();
			if (name.equals("item")) {
				ComboItem item = new ComboItem(child);
				items.add(item);
			} else if (name.equals("action")) {
				NamedNodeMap attr = child.getAttributes();
				this.action = attr.getNamedItem("name").getNodeValue();

				NodeList p = child.getChildNodes();
				int n = p.getLength();
				for (int j = 0; j < n; j++) {
					Node param = p.item(j);
					if (param.getNodeName().equals("param")) {
						NamedNodeMap kvp = param.getAttributes();
						// Each param adds a name-to-value entry; a repeated name overwrites the
						// earlier one.
						params.put(kvp.getNamedItem("name").getNodeValue(), kvp
								.getNamedItem("value").getNodeValue());
					}
				}
			}
		}
	}

	@Override
	public final Control createControl(Composite parent) {
		Combo combo = new Combo(parent, SWT.READ_ONLY | SWT.DROP_DOWN);
		combo.setFont(Fonts.labelFont);
		combo.setItems(getCaptions());

		if ("setKeyVisible".equals(action)) {
			combo.addSelectionListener(new ComboKeyListener(this));
		} else if ("map".equals(action)) {
			combo.addSelectionListener(new ComboMappedListener(this));
		} else {
			combo.addSelectionListener(new ComboSelectListener(this));
		}

		control = combo;
		return applyVisibility(control);
	}
	
	private String[] getCaptions() {
		String[] captions = new String[items.size()];
		int size = captions.length;
		for (int i = 0; i < size; i++) {
			ComboItem item = (ComboItem) items.get(i);
			captions[i] = item.caption;
		}
		return captions;
	}

	@Override
	protected final boolean applyValue() {
		Combo combo = (Combo) control;

		// map in mapping node
		String text = null;

		if ("map".equals(action)) {
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				java.util.Map.Entry entry = (java.util.Map.Entry) it.next();
				String sValue = (String) entry.getValue();
				String sKey = (String) entry.getKey();
				// For map the params run from caption to stored value, so value 1 with a param
				// Yes=1 selects Yes; with several matches the last one the HashMap yields wins.
				if (sValue.equals(value)) {
					text = sKey;
				}
			}
		} else {
			text = value;
		}

		// No mapped caption, or a null value, clears the selection and still counts as success.
		if (text == null) {
			combo.deselectAll();
			combo.clearSelection();
			return true;
		}

		String[] captions = getCaptions();
		int size = captions.length;
		int index = -1;

		// match list with index
		for (int i = 0; i < size; i++) {
			String caption = captions[i];
			if (text.equals(caption)) {
				index = i;
				break;
			}
		}

		// A caption missing from the list returns false and leaves the selection unchanged.
		if (index == -1) {
			return false;
		}

		combo.select(index);

		if ("setKeyVisible".equals(action)) {
			String keyName = (String) params.get("key");
			// The current value is itself the param name: value Yes with params key=extra and
			// Yes=true shows the fields keyed extra; a missing entry parses as false.
			String visibleStr = (String) params.get(value);
			boolean visible = Boolean.parseBoolean(visibleStr);
			group.setVisibleFor(keyName, visible);
		}

		return true;
	}
}
