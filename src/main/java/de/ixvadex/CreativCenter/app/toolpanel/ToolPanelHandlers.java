/*
 * Declares the tool bar's contents for ToolPanel. It adds six CompositeItem nodes wrapping the
 * editor actions and commands, then an empty label, in the order they are passed to the
 * RowLayoutFactory. A ToolPanelRefresher observer is also attached, which keeps the bar's height
 * in step with the document state.
 */
package de.ixvadex.CreativCenter.app.toolpanel;

import de.ixvadex.CreativCenter.app.core.AppServices;
import de.ixvadex.CreativCenter.app.commands.page.userlayout.SaveLayoutMenuItem;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorCommand;
import de.ixvadex.CreativCenter.app.placeholder.actions.ImageEditorOpenAction;
import de.ixvadex.CreativCenter.app.placeholder.actions.PlaceholderEditAction;
import de.ixvadex.CreativCenter.app.placeholder.actions.TextEditorCommand;
import de.ixvadex.CreativCenter.app.placeholder.actions.TextEditorOpenAction;
import de.ixvadex.framework.mvc.views.DefaultContainer;
import de.ixvadex.layout.RowLayoutFactory;
import de.ixvadex.ui.widget.CompositeItem;

import org.eclipse.swt.widgets.Display;

/**
 * Factory for ToolbarButtons to content editors
 */
public final class ToolPanelHandlers extends RowLayoutFactory
{
	public ToolPanelHandlers(AppServices context, Display display)
	{
		// The factory's nodes are collected in a new DefaultContainer.
		super(new DefaultContainer());
		
		addNode(new CompositeItem(new ImageEditorOpenAction(context)));
		addNode(new CompositeItem(new ImageEditorCommand(context)));
		
		addNode(new CompositeItem(new PlaceholderEditAction(context)));
		
		addNode(new CompositeItem(new TextEditorCommand(context)));
		addNode(new CompositeItem(new TextEditorOpenAction(context)));
		
		addNode(new CompositeItem(new SaveLayoutMenuItem(context)));
		
		addLabel("");
			
		// The refresher gets the display so it can post layout work, and the services so it can
		// register page and node listeners.
		addObserver(new ToolPanelRefresher(display, context));
	}
}
