/*
 * Drives an SWT progress bar from result values read as percentages. The bar's range is fixed to 0
 * through 100 when it is wrapped.
 */
package de.ixvadex.ui.progress;

import de.ixvadex.framework.mvc.actions.ActionCallback;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.ControlWrapper;

import org.eclipse.swt.widgets.ProgressBar;

public final class ProgressBarControl extends ControlWrapper implements ActionCallback {
    private ProgressBar bar;

    public ProgressBarControl(ProgressBar bar, ModelComponent parent) {
        super(bar, parent);
        this.bar = bar;
        bar.setMaximum(100);
        bar.setMinimum(0);
    }

    /**
     * Null counts as 0, and a disposed bar is ignored. Values outside 0 to 100, such as 150 or -5,
     * leave the bar where it was rather than being clamped. A non-null value must be an Integer or
     * the cast fails.
     */
    public final void setValue(Object value) {
        Integer percent = (Integer)value;
        ProgressBarControl self = this;
        if(!self.bar.isDisposed()) {
            if(percent == null) {
                percent = Integer.valueOf(0);
            }

            if((percent.intValue() >= 0 && percent.intValue() <= 100)) {
                self.bar.setSelection(percent.intValue());
                return;
            }

            return;
        }

        return;
    }

}
