/*
 * Builds the undoable edit that takes pages off the book. resolve reads the count from "pgn",
 * defaulting to one, and wraps it in InsertPagesEdit, whose execute moves the document back by
 * that count. isEnabled2 allows this only while the PageSource engine holds more pages than its
 * minimum. canRun refuses while the main controller reports unsaved changes.
 */
package de.ixvadex.CreativCenter.app.editor.actions.pages;

import de.ixvadex.CreativCenter.app.ui.controller.CloseBookCommand;
import de.ixvadex.CreativCenter.app.ui.controller.MainController;
import de.ixvadex.book.AbstractBookAction;
import de.ixvadex.book.BookControl;
import de.ixvadex.document.model.PageSource;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.action.core.Action;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.framework.mvc.model.ModelComponent;

import java.util.HashMap;

/**
 * Contextbasierter Befehl, der Seiten aus einem Dokumentmodell entfernt.
 */
public final class AddPagesTool extends AbstractBookAction {
	
	public final Action resolve(HashMap args, ManagedContext context) {
		
		Integer pages;
		
		pages = (Integer) args.get("pgn");
		if (pages == null) pages = 1;
		
		return new InsertPagesEdit(context, pages);
	}

	public AddPagesTool(BookControl book, boolean cancelOnFailure, ModelComponent context) {

		super(book, context);

		if(cancelOnFailure) attachHandler(new CloseBookCommand());
	}

	@Override
	public final boolean isEnabled2() {
		
		int pageCount, maxPages;
		Cover cover;
		PageSource source;
	
		if (!super.isEnabled2()) return false;
		
		try
		{
			// Example: a book of 24 pages with a minimum of 20 enables removal, but one at 20
			// pages does not. A failed cast or read disables the tool without printing anything.
			source = (PageSource) engine;
			cover = source.getCover();
		
			pageCount = source.getPageCount();				
			maxPages =  source.getMinPages();				
						
			if(maxPages < pageCount) return true;
		}
		catch (Exception ex)
		{			
			return false;
		}

		return false;
	}

	@Override
	public final boolean canRun() {
		
		MainController controller;
		
		if (!super.canRun()) return false;
	
		controller = MainController.getInstance();
		if(controller.isModified()) return false;
			
		return true;
	}
}
