/*
 * Creates the SWT controls of one row inside a FormLayout parent, a caption label followed by each
 * input's control. It places them below topRef, or at the top offset when topRef is null. It also
 * stores the label in the row for later visibility updates. The returned control anchors the next
 * row.
 */
package de.ixvadex.CreativCenter.app.fields;

import java.util.ArrayList;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

import de.ixvadex.CreativCenter.app.Fonts;

public final class RowBuilder {
	/**
	 * Lays out a label with the names, then lays out each input field of the
	 * row
	 */
	public static Control layoutRow(Row row, Composite parent, Control topRef) {
		Label label = new Label(parent, 0);
		label.setFont(Fonts.smallFont);

		String labelText = row.getLabelText();
		if (labelText.length() > 0)
			label.setText(labelText + ':');

		FormData ld = new FormData();
		// The label's right edge is fixed at row.left, so it sits left of the inputs.
		ld.right = new FormAttachment(0, row.left);

		if (topRef == null) {
			ld.top = new FormAttachment(0, row.top);
		} else {
			ld.top = new FormAttachment(topRef, row.verticalGap);
		}
		label.setLayoutData(ld);

		row.label = label;

		ArrayList inputs = row.inputs;
		int size = inputs.size();

		Control[] sw = new Control[size];
		for (int i = 0; i < size; i++) {
			sw[i] = ((FormField) inputs.get(i)).createControl(parent);

			Control ctrl = sw[i];
			ctrl.setToolTipText(((FormField) inputs.get(i)).getLabel());
			
			FormData d = new FormData();
			if (i == 0) {
				// The first input runs from row.left + gap to row.left + width + gap; left 100,
				// gap 5, width 80 gives 105 to 185.
				d.left = new FormAttachment(0, row.left + row.horizontalGap);
				d.right = new FormAttachment(0, row.left
						+ row.widthUpTo(inputs, i));
			} else {
				// Later inputs start one gap after the previous control, with the right offset
				// widthUpTo(inputs, i) measured from that control.
				d.left = new FormAttachment(sw[i - 1], row.horizontalGap);
				d.right = new FormAttachment(sw[i - 1], row.widthUpTo(inputs,
						i));
			}

			if (topRef == null) {
				d.top = new FormAttachment(0, row.top);
			} else {
				d.top = new FormAttachment(topRef, row.verticalGap);
			}

			ctrl.setLayoutData(d);
		}

		// The row must contain at least one input, because the last created control is returned.
		return sw[size - 1];
	}
}
