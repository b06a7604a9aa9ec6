/*
 * Keeps the tool bar's height in step with the document state. start registers this object as a UI
 * listener with MainController and as a page and node listener with AppServices, then runs execute
 * once. Page and node changes call the inherited update, and execute posts a ToolBarLayoutRunnable
 * to the display. stop removes the three registrations that start added.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.ui.controller.Action;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.doc.page.Page;
import de.ixvadex.doc.model.page.content.PageItem;
import de.ixvadex.document.model.ops.NodeChangeListener;
import de.ixvadex.document.model.PageListener;
import de.ixvadex.event.dispatch.DispatchState;

import org.eclipse.swt.widgets.Display;

/**
 * Update Behaviour for ToolBar
 */
public final class ToolPanelRefresher extends DispatchState
implements Action, PageListener, NodeChangeListener
{
	/**
	 * Package-visible so ToolBarLayoutRunnable can ask it whether a document is ready.
	 */
	final MainController registry = MainController.getInstance();
	
	private AppServices	context3;
	private Display display;
	

	public ToolPanelRefresher(Display display2, AppServices context2)
	{
		display = display2;
		context3 = context2;
	}
	
	
	@Override public final void onNodeChanged(PageItem document)
	{
		update();
	}

	@Override public final void onChanged(Page page)
	{
		update();
	}
	

	@Override public final void execute()
	{
		// Posting through asyncExec keeps the layout change on the UI thread.
		display.asyncExec(new ToolBarLayoutRunnable(this));
	}
	
	
	@Override
	public final void stop()
	{
		// Removes exactly the three registrations that start adds.
		registry.removeUIListener(this);
		
		context3.removePageListener(this);
		context3.removeNodeListener(this);
	}
	
	
	public final void start()
	{
		registry.addUIListener(this);
		
		context3.addPageListener(this);
		context3.addNodeListener(this);

		// Running once at start sets the bar's height for the current state before any change
		// event arrives.
		execute();
	}

}
