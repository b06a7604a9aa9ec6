/*
 * Creates check-style menu items and binds each one to a Boolean source from the factory's
 * definition. createPresenter and createMenuItem both call createBinding, which creates a MenuItem
 * under the view node's widget and wraps it in a MenuCheckItem. createNode then joins that control
 * to the definition through BindingImpl.
 */
package de.ixvadex.ui.checkbox;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.bindings.Binding;
import de.ixvadex.framework.mvc.bindings.BindingImpl;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.widget.MenuItemGroup;

import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public final class MenuItemFactory extends MenuItemGroup {
    /**
     * The style is assigned after super(), so it replaces whatever style the superclass
     * constructor set.
     */
    public MenuItemFactory(BaseComponent context, int index) {
        super(context, index);
        // SWT check-style menu item
        this.style = 32;
    }

    /**
     * The node's widget only needs to be an SWT Widget here, but createWidget must return a
     * MenuItem or the cast fails.
     */
    private Binding createBinding(ViewNode node) {
        return new MenuCheckItem(((MenuItem)this.createWidget(((Widget)node.getWidget()))), this
                .getContext());
    }

    @Override
    protected final ControlStateView createNode(ControlPresenter control) {
        // Expects the Binding made by createPresenter; the definition must be a BooleanSource.
        return new BindingImpl(((Binding)control), ((BooleanSource)this.getDefinition()));
    }

    @Override
    public final ControlPresenter createPresenter(ViewNode node) {
        return this.createBinding(node);
    }

    @Override
    public final TaskItem createMenuItem(ViewNode node) {
        return this.createBinding(node);
    }

}
