package de.ixvadex.CreativCenter.app.core.editor.navigation;

import de.ixvadex.CreativCenter.app.editor.actions.pages.PageMoveFailure;
import de.ixvadex.context.fire.ManagedContext;
import de.ixvadex.document.model.PageSource;

/**
 * Moves a page of the book when a thumbnail is dropped on another: the command of the page-move
 * entry reads the page numbers under "pfr" (from) and "pto" (to) and moves the page through the
 * book's history, so the move can be undone.
 */
public final class PageMoveHandler
{
	/**
	 * The entry that holds the move command and its error text.
	 */
	private final PageMoveFailure entry;

	public PageMoveHandler( final PageSource book )
	{
		// Each handler owns one entry, bound to the book given here for as long as the handler
		// lives.
		this.entry = new PageMoveFailure( book );
	}

	/**
	 * @return the move command; fire it with "pfr" and "pto" set
	 */
	public final ManagedContext getAction()
	{
		// The page numbers travel in the variables the command is fired with, not in the handler.
		return this.entry.getValue();
	}
}
