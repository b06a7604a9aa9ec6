/*
 * Handler behind the sidebar toggle. It holds the SashForm and a panel, and isCurrentPage reports
 * whether the splitter has any maximized control. resolve returns a SidebarMaximizeHandler that
 * maximizes only when nothing is maximized yet, so each resolved action flips the state. That
 * action reads the package-visible splitter and panel fields directly.
 */
package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.context.fire.BooleanSource;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.Action;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

public final class SidebarController extends EngineContext
        implements BooleanSource
{
    SashForm splitter;
    Composite panel;
    
    public final Action resolve(HashMap parameters,ManagedContext context)
    {
        return new SidebarMaximizeHandler(this, context, !isCurrentPage());
    }

    public SidebarController(de.ixvadex.component.EngineComponent controller, SashForm sash, Composite panel, ModelComponent parent)
    {
        super(controller, parent);
        
        splitter = sash;
        this.panel = panel;
    }

	/**
	 * @return whether the splitter currently shows a maximized control
	 */
	public final Boolean isCurrentPage()
	{
		if (splitter.getMaximizedControl() != null)
		{
			return true;
		}
		return false;
	}

}
