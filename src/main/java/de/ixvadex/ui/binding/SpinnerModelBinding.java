/*
 * Binding for an integer property shown in a Spinner. SpinnerFactory builds the widget, a
 * SpinnerBinding presents it, and a PropertyItem ties that presenter to the definition, which must
 * be a SelectionIntFactory.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.CreativCenter.app.editor.crop.settings.SelectionIntFactory;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.ui.control.item.PropertyItem;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;

public final class SpinnerModelBinding extends CountedItem {
	public SpinnerModelBinding(BaseComponent baseComponent) {
		super(baseComponent);
		setTransformer(new SpinnerFactory());
	}

	@Override
	protected final ControlNode createNode(final ControlPresenter c) {
		// Both casts throw ClassCastException if the presenter is not a SpinnerBinding or the
		// definition is not a SelectionIntFactory.
		return new PropertyItem((SpinnerBinding) c, (SelectionIntFactory) super.getDefinition());
	}

	@Override
	public final ManagedContext getDefinition() {
		return (SelectionIntFactory) super.getDefinition();
	}

	public final ControlPresenter createPresenter(final ViewNode view) {
		final ViewNode v = (ViewNode) view;
		// The view's widget must be a Composite, because it becomes the spinner's parent.
		final Spinner m = (Spinner) createWidget((Composite) v.getWidget());
		return new SpinnerBinding(m, getContext());
	}
}
