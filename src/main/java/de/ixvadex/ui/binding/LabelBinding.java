/*
 * Binding that builds a SelectorPanel through TextFactory from fields set here: the inherited
 * limit, the enabled flag, the font and the text. The dirty flag decides whether the panel is
 * selectable. Its presenter is a ViewerBinding, which createNode wraps in a SelectionControl that
 * reads from the ListSource definition.
 */
package de.ixvadex.ui.binding;

import de.ixvadex.context.fire.ListSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.ui.control.item.SelectionControl;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;
import de.ixvadex.dropdown.SelectorPanel;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public final class LabelBinding extends CountedItem {
	final String text;
	boolean enabled;
	Font font;
	boolean dirty;

	public LabelBinding(BaseComponent baseComponent, final boolean selectable,
			final Font font, final String text) {
		super(baseComponent);
		dirty = false;
		enabled = true;
		this.font = font;
		this.text = text;
		setTransformer(new TextFactory(this));
	}
	
	/**
	 * TextFactory reads dirty only when it creates the panel, so this call must come before the
	 * widget is built to have any effect.
	 */
	public final void markDirty() {
		this.dirty = true;
	}

	@Override
	protected final ControlNode createNode(final ControlPresenter c) {
		// The presenter must be a ViewerBinding and the definition a ListSource, or the casts
		// throw.
		return new SelectionControl((ViewerBinding) c,
				(ListSource) super.getDefinition());
	}

	@Override
	public final ManagedContext getDefinition() {
		return (ListSource) super.getDefinition();
	}

	public final ControlPresenter createPresenter(final ViewNode view) {
		final ViewNode v = (ViewNode) view;
		final SelectorPanel m = (SelectorPanel) createWidget((Composite) v.getWidget());
		return new ViewerBinding(m, getContext());
	}
}
