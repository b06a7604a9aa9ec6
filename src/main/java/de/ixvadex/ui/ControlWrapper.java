/*
 * Wraps an SWT Control so that enable and visibility changes are dropped once the control has been
 * disposed, instead of reaching a dead widget.
 */
package de.ixvadex.ui;

import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.widgets.Control;

public class ControlWrapper extends ManagedWidget {
	private Control control;

	public ControlWrapper(final Control control, final ModelComponent c2) {
		super(control, c2);
		this.control = control;
	}

	public final void setEnabled(final boolean enabled) {
		// SWT throws when a disposed widget is touched, so the call returns quietly.
		if (control.isDisposed()) {
			return;
		}

		control.setEnabled(enabled);
	}

	public final void setVisible(final boolean visible) {
		if (control.isDisposed()) {
			return;
		}

		control.setVisible(visible);
	}
}
