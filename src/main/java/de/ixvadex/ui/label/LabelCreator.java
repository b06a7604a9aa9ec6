/*
 * Builds a label under the given composite using the owner's style bits, the parent's background,
 * an alignment taken from the context store's index, and the shared label font.
 */
package de.ixvadex.ui.label;

import de.ixvadex.basic.ui.Fonts;
import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public final class LabelCreator implements WidgetCreator {
    private LabelControl owner;

    public LabelCreator(LabelControl owner) {
        super();
        this.owner = owner;

    }

    public final Object transform(Object input) {
        Composite parent = (Composite) input;
        LabelCreator self = this;
        Label label = new Label(parent, self.owner.labelStyle);
        // The background is copied from the parent so the label matches its container.
        label.setBackground(parent.getBackground());
        // The store index is passed through unchanged as the SWT alignment value.
        label.setAlignment(self.owner.getContext().getStore().getIndex());
        label.setFont(Fonts.labelFont);
        return label;
    }

}
