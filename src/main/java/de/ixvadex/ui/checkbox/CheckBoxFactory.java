/*
 * Builds checkbox controls inside a composite and binds each one to a Boolean source taken from
 * the factory's definition. createPresenter and createCompositeItem both go through createBinding,
 * which creates the button under the view node's composite and wraps it in a CheckBoxControl.
 * createNode then pairs that control with the definition through BindingImpl.
 */
package de.ixvadex.ui.checkbox;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.TypedContext;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.bindings.Binding;
import de.ixvadex.framework.mvc.bindings.BindingImpl;
import de.ixvadex.framework.mvc.model.BaseComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.widget.CompositeItem;

import org.eclipse.swt.widgets.Composite;

public final class CheckBoxFactory extends CompositeItem {
    public CheckBoxFactory(BaseComponent parent) {
        super(parent);
        // Adds the 2 flag to the inherited limit value, keeping any bits the superclass
        // constructor already set.
        this.limit |= 2;
    }

    /**
     * The node's widget must be a Composite and createWidget must yield a ButtonBase, or the casts
     * throw ClassCastException.
     */
    private Binding createBinding(ViewNode node) {
        return new CheckBoxControl(((ButtonBase)this.createWidget(((Composite)node.getWidget()))), this
                .getContext());
    }

    @Override
    protected final ControlNode createNode(ControlPresenter control) {
        // Expects the Binding made by createPresenter; the definition must be a BooleanSource.
        return new BindingImpl(((Binding)control), ((BooleanSource)super.getDefinition()));
    }

    @Override
    public final TypedContext getDefinition() {
        // Narrows the inherited definition to BooleanSource, so a definition of any other type
        // fails here with ClassCastException.
        return ((BooleanSource)super.getDefinition());
    }

    @Override
    public final ControlPresenter createPresenter(ViewNode node) {
        return this.createBinding(node);
    }

    @Override
    public final TaskItem createCompositeItem(ViewNode node) {
        return this.createBinding(node);

    }

}
