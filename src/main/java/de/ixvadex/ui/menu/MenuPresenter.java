/*
 * Menu view that uses a pop-up DefaultMenuNode as its root and registers MenuItemFactory as its
 * transformer. Each child node comes from createWidget on the parent node's widget, and the
 * resulting Menu is wrapped in a MenuNode.
 */
package de.ixvadex.ui.menu;

import de.ixvadex.framework.mvc.views.AbstractCompositeView;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.framework.mvc.views.ViewNode;
import de.ixvadex.menu.model.DefaultMenuNode;

import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Widget;

public class MenuPresenter extends AbstractCompositeView
{
public MenuPresenter()
{
	super(new DefaultContainer());
	setTransformer(new MenuItemFactory(this));
}

@Override
public final ViewNode createRoot() 
	{
	return new DefaultMenuNode(getContext());
	}

@Override
public final ViewNode createPresenter(final ViewNode vm) 
	{
	// The cast requires createWidget to return a Menu, which is what MenuItemFactory.transform
	// returns.
	final Menu menuHandle = (Menu) createWidget((Widget)vm.getWidget());
	return new MenuNode(menuHandle, getContext());
	}
}
