package de.ixvadex.e.checkbox;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.core.mvc.model.values.BooleanModel;
import de.ixvadex.core.mvc.model.values.ValueModel;
import de.ixvadex.core.mvc.view.controls.ControlConnector;
import de.ixvadex.core.mvc.view.controls.ViewControl;
import de.ixvadex.b.a.b.a.bindings.Binding;
import de.ixvadex.b.a.b.a.bindings.BindingImpl;
import de.ixvadex.b.a.b.a.model.BaseComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.b.a.b.a.views.ViewNode;
import de.ixvadex.ui.widget.CompositeItem;

import org.eclipse.swt.widgets.Composite;

/**
 * Builds check-box bindings over button widgets and connects each to the component's BooleanModel.
 */
public final class CheckBoxFactory extends CompositeItem {
    public CheckBoxFactory(BaseComponent parent) {
        super(parent);
        // Sets bit 2 in the inherited flags, keeping any bits the superclass already set.
        this.flags |= 2;
    }

    private Binding createBinding(ViewNode node) {
        return new CheckBoxControl(((ButtonBase)this.createWidget(((Composite)node.getParentWidget()))), this
                .getContext());
    }

    /**
     * The control must be a Binding and the model a BooleanModel, otherwise the casts throw
     * ClassCastException.
     */
    @Override
    protected final ControlConnector createDispatch(ViewControl control) {
        return new BindingImpl(((Binding)control), ((BooleanModel)super.getModel()));
    }

    /**
     * Narrows the inherited model to BooleanModel, so a component holding any other model type
     * fails here rather than later.
     */
    @Override
    public final ValueModel getModel() {
        return ((BooleanModel)super.getModel());
    }

    @Override
    public final ViewControl createControl(ViewNode node) {
        return this.createBinding(node);
    }

    /**
     * Control and task item share one construction path, so both get a fresh widget under the
     * node's parent.
     */
    @Override
    public final TaskItem createTaskItem(ViewNode node) {
        return this.createBinding(node);

    }

}
