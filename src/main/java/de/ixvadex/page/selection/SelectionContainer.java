package de.ixvadex.page.selection;

import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Paper;

/**
 * The cover (selection) and the paper (selection range) chosen for a book.
 */
public interface SelectionContainer
{
	public Cover getSelection();

	public boolean applySelection(Cover cover);

	public Paper getSelectionRange();

	public boolean applySelectionRange(Paper paper);
}
