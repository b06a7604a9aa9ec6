/*
 * Binding that builds a read-only drop-down Combo through ComboFactory inside the view's widget
 * and wraps it in a ComboItemBinding presenter on the same context.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.views.ViewNode;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public final class ComboBinding extends AbstractValueBinding {
	public ComboBinding(BaseComponent baseComponent) {
		super(baseComponent);
		setTransformer(new ComboFactory(this));
	}

	public final ControlPresenter createPresenter(final ViewNode view) {
		final ViewNode v = (ViewNode) view;
		// The view's widget must be a Composite, because the combo is created as its child.
		final Combo m = (Combo) createWidget((Composite) v.getWidget());
		return new ComboItemBinding(m, getContext());
	}
}
