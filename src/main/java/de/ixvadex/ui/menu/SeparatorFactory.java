/*
 * Creates the SWT separator for a SeparatorGroup. The object passed in must be a Menu, and a
 * SEPARATOR item is appended to it. The group given to the constructor is not kept.
 */
package de.ixvadex.ui.menu;

import de.ixvadex.event.dispatch.WidgetCreator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Factory that creates separator menu items
 */
final class SeparatorFactory implements WidgetCreator
{
    SeparatorFactory(SeparatorGroup group)
    {
    }
    
    public final Object transform(Object arg)
    {
        Widget widget = (Widget) arg;
        return new MenuItem((Menu) widget, SWT.SEPARATOR);
    }
}
