/*
 * Action that carries out one toggle step for SidebarController; its direction is fixed at
 * construction. execute either makes the controller's panel the only visible child of the splitter
 * or passes null, which lets SashForm show all children again. It then calls complete.
 */
package de.ixvadex.CreativCenter.app.editor.ui.sidebar;

import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.action.core.ActionBase;
import de.ixvadex.action.core.ActionTag;

/**
 * @see SidebarController
 */
final class SidebarMaximizeHandler extends ActionBase implements ActionTag
{
    private boolean maximize;
    private SidebarController controller;
    
    public SidebarMaximizeHandler(SidebarController sourceExecutionAction, ManagedContext target, boolean shouldMaximize)
    {
        super(target);
        
        controller = sourceExecutionAction;
        maximize = shouldMaximize;
    }

    public void execute()
    {
        if (maximize)
        {
            controller.splitter.setMaximizedControl(controller.panel);
        }
        else
        {
            controller.splitter.setMaximizedControl(null);
        }
        
        complete();
    }

    @Override
    public void reset()
    {
    }
}
