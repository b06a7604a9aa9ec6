/*
 * Holds the input fields of one group row and forwards enable, visibility, validation and storage
 * calls to each of them in order. RowBuilder creates the row's controls and assigns its label. The
 * label text joins the inputs' labels and is rebuilt when visibility changes by key.
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Represents the model of a row inside an OptionGroup.
 */
public final class Row {
	/**
	 * Element name of a row node inside a group.
	 */
	public static final Object TAG = "row";

	/**
	 * Only input children of the row element become fields.
	 */
	ArrayList inputs;
	/**
	 * Null until RowBuilder lays out the row.
	 */
	Label label;

	int left, top, horizontalGap, verticalGap;

	public Row(Node element, OptionGroup parent) {
		inputs = new ArrayList();
		left = parent.left;
		top = parent.top;
		horizontalGap = parent.horizontalGap;
		verticalGap = parent.verticalGap;

		NodeList children = element.getChildNodes();
		int length = children.getLength();
		for (int i = 0; i < length; i++) {
			Node child = children.item(i);
			String name = child.getNodeName();
			if (name.equals("input")) {
				FormField input = new FormField(child, parent);
				inputs.add(input);
			}
		}
	}

	/**
	 * Sets the visibility of the input fields matching the given key
	 * 
	 * @param text
	 * @param visible
	 */
	protected final void setVisibleFor(String text, boolean visible) {
		// A null key, as when the setKeyVisible action has no key param, changes nothing.
		if (text == null) {
			return;
		}

		boolean dirty = false;

		int size = inputs.size();
		for (int i = 0; i < size; i++) {
			FormField input = (FormField) inputs.get(i);
			String key = input.getKeyName();
			if (text.equals(key)) {
				input.setVisible(visible);
				dirty = true;
			}
		}

		// The label is rebuilt only when some input matched, and shown or hidden with the
		// visibility just passed.
		if (label != null && dirty) {
			String txt = joinNames(inputs);

			// When no input contributes label text, the previous text is kept.
			if (txt.length() > 0)
				label.setText(txt + ':');

			label.setVisible(visible);
		}
	}

	final int widthUpTo(ArrayList inputs, int index) {
		int sum = 0;

		// Inclusive of index: widths 100 and 50 with gap 5 give 105 for index 0 and 160 for index
		// 1.
		for (int i = 0; i <= index; i++) {
			FormField input = (FormField) inputs.get(i);

			sum += input.getWidth() + horizontalGap;
		}

		return sum;
	}

	private static String joinNames(ArrayList inputs) {
		String result = "";

		int size = inputs.size();
		for (int i = 0; i < size; i++) {
			// separator
			if (i > 0) {
				// A separator is added only after non-empty text, so labels "" and B give "B"
				// without a leading comma.
				if (result.length() > 0)
					result += ", ";
			}
			FormField input = (FormField) inputs.get(i);
			result += input.getLabel();
		}

		return result;
	}

	public final void refresh() {
		for (Iterator iterator = inputs.iterator(); iterator.hasNext();) {
			FormField input = (FormField) iterator.next();
			input.writeProperties();
		}
	}

	/**
	 * suppress is forwarded to each input together with the enabled state.
	 */
	public final void setEnabled(boolean enabled, boolean suppress) {
		if (label != null)
			label.setEnabled(enabled);

		int size = inputs.size();
		for (int i = 0; i < size; i++) {
			FormField item = (FormField) inputs.get(i);
			item.setEnabled(enabled, suppress);
		}
	}

	public final void resetInputs() {
		int size = inputs.size();
		for (int i = 0; i < size; i++) {
			FormField item = (FormField) inputs.get(i);
			item.refreshEnabled();
		}
	}

	/**
	 * Checks if all inputs of this row are valid
	 */
	public final boolean isValid() {
		int size = inputs.size();
		for (int i = 0; i < size; i++) {
			FormField item = (FormField) inputs.get(i);
			if (!item.isValid()) {
				return false;
			}
		}
		return true;
	}

	public final void storeTo(Properties values) {
		for (Iterator it = inputs.iterator(); it.hasNext();) {
			FormField iField = (FormField) it.next();
			iField.saveTo(values);
		}
	}

	public final String getLabelText() {
		return joinNames(inputs);
	}
}
