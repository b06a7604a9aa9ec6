/*
 * Binding whose widget is a ButtonGroup built by GroupFactory from the selected and pending flags
 * given here, presented through an ItemsBinding; list loading comes from AbstractValueBinding.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.dropdown.ButtonGroup;

import org.eclipse.swt.widgets.Composite;

public final class OptionBinding extends AbstractValueBinding {
	boolean pending;
	boolean selected;

	public OptionBinding(BaseComponent baseComponent, boolean selected, boolean pending) {
		super(baseComponent);
		this.selected = selected;
		// pending is stored as passed.
		this.pending = pending;
		setTransformer(new GroupFactory(this));
	}

	public final ControlPresenter createPresenter(final ViewNode view) {
		final ViewNode v = (ViewNode) view;
		// The view's widget must be a Composite, because it becomes the ButtonGroup's parent.
		final ButtonGroup m = (ButtonGroup) createWidget((Composite) v.getWidget());
		return new ItemsBinding(m, getContext());
	}
}
