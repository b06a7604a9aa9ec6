/*
 * Presenter for an SWT Spinner that forwards range, step and selection changes while the spinner
 * is alive and reports its selection as an Integer. Changes reach the model through a
 * MouseClickListener on the spinner, not through selection events.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.ui.control.item.SelectableEntry;
import de.ixvadex.ui.ControlWrapper;
import de.ixvadex.ui.listener.MouseClickListener;

import org.eclipse.swt.widgets.Spinner;

public final class SpinnerBinding extends ControlWrapper implements SelectableEntry {
	private Spinner spinner;

	public SpinnerBinding(final Spinner spinner, final ModelComponent c2) {
		super(spinner, c2);
		this.spinner = spinner;
	}

	public final void setMaximum(final int maximum) {
		if (spinner.isDisposed()) {
			return;
		}

		// SWT ignores a maximum at or below the current minimum, so when moving a range upward set
		// the maximum before the minimum.
		spinner.setMaximum(maximum);
	}

	public final void setMinimum(final int minimum) {
		if (spinner.isDisposed()) {
			return;
		}

		spinner.setMinimum(minimum);
	}

	public final void setIncrement(final int increment) {
		if (spinner.isDisposed()) {
			return;
		}

		spinner.setIncrement(increment);
	}

	public final void addListener(final ControlStateView n1) {
		if (spinner.isDisposed()) {
			return;
		}

		spinner.addMouseListener(new MouseClickListener(n1));
	}

	public final Object getValue() {
		// The int is autoboxed to Integer, which matches the cast in setValue.
		return spinner.getSelection();
	}

	public final void setValue(final Object registerState) {
		final Integer width = (Integer) registerState;
		if (spinner.isDisposed()) {
			return;
		}

		spinner.setSelection(width);
	}
}
