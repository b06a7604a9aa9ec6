package de.ixvadex.ui.control.item;

import de.ixvadex.CreativCenter.app.viewer.panel.pages.source.PageSource;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.ui.control.ControlPresenter;
import de.ixvadex.ui.control.ControlStateView;
import de.ixvadex.ui.binding.ViewerBinding;

import java.util.HashMap;

/**
 * State view that drives a viewer binding from a page source.
 */
public final class SelectionControl extends ControlStateView
{
    public SelectionControl(ViewerBinding viewer, PageSource pages)
    {
        super(viewer, pages);
    }

    protected final HashMap createState()
    {
        HashMap state;
        ((HashMap)(state = new HashMap())).put("sel", ((ViewerBinding)super.getResult()).getSelection());
        return (HashMap)state;
    }

    public final void update()
    {
        // Base update runs first so enabled and visible state are set before pages are loaded.
        super.update();
        ((ViewerBinding)super.getResult()).setPages(((PageSource)super.getDefinition()).loadPages());
        ((ViewerBinding)super.getResult()).setCurrentPage(((PageSource)super.getDefinition()).isCurrentPage());
    }

    public final ControlPresenter getResult()
    {
        return (ViewerBinding)super.getResult();
    }

    public final ManagedContext getDefinition()
    {
        return (PageSource)super.getDefinition();
    }
}
