/*
 * Model and view side of a menu separator. The constructor gives it a fresh DefaultComponent
 * holding a DisabledContext and installs SeparatorFactory, and createPresenter builds the
 * separator under a parent menu and wraps it.
 */
package de.ixvadex.ui.menu;

import de.ixvadex.framework.mvc.model.ModelComponent;
import de.ixvadex.framework.mvc.model.DefaultComponent;
import de.ixvadex.context.fire.DisabledContext;
import de.ixvadex.event.dispatch.TransformingChain;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.ui.MenuItemWrapper;

import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Widget;

public final class SeparatorGroup extends TransformingChain
{
    public SeparatorGroup(de.ixvadex.component.EngineComponent component)
    {
        // A separator runs no command: its model node holds a disabled one on the engine.
        super(new DefaultComponent());
        getComponent().setValue(new DisabledContext(component, getComponent()));
        setTransformer(new SeparatorFactory(this));
    }
    
    public final ControlPresenter createPresenter(ViewNode parentNode)
    {
        // The parent node's widget must be a Menu for SeparatorFactory; the widget created comes
        // back cast to MenuItem.
        MenuItem item = (MenuItem) createWidget((Widget) parentNode.getWidget());
        return new MenuItemWrapper(item, getComponent());
    }
}
