/*
 * Binding that places a ComboBox inside an SWT Menu at the stored index through MenuFactory. It
 * presents the box with a TableBinding and wraps that presenter in a LoadingItem fed from its
 * ListSource definition.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.ui.control.item.ItemGroup;
import de.ixvadex.ui.control.item.LoadingItem;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.IndexedItem;
import de.ixvadex.dropdown.ComboBox;

import org.eclipse.swt.widgets.Widget;

public final class MenuBinding extends IndexedItem {
	public MenuBinding(BaseComponent baseComponent, int index) {
		super(baseComponent, index);
		setTransformer(new MenuFactory(this));
	}

	@Override
	public final ManagedContext getDefinition() {
		return (ListSource) super.getDefinition();
	}

	public final ControlPresenter createPresenter(final ViewNode view) {
		final ViewNode v = (ViewNode) view;
		// The view's widget must be a Menu, because MenuFactory casts it to one when it builds the
		// ComboBox.
		final ComboBox m = (ComboBox) createWidget((Widget) v.getWidget());
		return new TableBinding(m, getContext());
	}

	@Override
	protected final ControlNode createNode(final ControlPresenter c) {
		return new LoadingItem((ItemGroup) c, (ListSource) super.getDefinition());
	}
}
