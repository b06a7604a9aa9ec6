/*
 * Model-side entry shown as a ButtonBase. The constructor installs CompositeFactory, and
 * createPresenter defers to createCompositeItem, which builds the widget in the parent node's
 * Composite and wraps it in a CompositeWidget. createNode binds that presenter to a
 * ControlStateView with the item's definition.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.basic.colorpicker.ButtonBase;
import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Composite;

public class CompositeItem extends CountedItem
{
    public CompositeItem(ModelComponent component)
    {
        super(component);
        setTransformer(new CompositeFactory(this));
    }

    @Override
    public final ModelComponent getComponent()
    {
        return super.getComponent();
    }

    /**
     * This method is not final, so a subclass can return its own TaskItem here and createPresenter
     * hands it on.
     */
    public TaskItem createCompositeItem(ViewNode node)
    {
        ButtonBase widget = (ButtonBase) createWidget((Composite) node
                .getWidget());
        return new CompositeWidget(widget, getComponent());
    }

    @Override
    protected ControlNode createNode(ControlPresenter presenter)
    {
        return new ControlStateView((TaskItem) presenter, getDefinition());
    }

    @Override
    public final Context getTarget()
    {
        return getComponent();
    }

    public ControlPresenter createPresenter(ViewNode node)
    {
        return createCompositeItem(node);
    }
}
