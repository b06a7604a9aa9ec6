package de.ixvadex.page.selection;

import de.ixvadex.action.history.ActionHistory;
import de.ixvadex.component.BaseComponent;
import de.ixvadex.doc.product.Cover;
import de.ixvadex.doc.product.Format;
import de.ixvadex.doc.product.Paper;
import de.ixvadex.doc.product.ProductSettings;
import de.ixvadex.page.container.PageContainer;

/**
 * Holds the product settings of a book and changes its cover, paper and format. Every change is
 * refused (false) while no book is set or when the book refuses the value.
 */
public abstract class SelectionPageContainer extends BaseComponent implements SelectionContainer, PageContainer
{
	protected ProductSettings book;

	public SelectionPageContainer(ActionHistory history)
	{
		super(history);
	}

	public void setBook(ProductSettings book)
	{
		this.book = book;
	}

	public ProductSettings getBook()
	{
		return book;
	}

	public boolean isLoaded()
	{
		return book != null;
	}

	public Cover getSelection()
	{
		return book == null ? null : book.getCover();
	}

	public Cover getCover()
	{
		return getSelection();
	}

	public boolean applySelection(Cover cover)
	{
		return book != null && book.setCover(cover);
	}

	public Paper getSelectionRange()
	{
		return book == null ? null : book.getPaper();
	}

	public boolean applySelectionRange(Paper paper)
	{
		return book != null && book.setPaper(paper);
	}

	public boolean insertPage(Format format)
	{
		return book != null && book.setFormat(format);
	}
}
