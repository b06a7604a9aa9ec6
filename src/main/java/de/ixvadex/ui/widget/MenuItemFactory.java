package de.ixvadex.ui.widget;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.event.dispatch.WidgetCreator;
import de.ixvadex.style.model.Rule;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

import java.util.Objects;

/**
 * Builds one menu item for the group using the group's current style.
 */
final class MenuItemFactory implements WidgetCreator 
{
    private MenuItemGroup group;
    
    MenuItemFactory(MenuItemGroup menuItemGroup)
    {
        this.group = menuItemGroup;
    }
    
    /**
     * The label of an entry, for menu items and buttons alike: the name where the entry sets one
     * (the page and placeholder entries: their title is the help text), as for the cascades of
     * menu2; otherwise the title.
     */
    static String labelOf(ModelComponent component)
    {
        String label = component.getStore().getName();
        return label != null ? label : component.getStore().getTitle();
    }

    public final Object transform(Object object)
    {
        Widget widget = (Widget) object;
        MenuItem item = new MenuItem((Menu) widget, group.style);
        Rule rule = group.getComponent().getHandler();
        int priority = rule.getPriority();
        String label = Objects.toString(labelOf(group.getComponent()), "");
        // A nonzero priority becomes the accelerator and appends the rule description to the label
        // after a tab.
        if (priority != 0)
        {
            item.setAccelerator(priority);
            label += "\t" + rule.describe();
        }
        item.setText(label);
        return item;
    }
}
