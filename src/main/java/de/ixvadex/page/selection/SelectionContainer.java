package de.ixvadex.page.selection;

import de.ixvadex.component.EngineComponent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Paper;

/**
 * The cover (selection) and the paper (selection range) chosen for a book; an engine of the
 * book's actions.
 */
public interface SelectionContainer extends EngineComponent
{
	public Cover getSelection();

	/** The same as getSelection. */
	public Cover getCover();

	/**
	 * In SelectionPageContainer, false means the cover was not taken and no listener is told.
	 */
	public boolean applySelection(Cover cover);

	public Paper getSelectionRange();

	/**
	 * In SelectionPageContainer, paper changes go to the PageContainer listeners, not the cover
	 * listeners.
	 */
	public boolean applySelectionRange(Paper paper);

	/** Listeners told when the cover changed. */
	public void addListener(CoverSelectionListener listener);

	public void removeListener(CoverSelectionListener listener);
}
