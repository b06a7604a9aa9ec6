/*
 * Model-side entry for a push button. The constructor installs ButtonFactory, createPresenter
 * builds the button inside the parent node's Composite and wraps it in a ButtonWidget, and
 * createNode ties that presenter to a ControlStateView carrying the item's definition.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.ui.control.ControlNode;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.framework.mvc.views.Context;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.CountedItem;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public final class ButtonItem extends CountedItem
{
    public ButtonItem(ModelComponent component)
    {
        super(component);
        setTransformer(new ButtonFactory(this));
    }

    @Override
    public final ModelComponent getComponent()
    {
        return super.getComponent();
    }

    @Override
    public final Context getTarget()
    {
        return getComponent();
    }

    public final ControlPresenter createPresenter(ViewNode parentNode)
    {
        ViewNode node = (ViewNode) parentNode;
        // The parent node's widget must be a Composite.
        Button button = (Button) createWidget((Composite) node.getWidget());
        return new ButtonWidget(button, getComponent());
    }

    @Override
    protected final ControlNode createNode(ControlPresenter presenter)
    {
        // The cast holds for presenters from createPresenter, as ButtonWidget implements TaskItem.
        return new ControlStateView((TaskItem) presenter, getDefinition());
    }
}
