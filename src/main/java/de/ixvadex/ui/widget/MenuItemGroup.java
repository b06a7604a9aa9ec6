/*
 * Model-side entry for an SWT menu item. MenuItemFactory builds the item under the parent menu
 * with this group's style, text and accelerator. createPresenter wraps it in a MenuItemWrapper,
 * which createNode ties to a ControlStateView.
 */
package de.ixvadex.ui.widget;

import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.taskmodel.TaskItem;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.IndexedItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public class MenuItemGroup extends IndexedItem
{
    /**
     * Read by MenuItemFactory when the item is created, so a change must come before
     * createPresenter to take effect.
     */
    public int style = SWT.PUSH;
    public MenuItemGroup(ModelComponent component, int index)
    {
        super(component, index);
        setTransformer(new MenuItemFactory(this));
    }
    
    public TaskItem createMenuItem(ViewNode parent)
    {
        MenuItem widget = (MenuItem) createWidget((Widget) parent.getWidget());
        return new MenuItemWrapper(widget, getComponent());
    }
    
    @Override
    protected ControlStateView createNode(ControlPresenter presenter)
    {
        return new ControlStateView((TaskItem) presenter, getDefinition());
    }
    
    public ControlPresenter createPresenter(ViewNode viewNode)
    {
        return createMenuItem(viewNode);
    }
}
