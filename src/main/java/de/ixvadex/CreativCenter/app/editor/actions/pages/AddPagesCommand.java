/*
 * Builds the undoable edit that appends pages, and decides when it may run. resolve reads the page
 * count from the "pgn" argument and hands it to AppendPagesEdit. isEnabled2 allows the command
 * only while the engine, read as a PageSource, holds fewer pages than its maximum. canRun refuses
 * while the main controller reports unsaved changes.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.CreativCenter.app.ui.controller.CloseBookCommand;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.app.listener.ChangeNotifier;
import de.ixvadex.document.model.PageSource;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.EngineContext;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Contextbasierter Befehl, der Seiten zu einem Dokumentmodell hinzufügt.
 */
public final class AddPagesCommand extends EngineContext {
	
	public final Action resolve(HashMap args, ManagedContext context) {
		
		Integer pages;
		
		pages = (Integer) args.get("pgn");
		// A missing count means one page. A present value is passed on as it is, so zero or
		// negative counts reach the edit unchanged.
		if (pages == null) pages = 1;
		
		return new AppendPagesEdit(context, pages.intValue());
	}

	public AddPagesCommand(
			ChangeNotifier source, boolean closeOnFailure, ModelComponent context) 
	{
		super(source, context);
		
		if(closeOnFailure) attachHandler(new CloseBookCommand());
	}

	@Override
	public final boolean isEnabled2() {
		
		int pageCount, maxPages;
		PageSource source;
		
		if (! super.isEnabled2()) return false;
		
		try
		{
			// The cast throws if the engine is not a PageSource, and the catch turns that, or any
			// failure reading the counts, into a disabled command. Example: 20 pages with a
			// maximum of 24 enables it, while 24 of 24 does not.
			source = (PageSource) engine;
			
			pageCount = source.getPageCount();				
			maxPages =  source.getMaxPages();				
						
			if(maxPages > pageCount) return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();			
			return false;
		}

		return false;
	}

	@Override
	public final boolean canRun() {
		
		if (! super.canRun()) return false;
		
		MainController controller;
		
		controller = MainController.getInstance();
		if(controller.isModified()) return false;
		
		return true;
	}
}
