/*
 * Base presenter that holds the SWT widget it controls. snapshot exposes that widget, and dispose
 * releases it unless it is already disposed, so repeated dispose calls are harmless.
 */
package de.ixvadex.ui;

import de.ixvadex.ui.control.AbstractControl;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.ModelComponent;

import org.eclipse.swt.widgets.Widget;

public abstract class ManagedWidget extends AbstractControl implements ControlPresenter {
	private Widget widget;

	public ManagedWidget(final Widget widget, final ModelComponent c2) {
		super(c2);
		this.widget = widget;
	}

	public final Object snapshot() {
		return widget;
	}

	public void dispose() {
		if (widget.isDisposed()) {
			return;
		}
		
		widget.dispose();
	}
}
