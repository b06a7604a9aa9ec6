/*
 * Exposes an SWT label as a TaskTarget whose title becomes the label text.
 */
package de.ixvadex.ui.label;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.task.TaskTarget;
import de.ixvadex.ui.ControlWrapper;

import org.eclipse.swt.widgets.Label;

public final class LabelTextControl extends ControlWrapper implements TaskTarget {
    private Label label;

    public LabelTextControl(Label label, ModelComponent parent) {
        super(label, parent);
        this.label = label;
    }

    /**
     * A null title is shown as empty text because SWT's Label.setText rejects null; a disposed
     * label is left untouched.
     */
    public final void setTitle(String title) {
        if(title == null) {
            title = "";
        }

        if(this.label.isDisposed()) {
            return;
        }

        this.label.setText(title);
    }

}
