/*
 * Book action that runs a BookActionEdit only once the book may be left, asking about unsaved
 * changes first. apply reports ACTION_PERFORMED at once when the BookControl engine can close.
 * Otherwise, with showDialog set, it asks the main controller and stops on two of its results, and
 * in every other case falls through to the default apply. The action is enabled only while the
 * book cannot close, and it runs only when there are no unsaved changes.
 */
package de.ixvadex.CreativCenter.app.gui.book;

import de.ixvadex.ActionCodes;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.basic.ColorListener;
import de.ixvadex.book.AbstractBookAction;
import de.ixvadex.book.BookControl;
import de.ixvadex.action.core.Action;
import de.ixvadex.action.core.ActionTag;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

public final class PageCountAction 
extends AbstractBookAction implements ActionTag {
	
	private boolean showDialog;
	private boolean forceCancel;
	
	public final Action resolve(HashMap args, ManagedContext context) {

		return new BookActionEdit(context);
	}

	public PageCountAction(
			BookControl control, boolean showDialog, 
			boolean forceCancel, ModelComponent context) 
	{
		super(control, context);
		this.showDialog = showDialog;
		this.forceCancel = forceCancel;
	}
	
	public PageCountAction(
			BookControl control, boolean showDialog, ModelComponent context) 
	{
		this(control, showDialog, false, context);
	}

	@Override
	public final void apply(HashMap args) {
		
		ColorListener listener = resolve(args);
		
		if (((BookControl) engine).canClose())
		{
			listener.onEvent(ActionCodes.ACTION_PERFORMED);
			return;
		}
	
		if(showDialog)
		{
			MainController controller;
			int result;
					
			controller = MainController.getInstance();
		
			// The flag passed is the inverse of forceCancel. A result of 256 always cancels. A
			// result of 128 cancels under forceCancel and otherwise counts as performed. Any other
			// result continues to super.apply.
			result = controller.askSaveChanges(! forceCancel);
			
			if(result == 256)
			{
				listener.onEvent(ActionCodes.ACTION_CANCELLED);
				return;
			}
			if(result == 128)
			{
				if(forceCancel)
				{
					listener.onEvent(ActionCodes.ACTION_CANCELLED);
				}
				else
				{
					listener.onEvent(ActionCodes.ACTION_PERFORMED);
				}
				return;
			}
		}
		super.apply(args);
	}

	@Override
	public final boolean isEnabled2() {
		
		boolean closable;
	
		if(! super.isEnabled2()) return false;
		
		try
		{
			closable = ! ((BookControl) engine).canClose();			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();			
			return false;
		}
	
		return closable;
	}

	@Override
	public final boolean canRun() {
		
		MainController controller;
	
		if(! super.canRun()) return false;
		
		controller = MainController.getInstance();
		if(controller.isModified()) return false;
	
		return true;
	}
}
